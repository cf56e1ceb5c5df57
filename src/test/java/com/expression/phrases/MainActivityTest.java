/*
 * Drives MainActivity under Robolectric and idles the main looper after every start and click,
 * because fragment commits and the ad stub's answers are posted rather than run inside the call.
 * Favorites are set up by inserting FAVORITE rows with SQL and checked by counting the rows back,
 * the same table the screens read.
 */
package com.expression.phrases;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.database.DatabaseUtils;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.phrases.ui.FavoritesFragment;
import app.phrases.ui.HomeFragment;
import data.FavoriteDatabase;

import com.google.android.gms.ads.interstitial.InterstitialAd;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The start, the Home grid and the Favorites screen. */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    private final Context app = RuntimeEnvironment.getApplication();

    @After
    public void loadsAnswerAgain() {
        // failLoads is static and outlives a test, so it is reset after each one; otherwise loads
        // would keep failing in later tests.
        InterstitialAd.failLoads = false;
    }

    private static MainActivity start() {
        // onCreate's replace is only queued here; the idle below runs it and the stub's load
        // answer.
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    private static Fragment shown(MainActivity activity) {
        return activity.getSupportFragmentManager().findFragmentById(R.id.container);
    }

    private static void click(MainActivity activity, int id) {
        activity.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * favoriteRecyclers exists only in the Favorites fragment's view, so the click and its idle
     * must come first.
     */
    private static RecyclerView favoritesList(MainActivity activity) {
        click(activity, R.id.favoritesButton);
        return activity.findViewById(R.id.favoriteRecyclers);
    }

    /**
     * Arguments come in pairs, text then category: ("first", "love", "second", "thanks") inserts
     * two rows, and an odd count throws ArrayIndexOutOfBoundsException on the last text.
     */
    private void storeFavorites(String... textAndType) {
        FavoriteDatabase database = new FavoriteDatabase(app);
        database.open();
        for (int i = 0; i < textAndType.length; i += 2) {
            database.db.execSQL("insert into FAVORITE(MESSAGE_TEXT, MESSAGE_TYPE) values(?, ?)",
                    new Object[]{textAndType[i], textAndType[i + 1]});
        }
        // FavoriteDatabase has no close method of its own, so its db is closed directly.
        database.db.close();
    }

    private long storedFavorites() {
        FavoriteDatabase database = new FavoriteDatabase(app);
        database.open();
        long rows = DatabaseUtils.queryNumEntries(database.db, "FAVORITE");
        database.db.close();
        return rows;
    }

    @Test
    public void opensOnHomeAndSwitchesToFavoritesAndBack() {
        MainActivity activity = start();
        assertTrue(shown(activity) instanceof HomeFragment);
        click(activity, R.id.favoritesButton);
        assertTrue(shown(activity) instanceof FavoritesFragment);
        click(activity, R.id.homeButton);
        assertTrue(shown(activity) instanceof HomeFragment);
    }

    @Test
    public void homeGridShowsEveryNameAndHidesTheProgressBarOnEitherLoadAnswer() {
        String[] names = app.getResources().getStringArray(R.array.names);
        MainActivity activity = start();
        RecyclerView grid = activity.findViewById(R.id.mainRecycler);
        assertEquals(2, ((GridLayoutManager) grid.getLayoutManager()).getSpanCount());
        // Child views are only the laid-out cells, so this holds while every name fits on the
        // screen.
        assertEquals(names.length, grid.getChildCount());
        for (int i = 0; i < names.length; i++) {
            assertEquals(names[i], ((TextView) grid.getChildAt(i)).getText().toString());
        }
        assertEquals(View.GONE, activity.findViewById(R.id.progressBar).getVisibility());

        // A view made again for the same fragment, as on a return from the back stack.
        Fragment home = shown(activity);
        // Detach destroys the fragment's view and attach builds a new one, so the new RecyclerView
        // must get its adapter again; its item count is checked, not its children.
        activity.getSupportFragmentManager().beginTransaction().detach(home).commitNow();
        activity.getSupportFragmentManager().beginTransaction().attach(home).commitNow();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(names.length, ((RecyclerView) activity.findViewById(R.id.mainRecycler)).getAdapter().getItemCount());

        // With failLoads set, the load answers onAdFailedToLoad, and the progress bar must still
        // end hidden.
        InterstitialAd.failLoads = true;
        MainActivity failed = start();
        assertEquals(View.GONE, failed.findViewById(R.id.progressBar).getVisibility());
    }

    @Test
    public void favoritesListShowsEveryStoredRowAndItsHeartRemovesIt() {
        // With no stored rows the adapter is empty; each start() builds a new activity, so the
        // list below rereads the table.
        assertEquals(0, favoritesList(start()).getAdapter().getItemCount());

        storeFavorites("first", "love", "second", "thanks");
        RecyclerView list = favoritesList(start());
        assertEquals(2, list.getChildCount());
        // Index 1 holding the second insert means the list keeps the query's row order, here
        // insertion order.
        assertEquals("second", ((TextView) list.getChildAt(1).findViewById(R.id.textView1)).getText().toString());
        assertEquals("thanks", ((TextView) list.getChildAt(1).findViewById(R.id.textView2)).getText().toString());

        // The heart on row 0 deletes "first"/"love" from the table and from the list, so the
        // remaining row moves up to index 0.
        list.getChildAt(0).findViewById(R.id.imageView01).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, storedFavorites());
        assertEquals(1, list.getChildCount());
        assertEquals("second", ((TextView) list.getChildAt(0).findViewById(R.id.textView1)).getText().toString());
    }

    @Test
    public void favoriteCopiesToTheClipboardAndShares() {
        storeFavorites("first", "love");
        MainActivity activity = start();
        View row = favoritesList(activity).getChildAt(0);

        row.findViewById(R.id.imageView1).performClick();
        ClipboardManager clipboard = (ClipboardManager) app.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("first", clipboard.getText().toString());
        // The Favorites copy toast is a different string from the one the message screen shows.
        assertEquals("تم النسخ ", ShadowToast.getTextOfLatestToast());

        row.findViewById(R.id.imageView02).performClick();
        Intent share = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertEquals("first", share.getStringExtra(Intent.EXTRA_TEXT));

        // With checkActivities on, Robolectric throws ActivityNotFoundException for an intent that
        // no installed activity resolves, so this second share fails and the install toast
        // appears.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        row.findViewById(R.id.imageView02).performClick();
        assertEquals(" Install.. ", ShadowToast.getTextOfLatestToast());
    }
}
