/*
 * Opens a category as a user would: MainActivity is built, the grid cell at index 2 is clicked,
 * and the intent that click started is used to build MessageActivity, whose rows are then checked
 * by child position. The click counts are public statics, set before a tap to take or skip the ad
 * path. Since the ad stub posts its answers, an idle separates the state before the ad from the
 * state after it.
 */
package com.expression.phrases;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import data.FavoriteDatabase;

import com.google.android.gms.ads.interstitial.InterstitialAd;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowApplication;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

/** A category's messages, opened from the Home grid, and the buttons of each row. */
@RunWith(RobolectricTestRunner.class)
public class MessageActivityTest {
    private final Context app = RuntimeEnvironment.getApplication();
    private final ShadowApplication shadowApp = shadowOf(RuntimeEnvironment.getApplication());
    private final String[] names = app.getResources().getStringArray(R.array.names);
    /**
     * Used as the texts of category 2: the tests expect the messages array to point index 2 at
     * this array.
     */
    private final String[] love = app.getResources().getStringArray(R.array.love);

    @After
    public void loadsAnswerAgain() {
        InterstitialAd.failLoads = false;
    }

    /** Starts the app, taps the grid cell of names[2] and opens the activity that the tap asks for. */
    private MessageActivity openLoveCategory() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView grid = main.findViewById(R.id.mainRecycler);
        // getChildAt(2) is adapter position 2 only while the grid is unscrolled.
        grid.getChildAt(2).performClick();
        // The shadow records the intent instead of starting an activity; it is then started by
        // hand below.
        Intent opened = shadowOf(main).getNextStartedActivity();
        assertEquals(MessageActivity.class.getName(), opened.getComponent().getClassName());
        MessageActivity activity = Robolectric.buildActivity(MessageActivity.class, opened).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    private static View row(MessageActivity activity, int position) {
        return ((RecyclerView) activity.findViewById(R.id.messageRecycler)).getChildAt(position);
    }

    private static void tap(View row, int id) {
        row.findViewById(id).performClick();
    }

    /**
     * Compares drawables by the resource id they were created from, which Robolectric's drawable
     * shadow keeps.
     */
    private static int heart(View row) {
        return shadowOf(((ImageView) row.findViewById(R.id.imageView01)).getDrawable()).getCreatedFromResId();
    }

    /**
     * Each row comes back as "text|category", in query order.
     */
    private ArrayList<String> storedFavorites() {
        FavoriteDatabase database = new FavoriteDatabase(app);
        database.open();
        ArrayList<String> rows = new ArrayList<>();
        Cursor cursor = database.db.rawQuery("select MESSAGE_TEXT, MESSAGE_TYPE from FAVORITE", null);
        while (cursor.moveToNext()) rows.add(cursor.getString(0) + "|" + cursor.getString(1));
        cursor.close();
        database.db.close();
        return rows;
    }

    private String clipboardText() {
        // Throws NullPointerException if nothing has been copied yet, since getPrimaryClip is then
        // null.
        return ((ClipboardManager) app.getSystemService(Context.CLIPBOARD_SERVICE)).getPrimaryClip().getItemAt(0).getText().toString();
    }

