/*
 * Reads a SQLite database bundled with the app through SQLiteAssetHelper and turns rows from the
 * WORDS, LETTERS and BIBLE tables into model objects. The word lookups share the titleLinkedList
 * and cursor fields. getTitlesList and getTitles(String) clear that list before filling it, while
 * getTitles(int) appends to it, so paged loads build up until the next search replaces them. All
 * three return the same list instance, so a list returned earlier changes on the next word query.
 * getLines builds a new list on every call.
 */
package in.galriria.bibleconcordance.adapters;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import com.readystatesoftware.sqliteasset.SQLiteAssetHelper;

import in.galriria.bibleconcordance.modal.MyLinesModal;
import in.galriria.bibleconcordance.modal.MyTitleModal;

import java.util.LinkedList;

public class SqliteHelper extends SQLiteAssetHelper {
    SQLiteDatabase sqLiteDatabase;
    Cursor cursor = null;
    LinkedList<MyTitleModal> titleLinkedList = new LinkedList<MyTitleModal>();
    Context context;

    public SqliteHelper(Context context) {
        // Passes the database name and schema version 3 to SQLiteAssetHelper, which supplies the
        // database from the app's assets.
        super(context, "BIBLECONCORDANCE.DB", null, 3);
        this.context = context;
        // The database is opened once here, and every query method reuses this handle.
        sqLiteDatabase = getReadableDatabase();
    }

    public LinkedList<MyTitleModal> getTitlesList(String input) {

        // Clearing first makes the result replace any earlier search or paged load.
        titleLinkedList.clear();

        // With no input, selects words whose trimmed TAMWORD begins with '@'.
        if (input == null || input.length() == 0) {
            cursor = sqLiteDatabase.rawQuery("SELECT * FROM WORDS WHERE SUBSTR(TRIM(TAMWORD),1,1) = '@'", null);
        } else if (input.length() > 0) {
            // Otherwise joins each word to its letter row through LID and keeps words whose
            // trimmed LETTER equals the input exactly. The input is bound as a parameter.
            cursor = sqLiteDatabase.rawQuery("SELECT * FROM WORDS, LETTERS WHERE WORDS.LID = LETTERS.LID AND TRIM(LETTERS.LETTER) = ?", new String[]{input});

            Log.d(">>> bible new", "SELECT * FROM WORDS, LETTERS WHERE WORDS.LID = LETTERS.LID AND TRIM(LETTERS.LETTER) = '"+input+"'");
            Log.d(">>>bibile query", "SELECT * FROM WORDS, LETTERS WHERE WORDS.LID = LETTERS.LID AND SUBSTR(TRIM(WORDS.TAMWORD),1,"+input.length()+") = '"+input+"'");
        }
        if (cursor != null) {
            // On an empty result, moveToFirst leaves the cursor after the last row, so the loop
            // adds nothing and an empty list comes back.
            cursor.moveToFirst();
            while (!cursor.isAfterLast()) {
                titleLinkedList.add(new MyTitleModal(
                        cursor.getString(cursor.getColumnIndex("TAMWORD")),
                        cursor.getString(cursor.getColumnIndex("ENGWORD")),
                        cursor.getInt(cursor.getColumnIndex("WID")),
                        cursor.getInt(cursor.getColumnIndex("LID"))));

                Log.d(">>>bible tit:==>",cursor.getString(cursor.getColumnIndex("ENGWORD")));

                cursor.moveToNext();
            }
            cursor.close();
            return titleLinkedList;
        }
        cursor.close();
        return titleLinkedList;
    }



    public LinkedList<MyTitleModal> getTitles(String input) {

        titleLinkedList.clear();

        if (input == null || input.length() == 0) {
            cursor = sqLiteDatabase.rawQuery("SELECT * FROM WORDS WHERE SUBSTR(TRIM(TAMWORD),1,1) = '@'", null);
        } else if (input.length() > 0) {
            // Prefix match that compares the first input.length() characters of the trimmed
            // TAMWORD with the input. For example, a two-character input matches every word
            // starting with those two characters.
            cursor = sqLiteDatabase.rawQuery("SELECT * FROM WORDS, LETTERS WHERE WORDS.LID = LETTERS.LID AND SUBSTR(TRIM(WORDS.TAMWORD),1,"+input.length()+") = ?", new String[]{input});

            Log.d(">>>bibile query", "SELECT * FROM WORDS, LETTERS WHERE WORDS.LID = LETTERS.LID AND SUBSTR(TRIM(WORDS.TAMWORD),1,"+input.length()+") = '"+input+"'");
        }
        if (cursor != null) {
            cursor.moveToFirst();
            while (!cursor.isAfterLast()) {
                titleLinkedList.add(new MyTitleModal(
                        cursor.getString(cursor.getColumnIndex("TAMWORD")),
                        cursor.getString(cursor.getColumnIndex("ENGWORD")),
                        cursor.getInt(cursor.getColumnIndex("WID")),
                        cursor.getInt(cursor.getColumnIndex("LID"))));
                Log.d(">>>bible tit:==>",cursor.getString(cursor.getColumnIndex("ENGWORD")));
                cursor.moveToNext();
            }
            cursor.close();
            return titleLinkedList;
        }
        cursor.close();
        return titleLinkedList;
    }

    // Appends the next 100 words starting at the given offset
    public LinkedList<MyTitleModal> getTitles(int current_page) {


        // LIMIT offset,count, so current_page is a row offset and not a page number. For example,
        // 200 returns rows 201 through 300, and they are appended to the list without clearing it.
        cursor = sqLiteDatabase.rawQuery("SELECT * FROM WORDS LIMIT " + current_page + ",100", null);

        // A new cursor reports isAfterLast only when it has no rows, so an empty page adds nothing
        // and returns the list unchanged.
        if (cursor == null || cursor.isAfterLast())
            cursor.close();
        else {
            cursor.moveToFirst();
            while (!cursor.isAfterLast()) {
                titleLinkedList.add(new MyTitleModal(
                        cursor.getString(cursor.getColumnIndex("TAMWORD")),
                        cursor.getString(cursor.getColumnIndex("ENGWORD")),
                        cursor.getInt(cursor.getColumnIndex("WID")),
                        cursor.getInt(cursor.getColumnIndex("LID"))));

                cursor.moveToNext();
            }
            cursor.close();
        }
        return titleLinkedList;
    }

    public LinkedList<MyLinesModal> getLines(int wid) {
        // Unlike the word queries, every call gets its own list.
        LinkedList<MyLinesModal> linesLinkedList = new LinkedList<>();
        // Ids below 1 skip the query and return an empty list.
        if (wid >= 1) {
            cursor = sqLiteDatabase.rawQuery("SELECT * FROM BIBLE WHERE BIBLE.WID ='" + wid + "'", null);
            if (cursor == null || cursor.isAfterLast())
                cursor.close();
            else {
                cursor.moveToFirst();
                while (!cursor.isAfterLast()) {
                    // COL1, COL2 and SENTENCE are trimmed before they are stored in the model.
                    linesLinkedList.add(new MyLinesModal
                            (cursor.getInt(cursor.getColumnIndex("BID")),
                                    cursor.getInt(cursor.getColumnIndex("WID")),
                                    cursor.getString(cursor.getColumnIndex("COL1")).trim(),
                                    cursor.getString(cursor.getColumnIndex("COL2")).trim(),
                                    cursor.getString(cursor.getColumnIndex("SENTENCE")).trim(),
                                    cursor.getInt(cursor.getColumnIndex("STATUS"))));

                    cursor.moveToNext();
                }
                cursor.close();
            }

        }
        return linesLinkedList;
    }

}
