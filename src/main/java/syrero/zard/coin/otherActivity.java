/*
 * Shows the R.layout.other page full screen: onCreate sets that layout and then hides the action
 * bar, which the test checks.
 */
package syrero.zard.coin;

import android.app.ActionBar;
import android.app.Activity;
import android.os.Bundle;

/**
 * The "now" page opened from the home screen.
 */
public class otherActivity extends Activity {

	@Override
	public void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.other);
		ActionBar actionBar = getActionBar();
		actionBar.hide();
	}

}
