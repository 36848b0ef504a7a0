/*
 * Each instance opens search_records.db through its own helper. Every query is filtered by the
 * username given to the constructor, so several users share one table. addRecords deletes any
 * earlier row for the same keyword and then inserts a new one, which gives the latest search the
 * highest _id. Reading in _id DESC order therefore returns the newest keyword first. The listener
 * is called only by addRecords and deleteUsernameAllRecords.
 */
package com.garsarix.data.local.records;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * Search history of one user, newest first. Adding a keyword that is already there moves it to
 * the top; every change is reported to the NotifyDataChanged listener.
 */
public class RecordsDao {

    private static final String DB_NAME = "search_records.db";
    private static final String TABLE = "records";

    private final RecordsOpenHelper mHelper;
    private final String mUsername;
    private NotifyDataChanged mNotifyDataChanged;

    public RecordsDao(Context context, String username) {
        // The application context is stored so that the helper does not keep an activity alive.
        mHelper = new RecordsOpenHelper(context.getApplicationContext());
        mUsername = username;
    }

    public interface NotifyDataChanged {
        void notifyDataChanged();
    }

    public void setNotifyDataChanged(NotifyDataChanged notifyDataChanged) {
        mNotifyDataChanged = notifyDataChanged;
    }

    public void removeNotifyDataChanged() {
        mNotifyDataChanged = null;
    }

    public void addRecords(String keyword) {
        SQLiteDatabase db = mHelper.getWritableDatabase();
        // Deleting first keeps one row per keyword and user. For example, a history of b, a
        // (newest first) plus a new search for a becomes a, b.
        db.delete(TABLE, "username = ? AND keyword = ?", new String[]{mUsername, keyword});
        ContentValues values = new ContentValues();
        values.put("username", mUsername);
        values.put("keyword", keyword);
        // AUTOINCREMENT keeps each new _id above all earlier ones, including deleted ones, which
        // the DESC ordering in getRecordsByNumber relies on.
        db.insert(TABLE, null, values);
        notifyChanged();
    }

    public boolean isEmpty() {
        // Counts only this user's rows, so another user's history does not make it false.
        return DatabaseUtils.queryNumEntries(mHelper.getReadableDatabase(), TABLE,
                "username = ?", new String[]{mUsername}) == 0;
    }

    /**
     * The newest {@code number} keywords of this user.
     */
    public List<String> getRecordsByNumber(int number) {
        List<String> records = new ArrayList<>();
        // Try-with-resources closes the cursor. number is passed as the LIMIT text, so 10 returns
        // at most ten rows; in SQLite a negative limit removes the bound.
        try (Cursor cursor = mHelper.getReadableDatabase().query(TABLE, new String[]{"keyword"},
                "username = ?", new String[]{mUsername}, null, null, "_id DESC", String.valueOf(number))) {
            while (cursor.moveToNext()) {
                records.add(cursor.getString(0));
            }
        }
        return records;
    }

    public void deleteUsernameAllRecords() {
        // Removes only the rows of this user.
        mHelper.getWritableDatabase().delete(TABLE, "username = ?", new String[]{mUsername});
        notifyChanged();
    }

    public void closeDatabase() {
        mHelper.close();
    }

    private void notifyChanged() {
        if (mNotifyDataChanged != null) {
            mNotifyDataChanged.notifyDataChanged();
        }
    }

    private static class RecordsOpenHelper extends SQLiteOpenHelper {

        RecordsOpenHelper(Context context) {
            // Version 1. Since onUpgrade does nothing, raising the version would leave the
            // existing table unchanged.
            super(context, DB_NAME, null, 1);
        }

        @Override
        public void onCreate(SQLiteDatabase db) {
            db.execSQL("CREATE TABLE " + TABLE + " (_id INTEGER PRIMARY KEY AUTOINCREMENT, username TEXT, keyword TEXT)");
        }

        @Override
        public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        }
    }
}
