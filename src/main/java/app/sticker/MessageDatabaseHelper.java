/*
 * Opens the SQLite database named messageManager, the same name LegacyMessageDatabaseHelper uses,
 * and creates its messages table on first use.
 */
package app.sticker;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public final class MessageDatabaseHelper extends SQLiteOpenHelper{

    public MessageDatabaseHelper(Context context) {
        super(context, "messageManager", null, /*version*/1);


    }


    @Override
    public void onCreate(SQLiteDatabase sqLiteDatabase) {
        String createTableQuery="CREATE TABLE messages(id INTEGER PRIMARY KEY,message TEXT)";
        sqLiteDatabase.execSQL(createTableQuery);

    }

    @Override
    public void onUpgrade(SQLiteDatabase sqLiteDatabase, int oldVersion, int newVersion) {
        // A version change drops the messages table and recreates it empty, so upgrading loses all
        // stored rows.
        sqLiteDatabase.execSQL("DROP TABLE IF EXISTS messages");
        String createTableQuery="CREATE TABLE messages(id INTEGER PRIMARY KEY,message TEXT)";
        sqLiteDatabase.execSQL(createTableQuery);

    }
}
