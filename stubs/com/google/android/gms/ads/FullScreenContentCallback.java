// Stand-in for the ad SDK's full-screen content callback: the ad service is not rebuilt here.
package com.google.android.gms.ads;

/**
 * All five methods are abstract here, so a subclass must implement each; in the SDK they have
 * empty default bodies.
 */
public abstract class FullScreenContentCallback {
    public abstract void onAdClicked();

    public abstract void onAdDismissedFullScreenContent();

    public abstract void onAdFailedToShowFullScreenContent(AdError adError);

    public abstract void onAdImpression();

    public abstract void onAdShowedFullScreenContent();
}
