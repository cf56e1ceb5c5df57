package app.phrases.ui;

import android.util.Log;

/**
 * Both e and g set host.interstitialAd to null, so after dismissal or a show failure HomeFragment
 * holds no ad object until its load callback assigns a new one.
 */
public class FullscreenAdCallback extends androidx.activity.result.c_2 {
    public final HomeFragment host;

    public FullscreenAdCallback(HomeFragment host) {
      super();
      this.host = host;
    }

    @Override
    public void d() {
      // Called when the ad is clicked.
      Log.d("ContentValues", "Ad was clicked.");
    }

    @Override
    public void e() {
      // Called when fullscreen content is dismissed.
      Log.d("ContentValues", "Ad dismissed fullscreen content.");
      host.interstitialAd = null;
    }


    @Override
    public void g(final y1.a_2 adError) {
      // Called when fullscreen content failed to show.
      Log.e("ContentValues", "Ad failed to show fullscreen content.");
      host.interstitialAd = null;
    }

    @Override
    public void h() {
      // Called when an impression is recorded for an ad.
      Log.d("ContentValues", "Ad recorded an impression.");
    }

    @Override
    public void j() {
      // Called when ad is shown.
      Log.d("ContentValues", "Ad showed fullscreen content.");
    }
  }
