/*
 * Handles a share tap for one ShareAdapter row by starting an ACTION_SEND text/plain intent with
 * the item's text. When the static MessageActivity.shareClickCount is a multiple of nine, the
 * intent waits for an interstitial held in adapter.spareAd, which is loaded with adRequestB if
 * absent. The intent is then started by onAdFailedToLoad here, by ShareAfterAdCallback after a
 * fresh load, or by the anonymous callback when an ad was already held. AdCopyClickListener
 * follows the same steps with its own counter and ad slot, but the two share showAdOnLoad and the
 * progress bar.
 */
package app.phrases.ui;

import android.content.Intent;
import android.util.Log;
import android.view.View;

import com.expression.phrases.MessageActivity;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

public class AdShareClickListener implements View.OnClickListener {
    public final  ShareAdapter adapter;
    /**
     * The item itself is kept, unlike the copy listener's index, so the shared text is fixed when
     * the listener is built.
     */
    public final  MessageItem item;

    public AdShareClickListener(ShareAdapter shareAdapter, MessageItem messageItem) {
        adapter = shareAdapter;
        item = messageItem;
    }

    /**
     * Worked example: counts 9 and 18 show the ad first, while a count of 10 gives 10 % 9 = 1 and
     * shares at once.
     */
    @Override
    public void onClick(View view) {

        // Every ninth share goes through an interstitial ad first
        if (MessageActivity.shareClickCount % 9 == 0) {

            // Hidden again in each ending branch: load failure, dismissal and failure to show.
            MessageActivity.progressBar.setVisibility(View.VISIBLE);


            // spareAd is null after any dismissal or show failure clears it here or in
            // ShareAfterAdCallback, so the next ad tap loads a new one.
            if (adapter.spareAd == null) {
                // Set before loading; onAdLoaded reads it to decide whether to call show on the
                // new object.
                adapter.showAdOnLoad = true;
                InterstitialAdLoadCallback adLoadCallback = new InterstitialAdLoadCallback() {

                    @Override
                    public void onAdLoaded(InterstitialAd mInterstitialAd) {
                        // The spareAd reference stays null until
                        // an ad is loaded.

                        adapter.spareAd = mInterstitialAd;
                        // AdCopyClickListener also sets showAdOnLoad, so a tap in either listener
                        // enables this show.
                        if (adapter.showAdOnLoad)
                            mInterstitialAd.show((MessageActivity) adapter.context);

                        // The share on this path waits for ShareAfterAdCallback's dismissal or show
                        // failure, or for onAdFailedToLoad below.
                        adapter.spareAd.setFullScreenContentCallback(new ShareAfterAdCallback(AdShareClickListener.this));

                        Log.i("TAG", "onAdLoaded");

                    }

                    // A failed load still sends the share once the bar is hidden and spareAd is
                    // reset.
                    @Override
                    public void onAdFailedToLoad(LoadAdError loadAdError) {
                        // Handle the error

                        Log.d("TAG", loadAdError.toString());
                        MessageActivity.progressBar.setVisibility(View.GONE);
                        adapter.spareAd = null;
                        Intent intent = new Intent(Intent.ACTION_SEND);
                        intent.setType("text/plain");
                        // body starts empty and item.text is appended, so a null text becomes the
                        // string "null" rather than throwing.
                        String body = "";
                        body += item.text;
                        intent.putExtra(Intent.EXTRA_TEXT, body);
                        // FLAG_ACTIVITY_NEW_TASK lets startActivity run from a context that is not
                        // an activity.
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

                        adapter.context.startActivity(intent);


                    }
                };
                // The load is asynchronous: onClick returns and bumps shareClickCount before
                // either callback above runs.
                InterstitialAd.load(adapter.context, "YOUR_SHARE_INTERSTITIAL_AD_UNIT_ID", adapter.adRequestB, adLoadCallback);

            } else {

                // A held ad is shown first; the callback set next replaces any attached at load
                // time, such as ShareAfterAdCallback.
                adapter.spareAd.show((MessageActivity) adapter.context);
                adapter.spareAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                    @Override
                    public void onAdClicked() {
                        Log.d("TAG", "Ad was clicked.");
                    }

                    @Override
                    public void onAdDismissedFullScreenContent() {
                        Log.d("TAG", "Ad dismissed fullscreen content.");
                        MessageActivity.progressBar.setVisibility(View.GONE);
                        // Resetting spareAd sends the next ad tap back to the load branch.
                        adapter.spareAd = null;

                        Intent intent = new Intent(Intent.ACTION_SEND);
                        intent.setType("text/plain");
                        String body = "";


                        body += item.text;
                        intent.putExtra(Intent.EXTRA_TEXT, body);
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

                        adapter.context.startActivity(intent);
                    }

                    @Override
                    public void onAdFailedToShowFullScreenContent(AdError adError) {
                        Log.e("TAG", "Ad failed to show fullscreen content.");
                        MessageActivity.progressBar.setVisibility(View.GONE);
                        adapter.spareAd = null;

                        Intent intent = new Intent(Intent.ACTION_SEND);
                        intent.setType("text/plain");
                        String body = "";


                        body += item.text;
                        intent.putExtra(Intent.EXTRA_TEXT, body);
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

                        adapter.context.startActivity(intent);
                    }

                    @Override
                    public void onAdImpression() {
                        Log.d("TAG", "Ad recorded an impression.");
                    }

                    @Override
                    public void onAdShowedFullScreenContent() {
                        Log.d("TAG", "Ad showed fullscreen content.");
                    }
                });


            }
        } else {
            // The non-ad path shares immediately and never touches the progress bar.
            Intent intent = new Intent(Intent.ACTION_SEND);
            intent.setType("text/plain");
            String body = "";


            body += item.text;
            intent.putExtra(Intent.EXTRA_TEXT, body);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

            adapter.context.startActivity(intent);
        }
        // Goes up once per tap on every path, at click time rather than when the ad ends.
        MessageActivity.shareClickCount++;


    }
}
