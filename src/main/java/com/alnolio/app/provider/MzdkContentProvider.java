/*
 * Exposes the search-history and browse-history tables through the ContentResolver. A static
 * UriMatcher maps each table URI to a code. Each query, insert, delete and update call gets the
 * writable database from the helper and switches on that code to choose the table. When rows
 * change, it calls notifyChange for the same URI so that observers can requery.
 */
package com.alnolio.app.provider;

import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.UriMatcher;
import android.database.Cursor;
import android.database.sqlite.SQLiteConstraintException;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteQueryBuilder;
import android.net.Uri;
import android.text.TextUtils;

public class MzdkContentProvider extends ContentProvider {

    private MzdkDatabaseHelper mDataBaseHelper;
    private SQLiteDatabase mDb;
    private static final int MATCHED_SEARCH_HISTORY = 1;
    private static final int MATCHED_GOOD_HISTORY = 3;

    /**
     * Any URI other than the two registered ones matches NO_MATCH, so every switch below skips it.
     */
    private static UriMatcher sUriMatcher = new UriMatcher(UriMatcher.NO_MATCH);

    static {
        sUriMatcher.addURI(DatabaseConstants.AUTHORITY, DatabaseConstants.Search.TABLE_NAME, MATCHED_SEARCH_HISTORY);
        sUriMatcher.addURI(DatabaseConstants.AUTHORITY, DatabaseConstants.GoodHistory.TABLE_NAME, MATCHED_GOOD_HISTORY);
    }

    @Override
    public boolean onCreate() {
        mDataBaseHelper = new MzdkDatabaseHelper(getContext());
        // Opens the database eagerly; the provider reports success only when a database was
        // obtained.
        mDb = mDataBaseHelper.getWritableDatabase();
        return mDb != null;
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        SQLiteQueryBuilder qb = new SQLiteQueryBuilder();
        // mDb is fetched again from the helper on each call rather than relying on the instance
        // cached by onCreate.
        mDb = mDataBaseHelper.getWritableDatabase();
        switch (sUriMatcher.match(uri)) {
            case MATCHED_SEARCH_HISTORY:
                qb.setTables(DatabaseConstants.Search.TABLE_NAME);
                if (TextUtils.isEmpty(sortOrder)) {
                    // Search history defaults to _id order, which is insertion order, oldest
                    // first.
                    sortOrder = DatabaseConstants.Search._ID;
                }
                break;

            case MATCHED_GOOD_HISTORY:
                // Browse history passes the caller's sortOrder through unchanged.
                qb.setTables(DatabaseConstants.GoodHistory.TABLE_NAME);
                break;
        }

        Cursor c = qb.query(mDb, projection, selection, selectionArgs, null, null, sortOrder);
        return c;
    }

    @Override
    public String getType(Uri uri) {
        return null;
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        // SQLiteDatabase.insert returns -1 on failure, for example a duplicate text or id value in
        // a UNIQUE column.
        long rowId = 0;

        mDb = mDataBaseHelper.getWritableDatabase();

        try {
            switch (sUriMatcher.match(uri)) {
                case MATCHED_SEARCH_HISTORY:
                    rowId = mDb.insert(DatabaseConstants.Search.TABLE_NAME, null, values);
                    break;

                case MATCHED_GOOD_HISTORY:
                    rowId = mDb.insert(DatabaseConstants.GoodHistory.TABLE_NAME, null, values);
                    break;
            }
        } catch (SQLiteConstraintException e) {
        }

        if (rowId > -1) {
            sendNotify(uri);
            return ContentUris.withAppendedId(uri, rowId);
        }

        return null;
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        // Stays -1 and is returned as such for an unmatched URI.
        int count = -1;
        mDb = mDataBaseHelper.getWritableDatabase();
        switch (sUriMatcher.match(uri)) {
            case MATCHED_SEARCH_HISTORY:
                count = mDb.delete(DatabaseConstants.Search.TABLE_NAME, selection, selectionArgs);
                break;
            case MATCHED_GOOD_HISTORY:
                count = mDb.delete(DatabaseConstants.GoodHistory.TABLE_NAME, selection, selectionArgs);
                break;
        }

        // Observers are notified only when at least one row was removed.
        if (count > 0) {
            sendNotify(uri);
        }

        return count;
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        int count = -1;
        mDb = mDataBaseHelper.getWritableDatabase();
        switch (sUriMatcher.match(uri)) {
            case MATCHED_SEARCH_HISTORY:
                count = mDb.update(DatabaseConstants.Search.TABLE_NAME, values, selection, selectionArgs);
                break;
            case MATCHED_GOOD_HISTORY:
                count = mDb.update(DatabaseConstants.GoodHistory.TABLE_NAME, values, selection, selectionArgs);
                break;
        }

        // Observers are notified only when at least one row was updated.
        if (count > 0) {
            sendNotify(uri);
        }

        return count;
    }

    private void sendNotify(Uri uri) {
        // A null observer means every observer registered on this URI is told about the change.
        getContext().getContentResolver().notifyChange(uri, null);
    }

}
