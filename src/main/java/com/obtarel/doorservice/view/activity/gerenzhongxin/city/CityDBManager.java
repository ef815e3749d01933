/*
 * Wraps an SQLiteOpenHelper for region.db. openDatabase creates the helper and opens the database,
 * and the first time the file is created it runs each non-blank line of region.sql as a statement.
 * getDatabase then hands out that connection, and closeDatabase closes it through the helper. The
 * calls must come in that order, since helper and database stay null until openDatabase.
 */
package com.obtarel.doorservice.view.activity.gerenzhongxin.city;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;

/**
 * The region table REGION(id, name, parent_id; provinces under parent_id '1'), shipped as assets/region.sql
 * (one statement a line) and loaded into the database region.db on first open.
 */
public class CityDBManager {
    private final Context context;
    private SQLiteOpenHelper helper;
    private SQLiteDatabase database;

    public CityDBManager(Context context) {
        this.context = context;
    }

    public void openDatabase() {
        // At version 1 with an empty onUpgrade, onCreate runs only when the database file does not
        // exist yet; on later opens the SQL asset is not read at all.
        helper = new SQLiteOpenHelper(context, "region.db", null, 1) {
            @Override
            public void onCreate(SQLiteDatabase db) {
                try (BufferedReader in = new BufferedReader(new InputStreamReader(context.getAssets().open("region.sql"), "UTF-8"))) {
                    for (String line; (line = in.readLine()) != null; ) {
                        // Blank and whitespace-only lines are skipped, and every other line goes
                        // to execSQL as one whole statement, decoded as UTF-8.
                        if (!line.trim().isEmpty()) {
                            db.execSQL(line);
                        }
                    }
                } catch (IOException e) {
                    // A failure to read the asset is rethrown unchecked, so opening the database
                    // fails instead of carrying on quietly.
                    throw new IllegalStateException(e);
                }
            }

            @Override
            public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
            }
        };
        // The first getReadableDatabase call on a missing file is what triggers onCreate.
        database = helper.getReadableDatabase();
    }

    public SQLiteDatabase getDatabase() {
        return database;
    }

    public void closeDatabase() {
        helper.close();
    }
}
