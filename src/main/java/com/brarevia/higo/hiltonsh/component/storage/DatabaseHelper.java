/*
 * Caches ads and coupon IDs in a local SQLite database through Android's SQLiteOpenHelper, scoping
 * rows by the language code captured at construction and by AppConfig.currentMerchantId. Each
 * public method opens a readable or writable handle, runs one query or a batch of inserts, updates
 * or deletes, and closes the handle in a finally block, so no handle is held between calls. Ads
 * are grouped by module ID and identified by UUID; coupons are identified by their share ID
 * together with a merchant ID. Schema changes drop and recreate both tables, so raising DB_VERSION
 * discards every cached row.
 */
package com.brarevia.higo.hiltonsh.component.storage;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.brarevia.higo.hiltonsh.constants.AppConfig;
import com.brarevia.higo.hiltonsh.util.CommonUtils;
import com.brarevia.higo.hiltonsh.bean.Ad;
import com.brarevia.higo.hiltonsh.bean.Coupon;

import java.util.ArrayList;
import java.util.List;

public class DatabaseHelper  extends SQLiteOpenHelper {

    private static final String DB_NAME = "HigoDB";
    /**
     * Raising this number makes onUpgrade drop and recreate both tables the next time a database
     * handle is opened.
     */
    private static final int DB_VERSION = 5;
    public static final String ADS_TABLE = "table_ads";
    public static final String COUPON_TABLE = "table_couponids";
    
    /**
     * Read once in the constructor, so a helper created before a language change keeps reading and
     * writing rows under the old code; a new helper picks up the new one.
     */
    private String locale = "";

    public DatabaseHelper(Context context) {
        super(context, DB_NAME, null, DB_VERSION);
        this.locale = CommonUtils.getLanguageCode(context);
    }

    /**
     * SQLiteOpenHelper calls this only when the database file is first created, and onUpgrade
     * calls it again after dropping the tables.
     */
    @Override
    public void onCreate(SQLiteDatabase db) {
        createAdsTable(db);
        createCouponTable(db);
    }

    private void createCouponTable(SQLiteDatabase db) {
        // ID and MERCHANT_ID together identify a coupon for the update and delete methods; _id is
        // only the row key.
        db.execSQL("CREATE TABLE IF NOT EXISTS " + COUPON_TABLE + " (_id INTEGER PRIMARY KEY autoincrement,ID VARCHAR,MERCHANT_ID VARCHAR,TIME LONG,LOCALE VARCHAR)");
    }

    private void createAdsTable(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE IF NOT EXISTS " + ADS_TABLE + " (_id INTEGER PRIMARY KEY autoincrement,MERCHANT_ID VARCHAR,LOCALE VARCHAR,TITLE VARCHAR,MODULE_ID VARCHAR, UUID VARCHAR,IMG_URL VARCHAR,DETAIL_URL VARCHAR)");
    }

    /**
     * Returns every cached coupon for the current locale across all merchants, unlike
     * getCouponsByMerchant; the list is empty, not null, when nothing matches.
     */
    public List<Coupon> getCoupons() {
        SQLiteDatabase db = null;
        try {
            List<Coupon> coupons = new ArrayList<Coupon>();

            db = getReadableDatabase();
            Cursor c = db.query(COUPON_TABLE, null, "LOCALE=?",
                    new String[] { locale }, null, null, null);

            if (c != null) {
                while (c.moveToNext()) {
                    Coupon coupon = new Coupon();
                    coupon.setID(c.getString(c.getColumnIndex("ID")));
                    coupon.setTime(c.getLong(c.getColumnIndex("TIME")));
                    coupon.setMERCHANT_ID(c.getString(c.getColumnIndex("MERCHANT_ID")));
                    coupons.add(coupon);
                }
                c.close();
            }

            return coupons;
        } finally {
            // If getReadableDatabase throws, db is still null and this close throws
            // NullPointerException, which the empty catch swallows so the original exception still
            // propagates.
            try {
                db.close();
            } catch (Exception e) {
            }
        }
    }

