package com.j.ugcnetpoliticalscience;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;

/**
 * The question bank: table qst, filled from assets/bank.txt when the database is created.
 */
public class DatabaseHelper extends SQLiteOpenHelper {
    private final Context context;

    public DatabaseHelper(Context context) {
        super(context, "qbank.db", null, 1);
        this.context = context;
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // Column indexes as read by Main5Activity: 0 question, 1 to 4 options, 5 explanation,
        // 6 answer (a to d), then sno (from 1) and the paper's code as MainActivity's Papers spell it.
        db.execSQL("CREATE TABLE qst (question TEXT, a TEXT, b TEXT, c TEXT, d TEXT, explanation TEXT,"
                + " answer TEXT, sno INTEGER PRIMARY KEY, paper TEXT)");
        try {
            // One question a line, tab separated, in column order without sno.
            BufferedReader in = new BufferedReader(new InputStreamReader(context.getAssets().open("bank.txt"), "UTF-8"));
            String line;
            while ((line = in.readLine()) != null) {
                db.execSQL("INSERT INTO qst (question, a, b, c, d, explanation, answer, paper)"
                        + " VALUES (?, ?, ?, ?, ?, ?, ?, ?)", line.split("\t"));
            }
            in.close();
        } catch (IOException e) {
            throw new RuntimeException(e);
        }
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    /**
     * Rows of table that meet where, whose ? marks take args.
     */
    public Cursor getAllData(String where, String table, String... args) {
        return getReadableDatabase().query(table, null, where, args, null, null, null);
    }
}
