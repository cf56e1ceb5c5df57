/*
 * Runs when the interstitial shown before a Messenger share is dismissed or fails to show. Either
 * way it hides the shared loading view, clears the adapter's Messenger ad field, and sends the
 * selected row's text to the com.facebook.orca package. The cleared field makes the next ad-turn
 * click load a fresh ad. The adapter and row position come from the owning listener and are read
 * only when the callback fires. The other hooks only log.
 */
package app.phrases.ui;

import android.content.Intent;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import com.expression.phrases.MessageActivity;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;

public class MessengerAdCallback extends FullScreenContentCallback {
    /**
     * The MessengerShareClickListener that showed the ad. It supplies the adapter and the row
     * position for the share.
     */
    public final MessengerShareClickListener owner;

    public MessengerAdCallback(MessengerShareClickListener owner) {
        this.owner = owner;
    }

    @Override
    public void onAdClicked() {
        // Called when a click is recorded for an ad.
        Log.d("TAG", "Ad was clicked.");
    }

    @Override
    public void onAdDismissedFullScreenContent() {
        // Called when ad is dismissed.
        // Set the ad reference to null so you don't show the ad a second time.
        Log.d("TAG", "Ad dismissed fullscreen content.");
        MessageActivity.loadingView.setVisibility(View.GONE);
        // A null messengerAd sends MessengerShareClickListener down its load path next time, so
        // this ad is never shown twice.
        owner.adapter.messengerAd = null;
        Intent intent = new Intent();
        intent.setAction(Intent.ACTION_SEND);

        // The position is resolved against adapter.items at the moment the ad closes.
        intent.putExtra(Intent.EXTRA_TEXT, owner.adapter.items.get(owner.position).text);
        intent.setType("text/plain");
        // The fixed package skips the app chooser. If Messenger is not installed, startActivity
        // throws ActivityNotFoundException, and the catch turns it into a toast.
        intent.setPackage("com.facebook.orca");
        // NEW_TASK permits starting the activity through a non-Activity Context.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            owner.adapter.context.startActivity(intent);
        } catch (android.content.ActivityNotFoundException ex) {
            Toast.makeText(owner.adapter.context, "Please Install Facebook Messenger", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Performs the same cleanup and share as a dismissal, so the user still gets the share when
     * the ad cannot be displayed.
     */
    @Override
    public void onAdFailedToShowFullScreenContent(AdError fullScreenAdError) {
        Log.e("TAG", "Ad failed to show fullscreen content.");
        MessageActivity.loadingView.setVisibility(View.GONE);
        // Called when ad fails to show.
        owner.adapter.messengerAd = null;
        Intent intent = new Intent();
        intent.setAction(Intent.ACTION_SEND);

        intent.putExtra(Intent.EXTRA_TEXT, owner.adapter.items.get(owner.position).text);
        intent.setType("text/plain");
        intent.setPackage("com.facebook.orca");
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            owner.adapter.context.startActivity(intent);
        } catch (android.content.ActivityNotFoundException ex) {
            Toast.makeText(owner.adapter.context, "Please Install Facebook Messenger", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onAdImpression() {
        // Called when an impression is recorded for an ad.
        Log.d("TAG", "Ad recorded an impression.");
    }

    @Override
    public void onAdShowedFullScreenContent() {
        // Called when ad is shown.
        Log.d("TAG", "Ad showed fullscreen content.");
    }
}
