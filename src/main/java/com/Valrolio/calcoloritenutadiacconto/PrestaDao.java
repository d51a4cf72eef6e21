/*
 * Reads and writes TabPresta rows through DbHelper. findById and readRecord turn a row into a
 * PrestaRecord, insertRecord and updateRecord write one, and loadAllRows copies every row into
 * maps. The shared database field is set by openWritable or loadAllRows. Because loadAllRows
 * closes it, openWritable must be called before findById, insertRecord or updateRecord.
 */
package com.Valrolio.calcoloritenutadiacconto;

import static com.Valrolio.calcoloritenutadiacconto.DbHelper.*;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import java.util.ArrayList;
import java.util.HashMap;

public class PrestaDao {
    /**
     * Null until openWritable or loadAllRows is called; after loadAllRows it holds a closed
     * database.
     */
    private SQLiteDatabase database;
    private DbHelper dbHelper;
    /**
     * The last map built by loadAllRows, and also its return value.
     */
    HashMap row;
    /**
     * One map per table row, keyed by the DbHelper column names; cleared at the start of each
     * loadAllRows.
     */
    ArrayList rows = new ArrayList();

    ArrayList history = new ArrayList();

    public PrestaDao(Context context) {
        dbHelper = new DbHelper(context, DATABASE_FILE_NAME, null, DATABASE_VERSION);
    }

    /**
     * Reads only the first row of the cursor and closes the cursor in both branches. Returns null
     * when the query matched nothing.
     */
    private PrestaRecord readRecord(Cursor cursor){
        PrestaRecord result = null;

        if (cursor.getCount() == 0) {
            result = null;
        } else {
            cursor.moveToFirst();
            result = new PrestaRecord();
            // Indexes 0 to 5 follow the column order given to the query in findById.
            result.setRecordId(cursor.getString(0));
            result.setName(cursor.getString(1));
            result.setVia(cursor.getString(2));
            result.setCap(cursor.getString(3));
            result.setCodice(cursor.getString(4));
            result.setPlace(cursor.getString(5));
        }
        cursor.close();
        return result;
    }

    public int updateRecord(String id, PrestaRecord srRecord){
        ContentValues values = new ContentValues();
        values.put(DB_COLUMN_NAME, srRecord.getName());
        values.put(DB_COLUMN_VIA, srRecord.getVia());
        values.put(DB_COLUMN_CAP, srRecord.getCap());
        values.put(DB_COLUMN_CODICE, srRecord.getCodice());
        values.put(DB_COLUMN_PLACE, srRecord.getPlace());
        // The id is joined into the WHERE text, not bound as an argument. The return value is the
        // number of changed rows, 0 when no ID matches.
        return database.update(DB_TABLE_PRESTA, values, DB_COLUMN_RECORDID +" = "+id, null);
    }

    public long insertRecord(PrestaRecord srRecord){
        ContentValues values = new ContentValues();
        values.put(DB_COLUMN_NAME, srRecord.getName());
        values.put(DB_COLUMN_VIA, srRecord.getVia());
        values.put(DB_COLUMN_CAP, srRecord.getCap());
        values.put(DB_COLUMN_CODICE, srRecord.getCodice());
        values.put(DB_COLUMN_PLACE, srRecord.getPlace());
        // SQLite assigns the ID, so it is not put in the values; insert returns the new row ID, or
        // -1 on failure.
        return database.insert(DB_TABLE_PRESTA, null, values);
    }

    /**
     * Matches the ID column with LIKE and the id as a bound argument, so text without wildcards
     * finds the equal ID; "3", for example, finds row 3.
     */
    public PrestaRecord findById(String id){
        Cursor cursor = database.query(DB_TABLE_PRESTA,
                new String[] { DB_COLUMN_RECORDID, DB_COLUMN_NAME,
                        DB_COLUMN_VIA, DB_COLUMN_CAP , DB_COLUMN_CODICE, DB_COLUMN_PLACE},
                DB_COLUMN_RECORDID + " LIKE ?", new String[] { String.valueOf(id) }, null, null, null);
        return readRecord(cursor);
    }

    public void openWritable(){
        database = dbHelper.getWritableDatabase();
    }

    public HashMap loadAllRows(){
        // This replaces the database field, so a database opened by openWritable is dropped here
        // and closed at the end.
        database = dbHelper.getReadableDatabase();
        rows.clear();
        Cursor cursor = database.rawQuery(QUERY_SELECT_ALL, null);
        // On an empty table moveToFirst is false, so rows stays empty and row keeps its earlier
        // value, which is null before any load.
        if (cursor.moveToFirst()) {
            do {
                row = new HashMap();
                row.put(DB_COLUMN_RECORDID, cursor.getString(0));
                row.put(DB_COLUMN_NAME, cursor.getString(1));
                row.put(DB_COLUMN_VIA, cursor.getString(2));
                row.put(DB_COLUMN_CAP, cursor.getString(3));
                row.put(DB_COLUMN_CODICE, cursor.getString(4));
                row.put(DB_COLUMN_PLACE, cursor.getString(5));
                rows.add(row);
            } while (cursor.moveToNext());
        }
        cursor.close();
        // After this close the DAO must be reopened with openWritable before any other query.
        database.close();
        return row;
    }
}
