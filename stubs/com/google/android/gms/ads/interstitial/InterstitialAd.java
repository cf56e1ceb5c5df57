// Stand-in for the ad SDK's interstitial ad: the ad service is not rebuilt here. A load answers a
// new ad (or, when a test's own call set failLoads, a load error) and a show answers shown,
// impression and dismissed, each later on the main looper, never inside the call.
package com.google.android.gms.ads.interstitial;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;

public class InterstitialAd {
    /** Only a test's own call sets this: loads then answer onAdFailedToLoad instead of onAdLoaded. */
    public static boolean failLoads;

    private static final Handler mainHandler = new Handler(Looper.getMainLooper());

    private FullScreenContentCallback fullScreenCallback;

    /**
     * Context and request are ignored; the SDK fetches an ad over the network.
     */
    public static void load(Context context, String adUnitId, AdRequest request, InterstitialAdLoadCallback loadCallback) {
        mainHandler.post(() -> {
            if (failLoads) {
                loadCallback.onAdFailedToLoad(new LoadAdError("No ad loaded for " + adUnitId));
            } else {
                loadCallback.onAdLoaded(new InterstitialAd());
            }
        });
    }

    public void setFullScreenContentCallback(FullScreenContentCallback callback) {
        fullScreenCallback = callback;
    }

    /**
     * Nothing is displayed; in the SDK, dismissed waits for the user to close the ad.
     */
    public void show(Activity activity) {
        mainHandler.post(() -> {
            FullScreenContentCallback callback = fullScreenCallback;
            if (callback != null) {
                callback.onAdShowedFullScreenContent();
                callback.onAdImpression();
                callback.onAdDismissedFullScreenContent();
            }
        });
    }
}
