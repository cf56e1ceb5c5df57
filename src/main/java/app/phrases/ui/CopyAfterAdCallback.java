/*
 * A full-screen callback that AdCopyClickListener attaches to a freshly loaded copy interstitial;
 * it finishes that listener's deferred copy. Through host it reaches the adapter's genericAd slot,
 * its context and its items, as well as the static MessageActivity.progressBar that the listener
 * made visible.
 */
package app.phrases.ui;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import com.expression.phrases.MessageActivity;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;

/**
 * onAdDismissedFullScreenContent and onAdFailedToShowFullScreenContent both end by copying the
 * text, so it reaches the clipboard whether the ad closes or fails to show.
 */
public class CopyAfterAdCallback extends FullScreenContentCallback {
    /**
     * Reading through host means position is resolved against adapter.items when the ad ends, not
     * when it was loaded.
     */
    public final AdCopyClickListener host;

    public CopyAfterAdCallback(AdCopyClickListener host) {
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
      // Hides the bar the listener showed, then clears genericAd so the next ninth tap loads a new
      // ad.
      MessageActivity.progressBar.setVisibility(View.GONE);
      host.adapter.genericAd = null;
      ClipboardManager clipboard = (ClipboardManager)
              host.adapter.context.getSystemService(Context.CLIPBOARD_SERVICE);
      // items.get throws IndexOutOfBoundsException if the list no longer reaches host.position
      // when this runs.
      ClipData clip = ClipData.newPlainText("label", host.adapter.items.get(host.position).text);
      clipboard.setPrimaryClip(clip);
      Toast.makeText(host.adapter.context, "تم النسخ الي الحافظة", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onAdFailedToShowFullScreenContent(AdError adError) {
      Log.e("TAG", "Ad failed to show fullscreen content.");
      MessageActivity.progressBar.setVisibility(View.GONE);
      // Same steps as on dismissal, so a failed show still copies the text and frees the ad slot.
      host.adapter.genericAd = null;
      ClipboardManager clipboard = (ClipboardManager)
              host.adapter.context.getSystemService(Context.CLIPBOARD_SERVICE);
      ClipData clip = ClipData.newPlainText("label", host.adapter.items.get(host.position).text);
      clipboard.setPrimaryClip(clip);
      Toast.makeText(host.adapter.context, "تم النسخ الي الحافظة", Toast.LENGTH_SHORT).show();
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
