/*
 * Wraps a prebuilt SQLite database shipped in the app's assets under the name EcomDB. On
 * construction it tests whether that file opens in the app's databases directory and, if not,
 * copies the asset there. Callers get one shared instance from getDBAdapterInstance, then use
 * save, delete and lookup methods for countries, regions, product options, product names,
 * categories and offers. Each of these methods opens its own read-write connection into the shared
 * db field, runs one statement or query, and closes it again, so no connection stays open between
 * calls. Errors are caught and printed or logged, so a failed lookup returns whatever was
 * collected before it failed, usually an empty list or empty string.
 */
package com.zaltato.greatdeals.ECommerceDB;

import android.content.Context;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.database.sqlite.SQLiteOpenHelper;
import android.os.Build;
import android.os.Environment;
import android.util.Log;

import com.zaltato.greatdeals.API.productDetailApi.Product_ConfigOptions_Model;
import com.zaltato.greatdeals.utils.CommonMethods;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;

/**
 * The schema and rows come from the copied asset file, so the helper's own create and upgrade
 * callbacks are left empty and the version stays 1.
 */
public class DBClass extends SQLiteOpenHelper {
    String reportDate1 = "";
    int mYearD = -1, mMonthD = -1, mDayD = -1;
    /**
     * Static and overwritten by every constructor call; the static checkDataBase reads it too, so
     * it holds an empty string until an instance has been built.
     */
    private static String DB_PATH = "";

    private static final String DB_NAME = "EcomDB";// Database name
    /**
     * Shared by all data methods: openDataBase assigns it and close releases it, so the two must
     * always bracket any use of it.
     */
    private SQLiteDatabase db;
    private final Context myContext;
    //  ============Create an instance of Database
    private static DBClass mDBConnection;