    /**
     * Deletes all ads of one module for the current merchant in every locale; the + "" turns a
     * null moduleId into the text "null" instead of a null argument.
     */
    public void deleteAdsByModule(String moduleId) {
        SQLiteDatabase db = null;
        try {
            db = getWritableDatabase();
            db.delete(ADS_TABLE, "MODULE_ID=? and MERCHANT_ID=?", new String[] {
                    moduleId + "", AppConfig.currentMerchantId });
        } finally {
            try {
                db.close();
            } catch (Exception e) {
            }
        }
    }

    /**
     * Appends one row per ad and never replaces earlier rows, so saving the same ads twice for a
     * module yields duplicates unless the old rows are first removed, for example with
     * deleteAdsByModule.
     */
    public void saveAds(String moduleId, Ad[] ads) {
        SQLiteDatabase db = null;
        try {
            // The handle is opened before the empty check, so an empty or null array still opens
            // and closes the database once.
            db = getWritableDatabase();
            if (ads == null || ads.length == 0) {
                return;
            } else {
                for (Ad ad : ads) {
                    ContentValues values = new ContentValues();

                    values.put("MODULE_ID", moduleId);
                    values.put("MERCHANT_ID", AppConfig.currentMerchantId);
                    values.put("UUID", ad.getUUID());
                    values.put("TITLE", ad.getTITLE());
                    values.put("DETAIL_URL", ad.getDETAIL_URL());
                    values.put("IMG_URL", ad.getIMG_URL());
                    values.put("LOCALE", locale);

                    db.insert(ADS_TABLE, null, values);
                }
            }
        } finally {
            try {
                db.close();
            } catch (Exception e) {
            }
        }

    }

    /**
     * Rewrites MERCHANT_ID, TIME and LOCALE on rows already stored for each coupon's share ID
     * under the current merchant; coupons with no matching row are not inserted, so new ones must
     * go through insertCoupons.
     */
    public void updateCoupons(List<Coupon> coupons) {
        SQLiteDatabase db = null;
        try {
            db = getWritableDatabase();
            if (coupons == null || coupons.size() == 0) {
                return;
            } else {
                for (Coupon coupon : coupons) {
                    ContentValues values = new ContentValues();
                    values.put("ID", coupon.getShareID());
                    values.put("MERCHANT_ID", AppConfig.currentMerchantId);
                    values.put("TIME", coupon.getTime());
                    values.put("LOCALE", locale);

                    db.update(COUPON_TABLE, values, "ID=? and MERCHANT_ID=?",
                            new String[] { coupon.getShareID(), AppConfig.currentMerchantId });
                }
            }
        } finally {
            try {
                db.close();
            } catch (Exception e) {
            }
        }

    }

    /**
     * Collects the ads' UUIDs positionally, leaving a null slot for a null ad or a null UUID, and
     * hands them to deleteAdsByUuids, which drops those slots.
     */
    public void deleteAds(Ad[] ads) {
        if (ads == null || ads.length == 0) {
            return;
        }
        // Example: three ads whose middle one has no UUID give {"a", null, "c"}, which becomes
        // "UUID in (?,?)" with arguments a and c.
        String[] uuids = new String[ads.length];
        for (int i = 0; i < uuids.length; i++) {
            if (ads[i] != null && ads[i].getUUID() != null) {
                uuids[i] = ads[i].getUUID();
            }
        }

        deleteAdsByUuids(uuids);
    }

    /**
     * Removes ads by UUID in every module, merchant and locale, using one DELETE with a bound
     * placeholder per UUID.
     */
    public void deleteAdsByUuids(String[] uuids) {
        SQLiteDatabase db = null;
        // A null array returns without opening the database; db is still null here, and the close
        // error is swallowed.
        if (uuids == null) {
            try {
                db.close();
            } catch (Exception e) {
            }
            return;
        }

        try {
            // null entries are skipped; one placeholder per remaining uuid
            List<String> real_uuids = new ArrayList<String>();
            StringBuilder placeholders = new StringBuilder();
            for (int i = 0; i < uuids.length; i++) {
                if (uuids[i] != null) {
                    if (placeholders.length() > 0) {
                        placeholders.append(',');
                    }
                    placeholders.append('?');
                    real_uuids.add(uuids[i]);
                }
            }
            // When every entry was null, it returns before a handle is opened; db stays null and
            // the close in finally is swallowed.
            if (real_uuids.isEmpty()) {
                return;
            }
            db = getWritableDatabase();
            db.delete(ADS_TABLE, "UUID in (" + placeholders + ")",
                    real_uuids.toArray(new String[real_uuids.size()]));
        } finally {
            try {
                db.close();
            } catch (Exception e) {
            }
        }

    }

