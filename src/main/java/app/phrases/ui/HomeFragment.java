/*
 * Builds the home screen from the names string array and starts loading one interstitial ad. The
 * phrases become PhraseItem objects, shown in a two-column grid through HomeAdapter. The load
 * result is written to the interstitialAd field, and FullscreenAdCallback clears that field again
 * after the ad is dismissed or fails to show. The static progressBar is hidden whether the load
 * succeeds or fails.
 */
package app.phrases.ui;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.expression.phrases.R;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

import java.util.ArrayList;

public class HomeFragment extends Fragment {
    public RecyclerView mainRecycler;
    /**
     * Null until onAdLoaded; set null again by onAdFailedToLoad and by FullscreenAdCallback's
     * dismissal and failure callbacks.
     */
    public InterstitialAd interstitialAd;
    /**
     * Created once in the constructor and refilled on every onCreateView.
     */
    public ArrayList<PhraseItem> items;
    /**
     * Static, so it holds the bar from the most recent onCreateView for every instance.
     */
    public static ProgressBar progressBar;

    public HomeFragment() {
        items = new ArrayList<>();
    }
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.activity_home_fragment, container, false);
        mainRecycler = root.findViewById(R.id.mainRecycler);
        {
            ArrayList<String> data = new ArrayList<>();
            // Cleared first so a second onCreateView on the same fragment doesn't add the names
            // again: 20 names stay 20 items, not 40.
            items.clear();
            for (int i = 0; i < getResources().getStringArray(R.array.names).length; i++) {
                data.add(getResources().getStringArray(R.array.names)[i]);
            }
            // Each PhraseItem receives its index in the array along with the phrase.
            for (int i = 0; i < data.size(); i++) items.add(new PhraseItem(data.get(i), i));
        }
        progressBar = root.findViewById(R.id.progressBar);

        AdRequest adRequest = new AdRequest.Builder().build();
        mainRecycler.setLayoutManager(new GridLayoutManager(requireActivity(), 2));
        // Passes interstitialAd's value at this moment, which is null on a first view because the
        // load starts further down; a later assignment changes only this fragment's field.
        HomeAdapter homeAdapter = new HomeAdapter(requireActivity(), items, interstitialAd, adRequest);
        mainRecycler.setAdapter(homeAdapter);
        InterstitialAdLoadCallback interstitialAdLoadCallback = new InterstitialAdLoadCallback() {

            @Override
            public void onAdLoaded(InterstitialAd loadedAd) {
                // The interstitialAd reference stays null until
                // an ad is loaded.

                progressBar.setVisibility(View.GONE);

                // Stored before the callback is attached, so FullscreenAdCallback clears this same
                // field.
                interstitialAd = loadedAd;
                Log.i("ContentValues", "onAdLoaded");

                interstitialAd.setFullScreenContentCallback(new FullscreenAdCallback(HomeFragment.this));
            }

            @Override
            public void onAdFailedToLoad(LoadAdError loadAdError) {
                // Handle the error

                Log.d("ContentValues", loadAdError.toString());
                // After a failed load the field stays null, and no new load starts until the next
                // onCreateView.
                interstitialAd = null;
                progressBar.setVisibility(View.GONE);

            }
        };
        // Runs after the adapter is set, so the grid shows before the load result arrives in
        // onAdLoaded or onAdFailedToLoad.
        InterstitialAd.load(requireActivity(), "YOUR_HOME_INTERSTITIAL_AD_UNIT_ID", adRequest, interstitialAdLoadCallback);
        return root;
    }
}
