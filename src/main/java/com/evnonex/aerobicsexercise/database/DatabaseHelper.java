package com.evnonex.aerobicsexercise.database;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * Opens the workout database. EXC_DAY_TABLE (the 30-day plan) is created with the database;
 * INAPP_TABLE (the five premium categories) is created on demand through CREATE_EXC_INAPP_TABLE.
 * Both tables hold one row per day: COL_DAY is the label ("Day 1"), COL_PROGRESS the progress in
 * percent, COL_COUNTER the exercise counter and COL_CYCLES the cycles as JSON. Rows come back in
 * insertion order (rowid order).
 */
public class DatabaseHelper extends SQLiteOpenHelper {

    private static final String DATABASE_NAME = "aerobicsexercise.db";
    private static final int DATABASE_VERSION = 1;

    public static final String EXC_DAY_TABLE = "exc_day_table";
    public static final String INAPP_TABLE = "exc_inapp_table";

    public static final String COL_DAY = "exc_day";
    public static final String COL_PROGRESS = "exc_progress";
    public static final String COL_COUNTER = "exc_counter";
    public static final String COL_CYCLES = "exc_cycles";

    private static final String COLUMNS = " (id INTEGER PRIMARY KEY AUTOINCREMENT, "
            + COL_DAY + " TEXT, " + COL_PROGRESS + " REAL, " + COL_COUNTER + " INTEGER, " + COL_CYCLES + " TEXT)";

    public static final String CREATE_EXC_DAY_TABLE = "CREATE TABLE " + EXC_DAY_TABLE + COLUMNS;
    public static final String CREATE_EXC_INAPP_TABLE = "CREATE TABLE IF NOT EXISTS " + INAPP_TABLE + COLUMNS;

    public DatabaseHelper(Context context) {
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL(CREATE_EXC_DAY_TABLE);
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // Only version 1 exists, so there is nothing to migrate.
    }
}
