/*
 * Main menu in which each button starts another screen, most of them passing a prefix and count
 * that pick which numbered asset files the target reads. The test, ghajar, pahlavi and six buttons
 * open ListActivity with a "num" and "pref" pair. The now and star buttons open other activities
 * without extras. The ref button opens ShowActivity on a single text file.
 */
package syrero.zard.coin;

import android.app.ActionBar;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

public class MainActivity extends Activity {
 Button test;
 Button ghajar;
 Button pahlavi;
 Button  star;
 Button ref;
 Button now ;
 Button six;


@Override


public void onCreate(Bundle savedInstanceState)
{
     
    super.onCreate(savedInstanceState);
  
   
      setContentView(R.layout.main); 
    ActionBar actionBar = getActionBar();
  actionBar.hide();

  test = findViewById(R.id.test);
  pahlavi = findViewById(R.id.pahlavi);
  star = findViewById(R.id.star);
  ghajar = findViewById(R.id.ghajar);
  ref= findViewById(R.id.ref);
  now= findViewById(R.id.now);
  six= findViewById(R.id.six);

  test.setOnClickListener(new Button.OnClickListener(){
  public void onClick(View v) {
  
final Intent nextScreen = new Intent(getApplicationContext(), ListActivity.class);
	
	// num must match the number of asset files with this prefix, since ListActivity opens b1.txt
	// through b8.txt.
	nextScreen.putExtra("num", 8);
	nextScreen.putExtra("pref", "b");

	startActivity(nextScreen);
  
  }
} );
ghajar.setOnClickListener(new Button.OnClickListener(){
public void onClick(View v) {
  final Intent nextScreen = new Intent(getApplicationContext(), ListActivity.class);
	
	// Six entries are read for this prefix, gh1.txt through gh6.txt.
	nextScreen.putExtra("num", 6);
	nextScreen.putExtra("pref", "gh");

	startActivity(nextScreen);
}
} );

pahlavi.setOnClickListener(new Button.OnClickListener(){
	public void onClick(View v) {
	  final Intent nextScreen = new Intent(getApplicationContext(), ListActivity.class);
		
		nextScreen.putExtra("num", 6);
		nextScreen.putExtra("pref", "pr");
		startActivity(nextScreen);
	}
	} );


now.setOnClickListener(new Button.OnClickListener(){
	public void onClick(View v) {
	  // This screen gets no extras.
	  final Intent nextScreen = new Intent(getApplicationContext(), otherActivity.class);
		

		startActivity(nextScreen);
	}
	} );

six.setOnClickListener(new Button.OnClickListener(){
	public void onClick(View v) {
	  final Intent nextScreen = new Intent(getApplicationContext(), ListActivity.class);
		
		nextScreen.putExtra("num", 7);
		nextScreen.putExtra("pref", "six");

		startActivity(nextScreen);
	}
	} );

star.setOnClickListener(new Button.OnClickListener(){
	public void onClick(View v) {
	 final Intent nextScreen = new Intent(getApplicationContext(),  starredActivity.class);
	
	 
	 	startActivity(nextScreen);
	}
	} );
ref.setOnClickListener(new Button.OnClickListener(){
	public void onClick(View v) {
		final Intent nextScreen = new Intent(getApplicationContext(), ShowActivity.class);

	
		// ShowActivity joins pref and poem_id into the file name, so this opens ref1000.txt.
		nextScreen.putExtra("poem_id", 1000);
		nextScreen.putExtra("pref" , "ref");
		
		startActivity(nextScreen);
	}
	} );
	
}  
  
}
