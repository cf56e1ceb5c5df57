/*
 * Runs when the interstitial shown before an Instagram share is dismissed or fails to show. In
 * both cases it hides the shared loading view, sets the adapter's Instagram ad field to null, and
 * sends the chosen row's text to Instagram. That null field makes the next ad-turn click load a
 * new ad instead of reusing this one. The owning click listener supplies the adapter and the row
 * position, and the text is read from the items list only when the callback runs. The click,
 * impression and shown hooks only log.
 */
package app.phrases.ui;

import android.content.Intent;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import com.expression.phrases.MessageActivity;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;

public class InstagramAdCallback extends FullScreenContentCallback {
    /**
     * The listener that showed the ad. Through it this callback reaches the adapter's items,
     * context and ad field, and the row position to share.
     */
    public final InstagramShareClickListener owner;

    public InstagramAdCallback(InstagramShareClickListener owner) {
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
        // With the field null, InstagramShareClickListener takes its load path on the next ad turn
        // instead of showing this used ad again.
        owner.adapter.instagramAd = null;
        Intent intent = new Intent();
        intent.setAction(Intent.ACTION_SEND);

        // The position is looked up in the adapter's current items list when the ad closes, not
        // when the click happened.
        intent.putExtra(Intent.EXTRA_TEXT, owner.adapter.items.get(owner.position).text);
        intent.setType("text/plain");
        // Naming the package sends the text straight to Instagram without a chooser. If the app is
        // missing, startActivity throws ActivityNotFoundException, which is caught below and shown
        // as a toast.
        intent.setPackage("com.instagram.android");
        // NEW_TASK lets startActivity be called through a Context that is not an Activity.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            owner.adapter.context.startActivity(intent);
        } catch (android.content.ActivityNotFoundException ex) {
            Toast.makeText(owner.adapter.context, "Please Install instagram\"", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Does the same cleanup and share as on dismissal, so an ad that cannot be shown still lets
     * the share go through.
     */
    @Override
    public void onAdFailedToShowFullScreenContent(AdError fullScreenAdError) {
        // Called when ad fails to show.
        Log.e("TAG", "Ad failed to show fullscreen content.");
        MessageActivity.loadingView.setVisibility(View.GONE);
        owner.adapter.instagramAd = null;
        Intent intent = new Intent();
        intent.setAction(Intent.ACTION_SEND);

        intent.putExtra(Intent.EXTRA_TEXT, owner.adapter.items.get(owner.position).text);
        intent.setType("text/plain");
        intent.setPackage("com.instagram.android");
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            owner.adapter.context.startActivity(intent);
        } catch (android.content.ActivityNotFoundException ex) {
            Toast.makeText(owner.adapter.context, "Please Install instagram\"", Toast.LENGTH_SHORT).show();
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
