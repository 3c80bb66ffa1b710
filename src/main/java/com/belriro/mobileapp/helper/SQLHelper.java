/*
 * Creates and versions the local SQLite database that holds one wishlist table of 22 text columns.
 * Its only schema step drops the table and builds it again.
 */
package com.belriro.mobileapp.helper;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public class SQLHelper extends SQLiteOpenHelper {
    /**
     * Raising this on an installed app makes onUpgrade drop and recreate the table, so every saved
     * wishlist row is lost.
     */
    public static final int VERSION = 2;
    public static final String DBNAME = "wishList.db";

    public SQLHelper(Context context) {
        super(context, DBNAME, null, VERSION);
    }

    public void onCreate(SQLiteDatabase db) {
        // Every column is text and not null, and there is no key, so one productId can be stored
        // in several rows. SQLManager.insert fills these columns by position, so their order must
        // match its value list.
        String sql = "create table MY_WISHLIST(enTips text not null,tcTips text not null,scTips text not null," +
                "productId text not null,enProductName text not null,tcProductName text not null,scProductName text not null," +
                "enBrandName text not null,tcBrandName text not null,scBrandName text not null," +
                "enSubTitle text not null,tcSubTitle text not null,scSubTitle text not null,discount text not null," +
                "originalPrice text not null,discountPrice text not null,startDate text not null,endDate text not null,productThumbnail text not null," +
                "enPurchaseCondition text not null,tcPurchaseCondition text not null,scPurchaseCondition text not null" +
                ")";
        db.execSQL(sql);
    }

    /**
     * The version numbers are ignored; any upgrade throws away all existing rows and leaves an
     * empty table.
     */
    public void onUpgrade(SQLiteDatabase db, int oldVersion , int newVersion) {
        deleteDB(db);
        onCreate(db);
    }

    private void deleteDB(SQLiteDatabase db) {
        db.execSQL("drop table if exists MY_WISHLIST");
    }
}
