/*
 * Opens a SQLite file at version 1 holding three tables with the same layout (autoincrement id
 * plus name, img and status text columns) and offers one insert method per table. onCreate builds
 * the schema when the file is first created, and onUpgrade drops all three tables and calls
 * onCreate again, so stored rows are lost when the version rises. Each insert method opens the
 * writable database, fills ContentValues from its three arguments and returns the row id from
 * SQLiteDatabase.insert.
 */
package com.lanbefen.yamyapay.Network;

import android.content.ContentValues;
import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public class DatabaseHelper extends SQLiteOpenHelper {

    private Context appContext;
    /**
     * Table and column names are read by other classes, such as the logout code that deletes from
     * TABLE; changing one here changes the SQL in onCreate, onUpgrade and every insert.
     */
    public static String DATABASE = "mydb.db";
    public  static String TABLE = "mytable";
    public  static String TABLE2 = "mytable2";
    public  static String TABLE3 = "mytable3";
    public  static String NAME = "name";
    public  static String IMG = "img";
    public  static String STATUS = "status";
    public static String ID = "id";

    /**
     * These hold null until onCreate runs on this instance, which happens only when the database
     * file is created or upgraded.
     */
    String createTableSql;
    String createTable2Sql;
    String createTable3Sql;


    public DatabaseHelper(Context context) {
        // Version 1 is passed here; raising it makes the helper call onUpgrade on the next open.
        super(context, DATABASE, null, 1);
        appContext=context;
    }

    @Override
    public void onCreate(SQLiteDatabase db) {

        // For TABLE this yields "CREATE TABLE mytable(id INTEGER PRIMARY KEY AUTOINCREMENT, name
        // Text, img Text,status Text);".
        createTableSql =  "CREATE TABLE "+TABLE+"("+ID+" INTEGER PRIMARY KEY AUTOINCREMENT, "+ NAME + " Text, "+IMG+" Text,"+STATUS+" Text);";

        createTable2Sql =  "CREATE TABLE "+TABLE2+"("+ID+" INTEGER PRIMARY KEY AUTOINCREMENT, "+ NAME + " Text, "+IMG+" Text,"+STATUS+" Text);";

        createTable3Sql =  "CREATE TABLE "+TABLE3+"("+ID+" INTEGER PRIMARY KEY AUTOINCREMENT, "+ NAME + " Text, "+IMG+" Text,"+STATUS+" Text);";




        db.execSQL(createTableSql);
        db.execSQL(createTable2Sql);
        db.execSQL(createTable3Sql);
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // The drops must come first because onCreate uses plain CREATE TABLE, which fails if the
        // table already exists.
        db.execSQL("DROP TABLE IF EXISTS " + TABLE +" ;");
        db.execSQL("DROP TABLE IF EXISTS " + TABLE2 +" ;");
        db.execSQL("DROP TABLE IF EXISTS " + TABLE3 +" ;");
        onCreate(db);
    }


    /**
     * Writes to TABLE; the arguments come as image, status, Name, not in column order, and the
     * result is the new row id or -1 if the insert fails.
     */
    public long insertdata(String image,String status,String Name) {
        System.out.print("Hello "+createTableSql);
        SQLiteDatabase db = this.getWritableDatabase();
        ContentValues contentValues = new ContentValues();
        contentValues.put(IMG, image);
        contentValues.put(STATUS, status);
        contentValues.put(NAME, Name);
        long id = db.insert(TABLE , null, contentValues);
        return id;
    }

    /**
     * Writes to TABLE3 with the same argument order and return value as insertdata.
     */
    public long insertdmtdata(String image,String status,String Name) {
        System.out.print("Hello "+createTableSql);
        SQLiteDatabase db = this.getWritableDatabase();
        ContentValues contentValues = new ContentValues();
        contentValues.put(IMG, image);
        contentValues.put(STATUS, status);
        contentValues.put(NAME, Name);
        long id = db.insert(TABLE3 , null, contentValues);
        return id;
    }

    /**
     * Writes to TABLE2 with the same argument order and return value as insertdata.
     */
    public long insertbilldata(String image,String status,String Name) {
        System.out.print("Hello "+createTableSql);
        SQLiteDatabase db = this.getWritableDatabase();
        ContentValues contentValues = new ContentValues();
        contentValues.put(IMG, image);
        contentValues.put(STATUS, status);
        contentValues.put(NAME, Name);
        long id = db.insert(TABLE2 , null, contentValues);
        return id;
    }
}
