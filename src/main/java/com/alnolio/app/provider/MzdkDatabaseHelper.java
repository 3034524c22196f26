/*
 * Creates and upgrades the SQLite file Words.db that backs the content provider. The two CREATE
 * TABLE statements are built once in a static block from the DatabaseConstants names. onCreate
 * runs both statements on a fresh install at version 5, while onUpgrade only appends columns with
 * ALTER TABLE for each version step crossed. Every statement goes through execSQL, which prints
 * and swallows errors, so a failed statement leaves the schema partly changed while later
 * statements still run.
 */
package com.alnolio.app.provider;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.database.sqlite.SQLiteOpenHelper;

public class MzdkDatabaseHelper extends SQLiteOpenHelper {

    /**
     * Renaming this file would open a new empty database and leave the old history behind.
     */
    public static final String DATABASE_NAME = "Words.db";

    /**
     * Raising this number makes existing installs run onUpgrade with their stored version as
     * oldVersion. Fresh installs run only onCreate.
     */
    public static final int DATABASE_VERSION = 5;

    /**
     * Filled once in the static block and afterwards only read through toString.
     */
    private static final StringBuilder DATABASE_TABLE_SEARCH_CREATE = new StringBuilder();
    private static final StringBuilder DATABASE_TABLE_GOOD_HISTORY_CREATE = new StringBuilder();

    static {
        // Search text is UNIQUE NOT NULL, so inserting a keyword that already exists fails the
        // constraint and the provider's insert returns null.
        DATABASE_TABLE_SEARCH_CREATE
                .append("CREATE TABLE IF NOT EXISTS ")
                .append(DatabaseConstants.Search.TABLE_NAME)
                .append(" (")
                .append(DatabaseConstants.Search._ID).append(" INTEGER NOT NULL PRIMARY KEY AUTOINCREMENT,")
                .append(DatabaseConstants.Search.TEXT).append(" TEXT UNIQUE NOT NULL,")
                .append(DatabaseConstants.Search.SYNC1).append(" TEXT,")
                .append(DatabaseConstants.Search.SYNC2).append(" TEXT")
                .append(");");

        // Browse history needs id, numId, title, mainPicUrl and price on every insert. id is
        // UNIQUE, so a repeated product fails to insert, and all prices are stored as TEXT.
        DATABASE_TABLE_GOOD_HISTORY_CREATE
                .append("CREATE TABLE IF NOT EXISTS ")
                .append(DatabaseConstants.GoodHistory.TABLE_NAME)
                .append(" (")
                .append(DatabaseConstants.GoodHistory._ID).append(" INTEGER NOT NULL PRIMARY KEY AUTOINCREMENT,")
                .append(DatabaseConstants.GoodHistory.ID).append(" TEXT UNIQUE NOT NULL,")
                .append(DatabaseConstants.GoodHistory.NUM_ID).append(" TEXT NOT NULL,")
                .append(DatabaseConstants.GoodHistory.TITLE).append(" TEXT NOT NULL,")
                .append(DatabaseConstants.GoodHistory.MAIN_PIC_URL).append(" TEXT NOT NULL,")
                .append(DatabaseConstants.GoodHistory.MARKET_PRICE).append(" TEXT,")
                .append(DatabaseConstants.GoodHistory.PRICE).append(" TEXT NOT NULL,")
                .append(DatabaseConstants.GoodHistory.IS_MIX).append(" TEXT,")
                .append(DatabaseConstants.GoodHistory.MIN_PRICE).append(" TEXT,")
                .append(DatabaseConstants.GoodHistory.MAX_PRICE).append(" TEXT,")
                .append(DatabaseConstants.GoodHistory.ACTIVITY_TYPE).append(" TEXT,")
                .append(DatabaseConstants.GoodHistory.DELIVERY_TYPE).append(" TEXT,")
                .append(DatabaseConstants.GoodHistory.TIME).append(" TEXT,")
                .append(DatabaseConstants.GoodHistory.SYNC1).append(" TEXT,")
                .append(DatabaseConstants.GoodHistory.SYNC2).append(" TEXT,")
                .append(DatabaseConstants.GoodHistory.MINVIPPRICE).append(" TEXT,")
                .append(DatabaseConstants.GoodHistory.MAXVIPPRICE).append(" TEXT,")
                .append(DatabaseConstants.GoodHistory.MAXRETAILPRICE).append(" TEXT,")
                .append(DatabaseConstants.GoodHistory.MINRETAILPRICE).append(" TEXT,")
                .append(DatabaseConstants.GoodHistory.DESCRIPTION).append(" TEXT,")
                .append(DatabaseConstants.GoodHistory.MANUALSALESCOUNT).append(" TEXT,")
                .append(DatabaseConstants.GoodHistory.NEWPRO).append(" TEXT,")
                .append(DatabaseConstants.GoodHistory.CLEARANCE).append(" TEXT,")
                .append(DatabaseConstants.GoodHistory.MAXEXPLOSIVEPRICE).append(" TEXT,")
                .append(DatabaseConstants.GoodHistory.MINEXPLOSIVEPRICE).append(" TEXT,")
                .append(DatabaseConstants.GoodHistory.ISBRANDPRESENT).append(" TEXT,")
                .append(DatabaseConstants.GoodHistory.ISEXPLOSIVEITEM).append(" TEXT");
        // The last column above has no trailing comma; this closes the column list.
        DATABASE_TABLE_GOOD_HISTORY_CREATE.append(");");

    }


