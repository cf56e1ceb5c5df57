package app.phrases.ui;

import android.util.Log;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;

/**
 * Both onAdDismissedFullScreenContent and onAdFailedToShowFullScreenContent set
 * host.interstitialAd to null, so after dismissal or a show failure HomeFragment holds no ad
 * object until its load callback assigns a new one.
 */
public class FullscreenAdCallback extends FullScreenContentCallback {
    public final HomeFragment host;

    public FullscreenAdCallback(HomeFragment host) {
      super();
      this.host = host;
    }

    @Override
    public void onAdClicked() {
      // Called when the ad is clicked.
      Log.d("ContentValues", "Ad was clicked.");
    }

    @Override
    public void onAdDismissedFullScreenContent() {
      // Called when fullscreen content is dismissed.
      Log.d("ContentValues", "Ad dismissed fullscreen content.");
      host.interstitialAd = null;
    }


    @Override
    public void onAdFailedToShowFullScreenContent(final AdError adError) {
      // Called when fullscreen content failed to show.
      Log.e("ContentValues", "Ad failed to show fullscreen content.");
      host.interstitialAd = null;
    }

    @Override
    public void onAdImpression() {
      // Called when an impression is recorded for an ad.
      Log.d("ContentValues", "Ad recorded an impression.");
    }

    @Override
    public void onAdShowedFullScreenContent() {
      // Called when ad is shown.
      Log.d("ContentValues", "Ad showed fullscreen content.");
    }
  }
