/*
 * Shows a list of entries read from numbered asset text files and opens the chosen entry's coin
 * images. onCreate takes the "num" and "pref" extras and parses pref1.txt through prefnum.txt into
 * three parallel arrays. It shows the row strings in the ListView. The click listener then uses
 * the row position to find the two drawable names and passes their resource ids to showActivity.
 */
package syrero.zard.coin;

import android.app.ActionBar;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;

public class ListActivity extends Activity {
	
ListView listView ;
String pref;
	@Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
          setContentView(R.layout.list); 
          final Intent intent = getIntent();
          ActionBar actionBar = getActionBar();
          actionBar.hide();
        // A missing extra gives 0, which leaves every array empty and the list blank.
        int num = intent.getIntExtra("num",0);
        pref=intent.getStringExtra("pref");
         listView = findViewById(R.id.list);
		   
		   // Parallel arrays indexed by list position: values holds the row text, frontS and backS
		   // the drawable names used on click; they are final so the anonymous listener can
		   // capture them.
		   final String[] values = new  String[num];
		   final String [] frontS = new String[num];
		   final String[] backS = new String[num];
		    
		   // Each asset file holds: title, subtitle, front drawable name, back drawable name
		   for (int i=1;i<=num;i++){
		   try {
		   // Files are numbered from 1 but stored from index 0, so for pref "gh" and i = 3 this
		   // opens gh3.txt and fills slot 2.
		   InputStream file =getAssets().open(pref+Integer.toString(i)+".txt");
		   BufferedReader reader = new BufferedReader(new InputStreamReader(file));
			String line = reader.readLine();
			values[i-1]=line+ " : " ;
			line = reader.readLine();
			values[i-1]+=line ;
			frontS[i-1]=reader.readLine();
			backS[i-1]=reader.readLine();
			reader.close();
			

}
         catch (IOException ioe) {
         // A failed file is only logged; its slots stay unset and the loop goes on to the next
         // number.
         ioe.printStackTrace();
         }  
			}
		   
		   ArrayAdapter<String> adapter = new ArrayAdapter<String>(this,
	       android.R.layout.simple_list_item_1, android.R.id.text1, values);
	       // Assign adapter to ListView
	    listView.setAdapter(adapter); 
	
	   listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
	      public void onItemClick(AdapterView<?> parent, final View view,
	         int position, long id) {
	        final Intent nextScreen = new Intent(getApplicationContext(), showActivity.class);
	         // getIdentifier maps the stored name to a drawable id in this package and returns 0
	         // when no such drawable exists; position indexes the same order the adapter was built
	         // from.
	         int frontId = ListActivity.this.getApplicationContext().getResources().getIdentifier(frontS[position], "drawable", ListActivity.this.getApplicationContext().getPackageName());  
	         int backId = ListActivity.this.getApplicationContext().getResources().getIdentifier(backS[position], "drawable", ListActivity.this.getApplicationContext().getPackageName());  
	   
	        nextScreen.putExtra("img_id",frontId);
	        nextScreen.putExtra("back",backId);
	          startActivity(nextScreen);
	      }
	    });
 
	} 	
			
	}
