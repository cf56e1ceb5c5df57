/*
 * Handles a tap on a row's Messenger icon, sending the row's text to com.facebook.orca and
 * sometimes showing an interstitial first. The static messengerClickCount on MessageActivity
 * decides whether this tap is an ad turn. On an ad turn, it shows the loading view and either
 * displays the adapter's cached Messenger ad or loads one and displays it when ready; the share
 * then runs from the ad's dismissal or failure callback. Otherwise it shares immediately. The
 * adapter's messengerAd field is the cache shared by every row, and the counter goes up after each
 * tap on any path.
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

public class MessengerShareClickListener implements View.OnClickListener {
    /**
     * Holds the items, the context, the cached Messenger ad and messengerRequest, shared by all
     * rows.
     */
    public final ShareAdapter adapter;
    /**
     * Bound row index. It is read from adapter.items only when the share actually happens,
     * possibly after an asynchronous load.
     */
    public final int position;

    public MessengerShareClickListener(ShareAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        // Counter values 0, 9, 18 and so on are ad turns. With the counter at 18 the ad path runs,
        // and the following taps at 19 through 26 share with no ad.
        if (MessageActivity.messengerClickCount % 9 == 0) {
            // Hidden again only by one of the ad callbacks below.
            MessageActivity.loadingView.setVisibility(View.VISIBLE);
            // show an interstitial ad before sharing
            if (adapter.messengerAd == null) {
                // Asks onAdLoaded to show the ad once it arrives. The flag is an adapter field
                // also set by the Instagram and WhatsApp listeners.
                adapter.showAdOnLoad = true;
                // InterstitialAd.load returns at once. The counter increment at the end of onClick
                // runs before either load callback.
                InterstitialAd.load(adapter.context, "YOUR_MESSENGER_AD_UNIT_ID", adapter.messengerRequest, new InterstitialAdLoadCallback() {
                    @Override
                    public void onAdLoaded(InterstitialAd interstitialAd) {
                        // Called once the ad has loaded.
                        adapter.messengerAd = interstitialAd;
                        if (adapter.showAdOnLoad) {
                            // The adapter's context must be a MessageActivity for this cast;
                            // otherwise a ClassCastException is thrown.
                            adapter.messengerAd.show((MessageActivity) adapter.context);
                        }
                        // MessengerAdCallback takes over after display: it clears the cache, hides
                        // the loading view and shares when the ad is dismissed or fails to show.
                        adapter.messengerAd.setFullScreenContentCallback(new MessengerAdCallback(MessengerShareClickListener.this));
                        Log.i("TAG", "onAdLoaded");
                    }

                    @Override
                    public void onAdFailedToLoad(LoadAdError loadAdError) {
                        // Handle the error
                        Log.d("TAG", loadAdError.toString());
                        // A failed load falls back to sharing at once, after hiding the loading
                        // view and leaving the cache null.
                        MessageActivity.loadingView.setVisibility(View.GONE);
                        adapter.messengerAd = null;
                        Intent intent = new Intent();
                        intent.setAction(Intent.ACTION_SEND);

                        intent.putExtra(Intent.EXTRA_TEXT, adapter.items.get(position).text);
                        intent.setType("text/plain");
                        intent.setPackage("com.facebook.orca");
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        try {

                            adapter.context.startActivity(intent);
                        } catch (android.content.ActivityNotFoundException ex) {
                            Toast.makeText(adapter.context, "Please Install Facebook Messenger", Toast.LENGTH_SHORT).show();
                        }
                    }
                });
            } else {
                // The cached ad came from the adapter's constructor or a previous load, so it can
                // be shown without waiting.
                adapter.messengerAd.show((MessageActivity) adapter.context);
                // Same behavior as MessengerAdCallback: dismissal or failure to show hides the
                // loading view, clears the cache and sends the text.
                adapter.messengerAd.setFullScreenContentCallback(new FullScreenContentCallback() {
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
                        // Clearing the cache forces a fresh load on the next ad turn.
                        adapter.messengerAd = null;
                        Intent intent = new Intent();
                        intent.setAction(Intent.ACTION_SEND);

                        intent.putExtra(Intent.EXTRA_TEXT, adapter.items.get(position).text);
                        intent.setType("text/plain");
                        intent.setPackage("com.facebook.orca");
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        try {

                            adapter.context.startActivity(intent);
                        } catch (android.content.ActivityNotFoundException ex) {
                            Toast.makeText(adapter.context, "Please Install Facebook Messenger", Toast.LENGTH_SHORT).show();
                        }
                    }

                    @Override
                    public void onAdFailedToShowFullScreenContent(AdError fullScreenAdError) {
                        // Called when ad fails to show.
                        Log.e("TAG", "Ad failed to show fullscreen content.");
                        MessageActivity.loadingView.setVisibility(View.GONE);
                        adapter.messengerAd = null;
                        Intent intent = new Intent();
                        intent.setAction(Intent.ACTION_SEND);

                        intent.putExtra(Intent.EXTRA_TEXT, adapter.items.get(position).text);
                        intent.setType("text/plain");
                        intent.setPackage("com.facebook.orca");
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        try {

                            adapter.context.startActivity(intent);
                        } catch (android.content.ActivityNotFoundException ex) {
                            Toast.makeText(adapter.context, "Please Install Facebook Messenger", Toast.LENGTH_SHORT).show();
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
            // send message to messenger
            Intent intent = new Intent();
            intent.setAction(Intent.ACTION_SEND);
            // On a non-ad turn the text is taken from items at tap time and sent right away.
            intent.putExtra(Intent.EXTRA_TEXT, adapter.items.get(position).text);
            intent.setType("text/plain");
            // Sends straight to com.facebook.orca; a missing app raises ActivityNotFoundException,
            // shown below as a toast.
            intent.setPackage("com.facebook.orca");
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            try {
                adapter.context.startActivity(intent);
            } catch (android.content.ActivityNotFoundException ex) {
                Toast.makeText(adapter.context, "Please Install Facebook Messenger", Toast.LENGTH_SHORT).show();
            }
        }

        // Raised on every path, including while an ad load is pending, so the next tap sees the
        // new count.
        MessageActivity.messengerClickCount++;
    }
}
