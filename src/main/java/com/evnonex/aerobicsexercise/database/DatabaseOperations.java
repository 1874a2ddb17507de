/*
 * Stores per-day workout state in SQLite through DatabaseHelper. Each row is keyed by a "Day n"
 * label and holds a progress float, a counter int and a JSON string of cycle numbers. The two
 * seeding methods insert rows built from integer-array resources, one into EXC_DAY_TABLE and one
 * into INAPP_TABLE. The update methods can change only rows that seeding already created. Every
 * day-keyed read and update picks its table from Exc_type, which the constructor reads once from
 * the default shared preferences: "beginner" (case ignored) means EXC_DAY_TABLE, and any other
 * value means INAPP_TABLE.
 */
package com.evnonex.aerobicsexercise.database;

import android.content.ContentValues;
import android.content.Context;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.preference.PreferenceManager;

import com.evnonex.aerobicsexercise.R;
import com.evnonex.aerobicsexercise.adapters.WorkoutData;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class DatabaseOperations {

    /**
     * Used by the seeding methods to load the integer-array resources.
     */
    private Context context;
    private DatabaseHelper dbHelper;
    /**
     * Holds whichever handle the most recent method opened; most methods reassign it at their
     * start and close it before returning.
     */
    private SQLiteDatabase sqlite;
    private SharedPreferences preferences;
    /**
     * Read only once, in the constructor, so a later change to the Exc_type preference takes
     * effect only on a newly built instance; it defaults to "beginner" when the key is unset.
     */
    private String excType;

    public DatabaseOperations(Context context) {
        dbHelper = new DatabaseHelper(context);
        this.context = context;
        preferences = PreferenceManager.getDefaultSharedPreferences(context);
        excType = preferences.getString("Exc_type", "beginner");
    }

    /**
     * Returns 1 when the named table has at least one row and 0 when it is empty; for example, 30
     * seeded day rows give 1. The name is concatenated into the SQL, so it must name an existing
     * table, otherwise rawQuery throws and nothing here catches it.
     */
    public int CheckDBEmpty(String tableName) {

        sqlite = dbHelper.getWritableDatabase();
        Cursor cursor = null;
        String countQuery = "SELECT count(*) FROM " + tableName;
        cursor = sqlite.rawQuery(countQuery, null);
        cursor.moveToFirst();
        int count = cursor.getInt(0);
        cursor.close();
        // The starting value of 1 is always overwritten by the branch below.
        int result = 1;
        if (count > 0)
            result = 1;
        else
            result = 0;

        return result;

    }

    /**
     * Runs CREATE_EXC_INAPP_TABLE on a writable database. Any failure is printed and swallowed, so
     * the caller gets no signal; tableExists can confirm the result.
     */
    public void createInappTable() {
        try {
            SQLiteDatabase db = dbHelper.getWritableDatabase();
            db.execSQL(DatabaseHelper.CREATE_EXC_INAPP_TABLE);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Removes every row of EXC_DAY_TABLE whatever Exc_type says, leaves the table itself in place,
     * and returns the count that delete reports.
     */
    public int deleteTable() {
        sqlite = dbHelper.getWritableDatabase();
        int rows = sqlite.delete(DatabaseHelper.EXC_DAY_TABLE, null, null);
        sqlite.close();
        return rows;
    }

    /**
     * Builds one WorkoutData per row of the Exc_type table, holding its day label and progress, in
     * the order the query returns them (there is no ORDER BY). An empty table gives an empty list.
     */
    public List<WorkoutData> getAllDaysProgress() {
        sqlite = dbHelper.getReadableDatabase();
        List<WorkoutData> workoutDataList = new ArrayList<WorkoutData>();
        if (sqlite != null) {
            Cursor cursor;
            if (excType.equalsIgnoreCase("beginner")) {
                cursor = sqlite.rawQuery("select * from " + DatabaseHelper.EXC_DAY_TABLE, null);
            } else {
                cursor = sqlite.rawQuery("select * from " + DatabaseHelper.INAPP_TABLE, null);
            }
            if (cursor != null) {
                if (cursor.moveToFirst()) {
                    while (!cursor.isAfterLast()) {
                        WorkoutData workoutData = new WorkoutData();
                        workoutData.setDay(cursor.getString(cursor.getColumnIndex(DatabaseHelper.COL_DAY)));
                        workoutData.setProgress(cursor.getFloat(cursor.getColumnIndex(DatabaseHelper.COL_PROGRESS)));
                        cursor.moveToNext();
                        workoutDataList.add(workoutData);
                    }
                }
                cursor.close();
            }
            sqlite.close();
        }
        return workoutDataList;
    }

    /**
     * Reads the table that Exc_type picks, as insertExcCounter writes it. Returns 0 when no row
     * matches the day.
     */
    public int getDayExcCounter(String exc_day) {
        sqlite = dbHelper.getReadableDatabase();
        int exercise_number_counter = 0;
        if (sqlite != null) {
            Cursor cursor = sqlite.rawQuery("select * from " + (excType.equalsIgnoreCase("beginner")
                    ? DatabaseHelper.EXC_DAY_TABLE : DatabaseHelper.INAPP_TABLE) + " where "
                    + DatabaseHelper.COL_DAY + " = ?", new String[]{String.valueOf(exc_day)});
            // When seeding has run twice and several rows share the label, only the first row
            // returned is read.
            if (cursor.moveToFirst()) {
                exercise_number_counter = cursor.getInt(cursor.getColumnIndex(DatabaseHelper.COL_COUNTER));
            }
            cursor.close();
            sqlite.close();
        }
        return exercise_number_counter;
    }

    /**
     * Returns the COL_CYCLES JSON text of the day's row, as seeding or insertExcCycles wrote it.
     * It returns "" when no row matches or when the query throws.
     */
    public String getDayExcCycles(String exc_day) {
        sqlite = dbHelper.getReadableDatabase();
        String exc_cycles = "";
        if (sqlite != null) {
            try {
                Cursor cursor;
                if (excType.equalsIgnoreCase("beginner")) {
                    cursor = sqlite.rawQuery("select * from " + DatabaseHelper.EXC_DAY_TABLE + " where "
                            + DatabaseHelper.COL_DAY + " = ?", new String[]{String.valueOf(exc_day)});
                } else {
                    cursor = sqlite.rawQuery("select * from " + DatabaseHelper.INAPP_TABLE + " where "
                            + DatabaseHelper.COL_DAY + " = ?", new String[]{String.valueOf(exc_day)});
                }
                if (cursor != null) {
                    if (cursor.moveToFirst()) {
                        exc_cycles = cursor.getString(cursor
                                .getColumnIndex(DatabaseHelper.COL_CYCLES));
                    }
                    cursor.close();
                }
                sqlite.close();
            } catch (Exception ie) {
                ie.printStackTrace();
            }
        }
        return exc_cycles;
    }

    /**
     * Returns COL_PROGRESS for the day, or 0.0f when no row matches, so a missing day looks the
     * same as an unstarted one.
     */
    public float getExcDayProgress(String exc_day) {
        sqlite = dbHelper.getReadableDatabase();
        float exercise_progress = 0.0f;
        if (sqlite != null) {
            Cursor cursor;
            if (excType.equalsIgnoreCase("beginner")) {
                cursor = sqlite.rawQuery("select * from " + DatabaseHelper.EXC_DAY_TABLE + " where "
                        + DatabaseHelper.COL_DAY + " = ?", new String[]{String.valueOf(exc_day)});
            } else {
                cursor = sqlite.rawQuery("select * from " + DatabaseHelper.INAPP_TABLE + " where "
                        + DatabaseHelper.COL_DAY + " = ?", new String[]{String.valueOf(exc_day)});

            }
            if (cursor.moveToFirst()) {
                exercise_progress = cursor.getFloat(cursor
                        .getColumnIndex(DatabaseHelper.COL_PROGRESS));
            }
            cursor.close();
            sqlite.close();
        }
        return exercise_progress;
    }

    /**
     * Seeds 30 rows labelled "Day 1" to "Day 30". Each row gets 0.0 under COL_PROGRESS, 0 under
     * COL_COUNTER, and the cycles built from dayCycles[i] under COL_CYCLES.
     */
    public void insertExcALLDayData() {
        try {
            sqlite = dbHelper.getWritableDatabase();
            // The bound of 30 matches the 30 entries of dayCycles. A larger bound would throw out
            // of range after the earlier rows were inserted, and the outer catch would print it.
            for (int i = 0; i < 30; i++) {
                // Each resource array becomes a JSON object keyed by position as text; for
                // example, values 5, 3, 7 give {"0":5,"1":3,"2":7}.
                JSONObject store_exc_cycles = new JSONObject();
                int exc_data[] = context.getResources().getIntArray(dayCycles[i]);
                int cycleIndex = 0;
                for (int exc_no : exc_data) {
                    try {
                        store_exc_cycles.put(String.valueOf(cycleIndex), exc_no);
                        cycleIndex += 1;
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
                ContentValues values = new ContentValues();
                // Labels are 1-based, so i = 0 gives "Day 1". Every read and update matches this
                // exact text.
                values.put(DatabaseHelper.COL_DAY, "Day " + (i + 1));
                values.put(DatabaseHelper.COL_PROGRESS, 0.0);
                values.put(DatabaseHelper.COL_COUNTER, 0);
                values.put(DatabaseHelper.COL_CYCLES, store_exc_cycles.toString());
                if (sqlite != null) {
                    try {
                        // Existing labels are not checked, so calling this method twice leaves two
                        // rows for each day.
                        sqlite.insert(DatabaseHelper.EXC_DAY_TABLE, null, values);
                    } catch (Exception ie) {
                        ie.printStackTrace();
                    }
                }
            }
            if (sqlite != null) {
                sqlite.close();
            }
        } catch (Exception e) {
            e.printStackTrace();
            sqlite.close();
        }
    }

    /**
     * Seeds INAPP_TABLE with 5 rows, "Day 1" to "Day 5", in the same way as insertExcALLDayData;
     * row i takes its cycles from inapp_allDays_cycles[i]. INAPP_TABLE must already exist (see
     * createInappTable), or no rows are added.
     */
    public void insertExcALLDayDataInapp() {
        try {
            sqlite = dbHelper.getWritableDatabase();
            // The bound of 5 matches the five entries of inapp_allDays_cycles.
            for (int i = 0; i < 5; i++) {
                JSONObject store_exc_cycles = new JSONObject();
                int exc_data[] = context.getResources().getIntArray(inapp_allDays_cycles[i]);
                int cycleIndex = 0;
                for (int exc_no : exc_data) {
                    try {
                        store_exc_cycles.put(String.valueOf(cycleIndex), exc_no);
                        cycleIndex += 1;
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
                ContentValues values = new ContentValues();
                values.put(DatabaseHelper.COL_DAY, "Day " + (i + 1));
                values.put(DatabaseHelper.COL_PROGRESS, 0.0);
                values.put(DatabaseHelper.COL_COUNTER, 0);
                values.put(DatabaseHelper.COL_CYCLES, store_exc_cycles.toString());
                if (sqlite != null) {
                    try {
                        sqlite.insert(DatabaseHelper.INAPP_TABLE, null, values);
                    } catch (Exception ie) {
                        ie.printStackTrace();
                    }
                }
            }
            if (sqlite != null) {
                sqlite.close();
            }
        } catch (Exception e) {
            e.printStackTrace();
            sqlite.close();
        }
    }


    /**
     * Despite its name, this updates COL_COUNTER on an existing day row of the Exc_type table.
     * When no row carries that label, nothing is written and no error appears, so seeding must
     * have run first.
     */
    public void insertExcCounter(String exc_day, int exc_counter) {
        try {
            sqlite = dbHelper.getWritableDatabase();
            ContentValues values = new ContentValues();
            values.put(DatabaseHelper.COL_COUNTER, exc_counter);
            if (sqlite != null) {
                try {
                    if (excType.equalsIgnoreCase("beginner")) {
                        sqlite.update(DatabaseHelper.EXC_DAY_TABLE, values, DatabaseHelper.COL_DAY + "=?", new String[]{String.valueOf(exc_day)});
                    } else {
                        sqlite.update(DatabaseHelper.INAPP_TABLE, values, DatabaseHelper.COL_DAY + "=?", new String[]{String.valueOf(exc_day)});
                    }
                } catch (Exception ie) {
                    ie.printStackTrace();
                }
            }
            if (sqlite != null) {
                sqlite.close();
            }
        } catch (Exception e) {
            e.printStackTrace();
            sqlite.close();
        }
    }

    /**
     * Replaces COL_CYCLES on an existing day row, following the same Exc_type and matching rules
     * as insertExcCounter. The text should keep the object shape that seeding writes, because
     * getDayExcCycles returns it unchanged.
     */
    public void insertExcCycles(String exc_day, String exc_cycles) {
        try {
            sqlite = dbHelper.getWritableDatabase();
            ContentValues values = new ContentValues();
            values.put(DatabaseHelper.COL_CYCLES, exc_cycles);
            if (sqlite != null) {
                try {
                    if (excType.equalsIgnoreCase("beginner")) {
                        sqlite.update(DatabaseHelper.EXC_DAY_TABLE, values, DatabaseHelper.COL_DAY + "=?", new String[]{String.valueOf(exc_day)});
                    } else {
                        sqlite.update(DatabaseHelper.INAPP_TABLE, values, DatabaseHelper.COL_DAY + "=?", new String[]{String.valueOf(exc_day)});
                    }
                } catch (Exception ie) {
                    ie.printStackTrace();
                }
            }
            sqlite.close();
        } catch (Exception e) {
            e.printStackTrace();
            sqlite.close();
        }
    }

    /**
     * Updates COL_PROGRESS on an existing day row of the Exc_type table. The float is stored
     * exactly as given, with no range check, and a missing day label writes nothing.
     */
    public void insertExcDayData(String exc_day, float exc_progress) {
        try {
            sqlite = dbHelper.getWritableDatabase();
            ContentValues values = new ContentValues();
            values.put(DatabaseHelper.COL_PROGRESS, exc_progress);
            if (sqlite != null) {
                try {
                    if (excType.equalsIgnoreCase("beginner")) {
                        sqlite.update(DatabaseHelper.EXC_DAY_TABLE, values, DatabaseHelper.COL_DAY + "=?", new String[]{String.valueOf(exc_day)});
                    } else {
                        sqlite.update(DatabaseHelper.INAPP_TABLE, values, DatabaseHelper.COL_DAY + "=?", new String[]{String.valueOf(exc_day)});
                    }
                } catch (Exception ie) {
                    ie.printStackTrace();
                }
            }
            if (sqlite != null) {
                sqlite.close();
            }
        } catch (Exception e) {
            e.printStackTrace();
            sqlite.close();
        }
    }

    /**
     * Looks up a table of exactly that name in sqlite_master. It returns false for a null name or
     * a closed database, and it leaves the database open.
     */
    public boolean tableExists(String tableName) {
        SQLiteDatabase db = dbHelper.getWritableDatabase();
        if (tableName == null || db == null || !db.isOpen()) {
            return false;
        }
        // The type and name are passed as bound arguments rather than concatenated into the SQL,
        // unlike CheckDBEmpty.
        Cursor cursor = db.rawQuery("SELECT COUNT(*) FROM sqlite_master WHERE type = ? AND name = ?", new String[]{"table", tableName});
        if (!cursor.moveToFirst()) {
            cursor.close();
            return false;
        }
        int count = cursor.getInt(0);
        cursor.close();
        return count > 0;
    }

    /**
     * Resource ids of the per-day cycle arrays, read in order by insertExcALLDayData: index i
     * supplies the row labelled "Day i+1".
     */
    public int[] dayCycles = {R.array.day1_cycles, R.array.day2_cycles, R.array.day3_cycles, R.array.day4_cycles, R.array.day5_cycles,
            R.array.day6_cycles, R.array.day7_cycles, R.array.day8_cycles, R.array.day9_cycles,
            R.array.day10_cycles, R.array.day11_cycles, R.array.day12_cycles, R.array.day13_cycles,
            R.array.day14_cycles, R.array.day15_cycles, R.array.day16_cycles, R.array.day17_cycles,
            R.array.day18_cycles, R.array.day19_cycles, R.array.day20_cycles,
            R.array.day21_cycles, R.array.day22_cycles, R.array.day23_cycles, R.array.day24_cycles,
            R.array.day25_cycles, R.array.day26_cycles, R.array.day27_cycles, R.array.day28_cycles,
            R.array.day29_cycles, R.array.day30_cycles};

    /**
     * Resource ids for INAPP_TABLE seeding, read in order by insertExcALLDayDataInapp: index i
     * supplies "Day i+1", so the first array becomes "Day 1".
     */
    private int[] inapp_allDays_cycles = {R.array.aero_belly_cycles, R.array.aero_thighs_cycles,
            R.array.aero_butt_cycles, R.array.aero_bodyweight_cycles, R.array.aero_fullbody_cycles};

}
