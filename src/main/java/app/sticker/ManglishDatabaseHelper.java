/*
 * Opens the SQLite database named manglishManager and creates its manglish table, with an integer
 * primary key and a text message, on first use.
 */
package app.sticker;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public final class ManglishDatabaseHelper extends SQLiteOpenHelper{

    public ManglishDatabaseHelper(Context context) {
        super(context, "manglishManager", null, /*version*/1);


    }


    @Override
    public void onCreate(SQLiteDatabase sqLiteDatabase) {
        String createTableQuery="CREATE TABLE manglish(id INTEGER PRIMARY KEY,message TEXT)";
        sqLiteDatabase.execSQL(createTableQuery);

    }

    @Override
    public void onUpgrade(SQLiteDatabase sqLiteDatabase, int oldVersion, int newVersion) {
        // Any version change drops the table and rebuilds it empty, discarding every stored
        // message.
        sqLiteDatabase.execSQL("DROP TABLE IF EXISTS manglish");
        String createTableQuery="CREATE TABLE manglish(id INTEGER PRIMARY KEY,message TEXT)";
        sqLiteDatabase.execSQL(createTableQuery);

    }
}
