/*
 * Opens the SQLite database named messageManager and creates its messages table, with integer ids
 * and text messages, on first use.
 */
package app.sticker;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public final class LegacyMessageDatabaseHelper extends SQLiteOpenHelper{

    public LegacyMessageDatabaseHelper(Context context) {
        // Uses the same database name and version as MessageDatabaseHelper, so both open the same
        // file.
        super(context, "messageManager", null, /*version*/1);


    }


    @Override
    public void onCreate(SQLiteDatabase sqLiteDatabase) {
        String createTableQuery="CREATE TABLE messages(id INTEGER PRIMARY KEY,message TEXT)";
        sqLiteDatabase.execSQL(createTableQuery);

    }

    @Override
    public void onUpgrade(SQLiteDatabase sqLiteDatabase, int oldVersion, int newVersion) {
        // Any version change drops the table and recreates it empty, so stored messages are lost.
        sqLiteDatabase.execSQL("DROP TABLE IF EXISTS messages");
        String createTableQuery="CREATE TABLE messages(id INTEGER PRIMARY KEY,message TEXT)";
        sqLiteDatabase.execSQL(createTableQuery);

    }
}
