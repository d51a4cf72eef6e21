/*
 * Creates and upgrades the SQLite database file behind PrestaDao. That file holds one table,
 * TabPresta, with five text columns keyed by an autoincrement integer ID. SQLiteOpenHelper calls
 * onCreate when the file is absent and onUpgrade when DATABASE_VERSION is above the stored
 * version. PrestaDao imports these constants for its table, column and query names.
 */
package com.Valrolio.calcoloritenutadiacconto;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public class DbHelper extends SQLiteOpenHelper {

    static final String DATABASE_FILE_NAME = "calcoloritenutadiacconto.db";
    /**
     * Raising this number makes the next open run onUpgrade, which discards every stored row.
     */
    static final int DATABASE_VERSION = 1;
    static final String DB_TABLE_PRESTA = "TabPresta";
    static final String DB_COLUMN_RECORDID = "ID";
    static final String DB_COLUMN_NAME = "Snome";
    static final String DB_COLUMN_VIA = "Svia";
    static final String DB_COLUMN_CAP = "Scap";
    static final String DB_COLUMN_CODICE = "Scodic";
    static final String DB_COLUMN_PLACE = "Sluog";
    /**
     * Columns come back in table order: ID, Snome, Svia, Scap, Scodic, Sluog. PrestaDao reads them
     * by the indexes 0 to 5, so that order must stay.
     */
    static final String QUERY_SELECT_ALL = "SELECT  * FROM TabPresta";

    public DbHelper(Context context, String name, SQLiteDatabase.CursorFactory factory, int version) {
        super(context, name, factory, version);
    }

    /* Metodo a chiamata singola, richiamato solo se il db non è presente. */
    @Override
    public void onCreate(SQLiteDatabase db) {
        /* Crea la tabella TabPresta. */
        db.execSQL("CREATE TABLE " + DB_TABLE_PRESTA + "(" +
                DB_COLUMN_RECORDID + " INTEGER PRIMARY KEY AUTOINCREMENT, " +
                DB_COLUMN_NAME + " TEXT, " +
                DB_COLUMN_VIA + " TEXT, " +
                DB_COLUMN_CAP + " TEXT, " +
                DB_COLUMN_CODICE + " TEXT, " +
                DB_COLUMN_PLACE + " TEXT" +
                ");");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // The old rows are dropped with the table and are not copied into the new schema.
        db.execSQL("DROP TABLE " + DB_TABLE_PRESTA + ";");
        /* Ricrea la tabella con il nuovo schema */
        onCreate(db);
    }
}
