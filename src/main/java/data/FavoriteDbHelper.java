/*
 * SQLiteOpenHelper calls onCreate only when the database file does not exist yet. The table has no
 * key or unique constraint, so the same text and category can be stored more than once.
 */
package data;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * Creates the FAVORITE table: one row per favorite message, its text and its category.
 */
public class FavoriteDbHelper extends SQLiteOpenHelper {

    public FavoriteDbHelper(Context context, String name, SQLiteDatabase.CursorFactory factory, int version) {
        super(context, name, factory, version);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL("create table FAVORITE(MESSAGE_TEXT text, MESSAGE_TYPE text)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }
}
