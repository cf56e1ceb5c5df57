/*
 * Removes one favorite when its heart icon is tapped. It deletes the database row that matches the
 * item's text and type, reloads the adapter's favorites from the database and redraws the list.
 */
package app.phrases.ui;

import android.view.View;

import com.expression.phrases.R;

public class FavoriteRemoveClickListener implements View.OnClickListener {
    public final  MessageAdapter adapter;
    public final  int position;
    public final  MessageAdapter.MessageViewHolder holder;

    public FavoriteRemoveClickListener(MessageAdapter messageAdapter, int pos, MessageAdapter.MessageViewHolder messageViewHolder) {
        adapter = messageAdapter;
        position = pos;
        holder = messageViewHolder;
    }

    @Override
    public void onClick(View view) {
        adapter.database.open();
        adapter.database.removeFavorite
                (
                        adapter.favorites.get(position).text,
                        adapter.favorites.get(position).type
                );
        // The connection is closed before loadFavorites runs, which opens and closes it again
        // itself.
        adapter.database.db.close();
        adapter.favorites = adapter.loadFavorites();
        holder.favoriteIcon.setImageResource(R.drawable.ic_favorite_border_black_24dp);
        // Rebinding every row moves later items up, and onBindViewHolder sets this holder's icon
        // back to red for whatever item now fills it.
        adapter.notifyDataSetChanged();

    }
}
