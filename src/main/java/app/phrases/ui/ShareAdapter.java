/*
 * Binds a list of phrase items to rows in a RecyclerView. Each row shows the text and type, a
 * favorite marker, and icons for copy, general share and sharing to Messenger, Instagram and
 * WhatsApp. The constructor stores the interstitial ads and ad requests passed in and loads the
 * saved favorites from the database once. Every bind attaches new click listeners that capture
 * this adapter and the row's position or item. The three platform share listeners read and replace
 * the ad fields and the showAdOnLoad flag kept here, so those fields act as state shared by all
 * rows.
 */
package app.phrases.ui;

import android.annotation.SuppressLint;
import android.content.Context;
import android.database.Cursor;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.expression.phrases.R;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.interstitial.InterstitialAd;

import data.FavoriteDatabase;

import java.util.ArrayList;

public class ShareAdapter extends RecyclerView.Adapter {
    /**
     * Backing list. The share listeners look up the text to send by position in this list when the
     * share runs.
     */
    public ArrayList<MessageItem> items;
    public LayoutInflater inflater;
    public Context context;
    /**
     * Helper whose db handle loadFavorites opens, queries and then closes.
     */
    public FavoriteDatabase favoriteDb;
    /**
     * In-memory copy of the FAVORITE table, replaced in the constructor by loadFavorites;
     * isFavorite scans it.
     */
    public ArrayList<MessageItem> favorites = new ArrayList<>();
    /**
     * Per-platform interstitial caches. A share listener shows the cached ad if it is set,
     * otherwise loads one into it, and its callbacks set it back to null after use.
     */
    public InterstitialAd whatsAppAd, instagramAd, messengerAd, spareAd, genericAd;
    /**
     * messengerRequest, instagramRequest and whatsAppRequest are the requests each platform's
     * share listener passes to InterstitialAd.load.
     */
    public AdRequest adRequestA, adRequestB, messengerRequest, instagramRequest, whatsAppRequest;
    /**
     * Set to true by a share listener before it starts a load; the load callback checks it to
     * decide whether to show the new ad.
     */
    public boolean showAdOnLoad = false;

    public ShareAdapter(Context context, ArrayList<MessageItem> items, InterstitialAd genericAd, AdRequest adRequestA, AdRequest adRequestB, AdRequest messengerRequest, AdRequest whatsAppRequest, AdRequest instagramRequest, InterstitialAd whatsAppAd, InterstitialAd instagramAd, InterstitialAd spareAd, InterstitialAd messengerAd) {
        this.items = items;
        this.genericAd = genericAd;
        this.whatsAppAd = whatsAppAd;
        this.instagramAd = instagramAd;
        this.spareAd = spareAd;
        this.messengerAd = messengerAd;
        this.adRequestA = adRequestA;
        this.adRequestB = adRequestB;
        this.messengerRequest = messengerRequest;
        this.instagramRequest = instagramRequest;
        this.whatsAppRequest = whatsAppRequest;
        this.context = context;
        inflater = LayoutInflater.from(context);
        // Must be created before the next line, because loadFavorites opens favoriteDb.
        favoriteDb = new FavoriteDatabase(context);
        // Favorites are read from the database once here. The initial empty list from the field
        // declaration is replaced.
        favorites = loadFavorites();
    }

    @Override
    public int getItemCount() {
        // One row per item; items must be non-null when the RecyclerView asks for the count.
        return items.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Passing false for attachToRoot leaves adding the row to the parent to RecyclerView,
        // while parent still supplies the layout parameters.
        View view = inflater.inflate(R.layout.message_layout, parent, false);
        return new ItemViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, @SuppressLint("RecyclerView") final int position) {
        @SuppressLint("RecyclerView")

        ItemViewHolder itemHolder = (ItemViewHolder) holder;
        // The bind position is captured by the listeners below, so each acts on that index as it
        // stood at bind time.
        MessageItem item = items.get(position);
        itemHolder.titleText.setText(item.text);
        itemHolder.subtitleText.setText(item.type);
        for (int i = 0; i < favorites.size(); i++) {
            itemHolder.favoriteIcon.setImageResource(isFavorite(items.get(position)) ? R.drawable.ic_favorite_black_24dp : R.drawable.ic_favorite_border_black_24dp);
        }
        // Fresh listeners are set on every bind, replacing those left on a recycled view from its
        // previous row.
        itemHolder.favoriteIcon.setOnClickListener(new FavoriteToggleClickListener(this, position, itemHolder));
        itemHolder.copyIcon.setOnClickListener(new AdCopyClickListener(this, position));
        // The general share listener gets the MessageItem itself, while the other listeners get
        // the position.
        itemHolder.shareIcon.setOnClickListener(new AdShareClickListener(this, item));
        itemHolder.messengerIcon.setOnClickListener(new MessengerShareClickListener(this, position));
        itemHolder.instagramIcon.setOnClickListener(new InstagramShareClickListener(this, position));
        itemHolder.whatsAppIcon.setOnClickListener(new WhatsAppShareClickListener(this, position));
    }

    /**
     * A match needs both text and type to be equal. A null text on the argument throws
     * NullPointerException. Each call is a linear scan over favorites.
     */
    public final boolean isFavorite(MessageItem item) {
        for (int i = 0; i < favorites.size(); i++) {
            if (item.text.equals(favorites.get(i).text)
                    && item.type.equals(favorites.get(i).type))
                return true;
        }
        return false;
    }

    /**
     * Builds a new list with one MessageItem per row of FAVORITE, taking text from MESSAGE_TEXT
     * and type from MESSAGE_TYPE, in the order the query returns them.
     */
    public final ArrayList<MessageItem> loadFavorites() {
        ArrayList<MessageItem> favorites = new ArrayList<>();
        favoriteDb.open();
        Cursor cursor = favoriteDb.db.rawQuery("select MESSAGE_TEXT,MESSAGE_TYPE from FAVORITE", null);
        // moveToFirst returns false for an empty table, so the loop never runs and an empty list
        // is returned.
        if (cursor.moveToFirst()) {
            do {
                // getColumnIndex finds each column by name, so the lookup does not depend on the
                // column order in the select.
                String text = cursor.getString(cursor.getColumnIndex("MESSAGE_TEXT"));
                String type = cursor.getString(cursor.getColumnIndex("MESSAGE_TYPE"));
                favorites.add(new MessageItem(text, type));
            } while (cursor.moveToNext());
        }
        cursor.close();
        // Closes the connection after reading; the next call reopens it through favoriteDb.open at
        // its start.
        favoriteDb.db.close();
        return favorites;
    }

    /**
     * Finds each child view once when the holder is created, so binds reuse the references instead
     * of searching again.
     */
    public class ItemViewHolder extends RecyclerView.ViewHolder {
        public TextView titleText;
        public TextView subtitleText;
        public ImageView favoriteIcon;
        public ImageView copyIcon;
        public ImageView shareIcon;
        public ImageView messengerIcon;
        public ImageView whatsAppIcon;
        public ImageView instagramIcon;

        public  ItemViewHolder(View itemView) {
            super(itemView);
            titleText = itemView.findViewById(R.id.textView1);
            subtitleText = itemView.findViewById(R.id.textView2);
            favoriteIcon = itemView.findViewById(R.id.imageView01);
            instagramIcon= itemView.findViewById(R.id.imageViewi);
            whatsAppIcon= itemView.findViewById(R.id.imageView);
            copyIcon = itemView.findViewById(R.id.imageView1);
            shareIcon = itemView.findViewById(R.id.imageView02);
            messengerIcon = itemView.findViewById(R.id.imageView2);

        }
    }

}
