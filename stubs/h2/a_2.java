// Stand-in for the ad SDK's interstitial ad: the ad service is not rebuilt here. A load answers a
// new ad (or, when a test's own call set failLoads, a load error) and a show answers shown,
// impression and dismissed, each later on the main looper, never inside the call.
package h2;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class a_2 {
    /** Only a test's own call sets this: loads then answer f instead of i. */
    public static boolean failLoads;

    private static final Handler mainHandler = new Handler(Looper.getMainLooper());

    private androidx.activity.result.c_2 fullScreenCallback;

    public static void b(Context context, String adUnitId, y1.e_2 request, b_2 loadCallback) {
        mainHandler.post(() -> {
            if (failLoads) {
                loadCallback.f(new y1.i("No ad loaded for " + adUnitId));
            } else {
                loadCallback.i(new a_2());
            }
        });
    }

    public void c(androidx.activity.result.c_2 callback) {
        fullScreenCallback = callback;
    }

    public void e(Activity activity) {
        mainHandler.post(() -> {
            androidx.activity.result.c_2 callback = fullScreenCallback;
            if (callback != null) {
                callback.j();
                callback.h();
                callback.e();
            }
        });
    }
}
