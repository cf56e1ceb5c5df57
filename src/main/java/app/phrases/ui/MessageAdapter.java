/*
 * Shows the saved favorites from the FAVORITE table in a RecyclerView. loadFavorites reads the
 * table into MessageItem objects; the constructor calls it, and FavoriteRemoveClickListener calls
 * it again after each delete. Each bound row gets three listeners (remove, copy and share) that
 * capture its position and look the item up in favorites when tapped.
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

import data.FavoriteDatabase;

import java.util.ArrayList;

public class MessageAdapter extends RecyclerView.Adapter {
    public ArrayList<MessageItem> favorites ;
    public Context context;
    public LayoutInflater inflater;
    public FavoriteDatabase database ;
    public MessageAdapter(Context context) {
        favorites = new ArrayList<>();
        this.context = context;
        inflater = LayoutInflater.from(this.context);
        // database must be set before loadFavorites runs, since the query goes through it.
        database = new FavoriteDatabase(this.context);
        favorites = loadFavorites();
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.message_layout, parent, false);
        return new MessageViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder1, @SuppressLint("RecyclerView") final int position) {
        MessageViewHolder holder = (MessageViewHolder) holder1;
        // loadFavorites replaces favorites as a whole, so binding reads whichever list is current.
        MessageItem item = favorites.get(position);

        holder.phraseText.setText(item.text);
        holder.typeText.setText(item.type);
        // Every row in this adapter is a favorite, so the heart is always drawn filled red.
        holder.favoriteIcon.setImageResource(R.drawable.ic_favorite_red_24dp);
        //Unfavorite
        holder.favoriteIcon.setOnClickListener(new FavoriteRemoveClickListener(this, position, holder));

        holder.copyIcon.setOnClickListener(new CopyClickListener(this, position));


        holder.shareIcon.setOnClickListener(new ShareClickListener(this, position));

    }

    @Override
    public int getItemCount() {
        // The count comes from the cached list, so it only changes after loadFavorites replaces
        // it.
        return favorites.size();
    }

    public final ArrayList<MessageItem> loadFavorites()
    {
        ArrayList<MessageItem> items = new ArrayList<>();

        //Load Favorites from the Database
        database.open();
        // No ORDER BY, so rows come in whatever order the query returns.
        Cursor cursor = database.db.rawQuery("select MESSAGE_TEXT,MESSAGE_TYPE from FAVORITE" ,null);

        // moveToFirst returns false on an empty table, which leaves the list empty and the count
        // at zero.
        if(cursor.moveToFirst())
        {
            do {
                // getColumnIndex returns -1 for a missing column; SuppressLint only silences the
                // lint check about that.
                @SuppressLint("Range") String favoriteTXT = cursor.getString(cursor.getColumnIndex("MESSAGE_TEXT"));
                @SuppressLint("Range") String messageType = cursor.getString(cursor.getColumnIndex("MESSAGE_TYPE"));
                MessageItem messageItem = new MessageItem(favoriteTXT, messageType);
                items.add(messageItem);
            }while (cursor.moveToNext());
        }
        // The cursor and the connection are both closed before returning, so callers get a list
        // that no longer depends on the database.
        cursor.close();
        database.db.close();

        return items;

    }

    /**
     * As a non-static inner class, each holder keeps a reference to its adapter.
     */
    public class MessageViewHolder extends RecyclerView.ViewHolder {
        public TextView phraseText;
        public TextView typeText;
        public ImageView favoriteIcon;
        public ImageView copyIcon;
        public ImageView shareIcon;

      public MessageViewHolder(View itemView) {
            super(itemView);
            // textView2 shows the type and textView1 the phrase.
            typeText = itemView.findViewById(R.id.textView2);
            phraseText = itemView.findViewById(R.id.textView1);
            favoriteIcon = itemView.findViewById(R.id.imageView01);
            copyIcon = itemView.findViewById(R.id.imageView1);
            shareIcon = itemView.findViewById(R.id.imageView02);

        }
    }
}
