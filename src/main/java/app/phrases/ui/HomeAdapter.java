/*
 * Shows each PhraseItem's phrase as one cell. A tap starts MessageActivity with the cell's adapter
 * position as the CATEGORY extra. MessageActivity uses that number as an index into its name and
 * message arrays, so items must hold the categories in the same order as those arrays.
 */
package app.phrases.ui;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.expression.phrases.MessageActivity;
import com.expression.phrases.R;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.interstitial.InterstitialAd;

import java.util.ArrayList;

/**
 * One grid cell per category name; a tap opens MessageActivity for that category's place in names.
 */
public class HomeAdapter extends RecyclerView.Adapter {
    public ArrayList<PhraseItem> items;
    public Context context;
    public LayoutInflater inflater;
    public InterstitialAd interstitialAd;
    public AdRequest adRequest;

    public HomeAdapter(Context context, ArrayList<PhraseItem> items, InterstitialAd interstitialAd, AdRequest adRequest) {
        this.context = context;
        this.items = items;
        this.interstitialAd = interstitialAd;
        this.adRequest = adRequest;
        inflater = LayoutInflater.from(context);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the view itself; the parent is passed so
        // the layout's size attributes get applied.
        View view = inflater.inflate(R.layout.home_item, parent, false);
        // RecyclerView.ViewHolder is abstract, hence the empty anonymous subclass.
        return new RecyclerView.ViewHolder(view) {
        };
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // home_item's root view must be a TextView, or this cast throws ClassCastException.
        TextView phraseText = (TextView) holder.itemView;
        phraseText.setText(items.get(position).phrase);
        // The index sent is the position this cell had at its last bind.
        phraseText.setOnClickListener(view -> context.startActivity(
                new Intent(context, MessageActivity.class).putExtra(MessageActivity.CATEGORY, position)));
    }

    @Override
    public int getItemCount() {
        return items.size();
    }
}
