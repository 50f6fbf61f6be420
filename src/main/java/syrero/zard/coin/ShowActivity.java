/*
 * Displays one text asset chosen by the "pref" and "poem_id" extras, lets the user resize it, and
 * shares it as plain text. onCreate reads the file once into both the TextView and share_mes, so
 * the share button sends exactly the text that was loaded. The plus and minus handlers share the
 * fontsize field.
 */
package syrero.zard.coin;

import android.app.ActionBar;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;

public class ShowActivity extends Activity {
	 TextView tv;
	 /**
	  * Current text size in sp; it starts at 16 and changes by 2 per click, so two plus clicks
	  * give 20.
	  */
	 int fontsize = 16;
	 Button plus;
	 Button minus;
	 Button  share;
	 String share_mes;
	 
	
	@Override
	   public void onCreate(Bundle savedInstanceState)
	{
	   
	    super.onCreate(savedInstanceState);
	  
	    
	      setContentView(R.layout.show2); 
	    


	      ActionBar actionBar = getActionBar();
	        actionBar.hide();
	         tv = findViewById(R.id.poem);
	           plus = findViewById(R.id.plus);

	           minus = findViewById(R.id.minus);
	           share=findViewById(R.id.share);

	           tv.setTextSize(fontsize);
	         Intent intent = getIntent();
	          int poemId = intent.getIntExtra("poem_id",0);
	       String pref=intent.getStringExtra("pref");
			tv.setText("");
			share_mes="";
			 
			   try {
			   // The name is prefix then id, e.g. "ref" and 1000 give ref1000.txt; a missing
			   // "pref" extra is joined in as the text "null".
			   InputStream file =getAssets().open(pref+Integer.toString(poemId)+".txt");
			   BufferedReader reader = new BufferedReader(new InputStreamReader(file));

			   String line = reader.readLine();
			   // Each line gets its \n back because readLine strips line endings.
			   while (line != null) {
				   tv.append(line +"\n");
				   share_mes+=line;
				   share_mes+="\n";
			      line = reader.readLine();
			   }
			   reader.close();

			  }
			   catch (IOException ioe) {
		       // If opening or reading fails, the view and share text keep only what was appended
		       // before the error.
		       ioe.printStackTrace();
		      } 
			   

			   plus.setOnClickListener(new Button.OnClickListener() {
				      public void onClick(final View v) {
				      
				    fontsize+=2;
					  tv.setTextSize(fontsize);	  
						 
				      }
				     });
				 
				   minus.setOnClickListener(new Button.OnClickListener() {
						  

					      public void onClick(final View v) {
					      
					    fontsize-=2;
						  tv.setTextSize(fontsize);
					      }
					     });
				    
				   share.setOnClickListener(new Button.OnClickListener(){
						public void onClick(View v) {
							Intent sharingIntent = new Intent(android.content.Intent.ACTION_SEND); 
							 sharingIntent.setType("text/plain");
							 sharingIntent.putExtra(android.content.Intent.EXTRA_SUBJECT, "شعر عبید");
							 sharingIntent.putExtra(android.content.Intent.EXTRA_TEXT, share_mes);
							// createChooser asks the user to pick the receiving app each time
							// instead of using a default.
							startActivity(Intent.createChooser(sharingIntent, "share"));
						}
						} );
				   
}  
  
}