    /**
     * Same row mapping as getCoupons, but limited to the current merchant as well as the current
     * locale.
     */
    public List<Coupon> getCouponsByMerchant() {
        SQLiteDatabase db = null;
        try {
            List<Coupon> list = new ArrayList<Coupon>();
            db = getReadableDatabase();

            Cursor c = db.query(COUPON_TABLE, null, "LOCALE=? and MERCHANT_ID=?",
                    new String[] { locale, AppConfig.currentMerchantId }, null, null, null);
            if (c != null) {
                while (c.moveToNext()) {
                    Coupon coupon = new Coupon();
                    coupon.setID(c.getString(c.getColumnIndex("ID")));
                    coupon.setTime(c.getLong(c.getColumnIndex("TIME")));
                    coupon.setMERCHANT_ID(c.getString(c.getColumnIndex("MERCHANT_ID")));
                    list.add(coupon);
                }
                c.close();
            }
            return list;
        } finally {
            try {
                db.close();
            } catch (Exception e) {
            }
        }
    }

    /**
     * Unlike updateCoupons and deleteCoupons, the merchant comes from each coupon rather than
     * AppConfig.currentMerchantId, and rows are appended with no check for an existing ID.
     */
    public void insertCoupons(List<Coupon> coupons) {
        SQLiteDatabase db = null;
        try {
            db = getWritableDatabase();
            if (coupons == null || coupons.size() == 0) {
                return;
            } else {
                for (Coupon coupon : coupons) {
                    ContentValues values = new ContentValues();

                    values.put("ID", coupon.getShareID());
                    values.put("MERCHANT_ID", coupon.getMERCHANT_ID());
                    values.put("TIME", coupon.getTime());
                    values.put("LOCALE", locale);

                    db.insert(COUPON_TABLE, null, values);
                }
            }
        } finally {
            try {
                db.close();
            } catch (Exception e) {
            }
        }
    }

    /**
     * Returns the ads of one module for the current locale and merchant in cursor order; the array
     * is zero-length when none match and null only if the query returns no cursor.
     */
    public Ad[] getAds(String moduleId) {
        SQLiteDatabase db = null;

        try {
            db = getReadableDatabase();

            Cursor c = db.query(ADS_TABLE, null, "MODULE_ID=? and LOCALE=? and MERCHANT_ID=?",
                    new String[] { moduleId, locale, AppConfig.currentMerchantId }, null, null, null);
            if (c != null) {
                // Sized from the row count before iterating, so index fills the array exactly once
                // per row.
                Ad[] ads = new Ad[c.getCount()];
                int index = 0;
                while (c.moveToNext()) {
                    Ad ad = new Ad(c.getString(c.getColumnIndex("UUID")),
                            c.getString(c.getColumnIndex("TITLE")),
                            c.getString(c.getColumnIndex("IMG_URL")),
                            c.getString(c.getColumnIndex("DETAIL_URL")));
                    ads[index++] = ad;
                }
                c.close();
                return ads;
            }
            return null;
        } finally {
            try {
                db.close();
            } catch (Exception e) {
            }
        }
    }

    /**
     * Deletes each coupon's row under the current merchant in its own statement; an empty or null
     * list returns before any database handle is opened.
     */
    public void deleteCoupons(List<Coupon> needToCloses) {
        if (needToCloses == null || needToCloses.size() == 0) {
            return;
        }
        SQLiteDatabase db = null;
        try {
            db = getWritableDatabase();
            for (Coupon coupon : needToCloses) {
                db.delete(COUPON_TABLE, "ID=? and MERCHANT_ID=?", new String[] { coupon.getShareID(),
                        AppConfig.currentMerchantId });
            }
        } finally {
            try {
                db.close();
            } catch (Exception e) {
            }
        }
    }

    /**
     * Ignores both version numbers: any upgrade drops both tables and rebuilds them empty through
     * onCreate.
     */
    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        db.execSQL("DROP TABLE IF EXISTS " + ADS_TABLE);
        db.execSQL("DROP TABLE IF EXISTS " + COUPON_TABLE);
        onCreate(db);
    }
}
