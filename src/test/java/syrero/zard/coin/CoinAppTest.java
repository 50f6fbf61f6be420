/*
 * Runs the coin app's screens under Robolectric and links them through the intents their clicks
 * start, as a user would move between them. start builds and fully sets up an activity from an
 * intent. follow clicks a button, takes the next started intent from the shadow and starts the
 * class that intent names with that same intent, so its extras carry over. The tests cover the
 * splash delay, the home buttons' targets and extras, the coin lists and viewer, favourites kept
 * in the "star" preferences, and the reader's text size and sharing.
 */
package syrero.zard.coin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.util.TypedValue;
import android.widget.Button;
import android.widget.Gallery;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Drives the activities the way the app joins them: each click's intent starts the next one. */
@RunWith(RobolectricTestRunner.class)
public class CoinAppTest {

    static <T extends Activity> T start(Class<T> type, Intent intent) {
        // setup drives the activity through create, start and resume and makes it visible, so
        // views from setContentView can be found right away.
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /** Clicks a button and starts the activity that the click's intent names, with that intent. */
    @SuppressWarnings("unchecked")
    static <T extends Activity> T follow(Activity from, int buttonId) throws Exception {
        from.findViewById(buttonId).performClick();
        Intent next = shadowOf(from).getNextStartedActivity();
        // The class is loaded from the component name, so the cast to T is unchecked; a wrong T
        // fails with a ClassCastException where the caller assigns the result.
        return start((Class<T>) Class.forName(next.getComponent().getClassName()), next);
    }

    static MainActivity home() {
        return start(MainActivity.class, new Intent());
    }

    static int shownResource(ImageView view, boolean background) {
        // Returns the resource id the drawable was created from. The coin viewer is checked
        // through its background, the favourites image through its drawable.
        return shadowOf(background ? view.getBackground() : view.getDrawable()).getCreatedFromResId();
    }

    static String label(Activity activity, int id) {
        return ((Button) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void splashOpensHomeAfterTwoSecondsAndFinishes() throws Exception {
        MyActivity splash = start(MyActivity.class, new Intent());
        Intent next = null;
        // Polls up to 100 times at 50 ms, about five seconds in all, for the delayed start, and
        // stops at the first intent found.
        for (int i = 0; i < 100 && next == null; i++) {
            Thread.sleep(50);
            next = shadowOf(splash).getNextStartedActivity();
        }
        assertNotNull(next);
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(splash.isFinishing());
        // The intent the splash sent must start a home screen that has the reference button.
        assertNotNull(start(MainActivity.class, next).findViewById(R.id.ref));
    }

    @Test
    public void homeButtonsOpenTheirSections() {
        MainActivity home = home();
        // Each row holds the button id, the target class, and the expected pref and num extras.
        // null and 0 are what getStringExtra and getIntExtra with default 0 return when an extra
        // is absent.
        Object[][] buttons = {
            {R.id.test, ListActivity.class, "b", 8}, {R.id.ghajar, ListActivity.class, "gh", 6},
            {R.id.pahlavi, ListActivity.class, "pr", 6}, {R.id.six, ListActivity.class, "six", 7},
            {R.id.now, otherActivity.class, null, 0}, {R.id.star, starredActivity.class, null, 0},
            {R.id.ref, ShowActivity.class, "ref", 0}};
        for (Object[] button : buttons) {
            home.findViewById((Integer) button[0]).performClick();
            Intent next = shadowOf(home).getNextStartedActivity();
            assertEquals(((Class<?>) button[1]).getName(), next.getComponent().getClassName());
            assertEquals(button[2], next.getStringExtra("pref"));
            assertEquals(button[3], next.getIntExtra("num", 0));
        }
        // The loop's last row already consumed the ref intent, because getNextStartedActivity
        // removes what it returns; a second click gives a fresh intent to check poem_id on.
        home.findViewById(R.id.ref).performClick();
        assertEquals(1000, shadowOf(home).getNextStartedActivity().getIntExtra("poem_id", 0));
    }

    @Test
    public void everySeriesListsItsAssetsAndOpensTheCoinsDrawables() throws Exception {
        String[] prefs = {"b", "gh", "pr", "six"};
        int[] buttons = {R.id.test, R.id.ghajar, R.id.pahlavi, R.id.six};
        Context context = RuntimeEnvironment.getApplication();
        for (int s = 0; s < prefs.length; s++) {
            ListActivity list = follow(home(), buttons[s]);
            ListView view = list.findViewById(R.id.list);
            // The row count is the number of coins. The last row must begin with "سکه <count> : "
            // and must not contain null, which would mean a missing value was joined into the
            // label.
            int count = view.getAdapter().getCount();
            String last = view.getAdapter().getItem(count - 1).toString();
            assertTrue(last, last.startsWith("سکه " + count + " : ") && !last.contains("null"));
            // Positions start at 0 and coin names at 1, so position i-1 must open the drawables
            // prefs+i+"r" for the front and prefs+i+"p" for the back; for example, gh at position
            // 2 gives gh3r and gh3p.
            for (int i = 1; i <= count; i++) {
                view.performItemClick(null, i - 1, 0);
                Intent coin = shadowOf(list).getNextStartedActivity();
                assertEquals(showActivity.class.getName(), coin.getComponent().getClassName());
                String name = prefs[s] + i;
                int front = context.getResources().getIdentifier(name + "r", "drawable", context.getPackageName());
                int back = context.getResources().getIdentifier(name + "p", "drawable", context.getPackageName());
                // getIdentifier returns 0 for an unknown name, so this fails for any coin that
                // lacks either side.
                assertTrue(front != 0 && back != 0);
                assertEquals(front, coin.getIntExtra("img_id", -1));
                assertEquals(back, coin.getIntExtra("back", -1));
            }
        }
    }

    @Test
    public void seriesWithoutNumListsNothing() {
        // Without a num extra the list shows no rows, even though the b series has coins.
        ListActivity list = start(ListActivity.class, new Intent().putExtra("pref", "b"));
        assertEquals(0, ((ListView) list.findViewById(R.id.list)).getAdapter().getCount());
    }

    static showActivity openCoin(int position) throws Exception {
        // Opens the gh series from a new home screen and clicks a position starting at 0, so
        // position p shows coin gh(p+1).
        ListActivity list = follow(home(), R.id.ghajar);
        ((ListView) list.findViewById(R.id.list)).performItemClick(null, position, 0);
        Intent coin = shadowOf(list).getNextStartedActivity();
        return start(showActivity.class, coin);
    }

    @Test
    public void coinViewerFlipsBetweenSidesAndCloses() throws Exception {
        showActivity coin = openCoin(2);
        ImageView view = coin.findViewById(R.id.view);
        // Position 2 is gh3, and its front is shown first.
        assertEquals(R.drawable.gh3r, shownResource(view, true));
        coin.findViewById(R.id.back).performClick();
        assertEquals(R.drawable.gh3p, shownResource(view, true));
        // After each flip the button label names the other side, alternating with every click.
        assertEquals("روی سکه", label(coin, R.id.back));
        coin.findViewById(R.id.back).performClick();
        assertEquals(R.drawable.gh3r, shownResource(view, true));
        assertEquals("پشت سکه", label(coin, R.id.back));
        coin.findViewById(R.id.close).performClick();
        assertTrue(coin.isFinishing());
    }

    @Test
    public void favouriteIsStoredRemovedAndShownOnReopening() throws Exception {
        showActivity coin = openCoin(0);
        // The favourite key is the front drawable id in decimal, the same form starredActivity
        // parses back.
        String key = Integer.toString(R.drawable.gh1r);
        assertEquals("اضافه به علاقمندی", label(coin, R.id.star));
        coin.findViewById(R.id.star).performClick();
        assertTrue(coin.getSharedPreferences("star", Context.MODE_PRIVATE).getBoolean(key, false));
        assertEquals("حذف از علاقمندی", label(coin, R.id.star));

        // A new viewer for the same coin reads the stored flag, and its label then differs in
        // wording from the one set by the click.
        showActivity again = openCoin(0);
        assertEquals("حذف از علاقه مندی ها !", label(again, R.id.star));
        again.findViewById(R.id.star).performClick();
        // Removal stores false rather than deleting the key; with the default true, a deleted key
        // would fail here.
        assertEquals(false, again.getSharedPreferences("star", Context.MODE_PRIVATE).getBoolean(key, true));
        assertEquals("اضافه به علاقمندی", label(again, R.id.star));
    }

    @Test
    public void favouritesShowOnlyStarredCoins() throws Exception {
        // Robolectric gives each test fresh preferences, so no favourites exist yet.
        Gallery empty = follow(home(), R.id.star).findViewById(R.id.gallery1);
        assertEquals(0, empty.getAdapter().getCount());

        // Stars gh5 and gh2, then stars and unstars gh4, which leaves a false entry that must not
        // be listed.
        openCoin(4).findViewById(R.id.star).performClick();
        openCoin(1).findViewById(R.id.star).performClick();
        showActivity removed = openCoin(3);
        removed.findViewById(R.id.star).performClick();
        removed.findViewById(R.id.star).performClick();

        starredActivity starred = follow(home(), R.id.star);
        Gallery gallery = starred.findViewById(R.id.gallery1);
        // Two true entries remain. Sorted by id, position 1 must be gh5r, so this relies on gh5r's
        // id sorting after gh2r's.
        assertEquals(2, gallery.getAdapter().getCount());
        gallery.performItemClick(null, 1, 0);
        assertEquals(R.drawable.gh5r, shownResource((ImageView) starred.findViewById(R.id.imageView1), false));
    }

    @Test
    public void nowButtonOpensItsPage() throws Exception {
        otherActivity other = follow(home(), R.id.now);
        assertNotNull(other.findViewById(R.id.chelle));
        assertTrue(!other.getActionBar().isShowing());
    }

    /**
     * getTextSize returns pixels, so sizes in sp are converted with the test display's metrics
     * before comparing.
     */
    static float sp(float size) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, size,
                RuntimeEnvironment.getApplication().getResources().getDisplayMetrics());
    }

    @Test
    public void readerShowsReferenceAndChangesTextSize() throws Exception {
        ShowActivity reader = follow(home(), R.id.ref);
        TextView poem = reader.findViewById(R.id.poem);
        assertTrue(poem.getText().toString().startsWith("مرجع سکه ها\n"));
        // Text starts at 16sp. Each plus adds 2sp and each minus removes 2sp: 16 + 2 = 18, then 18
        // - 2 - 2 = 14.
        assertEquals(sp(16), poem.getTextSize(), 0.01);
        reader.findViewById(R.id.plus).performClick();
        assertEquals(sp(18), poem.getTextSize(), 0.01);
        reader.findViewById(R.id.minus).performClick();
        reader.findViewById(R.id.minus).performClick();
        assertEquals(sp(14), poem.getTextSize(), 0.01);
    }

    static Intent shared(ShowActivity reader) {
        reader.findViewById(R.id.share).performClick();
        // Share starts a chooser whose EXTRA_INTENT holds the ACTION_SEND intent, and the helper
        // returns that inner intent.
        Intent chooser = shadowOf(reader).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        return send;
    }

    @Test
    public void shareSendsTheShownText() throws Exception {
        ShowActivity reader = follow(home(), R.id.ref);
        String shown = ((TextView) reader.findViewById(R.id.poem)).getText().toString();
        // The length check keeps the equality below from passing on two empty strings.
        assertTrue(shown.length() > 20);
        assertEquals(shown, shared(reader).getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void missingTextAssetLeavesReaderAndShareEmpty() {
        // Unlike home, this intent sends no poem_id, so the reader shows no text and share sends
        // an empty string rather than null.
        ShowActivity reader = start(ShowActivity.class, new Intent().putExtra("pref", "ref"));
        assertEquals("", ((TextView) reader.findViewById(R.id.poem)).getText().toString());
        assertEquals("", shared(reader).getStringExtra(Intent.EXTRA_TEXT));
    }
}
