/*
 * Handles a tap on a row's Instagram icon by sending that row's text to Instagram, with an
 * interstitial ad in front of some shares. A static counter on MessageActivity picks the path. On
 * an ad turn, the handler shows the loading view and then either shows the ad already cached in
 * the adapter or loads a new one and shows it on arrival. In that case the share itself happens
 * later, in the ad's dismissal or failure callback. On other turns it shares at once. The
 * adapter's instagramAd field is the single cache for all rows, and the counter goes up after
 * every tap on any path.
 */
package app.phrases.ui;

import android.content.Intent;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import com.expression.phrases.MessageActivity;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

public class InstagramShareClickListener implements View.OnClickListener {
    /**
     * Source of the items, the context, the cached Instagram ad and its ad request. It is shared
     * with every other row's listeners.
     */
    public final ShareAdapter adapter;
    /**
     * Row index captured at bind time. It is looked up in adapter.items only when the share runs,
     * which may be after an asynchronous ad load.
     */
    public final int position;

    public InstagramShareClickListener(ShareAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        // Ad turns are counter values divisible by 9: 0, 9, 18 and so on. For example, a counter
        // of 9 takes the ad path, is then raised to 10, and taps at 10 through 17 share directly.
        if (MessageActivity.instagramClickCount % 9 == 0) {
            // Stays visible until one of the ad callbacks below hides it.
            MessageActivity.loadingView.setVisibility(View.VISIBLE);
            // show an interstitial ad before sharing
            if (adapter.instagramAd == null) {
                // Tells onAdLoaded to show the ad as soon as it arrives. The flag lives on the
                // adapter, so the Messenger and WhatsApp listeners read and write the same value.
                adapter.showAdOnLoad = true;
                // Loading is asynchronous: onClick returns and the counter is raised before
                // onAdLoaded or onAdFailedToLoad runs.
                InterstitialAd.load(adapter.context, "YOUR_INSTAGRAM_AD_UNIT_ID", adapter.instagramRequest, new InterstitialAdLoadCallback() {
                    @Override
                    public void onAdLoaded(InterstitialAd interstitialAd) {
                        // Called once the ad has loaded.
                        adapter.instagramAd = interstitialAd;
                        if (adapter.showAdOnLoad) {
                            // The cast needs the adapter's context to be a MessageActivity; any
                            // other Context throws ClassCastException here.
                            adapter.instagramAd.show((MessageActivity) adapter.context);
                        }
                        // InstagramAdCallback hides the loading view, clears the cache and shares
                        // the text once this ad is dismissed or fails to show.
                        adapter.instagramAd.setFullScreenContentCallback(new InstagramAdCallback(InstagramShareClickListener.this));
                        Log.i("TAG", "onAdLoaded");
                    }

                    @Override
                    public void onAdFailedToLoad(LoadAdError loadAdError) {
                        // Handle the error
                        Log.d("TAG", loadAdError.toString());
                        // With no ad to show, the loading view is hidden and the cache left null,
                        // and the text is shared just as on a non-ad turn.
                        MessageActivity.loadingView.setVisibility(View.GONE);
                        adapter.instagramAd = null;
                        Intent intent = new Intent();
                        intent.setAction(Intent.ACTION_SEND);

                        intent.putExtra(Intent.EXTRA_TEXT, adapter.items.get(position).text);
                        intent.setType("text/plain");
                        intent.setPackage("com.instagram.android");
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        try {

                            adapter.context.startActivity(intent);
                        } catch (android.content.ActivityNotFoundException ex) {
                            Toast.makeText(adapter.context, "Please Install instagram\"", Toast.LENGTH_SHORT).show();
                        }
                    }
                });
            } else {
                // Uses an ad already in the cache, either passed to the adapter's constructor or
                // left by an earlier load, so no network wait is needed.
                adapter.instagramAd.show((MessageActivity) adapter.context);
                // This inline callback behaves like InstagramAdCallback: on dismissal or failure
                // to show it hides the loading view, clears the cache and shares the row's text.
                adapter.instagramAd.setFullScreenContentCallback(new FullScreenContentCallback() {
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
                        // Dropping the used ad means the next ad turn goes through
                        // InterstitialAd.load again.
                        adapter.instagramAd = null;
                        Intent intent = new Intent();
                        intent.setAction(Intent.ACTION_SEND);

                        intent.putExtra(Intent.EXTRA_TEXT, adapter.items.get(position).text);
                        intent.setType("text/plain");
                        intent.setPackage("com.instagram.android");
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        try {

                            adapter.context.startActivity(intent);
                        } catch (android.content.ActivityNotFoundException ex) {
                            Toast.makeText(adapter.context, "Please Install instagram\"", Toast.LENGTH_SHORT).show();
                        }
                    }

                    @Override
                    public void onAdFailedToShowFullScreenContent(AdError fullScreenAdError) {
                        // Called when ad fails to show.
                        Log.e("TAG", "Ad failed to show fullscreen content.");
                        MessageActivity.loadingView.setVisibility(View.GONE);
                        adapter.instagramAd = null;
                        Intent intent = new Intent();
                        intent.setAction(Intent.ACTION_SEND);

                        intent.putExtra(Intent.EXTRA_TEXT, adapter.items.get(position).text);
                        intent.setType("text/plain");
                        intent.setPackage("com.instagram.android");
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        try {

                            adapter.context.startActivity(intent);
                        } catch (android.content.ActivityNotFoundException ex) {
                            Toast.makeText(adapter.context, "Please Install instagram\"", Toast.LENGTH_SHORT).show();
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
                });
            }

        } else {
            // send message to instagram
            Intent intent = new Intent();
            intent.setAction(Intent.ACTION_SEND);
            // On a non-ad turn the text is read from items at tap time and sent right away.
            intent.putExtra(Intent.EXTRA_TEXT, adapter.items.get(position).text);
            intent.setType("text/plain");
            // Targets Instagram directly. A missing app becomes the toast in the catch below
            // rather than a crash.
            intent.setPackage("com.instagram.android");
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            try {
                adapter.context.startActivity(intent);
            } catch (android.content.ActivityNotFoundException ex) {
                Toast.makeText(adapter.context, "Please Install instagram\"", Toast.LENGTH_SHORT).show();
            }
        }

        // Raised on every path, even while an ad is still loading, so the next tap is judged
        // against the new value.
        MessageActivity.instagramClickCount++;
    }
}
