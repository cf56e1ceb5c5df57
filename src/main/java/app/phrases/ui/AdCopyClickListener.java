/*
 * Handles a copy tap on one ShareAdapter row by putting that row's text on the clipboard. When the
 * static MessageActivity.copyClickCount is a multiple of nine, it first shows an interstitial held
 * in adapter.genericAd, and loads one with adRequestA if none is held. On that path the copy waits
 * for a callback: onAdFailedToLoad here, CopyAfterAdCallback after a fresh load, or the anonymous
 * FullScreenContentCallback when an ad was already held. The counter goes up once per tap after
 * the branch, whatever the ad does later.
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
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

/**
 * Keeps the row index rather than the item, so every deferred copy reads adapter.items at the
 * moment its callback runs.
 */
public class AdCopyClickListener implements View.OnClickListener {
    public final  ShareAdapter adapter;
    public final  int position;

    public AdCopyClickListener(ShareAdapter shareAdapter, int pos) {
        adapter = shareAdapter;
        position = pos;
    }

    /**
     * Worked example: counts 9 and 18 take the ad path, while a count of 10 gives 10 % 9 = 1 and
     * copies at once.
     */
    @Override
    public void onClick(View view) {
        // Every ninth copy goes through an interstitial ad first
        if (MessageActivity.copyClickCount % 9 == 0) {
            // Shown here and hidden again in every ending branch below: load failure, dismissal and
            // failure to show.
            MessageActivity.progressBar.setVisibility(View.VISIBLE);
            // genericAd is null after each dismissal or show failure handled here or in
            // CopyAfterAdCallback, so the next ninth tap loads a new ad instead of reusing a spent
            // one.
            if (adapter.genericAd == null) {
                // Set before the load starts; the load callback checks this flag before calling
                // show on the new object.
                adapter.showAdOnLoad = true;
                // The callback object is built here and handed to InterstitialAd.load below, so
                // both of its methods run later, after onClick has returned.
                InterstitialAdLoadCallback adLoadCallback = new InterstitialAdLoadCallback() {

                    @Override
                    public void onAdLoaded(InterstitialAd mInterstitialAd) {
                        // The genericAd reference stays null until
                        // an ad is loaded.

                        adapter.genericAd = mInterstitialAd;
                        // showAdOnLoad is also set true by AdShareClickListener, so a share tap
                        // that set it lets this show run as well.
                        if (adapter.showAdOnLoad)
                            mInterstitialAd.show((MessageActivity) adapter.context);

                        // On this path nothing is copied until CopyAfterAdCallback's dismissal or
                        // show failure runs, or the load fails.
                        adapter.genericAd.setFullScreenContentCallback(new CopyAfterAdCallback(AdCopyClickListener.this));

                        Log.i("TAG", "onAdLoaded");

                    }

                    // A failed load still ends in a copy, so the text reaches the clipboard even
                    // when no ad arrives; the first toast carries the error text.
                    @Override
                    public void onAdFailedToLoad(LoadAdError loadAdError) {
                        // Handle the error
                        Toast.makeText(adapter.context, "qqqq" + loadAdError.toString(), Toast.LENGTH_SHORT).show();

                        Log.d("TAG", loadAdError.toString());
                        MessageActivity.progressBar.setVisibility(View.GONE);
                        adapter.genericAd = null;
                        ClipboardManager clipboard = (ClipboardManager) adapter.context.getSystemService(Context.CLIPBOARD_SERVICE);
                        // The text is read by index when this callback fires, not when the tap
                        // happened.
                        ClipData clip = ClipData.newPlainText("label", adapter.items.get(position).text);
                        clipboard.setPrimaryClip(clip);
                        Toast.makeText(adapter.context, "تم النسخ الي الحافظة", Toast.LENGTH_SHORT).show();
                    }
                };
                // The load is asynchronous: onClick returns and bumps the counter before either
                // callback above runs.
                InterstitialAd.load(adapter.context, "YOUR_COPY_INTERSTITIAL_AD_UNIT_ID", adapter.adRequestA, adLoadCallback);

            } else {
                // An ad already held is shown at once; the callback set on the next line replaces
                // any attached at load time, such as CopyAfterAdCallback.
                adapter.genericAd.show((MessageActivity) adapter.context);
                adapter.genericAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                    @Override
                    public void onAdClicked() {
                        Log.d("TAG", "Ad was clicked.");
                    }

                    @Override
                    public void onAdDismissedFullScreenContent() {
                        Log.d("TAG", "Ad dismissed fullscreen content.");
                        MessageActivity.progressBar.setVisibility(View.GONE);
                        // Clearing genericAd sends the next ad tap back to the load branch.
                        adapter.genericAd = null;
                        ClipboardManager clipboard = (ClipboardManager) adapter.context.getSystemService(Context.CLIPBOARD_SERVICE);
                        ClipData clip = ClipData.newPlainText("label", adapter.items.get(position).text);
                        clipboard.setPrimaryClip(clip);
                        Toast.makeText(adapter.context, "تم النسخ الي الحافظة", Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onAdFailedToShowFullScreenContent(AdError adError) {
                        Log.e("TAG", "Ad failed to show fullscreen content.");
                        MessageActivity.progressBar.setVisibility(View.GONE);
                        adapter.genericAd = null;
                        ClipboardManager clipboard = (ClipboardManager) adapter.context.getSystemService(Context.CLIPBOARD_SERVICE);
                        ClipData clip = ClipData.newPlainText("label", adapter.items.get(position).text);
                        clipboard.setPrimaryClip(clip);
                        Toast.makeText(adapter.context, "تم النسخ الي الحافظة", Toast.LENGTH_SHORT).show();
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

            //Copy
            ClipboardManager clipboard = (ClipboardManager)
                    adapter.context.getSystemService(Context.CLIPBOARD_SERVICE);
            // On the plain path the text is copied immediately and the progress bar is never
            // touched.
            ClipData clip = ClipData.newPlainText("label", adapter.items.get(position).text);
            clipboard.setPrimaryClip(clip);
            Toast.makeText(adapter.context, "تم النسخ الي الحافظة", Toast.LENGTH_SHORT).show();
        }


        // Runs on both paths at click time, so the next tap's modulo check already sees the new
        // count even while an ad is still loading.
        MessageActivity.copyClickCount++;


    }
}
