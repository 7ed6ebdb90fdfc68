/*
 * Installs a fresh copy of the bundled "tamil.db" asset as the app's database of that name, then
 * makes sure a second database, "tamilcross", holds its points and datas tables and a score row.
 * createDatabase first deletes any existing file, then opens and closes the helper, which creates
 * the database file and folder. After that, copyDatabase streams the asset over that path.
 * onCreate and onUpgrade do nothing, so every table in "tamil.db" comes from the asset.
 */
package app.crossword.ui;

import android.content.ContentValues;
import android.content.Context;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public final class AssetDbHelper extends SQLiteOpenHelper {

    /**
     * Absolute path of "tamil.db", set once in the constructor and used both for deleting and for
     * writing the copy.
     */
    public String dbPath = null;

    public SQLiteDatabase database;
    public final Context context;

    public AssetDbHelper(Context context) {
        // Version 2 is passed, but onUpgrade is empty, so a version change alters no tables.
        super(context, "tamil.db", null, 2);
        this.dbPath = context.getDatabasePath("tamil.db").getPath();
        System.out.println("----database check 1");
        this.context = context;
    }


    public void createDatabase() {
        File file = new File(dbPath);
        // The old file is removed so the copy starts from an empty path; the result of delete is
        // not checked.
        if(file.exists()){
            File fdelete = new File(dbPath);
            fdelete.delete();
        }

        getReadableDatabase();
        close();
        try {
            copyDatabase();
            Log.e("DBHelper", "createDatabase database created");
        } catch (IOException e) {
            // An IOException becomes an Error, so a failed copy is not caught by ordinary
            // Exception handlers.
            throw new Error("ErrorCopyingDataBase");
        }
        // The score row and the solved-puzzle log that the game screens keep in "tamilcross".
        SQLiteDatabase cross = context.openOrCreateDatabase("tamilcross", Context.MODE_PRIVATE, null);
        cross.execSQL("CREATE TABLE IF NOT EXISTS points (score INTEGER)");
        cross.execSQL("CREATE TABLE IF NOT EXISTS datas (daily TEXT, normal TEXT)");
        // The score row is inserted only when the table is empty, so repeated calls keep one row
        // and keep the saved score.
        if (DatabaseUtils.queryNumEntries(cross, "points") == 0) {
            ContentValues values = new ContentValues();
            values.put("score", 0);
            cross.insert("points", null, values);
        }
        cross.close();
    }

    public void copyDatabase() throws IOException {
        //Open your local db as the input stream
        InputStream myInput = context.getAssets().open("tamil.db");

        //Open the empty db as the output stream
        OutputStream myOutput = new FileOutputStream(dbPath);

        //transfer bytes from the inputfile to the outputfile
        byte[] buffer = new byte[1024];
        int length;
        try {
            // Copies in chunks of up to 1024 bytes until read reports end of stream.
            while ((length = myInput.read(buffer)) > 0) {
                myOutput.write(buffer, 0, length);
            }

            myOutput.flush();
        } finally {
            //Close the streams
            myOutput.close();
            myInput.close();
        }

    }

    @Override
    public synchronized void close() {
        if (database != null)
            database.close();
        super.close();

    }

    @Override
    public void onCreate(SQLiteDatabase db) {

    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {

    }

    @Override
    public void onOpen(SQLiteDatabase db) {
        super.onOpen(db);
        // Write-ahead logging is turned off each time the helper opens a connection.
        db.disableWriteAheadLogging();
    }
}
