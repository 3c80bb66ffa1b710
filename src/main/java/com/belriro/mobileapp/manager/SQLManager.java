/*
 * Singleton wrapper around SQLHelper that adds, removes, lists and looks up wishlist products.
 * Each method opens the database, does its work and closes it again. Start and end dates are
 * stored as "yyyy.MM.dd" text and parsed back into Date objects when read. init must run first
 * (CommonManager's constructor does this); before that, getInstance returns null.
 */
package com.belriro.mobileapp.manager;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import com.belriro.mobileapp.helper.SQLHelper;
import com.belriro.mobileapp.pojo.ao.ProductAO;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

public class SQLManager {
    private SQLHelper dbHelper;

    private Context mContext;

    /**
     * Null until init; only the first init call's context is used.
     */
    private static SQLManager instance;

    public SQLManager(Context context) {
        this.dbHelper = new SQLHelper(context);
        this.mContext = context;
    }

    public static void init(Context context) {
        if (instance == null) {
            instance = new SQLManager(context);
        }
    }

    public static SQLManager getInstance() {
        return instance;
    }

    /**
     * Returns 1 when the row is committed and 0 on any exception. A null date, for example, makes
     * format throw before anything is written. The format keeps year, zero-padded month and day
     * and drops the time of day.
     */
    public int insert(ProductAO item) {
        int result = 0;
        SQLiteDatabase db = dbHelper.getWritableDatabase();
        db.beginTransaction();
        try {
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy.MM.dd");
            String startDate = sdf.format(item.getStartDate());
            String endDate = sdf.format(item.getEndDate());

            // Values are bound by position and must follow the column order in SQLHelper.onCreate.
            // A null value breaks a not-null column, throws, and gives 0.
            db.execSQL("insert into MY_WISHLIST values(?, ?, ?, ?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)",
                    new Object[]{item.getEnTips(), item.getTcTips(), item.getScTips(), item.getProductId(), item.getEnProductName(), item.getTcProductName(), item.getScProductName(),
                            item.getEnBrandName(), item.getTcBrandName(), item.getScBrandName(), item.getEnSubTitle(), item.getTcSubTitle(), item.getScSubTitle(), item.getDiscount(),
                            item.getOriginalPrice(), item.getDiscountPrice(), startDate, endDate, item.getProductThumbnail(), item.getEnPurchaseCondition(), item.getTcPurchaseCondition(),
                            item.getScPurchaseCondition()});
            // Without this mark, endTransaction rolls the insert back.
            db.setTransactionSuccessful();
            result = 1;
        } catch (Exception e) {
            // The finally block still ends the transaction, rolling back, before 0 is returned.
            return 0;
        } finally {
            db.endTransaction();
        }
        db.close();
        return result;
    }

    /**
     * Removes every row with the item's productId, duplicates included. It returns 1 even when no
     * row matched, and 0 only on an exception.
     */
    public int delete(ProductAO item) {
        int result = 0;
        Log.e("SQLite", "----delete----");
        SQLiteDatabase db = dbHelper.getWritableDatabase();
        db.beginTransaction();
        try {
            db.execSQL(
                    "delete from MY_WISHLIST where productId = ?",
                    new Object[]{item.getProductId()}
            );
            db.setTransactionSuccessful();
            result = 1;
        } catch (Exception e) {
            return 0;
        } finally {
            db.endTransaction();
        }
        db.close();
        return result;
    }


    /**
     * Returns one ProductAO per row, in no guaranteed order, or an empty list when the table is
     * empty.
     */
    public ArrayList<ProductAO> query() {
        SQLiteDatabase db = dbHelper.getReadableDatabase();
        ArrayList<ProductAO> list = new ArrayList<ProductAO>();
        Cursor cursor = db.rawQuery("select * from MY_WISHLIST", null);
        while (cursor.moveToNext()) {
            ProductAO product = new ProductAO();
            product.setEnTips(cursor.getString(cursor.getColumnIndex("enTips")));
            product.setTcTips(cursor.getString(cursor.getColumnIndex("tcTips")));
            product.setScTips(cursor.getString(cursor.getColumnIndex("scTips")));
            product.setProductId(cursor.getString(cursor.getColumnIndex("productId")));
            product.setEnProductName(cursor.getString(cursor.getColumnIndex("enProductName")));
            product.setTcProductName(cursor.getString(cursor.getColumnIndex("tcProductName")));
            product.setScProductName(cursor.getString(cursor.getColumnIndex("scProductName")));
            product.setEnBrandName(cursor.getString(cursor.getColumnIndex("enBrandName")));
            product.setTcBrandName(cursor.getString(cursor.getColumnIndex("tcBrandName")));
            product.setScBrandName(cursor.getString(cursor.getColumnIndex("scBrandName")));
            product.setEnSubTitle(cursor.getString(cursor.getColumnIndex("enSubTitle")));
            product.setTcSubTitle(cursor.getString(cursor.getColumnIndex("tcSubTitle")));
            product.setScSubTitle(cursor.getString(cursor.getColumnIndex("scSubTitle")));
            product.setDiscount(cursor.getString(cursor.getColumnIndex("discount")));
            product.setOriginalPrice(cursor.getString(cursor.getColumnIndex("originalPrice")));
            product.setDiscountPrice(cursor.getString(cursor.getColumnIndex("discountPrice")));
            // A new formatter is made for each row, using the same pattern insert writes with.
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy.MM.dd");
            Date startDate = null;
            Date endDate = null;
            // If startDate fails to parse, endDate is not tried, so both stay null. If only
            // endDate fails, just it stays null. The row is still added to the list.
            try {
                startDate = sdf.parse(cursor.getString(cursor.getColumnIndex("startDate")));
                endDate = sdf.parse(cursor.getString(cursor.getColumnIndex("endDate")));
            } catch (ParseException e) {
                e.printStackTrace();
            }

            product.setStartDate(startDate);
            product.setEndDate(endDate);
            product.setProductThumbnail(cursor.getString(cursor.getColumnIndex("productThumbnail")));
            product.setEnPurchaseCondition(cursor.getString(cursor.getColumnIndex("enPurchaseCondition")));
            product.setTcPurchaseCondition(cursor.getString(cursor.getColumnIndex("tcPurchaseCondition")));
            product.setScPurchaseCondition(cursor.getString(cursor.getColumnIndex("scPurchaseCondition")));

            list.add(product);
        }
        cursor.close();
        db.close();
        return list;
    }


    /**
     * True when at least one row has this productId, the way a caller can tell whether a product
     * is already on the wishlist. id must be non-null because it is bound as a string argument.
     */
    public boolean queryById(String id) {
        SQLiteDatabase db = dbHelper.getReadableDatabase();
        boolean isLike;
        Cursor cursor = db.rawQuery("select * from MY_WISHLIST where productId =?", new String[]{id});

        if (cursor.getCount() > 0) {
            isLike = true;
        } else {
            isLike = false;
        }
        cursor.close();
        db.close();
        return isLike;
    }
}
