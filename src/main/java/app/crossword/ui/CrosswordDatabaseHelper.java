package app.crossword.ui;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * Opens the database at schema version 2; onCreate and onUpgrade are empty, so no tables are
 * created or migrated here.
 */
public final class CrosswordDatabaseHelper extends SQLiteOpenHelper {

    public static final String DATABASE_NAME = config.DbConfig.databaseName;
    public Cursor cursor;
    public final Context context;

    public CrosswordDatabaseHelper(Context context) {

        super(context, DATABASE_NAME, null, 2);
        context.getDatabasePath(DATABASE_NAME).getPath();
        System.out.println("----database check 1");

        this.context = context;
    }

    // Cursor
    public final Cursor query(String selectQuery) {
        // The cursor runs on this helper's one connection and stays usable until the helper is
        // closed. On an exception null is returned.
        try {
            SQLiteDatabase db = getReadableDatabase();
            db = getWritableDatabase();
            cursor = getReadableDatabase().rawQuery(selectQuery, null);
        } catch (Exception e) {
            System.out.println("Exception " + e);
            cursor = null;
        }
        return cursor;
    }


    // update value

    public final void update2(ContentValues values, String whereClause) {
        // Updates rows of maintable on this helper's connection; whereClause is raw SQL with no
        // bound arguments, a null whereClause updates every row, and an error is printed and
        // passed on.
        try {
            SQLiteDatabase db = getReadableDatabase();
            db = getWritableDatabase();
            getReadableDatabase().update("maintable", values, whereClause, null);
        } catch (Exception e) {
            System.out.println("Exception " + e);
            throw e;
        }
    }

    @Override
    public final void onCreate(SQLiteDatabase sqLiteDatabase) {
    }

    @Override
    public final void onUpgrade(SQLiteDatabase sqLiteDatabase, int oldVersion, int newVersion) {

    }

    @Override
    public final synchronized void close() {
        super.close();
    }

    @Override
    public final void onOpen(SQLiteDatabase db) {
        super.onOpen(db);
        // Write-ahead logging is turned off on every open.
        db.disableWriteAheadLogging();
    }
}
