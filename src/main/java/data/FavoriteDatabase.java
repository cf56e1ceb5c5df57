/*
 * Wraps FavoriteDbHelper for the database file "favorite", version 1; db stays null until open()
 * is called.
 */
package data;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

/**
 * The favorite database. Callers open it, use db, then close db themselves.
 */
public class FavoriteDatabase {
    public SQLiteDatabase db;
    private final FavoriteDbHelper helper;

    public FavoriteDatabase(Context context) {
        helper = new FavoriteDbHelper(context, "favorite", null, 1);
    }

    /** Opens the database writable; after db was closed this opens it again. */
    public void open() {
        db = helper.getWritableDatabase();
    }

    public void removeFavorite(String text, String type) {
        // Deletes every row matching both values, duplicates included.
        db.delete("FAVORITE", "MESSAGE_TEXT = ? and MESSAGE_TYPE = ?", new String[]{text, type});
    }
}
