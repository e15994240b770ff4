/*
 * Stores the dictionary, the history and the favourites in one SQLite database whose three tables
 * share the same three columns. On first open, onCreate creates the tables and loads every
 * dictionary line from the raw tab-separated file. Writes go through insert, which fills the
 * columns in the same id, Tamil, English order. The three getters read through read, which turns
 * each row back into an EnglishBangla. Favourites are found and removed by the id kept in column
 * English.
 */
package com.eltefen.englishtamildictionary.tamilenglishdictionary;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.ArrayList;

/**
 * The dictionary, the history of opened words and the favourites: three tables whose columns
 * English, Pashto and Transletration hold EnglishBangla's id, tamil and english. The dictionary
 * is filled from res/raw/dictionary.txt when the database is created.
 */
public class DatabaseHelper extends SQLiteOpenHelper {
    private static final String DATABASE_NAME = "dictionary.db";
    private static final String DICTIONARY = "dictionary";
    private static final String HISTORY = "history";
    private static final String FAVORITES = "favorites";
    /**
     * The order must match read's indices 0, 1 and 2 and the EnglishBangla constructor's id, tamil
     * and english.
     */
    private static final String[] COLUMNS = {"English", "Pashto", "Transletration"};

    private final Context context;

    public DatabaseHelper(Context context) {
        // Version 1 with an empty onUpgrade: raising the version would keep the old tables and
        // rows as they are, so a changed raw file would not be reloaded.
        super(context, DATABASE_NAME, null, 1);
        this.context = context;
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        for (String table : new String[]{DICTIONARY, HISTORY, FAVORITES}) {
            // No key or unique constraint is set, so the same id can be stored twice, and each
            // history insert adds a row.
            db.execSQL("CREATE TABLE " + table + " (English TEXT, Pashto TEXT, Transletration TEXT)");
        }
        // Each line: id, English word, Tamil word, separated by tabs; # starts a comment.
        try (BufferedReader reader = new BufferedReader(new InputStreamReader(
                context.getResources().openRawResource(R.raw.dictionary), "UTF-8"))) {
            String line;
            while ((line = reader.readLine()) != null) {
                if (!line.isEmpty() && !line.startsWith("#")) {
                    String[] row = line.split("\t");
                    // The file's second field is English and its third is Tamil, so they are
                    // swapped here; a line "1\tApple\tஆப்பிள்" stores id 1, Tamil ஆப்பிள் and
                    // English Apple. A line with fewer than three fields throws
                    // ArrayIndexOutOfBoundsException and stops creation.
                    insert(db, DICTIONARY, row[0], row[2], row[1]);
                }
            }
        } catch (IOException e) {
            // The unchecked exception ends onCreate, so the helper's creation transaction is not
            // committed and creation runs again on the next open.
            throw new IllegalStateException("Cannot read the dictionary", e);
        }
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    public ArrayList<EnglishBangla> getAllData() {
        return read(DICTIONARY);
    }

    public ArrayList<EnglishBangla> getHistory() {
        return read(HISTORY);
    }

    public ArrayList<EnglishBangla> getFavorites() {
        return read(FAVORITES);
    }

    /** Whether the row with this id is a favourite. */
    public boolean isIDExist(int id) {
        try (Cursor cursor = getReadableDatabase().query(FAVORITES, COLUMNS, "English = ?",
                new String[]{String.valueOf(id)}, null, null, null)) {
            // Any matching row counts, so duplicates still give true.
            return cursor.getCount() > 0;
        }
    }

    /** Records an opened word in the history. */
    public void insertData(String id, String tamil, String english) {
        insert(getWritableDatabase(), HISTORY, id, tamil, english);
    }

    public void insertInFavorites(String id, String tamil, String english) {
        insert(getWritableDatabase(), FAVORITES, id, tamil, english);
    }

    /** Removes the row with this id from the favourites. */
    public void deleteData(String id) {
        // Removes every row with this id, duplicates included.
        getWritableDatabase().delete(FAVORITES, "English = ?", new String[]{id});
    }

    private static void insert(SQLiteDatabase db, String table, String id, String tamil, String english) {
        ContentValues values = new ContentValues();
        values.put("English", id);
        values.put("Pashto", tamil);
        values.put("Transletration", english);
        db.insert(table, null, values);
    }

    private ArrayList<EnglishBangla> read(String table) {
        ArrayList<EnglishBangla> rows = new ArrayList<>();
        // With no ORDER BY, rows come back in the table's own order; the try block closes the
        // cursor even if building a row fails.
        try (Cursor cursor = getReadableDatabase().query(table, COLUMNS, null, null, null, null, null)) {
            while (cursor.moveToNext()) {
                rows.add(new EnglishBangla(cursor.getString(0), cursor.getString(1), cursor.getString(2)));
            }
        }
        return rows;
    }
}
