/*
 * SQLite helper for a single favorites table in data.db at schema version 1. Each row holds a text
 * id plus two integers, q and found. insertData adds a row, getAllRecourd flattens every row's q
 * and found into one list, and delete removes rows by id.
 */
package com.zentatia.islamquestionandanswer;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.util.ArrayList;

public class DB_SQL extends SQLiteOpenHelper {
    public static final String DBname="data.db";
    public DB_SQL(Context context) {
        super(context, DBname, null, 1);
    }

    @Override
    public void onCreate(SQLiteDatabase sqLiteDatabase) {

        // id is the primary key, so inserting an id that already exists fails and insertData
        // returns false.
        sqLiteDatabase.execSQL("create table favorites(id TEXT PRIMARY KEY, q INTEGER , found INTEGER)");


    }

    @Override
    public void onUpgrade(SQLiteDatabase sqLiteDatabase, int i, int i1) {
        // Any version change drops all saved favorites before the table is recreated.
        sqLiteDatabase.execSQL("DROP TABLE IF EXISTS favorites");
        onCreate(sqLiteDatabase);

    }
    public boolean insertData(String id,  int q,int found ){
        SQLiteDatabase db=this.getWritableDatabase();
        ContentValues contentValues=new ContentValues();

        contentValues.put("id", id);
        contentValues.put("q", q);
        contentValues.put("found", found);

        // insert returns -1 on failure, for example a duplicate id, and that is mapped to false.
        long result=db.insert("favorites",null,contentValues);
        if(result==-1)
            return false;
        else
            return true;

    }
    public ArrayList getAllRecourd(){
        ArrayList array_list = new ArrayList();
        SQLiteDatabase db=this.getReadableDatabase();
        Cursor res= db.rawQuery("select * from favorites", null);
        res.moveToFirst();
        while (res.isAfterLast() == false) {
            // Each row adds two entries, column 1 (q) then column 2 (found), so row k sits at
            // indexes 2k and 2k+1. select * relies on the column order declared in onCreate.
            array_list.add(res.getInt(1));
            array_list.add(res.getInt(2));

            res.moveToNext();
        }
        res.close();
        return array_list;
    }

    /**
     * Returns the number of rows removed, which is 0 when no id matched.
     */
    public Integer delete (String id)
    {
        SQLiteDatabase db = this.getWritableDatabase();
        return db.delete("favorites",
                "id = ?",
                new String[] { id });

    }

}