    private Intent nextSend() {
        // Pops the next recorded intent and requires a plain-text send.
        Intent intent = shadowApp.getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND, intent.getAction());
        assertEquals("text/plain", intent.getType());
        return intent;
    }

    @Test
    public void aTappedCategoryListsItsMessagesWithStoredFavoritesFilled() {
        FavoriteDatabase database = new FavoriteDatabase(app);
        database.open();
        // love[1] is stored under the category's name, names[2], so row 1 should open with a
        // filled heart and row 0 with an empty one.
        database.db.execSQL("insert into FAVORITE(MESSAGE_TEXT, MESSAGE_TYPE) values(?, ?)", new Object[]{love[1], names[2]});
        database.db.close();

        MessageActivity activity = openLoveCategory();
        // Every row shows its text and the category name, in the array's order.
        for (int i = 0; i < love.length; i++) {
            assertEquals(love[i], ((TextView) row(activity, i).findViewById(R.id.textView1)).getText().toString());
            assertEquals(names[2], ((TextView) row(activity, i).findViewById(R.id.textView2)).getText().toString());
        }
        assertEquals(R.drawable.ic_favorite_border_black_24dp, heart(row(activity, 0)));
        assertEquals(R.drawable.ic_favorite_black_24dp, heart(row(activity, 1)));
    }

    @Test
    public void theHeartStoresAndThenRemovesTheRow() {
        View first = row(openLoveCategory(), 0);
        // The first tap stores exactly one row, text and category, and fills the heart; the second
        // tap deletes it and empties the heart again.
        tap(first, R.id.imageView01);
        assertEquals("[" + love[0] + "|" + names[2] + "]", storedFavorites().toString());
        assertEquals(R.drawable.ic_favorite_black_24dp, heart(first));

        tap(first, R.id.imageView01);
        assertEquals(0, storedFavorites().size());
        assertEquals(R.drawable.ic_favorite_border_black_24dp, heart(first));
    }

    @Test
    public void copyPutsTheTextOnTheClipboardAfterTheAdOnMultiplesOfNine() {
        View first = row(openLoveCategory(), 0);
        // 1 is not a multiple of 9, so the copy and its toast happen within the tap.
        MessageActivity.copyClickCount = 1;
        tap(first, R.id.imageView1);
        assertEquals(love[0], clipboardText());
        assertEquals("تم النسخ الي الحافظة", ShadowToast.getTextOfLatestToast());

        // At 9 the ad path runs. Right after the tap the bar is visible and the clipboard still
        // holds love[0]; only the idle, which runs the stub's load and show answers, copies
        // love[1] and hides the bar. MessageActivity.progressBar is the bar of the newest
        // activity, the one this tap uses.
        MessageActivity.copyClickCount = 9;
        tap(row(openLoveCategory(), 1), R.id.imageView1);
        assertEquals(View.VISIBLE, MessageActivity.progressBar.getVisibility());
        assertEquals(love[0], clipboardText());
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(love[1], clipboardText());
        assertEquals(View.GONE, MessageActivity.progressBar.getVisibility());

        // With loads failing and the count at 18, the copy still happens after the idle and the
        // bar ends hidden.
        InterstitialAd.failLoads = true;
        MessageActivity.copyClickCount = 18;
        tap(row(openLoveCategory(), 2), R.id.imageView1);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(love[2], clipboardText());
        assertEquals(View.GONE, MessageActivity.progressBar.getVisibility());
    }

    @Test
    public void shareStartsASendIntentAfterTheAdOnMultiplesOfNine() {
        View first = row(openLoveCategory(), 0);
        MessageActivity.shareClickCount = 1;
        tap(first, R.id.imageView02);
        assertEquals(love[0], nextSend().getStringExtra(Intent.EXTRA_TEXT));

        MessageActivity.shareClickCount = 9;
        tap(first, R.id.imageView02);
        // null here shows that the send waits for the ad.
        assertNull(shadowApp.getNextStartedActivity());
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(love[0], nextSend().getStringExtra(Intent.EXTRA_TEXT));
        assertEquals(View.GONE, MessageActivity.progressBar.getVisibility());
    }

    @Test
    public void theAppIconsSendToTheirAppOrAskToInstallIt() {
        View first = row(openLoveCategory(), 0);
        // All three counts start at 1 so the icons send at once.
        MessageActivity.whatsAppClickCount = 1;
        MessageActivity.instagramClickCount = 1;
        MessageActivity.messengerClickCount = 1;
        tap(first, R.id.imageView);
        assertEquals("com.whatsapp", nextSend().getPackage());
        tap(first, R.id.imageViewi);
        assertEquals("com.instagram.android", nextSend().getPackage());
        tap(first, R.id.imageView2);
        Intent messenger = nextSend();
        assertEquals("com.facebook.orca", messenger.getPackage());
        assertEquals(love[0], messenger.getStringExtra(Intent.EXTRA_TEXT));

        // On the count's multiples of 9 the ad runs first; the click counts once.
        MessageActivity.whatsAppClickCount = 9;
        tap(first, R.id.imageView);
        assertNull(shadowApp.getNextStartedActivity());
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("com.whatsapp", nextSend().getPackage());
        // 9 became 10, so the click was counted once although the send came after the ad.
        assertEquals(10, MessageActivity.whatsAppClickCount);

        // With checkActivities on, each send to a missing app throws ActivityNotFoundException and
        // the icon shows its own install toast.
        shadowApp.checkActivities(true);
        tap(first, R.id.imageView);
        assertEquals("Please Install whatsapp", ShadowToast.getTextOfLatestToast());
        tap(first, R.id.imageViewi);
        assertEquals("Please Install instagram\"", ShadowToast.getTextOfLatestToast());
        tap(first, R.id.imageView2);
        assertEquals("Please Install Facebook Messenger", ShadowToast.getTextOfLatestToast());
    }
}