    public MzdkDatabaseHelper(Context context) {
        // A null CursorFactory gives the default cursors.
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // Both statements use IF NOT EXISTS, so running them on a database that already has these
        // tables leaves it unchanged.
        execSQL(db, DATABASE_TABLE_SEARCH_CREATE.toString());
        execSQL(db, DATABASE_TABLE_GOOD_HISTORY_CREATE.toString());
    }

    /**
     * 只能向表添加新的字段，不能删除变更字段，否则会造成数据库崩溃。
     * 逢版本升级，才会走该方法，如果不升级，他是不执行的。
     */
    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // Each block is checked on its own, and they run in the order 3, 2, 4, 5. From version 1
        // to 5, all four blocks run: activityType first, then minPrice, maxPrice and time, then
        // deliveryType, then the twelve version 5 columns. From version 4 to 5, only the last
        // block runs.
        if (oldVersion < 3 && newVersion >= 3) {
            execSQL(db,"ALTER TABLE "+ DatabaseConstants.GoodHistory.TABLE_NAME+" ADD "+ DatabaseConstants.GoodHistory.ACTIVITY_TYPE+" TEXT;");
        }
        if (oldVersion < 2 && newVersion >= 2) {
            execSQL(db,"ALTER TABLE "+ DatabaseConstants.GoodHistory.TABLE_NAME+" ADD "+ DatabaseConstants.GoodHistory.MIN_PRICE+" TEXT;");
            execSQL(db,"ALTER TABLE "+ DatabaseConstants.GoodHistory.TABLE_NAME+" ADD "+ DatabaseConstants.GoodHistory.MAX_PRICE+" TEXT;");
            execSQL(db,"ALTER TABLE "+ DatabaseConstants.GoodHistory.TABLE_NAME+" ADD "+ DatabaseConstants.GoodHistory.TIME+" TEXT;");
        }
        if (oldVersion < 4 && newVersion >= 4) {
            execSQL(db,"ALTER TABLE "+ DatabaseConstants.GoodHistory.TABLE_NAME+" ADD "+ DatabaseConstants.GoodHistory.DELIVERY_TYPE+" TEXT;");
        }
        // Tables created at version 5 already get these twelve columns from the CREATE string, and
        // onUpgrade does not run for them.
        if (oldVersion < 5 && newVersion >= 5) {
            execSQL(db,"ALTER TABLE "+ DatabaseConstants.GoodHistory.TABLE_NAME+" ADD "+ DatabaseConstants.GoodHistory.MINVIPPRICE+" TEXT;");
            execSQL(db,"ALTER TABLE "+ DatabaseConstants.GoodHistory.TABLE_NAME+" ADD "+ DatabaseConstants.GoodHistory.MAXVIPPRICE+" TEXT;");
            execSQL(db,"ALTER TABLE "+ DatabaseConstants.GoodHistory.TABLE_NAME+" ADD "+ DatabaseConstants.GoodHistory.MAXRETAILPRICE+" TEXT;");
            execSQL(db,"ALTER TABLE "+ DatabaseConstants.GoodHistory.TABLE_NAME+" ADD "+ DatabaseConstants.GoodHistory.MINRETAILPRICE+" TEXT;");
            execSQL(db,"ALTER TABLE "+ DatabaseConstants.GoodHistory.TABLE_NAME+" ADD "+ DatabaseConstants.GoodHistory.DESCRIPTION+" TEXT;");
            execSQL(db,"ALTER TABLE "+ DatabaseConstants.GoodHistory.TABLE_NAME+" ADD "+ DatabaseConstants.GoodHistory.MANUALSALESCOUNT+" TEXT;");
            execSQL(db,"ALTER TABLE "+ DatabaseConstants.GoodHistory.TABLE_NAME+" ADD "+ DatabaseConstants.GoodHistory.NEWPRO+" TEXT;");
            execSQL(db,"ALTER TABLE "+ DatabaseConstants.GoodHistory.TABLE_NAME+" ADD "+ DatabaseConstants.GoodHistory.CLEARANCE+" TEXT;");
            execSQL(db,"ALTER TABLE "+ DatabaseConstants.GoodHistory.TABLE_NAME+" ADD "+ DatabaseConstants.GoodHistory.MINEXPLOSIVEPRICE+" TEXT;");
            execSQL(db,"ALTER TABLE "+ DatabaseConstants.GoodHistory.TABLE_NAME+" ADD "+ DatabaseConstants.GoodHistory.MAXEXPLOSIVEPRICE+" TEXT;");
            execSQL(db,"ALTER TABLE "+ DatabaseConstants.GoodHistory.TABLE_NAME+" ADD "+ DatabaseConstants.GoodHistory.ISEXPLOSIVEITEM+" TEXT;");
            execSQL(db,"ALTER TABLE "+ DatabaseConstants.GoodHistory.TABLE_NAME+" ADD "+ DatabaseConstants.GoodHistory.ISBRANDPRESENT+" TEXT;");

        }
    }

    /**
     * Catches SQLiteException and every other Exception and only prints the stack trace, so
     * callers cannot tell whether the statement ran. An ALTER that adds a column that already
     * exists fails here quietly.
     */
    private void execSQL(SQLiteDatabase db, String sql) {
        try {
            db.execSQL(sql);
        } catch (SQLiteException e) {
            e.printStackTrace();
        }catch (Exception e){
            e.printStackTrace();
        }
    }
}
