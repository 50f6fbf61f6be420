/*
 * Shows the coins marked as favourites in the "star" preferences as 150 by 150 thumbnails in a
 * gallery, and shows a tapped one full size in the image view below. onCreate reads the
 * preferences once and keeps, in ascending order, the drawable ids whose value is true. The
 * adapter and the click listener both index that same list by gallery position.
 */
package syrero.zard.coin;

import android.app.ActionBar;
import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.Gallery;
import android.widget.ImageView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Map;

/**
 * Shows the favourite coins in a gallery; a tapped one is shown large below it.
 */
public class starredActivity extends Activity {
	Gallery gallery;
	ImageView iv;
	/**
	 * Filled only in onCreate, before the adapter is set, so index equals gallery position.
	 */
	final ArrayList<Integer> ids = new ArrayList<Integer>();

	@Override
	public void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.gal);
		ActionBar actionBar = getActionBar();
		actionBar.hide();
		gallery = findViewById(R.id.gallery1);
		iv = findViewById(R.id.imageView1);

		// showActivity keys each favourite by its front drawable id in decimal; false marks one removed.
		SharedPreferences settings = getApplicationContext().getSharedPreferences("star", Context.MODE_PRIVATE);
		for (Map.Entry<String, ?> entry : settings.getAll().entrySet()) {
			// Removed favourites, stored as false, and any non-boolean value are skipped without
			// throwing.
			if (Boolean.TRUE.equals(entry.getValue())) {
				ids.add(Integer.valueOf(entry.getKey()));
			}
		}
		// The map from getAll has no set order, so sorting by id fixes the gallery order that the
		// tests depend on.
		Collections.sort(ids);

		gallery.setAdapter(new BaseAdapter() {
			public int getCount() {
				return ids.size();
			}

			public Object getItem(int position) {
				return ids.get(position);
			}

			public long getItemId(int position) {
				return ids.get(position);
			}

			public View getView(int position, View convertView, ViewGroup parent) {
				// A new view is built for every position, and convertView is never reused.
				ImageView image = new ImageView(starredActivity.this);
				image.setImageResource(ids.get(position));
				image.setLayoutParams(new Gallery.LayoutParams(150, 150));
				return image;
			}
		});
		gallery.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				iv.setImageResource(ids.get(position));
			}
		});
	}

}
