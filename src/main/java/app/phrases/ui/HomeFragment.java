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

import java.util.ArrayList;

/**
 * Fills a two-column grid from the names string array and starts one ad load per created view.
 */
public class HomeFragment extends Fragment {
    public RecyclerView mainRecycler;
    public h2.a_2 interstitialAd;
    public ArrayList<PhraseItem> items;
    /**
     * Static, so it points at the bar from the most recently created view, and both load outcomes
     * hide that bar.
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
        ArrayList<PhraseItem> phraseItems ;
        {
            ArrayList<String> data = new ArrayList<>();
            phraseItems = items;
            phraseItems.clear();
            // The array is fetched again on every pass and for every read; for n names that is 2n
            // + 1 fetches.
            for (int i = 0; i < getResources().getStringArray(R.array.names).length; i++) {
                data.add(getResources().getStringArray(R.array.names)[i]);
            }
            for (int i = 0; i < data.size(); i++) phraseItems.add(new PhraseItem(data.get(i), i));
        }
        progressBar = root.findViewById(R.id.progressBar);

        y1.e_2 adRequest = new y1.e_2(new y1.e_2.a_2());
        mainRecycler.setLayoutManager(new GridLayoutManager(requireActivity(), 2));
        // Java passes the current value of interstitialAd here, which is null before any load
        // succeeds. A later assignment in the load callback does not reach the adapter's copy.
        HomeAdapter homeAdapter = new HomeAdapter(requireActivity(), items, interstitialAd, adRequest);
        mainRecycler.setAdapter(homeAdapter);
        h2.b_2 interstitialAdLoadCallback = new h2.b_2() {

            @Override
            public void i(Object o) {
                h2.a_2 loadedAd = (h2.a_2) o;
                // The interstitialAd reference stays null until
                // an ad is loaded.

                progressBar.setVisibility(View.GONE);

                // Assigned before the callback is attached, because FullscreenAdCallback nulls
                // this same field through its host reference.
                interstitialAd = loadedAd;
                Log.i("ContentValues", "onAdLoaded");

                interstitialAd.c(new FullscreenAdCallback(HomeFragment.this));
            }

            @Override
            public void f(y1.i loadAdError) {
                // Handle the error

                Log.d("ContentValues", loadAdError.toString());
                interstitialAd = null;
                progressBar.setVisibility(View.GONE);

            }
        };
        // Runs after the adapter is set, so the grid shows before the load result arrives in i or
        // f.
        h2.a_2.b(requireActivity(), "YOUR_HOME_INTERSTITIAL_AD_UNIT_ID", adRequest, interstitialAdLoadCallback);
        return root;
    }
}
