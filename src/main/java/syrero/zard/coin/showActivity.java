/*
 * Shows one coin image with a front/back toggle and a favourite flag that is kept across launches.
 * The front and back resource ids arrive as extras from ListActivity, falling back to ic_launcher.
 * The favourite state is a boolean in the "star" SharedPreferences, keyed by the front id written
 * as a decimal string.
 */
package syrero.zard.coin;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

public class showActivity extends Activity {
    ImageView iv ;   
    Button close;
    Button star;
    Button back;
 /**
  * True while the back image is shown; the back handler flips it together with the image and
  * button label.
  */
 boolean Isback;
int frontId;
int backId ;

@Override
public void onCreate(Bundle savedInstanceState)
{
     
    super.onCreate(savedInstanceState);
  
   
      setContentView(R.layout.show); 
    
      iv = findViewById(R.id.view);
      
      close = findViewById(R.id.close);
      star = findViewById(R.id.star);
    back=findViewById(R.id.back);
      
      Intent intent = getIntent();
       frontId= intent.getIntExtra("img_id",R.drawable.ic_launcher);
        backId=intent.getIntExtra("back",R.drawable.ic_launcher);
        Isback=false;
       
  iv.setBackgroundResource(frontId);

// Only the starred case changes the label here; otherwise the layout's own text stays.
SharedPreferences	settings = getApplicationContext().getSharedPreferences("star", Context.MODE_PRIVATE);
           
           if (settings.getBoolean(Integer.toString(frontId), false)){
        	   star.setText("حذف از علاقه مندی ها !");
        	   
           }	 
         
           
           star.setOnClickListener(new Button.OnClickListener(){
				public void onClick(View v) {
					
					  // Reads the stored flag again on each click, then writes its inverse;
					  // commit() saves synchronously before the label is updated.
					  SharedPreferences sp=getApplicationContext().getSharedPreferences("star", Context.MODE_PRIVATE);
					  SharedPreferences.Editor Ed=sp.edit();
					 if (sp.getBoolean(Integer.toString(frontId), false)){
					  Ed.putBoolean(Integer.toString(frontId),false);
					  Ed.commit();
					  star.setText("اضافه به علاقمندی");
					 }
					 else{
						  Ed.putBoolean(Integer.toString(frontId),true);
						  Ed.commit();
						  star.setText("حذف از علاقمندی");  
					 }
					
					
				}
				} );
		
		     close.setOnClickListener(new Button.OnClickListener(){
					public void onClick(View v) {
						
					showActivity.this.finish();
					}
					} );
		     back.setOnClickListener(new Button.OnClickListener(){
					public void onClick(View v) {
						if(Isback){
							iv.setBackgroundResource(frontId);
							back.setText("پشت سکه");
							Isback=false;
						}
						else{
							iv.setBackgroundResource(backId);
							back.setText("روی سکه");
						Isback=true;
							
						}
						
					}
					} );
}  
  
}
