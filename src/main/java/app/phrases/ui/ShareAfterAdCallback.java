/*
 * A full-screen callback that AdShareClickListener attaches to a newly loaded share interstitial;
 * it finishes that listener's deferred share. It reaches spareAd and the context through
 * host.adapter, and hides the static MessageActivity.progressBar that the listener showed.
 */
package app.phrases.ui;

import android.content.Intent;
import android.util.Log;
import android.view.View;

import com.expression.phrases.MessageActivity;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;

/**
 * onAdDismissedFullScreenContent and onAdFailedToShowFullScreenContent both clear spareAd and
 * start the share, so the text goes out whether the ad closes or fails to show.
 */
public class ShareAfterAdCallback extends FullScreenContentCallback {
    /**
     * The item comes from host, so the shared text is the one fixed when that listener was built.
     */
    public final AdShareClickListener host;

    public ShareAfterAdCallback(AdShareClickListener host) {
      super();
      this.host = host;
    }

    @Override
    public void onAdClicked() {
      Log.d("TAG", "Ad was clicked.");
    }

    @Override
    public void onAdDismissedFullScreenContent() {
      Log.d("TAG", "Ad dismissed fullscreen content.");
      MessageActivity.progressBar.setVisibility(View.GONE);
      host.adapter.spareAd = null;
      //share
      Intent intent = new Intent(Intent.ACTION_SEND);
      intent.setType("text/plain");
      String body = "";
      // Appending to an empty string turns a null text into "null" instead of throwing.
      body += host.item.text;
      intent.putExtra(Intent.EXTRA_TEXT, body);
      // FLAG_ACTIVITY_NEW_TASK is required when the context is not an activity.
      intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

        host.adapter.context.startActivity(intent);
    }

    @Override
    public void onAdFailedToShowFullScreenContent(AdError adError) {
      Log.e("TAG", "Ad failed to show fullscreen content.");
      MessageActivity.progressBar.setVisibility(View.GONE);
      // The same steps as dismissal, so the next ad tap reloads and the share still starts.
      host.adapter.spareAd = null;
      //share
      Intent intent = new Intent(Intent.ACTION_SEND);
      intent.setType("text/plain");
      String body = "";

      body += host.item.text;
      intent.putExtra(Intent.EXTRA_TEXT, body);
      intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

        host.adapter.context.startActivity(intent);
    }

    @Override
    public void onAdImpression() {
      Log.d("TAG", "Ad recorded an impression.");
    }

    @Override
    public void onAdShowedFullScreenContent() {
      Log.d("TAG", "Ad showed fullscreen content.");
    }
  }