    /**
     * The path is built from the app's data directory, for example a dataDir of /data/user/0/pkg
     * gives /data/user/0/pkg/databases/, and the file opened later is that plus EcomDB. Older API
     * levels build the same folder from the package name instead.
     */
    public DBClass(Context context) {
        super(context, DB_NAME, null, 1);
        myContext = context;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            DB_PATH = myContext.getApplicationInfo().dataDir + "/databases/";
        } else {
            DB_PATH = "/data/data/" + myContext.getPackageName() + "/databases/";
        }
        // Any copy failure is only printed, so the constructor always returns an instance even if
        // the database file is missing.
        try {
            checkOrCreateDataBase();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    // Copies the bundled database from assets when it isn't in the app's database directory yet
    public void checkOrCreateDataBase() throws IOException {
        boolean dbExist = checkDataBase();
        if (dbExist) {
            // do nothing - database already exist
        } else {
            // Opening through the helper makes the databases directory and an empty file exist, so
            // the FileOutputStream in copyDataBase has a folder to write into.
            this.getReadableDatabase(); // By calling this method an empty database will be created into the default system path
            this.close(); // the copy must not replace a file that is still open
            try {
                copyDataBase();         //Write DB from assets to application database directory
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }
    /**
     * Streams the current database file, in 1024-byte chunks, to a file named EcomDB at the root
     * of external storage. FileOutputStream truncates an existing file there, so each call
     * replaces the previous export in full.
     */
    public void copyDataBaseOut() throws IOException {

        //Open your local db as the input stream
        InputStream myInput = new FileInputStream(DB_PATH+DB_NAME);

        File sd = Environment.getExternalStorageDirectory();
        //Open the empty db as the output stream
        File child = new File(sd.getAbsolutePath()+"/"+DB_NAME);

        if (!child.exists()) {
            child.createNewFile();
        }
        OutputStream myOutput = new FileOutputStream(child);

        //transfer bytes from the inputfile to the outputfile
        byte[] buffer = new byte[1024];
        int length;
        // read returns -1 once the source is exhausted, which ends the loop; only the bytes
        // actually read in each pass are written.
        while ((length = myInput.read(buffer)) > 0){
            myOutput.write(buffer, 0, length);
        }

        //Close the streams
        myOutput.flush();
        myOutput.close();
        myInput.close();
    }

    /**
     * Returns true only when the file opens as a read-write SQLite database; a missing or
     * unopenable file raises SQLiteException, which is caught, so the result is false. The
     * connection is closed at once because it is only a probe.
     */
    public static boolean checkDataBase() {
        SQLiteDatabase checkDB = null;
        try {
            checkDB = SQLiteDatabase.openDatabase(DB_PATH + DB_NAME, null, SQLiteDatabase.OPEN_READWRITE);
        } catch (SQLiteException e) {
            //database does't exist yet.
            e.printStackTrace();
        }
        if (checkDB != null) {
            checkDB.close();
        }
        return checkDB != null ? true : false;
    }

    /**
     * Every exception is caught here; a failed copy is printed and its partial file deleted, so the
     * next start copies again.
     */
    public void copyDataBase() throws IOException {
        // The asset is read from the APK and written over DB_PATH + EcomDB in chunks, so the whole
        // prebuilt database, tables and rows alike, replaces the empty file made by the helper.
        try {
            InputStream myInput = myContext.getAssets().open(DB_NAME);
            String outFileName = DB_PATH + DB_NAME;
            OutputStream myOutput = new FileOutputStream(outFileName);
            byte[] buffer = new byte[1024];
            int length;
            while ((length = myInput.read(buffer)) > 0) {
                myOutput.write(buffer, 0, length);
            }
            //Close the streams
            myOutput.flush();
            myOutput.close();
            myInput.close();
        } catch (Exception e) {
            e.printStackTrace();
            // Deleting the database file means checkDataBase returns false on the next
            // construction, which triggers a fresh copy.
            myContext.deleteDatabase(DB_NAME);
        }
    }

    //=============  Function to create instance of DB
    public static synchronized DBClass getDBAdapterInstance(Context context) {
        if (mDBConnection == null) {
            mDBConnection = new DBClass(context);
        }
        return mDBConnection;
    }

    // ============Close the database connection
    @Override
    public void close() {
        // Closes the connection opened by openDataBase first, then lets the helper close the one
        // it may hold from getReadableDatabase.
        if (db != null)
            db.close();
        super.close();
    }

    ////============ Create a database if not present============
    public void createDataBase() throws IOException {

        // Check if the database exists in application
        // package then we will not make copy of it.
        boolean dbExist = checkDataBase();

        // Same check-then-copy sequence as checkOrCreateDataBase, but an IOException from the copy
        // is rethrown as an Error instead of being printed.
        if (dbExist) {
            //do nothing - database already exist
            Log.i("datbase exists", "db exists");
        } else {
            // By calling this method and empty database will be created in into the default system path of your application so we are going to be copy that database to our patch.
            this.getReadableDatabase();
            this.close();
            try {
                // Write Db from assets to application database directory
                copyDataBase();
            } catch (IOException e) {
                throw new Error("Error copying database");
            }
        }
    }

    // ============Open the database connection
    public void openDataBase() throws SQLException {
        try {
            // Opens the file directly rather than through the helper, so every call gets a new
            // connection object, which replaces the previous value of db.
            db = SQLiteDatabase.openDatabase(DB_PATH + DB_NAME, null, SQLiteDatabase.OPEN_READWRITE);
        } catch (Exception e) {
            // A failed open leaves db as it was, so the statement that follows in the calling
            // method fails inside its own try and is caught there.
            e.printStackTrace();
        }
    }

    //=================OnCreate====================
    @Override
    public void onCreate(SQLiteDatabase db) {
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    //================================SaveAll Countries in db
    public void saveCountryData(String country_id, String iso2_code,
                                String iso3_code, String name) {
        // Pattern shared by the save methods: open, run one bound statement, close. On an
        // exception, close runs in the catch and again after it.
        openDataBase();
        try {
            CommonMethods.getInstance().e("", "saving data");
            // insert or replace deletes any existing row that conflicts on a unique key and
            // inserts the new one, so saving the same country again updates it instead of failing.
            // Each argument is trimmed first; a null argument throws inside the try and is caught.
            db.execSQL("insert or replace into country(country_id,iso2_code,iso3_code,name) values(?,?,?,?)", new Object[]{country_id.trim(), iso2_code.trim(), iso3_code.trim(), name.trim()});
        } catch (Exception ex) {
            CommonMethods.getInstance().e("", "Not saved");
            ex.printStackTrace();
            close();
        }
        close();
    }

    //================================SaveAll Country Regions in db
    public void saveRegions(String region_id, String code,
                            String name, String country_id) {
        openDataBase();
        try {
            db.execSQL("insert or replace into region(region_id,code,name,country_id) values(?,?,?,?)", new Object[]{region_id.trim(), code.trim(), name.trim(), country_id.trim()});
        } catch (Exception ex) {
            ex.printStackTrace();
            close();
        }
        close();
    }

    //======================Get Country Name========================================
    public ArrayList<String> getAllCountryName() {
        // Names come back sorted by the query itself; an empty table or a failed query gives an
        // empty list.
        openDataBase();
        ArrayList<String> arr = new ArrayList<String>();
        Cursor c = null;
        try {
            String query = "select name from country ORDER BY name";
            c = db.rawQuery(query, null);
            if (c.moveToFirst()) {
                do {
                    arr.add(c.getString(0));
                } while (c.moveToNext());
            }
            c.close();
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        close();
        CommonMethods.getInstance().e("Value acmeshop ArrayList", "" + arr);
        return arr;
    }

    //======================Get Country ISO Code========================================
    public String getISOcode(String storeName) {
        String isoCode = "";
        openDataBase();
        Cursor c1 = null;
        try {
            String query = "select iso2_code from country where name=?";
            c1 = db.rawQuery(query, new String[]{storeName.trim()});
            if (c1.moveToFirst()) {
                do {
                    isoCode = c1.getString(0);

                } while (c1.moveToNext());
            }
            c1.close();
        } catch (Exception ex) {
            close();
        }
        close();
        return isoCode;
    }

    //======================Get Country Code========================================
    public String getCountrycode(String name_str) {
        String countryId = "";
        openDataBase();
        Cursor c1 = null;
        try {
            String query = "select country_id from country where name=?";
            c1 = db.rawQuery(query, new String[]{name_str.trim()});
            if (c1.moveToFirst()) {
                do {
                    countryId = c1.getString(0);

                } while (c1.moveToNext());
            }
            c1.close();
        } catch (Exception ex) {
            close();
        }
        close();
        return countryId;
    }
    //======================Get Region ID========================================
    public String getRegionId(String name_str) {
        String regionId = "";
        openDataBase();
        Cursor c1 = null;
        try {
            String query = "select region_id from region where name=?";
            c1 = db.rawQuery(query, new String[]{name_str.trim()});
            if (c1.moveToFirst()) {
                do {
                    regionId = c1.getString(0);

                } while (c1.moveToNext());
            }
            c1.close();
        } catch (Exception ex) {
            close();
        }
        close();
        return regionId;
    }

    //======================Save Products Configuration Options in db==================================================
    public void SaveProductsOptions(String Id, String Attribute_id,
                                    String Attribute_lable, String Option_id, String Option_Label, String OptionPrice, String OptionOldPrice, String Option_Products) {
        openDataBase();
        try {
            String sql = "insert or replace into product_master (id,attribute_id,attribute_lable,option_id,option_label,option_price,option_oldprice,option_products) values(?,?,?,?,?,?,?,?)";
            db.execSQL(sql, new Object[]{Id.trim(), Attribute_id.trim(), Attribute_lable.trim(), Option_id.trim(), Option_Label.trim(), OptionPrice.trim(), OptionOldPrice.trim(), Option_Products.trim()});
            CommonMethods.getInstance().e("", "values inserted");
        } catch (Exception ex) {
            ex.printStackTrace();
            close();
        }
        close();
    }

    //======================Get Products Configuration Options in db==================================================
    public ArrayList<Product_ConfigOptions_Model> getOptionInfo(String Id) {

        openDataBase();
        ArrayList<Product_ConfigOptions_Model> configList = new ArrayList<Product_ConfigOptions_Model>();
        Cursor c1 = null;
        try {
            String query = "select * from Product_Master where id=?";
            c1 = db.rawQuery(query, new String[]{Id.trim()});
            if (c1.moveToFirst()) {
                do {
                    Product_ConfigOptions_Model ConfigObj = new Product_ConfigOptions_Model();
                    ConfigObj.setAttribute_id(c1.getString(1));
                    ConfigObj.setAttribute_label(c1.getString(2));
                    ConfigObj.setOption_id(c1.getString(3));
                    ConfigObj.setOption_label(c1.getString(4));
                    ConfigObj.setOption_Products(c1.getString(7));
                    configList.add(ConfigObj);
                } while (c1.moveToNext());
            }
            c1.close();
        } catch (Exception ex) {
            ex.printStackTrace();
            close();
        }
        close();
        return configList;
    }

    //=====================Get All Product IDS in db==========================================================
    public ArrayList<String> getIds() {
        openDataBase();
        ArrayList<String> arr = new ArrayList<String>();
        Cursor c = null;
        try {
            String query = "select distinct id from Product_Master ORDER BY id";
            c = db.rawQuery(query, null);
            if (c.moveToFirst()) {
                do {
                    arr.add(c.getString(0));
                } while (c.moveToNext());
            }
            c.close();
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        close();
        CommonMethods.getInstance().e("Value acmeshop ArrayList", "" + arr);
        return arr;
    }

    //========================Delete all products configuration in db===========================================================
    public void deletefromproduct() {
        openDataBase();
        try {
            String query = "delete from product_master";
            db.execSQL(query);
            CommonMethods.getInstance().e("DB class", "Table info deleted");

        } catch (Exception ex) {
            close();
        }

        close();
    }

    //========================Delete Country db===========================================================
    public void deletefromCountry() {
        openDataBase();
        try {
            String query = "delete from country";
            db.execSQL(query);
            CommonMethods.getInstance().e("DB class", "Conutry info deleted");

        } catch (Exception ex) {
            close();
        }

        close();
    }

    //======================Get Product Size Options in db==================================================
    public ArrayList<Product_ConfigOptions_Model> getSizeInfo(String Id, String ProductID, int count) {

        openDataBase();
            ArrayList<Product_ConfigOptions_Model> configList = new ArrayList<Product_ConfigOptions_Model>();
        Cursor c1 = null;
        try {

            // Option_Products is a comma separated list; match ProductID at the start, end, middle or as the whole value
            String query = "select * from (select * from Product_Master where id=?) where Option_Products LIKE ? OR Option_Products LIKE ? OR Option_Products LIKE ? OR Option_Products LIKE ?";

            // Five arguments fill the five placeholders: the id, then the four patterns. For
            // ProductID 12 they match "12,15", "8,12", "8,12,15" and "12", but not "112,5" or
            // "5,112", because every pattern needs a comma or the string's edge next to the
            // number.
            c1 = db.rawQuery(query, new String[]{Id, ProductID + ",%", "%," + ProductID, "%," + ProductID + ",%", ProductID});
            if (c1.moveToFirst()) {
                do {
                    Product_ConfigOptions_Model ConfigObj = new Product_ConfigOptions_Model();
                    ConfigObj.setAttribute_id(c1.getString(1));
                    ConfigObj.setAttribute_label(c1.getString(2));
                    ConfigObj.setOption_id(c1.getString(3));
                    ConfigObj.setOption_label(c1.getString(4));
                    ConfigObj.setOption_Products(c1.getString(7));
                    configList.add(ConfigObj);
                } while (c1.moveToNext());
            }
            c1.close();
        } catch (Exception ex) {
            ex.printStackTrace();
            close();
        }
        close();
        return configList;
    }

    //======================Save Products NAME  in db===============================================================
    public void SaveProductsNames(String name) {
        openDataBase();
        try {
            String sql = "insert or replace into product_info (product_name) values(?)";
            db.execSQL(sql, new Object[]{name.trim()});
            CommonMethods.getInstance().e("", "values inserted acmeshop products");
        } catch (Exception ex) {
            ex.printStackTrace();
            close();
        }
        close();
    }
    /**
     * Writes into the same product_info table as SaveProductsNames, so category names also show up
     * as search hints.
     */
    public void saveCatDataInDB(String category_name) {
        openDataBase();
        try {
            // Apostrophes are turned into backticks before storing, for example "Men's Wear" is
            // stored as "Men`s Wear".
            if (category_name.contains("'")) {
                category_name = category_name.replace("'", "`");
            }
            String sql = "insert or replace into product_info (product_name) values(?)";
            db.execSQL(sql, new Object[]{category_name.trim()});
            CommonMethods.getInstance().e(" ", "values inserted acmeshop products info");
        } catch (Exception ex) {
            ex.printStackTrace();
            close();
        }
        close();
    }
//=========================Save Category Name============================================================================

    public void SaveCategoryNames(String category_name, String category_id) {
        openDataBase();
        try {
            String sql = "insert or replace into category_info (category_name,category_id) values(?,?)";
            db.execSQL(sql, new Object[]{category_name.trim(), category_id.trim()});
            CommonMethods.getInstance().e(" ", "values inserted acmeshop Categories");
        } catch (Exception ex) {
            ex.printStackTrace();
            close();
        }
        close();
    }

//=============================Save Offers===============================================================================

    public void SaveOffers(String offer_text, String offer_date) {
        openDataBase();
        try {
            String sql = "insert or replace into offer_master (offer_text,offer_date) values(?,?)";
            db.execSQL(sql, new Object[]{offer_text.trim(), offer_date.trim()});
            CommonMethods.getInstance().e(" ", "values inserted acmeshop offer_master");
        } catch (Exception ex) {
            ex.printStackTrace();
            close();
        }
        close();
    }
//============================Getting Offers============================================================================

    public ArrayList<String> getOffers() {
        openDataBase();
        ArrayList<String> arr = new ArrayList<String>();
        Cursor c = null;
        try {
            String query = "select * from offer_master";

            c = db.rawQuery(query, null);
            if (c.moveToFirst()) {
                do {
                    arr.add(c.getString(0) + "/" + c.getString(1));
                } while (c.moveToNext());
            }
            c.close();
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        close();
        return arr;
    }

    //=========================GET product hints for search========================================================================

    public ArrayList<String> getSearchedItem(String SearchKeyword) {
        // Prefix match: the keyword "ab" becomes the pattern "ab%", and at most 20 distinct names
        // are returned.
        openDataBase();

        ArrayList<String> arr = new ArrayList<String>();
        Cursor c = null;
        try {
            String query = "select DISTINCT(product_name) from product_info where product_name like ? limit 20";
            c = db.rawQuery(query, new String[]{SearchKeyword.trim() + "%"});
            if (c.moveToFirst()) {
                do {
                    arr.add(c.getString(0));
                } while (c.moveToNext());
            }
            c.close();
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        close();
        return arr;
    }

    /**
     * Like getOffers, each entry is the first two columns of category_info joined by a slash, so
     * callers split on "/" to get both values back.
     */
    public ArrayList<String> getCategories() {
        openDataBase();
        ArrayList<String> arr = new ArrayList<String>();
        Cursor c = null;
        try {
            String query = "select * from category_info";

            c = db.rawQuery(query, null);
            if (c.moveToFirst()) {
                do {
                    arr.add(c.getString(0) + "/" + c.getString(1));
                } while (c.moveToNext());
            }
            c.close();
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        close();
        return arr;
    }

    //===========================Get Categories without index===========================
    public ArrayList<String> getCategoriesWithoutIndex() {
        openDataBase();
        ArrayList<String> arr = new ArrayList<String>();
        Cursor c = null;
        try {
            String query = "select * from category_info";

            c = db.rawQuery(query, null);
            if (c.moveToFirst()) {
                do {
                    arr.add(c.getString(0));
                } while (c.moveToNext());
            }
            c.close();
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        close();
        return arr;
    }

    //=========================get category id=========================================
    public String getCategoryID(String name) {
        String categoryId = "";
        openDataBase();
        Cursor c1 = null;
        try {
            String query = "select category_id from category_info where category_name=?";

            c1 = db.rawQuery(query, new String[]{name.trim()});
            if (c1.moveToFirst()) {
                do {
                    categoryId = c1.getString(0);

                } while (c1.moveToNext());
            }
            c1.close();
        } catch (Exception ex) {
            close();
        }
        close();
        return categoryId;
    }

}
//======================================End of DBClass file========================================================
