/*
 * Checks SketchDatabase's favourites table through its calls. It covers an empty start, inserts by
 * sketch_position, lookup by index, and an update and a delete chosen by where clauses. It also
 * checks that the helper's onUpgrade drops the stored rows and leaves a table that takes new ones.
 * The helper is reached by reflection, with a constructor that takes the outer SketchDatabase and
 * a Context.
 */
package com.fenleria.pinkrose;

import static org.junit.Assert.assertEquals;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Constructor;

@RunWith(RobolectricTestRunner.class)
public class SketchDatabaseTest {

    private static ContentValues position(int sketch) {
        ContentValues cv = new ContentValues();
        cv.put("sketch_position", sketch);
        return cv;
    }

    @Test
    public void favouritesAreInsertedUpdatedDeletedAndFound() {
        SketchDatabase db = new SketchDatabase(RuntimeEnvironment.getApplication());
        assertEquals(0, db.getAllFavouriteSketches().getCount());
        assertEquals(0, db.getFavouriteSketch(3).getCount());

        db.insertData("favorite_sketch_master", position(3));
        db.insertData("favorite_sketch_master", position(7));
        Cursor all = db.getAllFavouriteSketches();
        assertEquals(2, all.getCount());
        // Read without a move call, so the returned cursor is expected to sit on its first row
        // already, which holds 3, the first value inserted.
        assertEquals(3, all.getInt(all.getColumnIndex("sketch_position")));
        assertEquals(1, db.getFavouriteSketch(7).getCount());

        // The update rewrites 7 to 9 in place, so 7 is no longer found and 9 is.
        db.updateRowData("favorite_sketch_master", position(9), "sketch_position = ?", new String[]{"7"});
        assertEquals(0, db.getFavouriteSketch(7).getCount());
        assertEquals(1, db.getFavouriteSketch(9).getCount());

        // LIKE with no wildcard matches 3 exactly here, which leaves only 9.
        db.deleteRowData("favorite_sketch_master", "sketch_position LIKE ?", new String[]{"3"});
        assertEquals(0, db.getFavouriteSketch(3).getCount());
        assertEquals(1, db.getAllFavouriteSketches().getCount());
    }

    @Test
    public void upgradeRecreatesTheFavouritesTable() throws Exception {
        SketchDatabase db = new SketchDatabase(RuntimeEnvironment.getApplication());
        db.insertData("favorite_sketch_master", position(3));
        Constructor<?> constructor = Class.forName("com.fenleria.pinkrose.SketchDatabase$DatabaseHelper")
                .getDeclaredConstructor(SketchDatabase.class, Context.class);
        constructor.setAccessible(true);
        SQLiteOpenHelper helper = (SQLiteOpenHelper) constructor.newInstance(db, RuntimeEnvironment.getApplication());
        SQLiteDatabase sqLiteDb = helper.getWritableDatabase();
        // Calls onUpgrade from 1 to 2 directly; afterwards the separate db instance sees zero
        // rows.
        helper.onUpgrade(sqLiteDb, 1, 2);
        sqLiteDb.close();

        assertEquals(0, db.getAllFavouriteSketches().getCount());
        db.insertData("favorite_sketch_master", position(5));
        assertEquals(1, db.getFavouriteSketch(5).getCount());
    }
}
