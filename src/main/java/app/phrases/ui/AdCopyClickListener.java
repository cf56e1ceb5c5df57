package app.phrases.ui;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import com.expression.phrases.MessageActivity;

/**
 * Copies the item at the bound position, sometimes only after the ad steps finish.
 */
public class AdCopyClickListener implements View.OnClickListener {
    public final  ShareAdapter adapter;
    public final  int position;

    public AdCopyClickListener(ShareAdapter shareAdapter, int pos) {
        adapter = shareAdapter;
        position = pos;
    }

    @Override
    public void onClick(View view) {
        // Every ninth copy goes through an interstitial ad first
        if (MessageActivity.copyClickCount % 9 == 0) {
            // Shown here and hidden again in every ending branch below: load failure, e and g.
            MessageActivity.progressBar.setVisibility(View.VISIBLE);
            if (adapter.genericAd == null) {
                // Set before the load starts; the load callback checks this flag before calling e
                // on the new object.
                adapter.showAdOnLoad = true;
                h2.b_2 adLoadCallback = new h2.b_2() {

                    @Override
                    public void i(Object o) {
                        h2.a_2 mInterstitialAd = (h2.a_2) o;
                        // The genericAd reference stays null until
                        // an ad is loaded.

                        adapter.genericAd = mInterstitialAd;
                        if (adapter.showAdOnLoad)
                            mInterstitialAd.e((MessageActivity) adapter.context);

                        // On this path nothing is copied until CopyAfterAdCallback's e or g runs,
                        // or the load fails.
                        adapter.genericAd.c(new CopyAfterAdCallback(AdCopyClickListener.this));

                        Log.i("TAG", "onAdLoaded");

                    }

                    @Override
                    public void f(y1.i loadAdError) {
                        // Handle the error
                        Toast.makeText(adapter.context, "qqqq" + loadAdError.toString(), Toast.LENGTH_SHORT).show();

                        Log.d("TAG", loadAdError.toString());
                        MessageActivity.progressBar.setVisibility(View.GONE);
                        adapter.genericAd = null;
                        ClipboardManager clipboard = (ClipboardManager) adapter.context.getSystemService(Context.CLIPBOARD_SERVICE);
                        ClipData clip = ClipData.newPlainText("label", adapter.items.get(position).text);
                        clipboard.setPrimaryClip(clip);
                        Toast.makeText(adapter.context, "تم النسخ الي الحافظة", Toast.LENGTH_SHORT).show();
                    }
                };
                // Uses adRequestA and genericAd, separate from the share path's adRequestB and
                // spareAd, so copy and share counts and ads do not interfere.
                h2.a_2.b(adapter.context, "YOUR_COPY_INTERSTITIAL_AD_UNIT_ID", adapter.adRequestA, adLoadCallback);

            } else {
                // The cast requires adapter.context to be a MessageActivity; any other context
                // throws ClassCastException.
                adapter.genericAd.e((MessageActivity) adapter.context);
                // Same endings as CopyAfterAdCallback, but position is read directly from this
                // listener.
                adapter.genericAd.c(new androidx.activity.result.c_2() {
                    @Override
                    public void d() {
                        Log.d("TAG", "Ad was clicked.");
                    }

                    @Override
                    public void e() {
                        Log.d("TAG", "Ad dismissed fullscreen content.");
                        MessageActivity.progressBar.setVisibility(View.GONE);
                        adapter.genericAd = null;
                        ClipboardManager clipboard = (ClipboardManager) adapter.context.getSystemService(Context.CLIPBOARD_SERVICE);
                        ClipData clip = ClipData.newPlainText("label", adapter.items.get(position).text);
                        clipboard.setPrimaryClip(clip);
                        Toast.makeText(adapter.context, "تم النسخ الي الحافظة", Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void g(y1.a_2 adError) {
                        Log.e("TAG", "Ad failed to show fullscreen content.");
                        MessageActivity.progressBar.setVisibility(View.GONE);
                        adapter.genericAd = null;
                        ClipboardManager clipboard = (ClipboardManager) adapter.context.getSystemService(Context.CLIPBOARD_SERVICE);
                        ClipData clip = ClipData.newPlainText("label", adapter.items.get(position).text);
                        clipboard.setPrimaryClip(clip);
                        Toast.makeText(adapter.context, "تم النسخ الي الحافظة", Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void h() {
                        Log.d("TAG", "Ad recorded an impression.");
                    }

                    @Override
                    public void j() {
                        Log.d("TAG", "Ad showed fullscreen content.");
                    }
                });


            }
        } else {

            //Copy
            ClipboardManager clipboard = (ClipboardManager)
                    adapter.context.getSystemService(Context.CLIPBOARD_SERVICE);
            ClipData clip = ClipData.newPlainText("label", adapter.items.get(position).text);
            clipboard.setPrimaryClip(clip);
            Toast.makeText(adapter.context, "تم النسخ الي الحافظة", Toast.LENGTH_SHORT).show();
        }


        // Incremented on every click, before any ad callback runs, so the next click sees the new
        // count even while an ad is pending.
        MessageActivity.copyClickCount++;


    }
}
