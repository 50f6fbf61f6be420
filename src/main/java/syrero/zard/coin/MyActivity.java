/*
 * Splash screen that shows its layout for two seconds, then opens MainActivity and closes itself.
 */
package syrero.zard.coin;

import android.app.ActionBar;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

public class MyActivity extends Activity {
    /** Called when the activity is first created. */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.main_splash_screen);
ActionBar actionBar = getActionBar();
  actionBar.hide();  

        // Waiting on a separate thread keeps the UI thread free to draw the splash; calling
        // finish() after startActivity drops the splash, so Back does not return to it.
        Thread logoTimer = new Thread() {
            public void run() {
                try {
                    sleep(2000);

                    Intent i = new Intent(MyActivity.this.getBaseContext(),MainActivity.class);
                    startActivity(i);

                    finish();
                } catch(Exception e) {

                }
            }
        };
        logoTimer.start();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

}
