/*
 * Stores favorite sketches in a local SQLite table holding an auto-increment key, a sketch id and
 * a sketch position. Each public method opens the database through the inner helper, runs one
 * insert, update, delete or query, and then closes it. The helper creates the table on first open;
 * on a version change it drops the table and creates it again.
 */
package com.fenleria.pinkrose;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public class SketchDatabase {

    private final Context context;


    private static final String DATABASE_NAME = "Sketch.db";
    private static final int DATABASE_VERSION = 1;
    public static final String FAVORITE_SKETCH_MASTER = "favorite_sketch_master";
    public static final String FAVORITE_SKETCH_ID = "favorite_sketch_id";
    public static final String SKETCH_ID = "sketch_id";
    public static final String SKETCH_POSITION = "sketch_position";
    /**
     * No unique constraint is declared, so positions can repeat, and the position query then
     * returns every matching row.
     */
    private static final String CREATE_TABLE_FAVORITE = "CREATE TABLE IF NOT EXISTS " + FAVORITE_SKETCH_MASTER
            + " (" + FAVORITE_SKETCH_ID + " INTEGER PRIMARY KEY AUTOINCREMENT, " + SKETCH_ID + " INTEGER, " + SKETCH_POSITION + " INTEGER);";

    public SketchDatabase(Context ctx) {
        this.context = ctx;
    }

    private SQLiteDatabase sqLiteDb;

    private SketchDatabase open() throws SQLException {
        DatabaseHelper dbHelper = new DatabaseHelper(context);
        sqLiteDb = dbHelper.getWritableDatabase();
        sqLiteDb = dbHelper.getReadableDatabase();
        // SQLite enables foreign key enforcement per connection, so it is switched on after each
        // open, and only for a writable connection.
        if (!sqLiteDb.isReadOnly()) {
            sqLiteDb.execSQL("PRAGMA foreign_keys=ON;");
        }
        return this;
    }

    private void close() {
        if (sqLiteDb != null && sqLiteDb.isOpen()) {
            sqLiteDb.close();
        }
    }

    public boolean insertData(String table_name, ContentValues values) {
        open();
        sqLiteDb.insert(table_name, null, values);
        close();
        // The result is always true; the row id, or -1 on failure, that insert returns is not
        // passed back.
        return true;
    }

    public boolean updateRowData(String table_name, ContentValues values, String where, String[] where_arg) {
        open();
        sqLiteDb.update(table_name, values, where, where_arg);
        close();
        return true;
    }

    public boolean deleteRowData(String table_name, String where, String[] where_arg) {
        open();
        sqLiteDb.delete(table_name, where, where_arg);
        close();
        return true;
    }

    public Cursor getAllFavouriteSketches() {
        open();
        String sql = "SELECT * FROM " + FAVORITE_SKETCH_MASTER;
        Cursor cursor = sqLiteDb.rawQuery(sql, null);
        // Moving to the first row happens only when rows exist, so an empty cursor stays before
        // its first position; callers should check the count or the result of moveToFirst.
        if (cursor != null && cursor.getCount() > 0) {
            cursor.moveToFirst();
        }
        close();
        return cursor;
    }

    public Cursor getFavouriteSketch(int pos) {
        open();
        // With pos 3 the clause reads sketch_position ='3'; the column's INTEGER affinity converts
        // the quoted literal, so it matches a stored 3.
        String select = "SELECT * FROM " + FAVORITE_SKETCH_MASTER + " WHERE " + SKETCH_POSITION + " =" + "'" + pos + "'";
        Cursor cursor = sqLiteDb.rawQuery(select, null);
        if (cursor != null && cursor.getCount() > 0) {
            cursor.moveToFirst();
        }
        close();
        return cursor;
    }

    private class DatabaseHelper extends SQLiteOpenHelper {

        DatabaseHelper(Context context) {
            super(context, DATABASE_NAME, null, DATABASE_VERSION);
        }

        @Override
        public void onCreate(SQLiteDatabase db) {
            db.execSQL(CREATE_TABLE_FAVORITE);
        }


        @Override
        public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
            // Dropping the table discards every saved favorite before onCreate recreates it empty.
            if (oldVersion != newVersion) {
                db.execSQL("DROP TABLE IF EXISTS " + FAVORITE_SKETCH_MASTER);
                onCreate(db);
            }
        }
    }
}
