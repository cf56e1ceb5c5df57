/*
 * Toggles the favorite state of one ShareAdapter row. adapter.isFavorite chooses between deleting
 * the matching FAVORITE row and inserting a new one; then the adapter's favorites cache is
 * reloaded and the heart icon is set to match. Each branch opens favoriteDb and closes its db
 * before the reload.
 */
package app.phrases.ui;

import android.database.sqlite.SQLiteStatement;
import android.view.View;

import com.expression.phrases.R;

public class FavoriteToggleClickListener implements View.OnClickListener {
  public final  ShareAdapter adapter;
  public final  int position;
  public final  ShareAdapter.ItemViewHolder holder;

    public FavoriteToggleClickListener(ShareAdapter shareAdapter, int pos, ShareAdapter.ItemViewHolder itemViewHolder) {
        adapter = shareAdapter;
        position = pos;
        holder = itemViewHolder;

    }

    @Override
    public void onClick(View view) {

        // The item is read by position at tap time, both for the check and in the branch taken.
        if(adapter.isFavorite(adapter.items.get(position)))
        {
            //Unfavorite
            adapter.favoriteDb.open();
            adapter.favoriteDb.removeFavorite
                    (
                            adapter.items.get(position).text,
                            adapter.items.get(position).type
                    );
            adapter.favoriteDb.db.close();

            //Refresh the Favorite list
            adapter.favorites = adapter.loadFavorites();
            holder.favoriteIcon.setImageResource(R.drawable.ic_favorite_border_black_24dp);
        }
        else
        {
            //Favorite
            adapter.favoriteDb.open();
            // Bound parameters keep quotes or other SQL characters in the phrase text from
            // altering the statement.
            SQLiteStatement statement = adapter.favoriteDb.db.compileStatement("insert into FAVORITE(MESSAGE_TEXT ,MESSAGE_TYPE) values(? ,?)");
            statement.bindString(1, adapter.items.get(position).text);
            statement.bindString(2, adapter.items.get(position).type);
            statement.executeInsert();
            adapter.favoriteDb.db.close();

            //Refresh the Favorite list
            adapter.favorites = adapter.loadFavorites();
            holder.favoriteIcon.setImageResource(R.drawable.ic_favorite_black_24dp);
        }

        // Runs after the reload on both branches, so rebinding sees the updated favorites.
        adapter.notifyDataSetChanged();

    }
}
