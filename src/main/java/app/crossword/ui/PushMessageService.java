/*
 * Each data message's missing keys become "" through value(), so neither the row nor the
 * notification ever gets null text. The service opens myDB and creates the table if needed. It
 * then inserts the row and closes the database before notifying. The new row id is passed to
 * NotificationHelper, which ties the notification to that row. onNewToken writes through a
 * PreferenceStore built with the same arguments as Tamilgame's preferenceHelper.
 */
package app.crossword.ui;

import android.content.ContentValues;
import android.database.sqlite.SQLiteDatabase;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.Map;

import prefs.PreferenceStore;

/**
 * Receives the push messages: each one is stored as a row of myDB.noti_cal, where the
 * notification list reads it, and posted as a system notification whose tap opens that row in
 * ST_Activity. The data keys are the noti_cal column names. A new install's token is stored under
 * "token", where Tamilgame2 finds it.
 */
public final class PushMessageService extends FirebaseMessagingService {

    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {
        Map<String, String> data = remoteMessage.getData();
        String title = value(data, "title");
        String message = value(data, "message");
        String type = value(data, "type");
        String bm = value(data, "bm");
        String url = value(data, "url");
        Date now = new Date();

        SQLiteDatabase db = openOrCreateDatabase("myDB", MODE_PRIVATE, null);
        // IF NOT EXISTS makes this a no-op after the first message. The column names must match
        // the keys put below and whatever else reads noti_cal.
        db.execSQL("CREATE TABLE IF NOT EXISTS noti_cal (id integer NOT NULL PRIMARY KEY AUTOINCREMENT,title VARCHAR,message VARCHAR,date VARCHAR,time VARCHAR,isclose INT(4),isshow INT(4) default 0,type VARCHAR,bm VARCHAR,ntype VARCHAR,url VARCHAR);");
        ContentValues row = new ContentValues();
        row.put("title", title);
        row.put("message", message);
        // Locale.US keeps Western digits whatever the device locale is.
        row.put("date", new SimpleDateFormat("dd-MM-yyyy", Locale.US).format(now));
        // The list reads the time as hour:minute with a 24-hour hour.
        row.put("time", new SimpleDateFormat("H:mm", Locale.US).format(now));
        // New rows start with isclose 0, and isshow takes its schema default 0.
        row.put("isclose", 0);
        row.put("type", type);
        row.put("bm", bm);
        row.put("ntype", value(data, "ntype"));
        row.put("url", url);
        // insert returns -1 on failure, and that value, narrowed to int, then becomes the
        // notification id.
        int id = (int) db.insert("noti_cal", null, row);
        db.close();

        // payload is the bm column: the text the notification shows and ST_Activity's title.
        new NotificationHelper(this).showStyledNotification(id, title, message, url, type, bm);
    }

    @Override
    public void onNewToken(String token) {
        new PreferenceStore(22, null).putString(this, "token", token);
    }

    /**
     * Maps an absent key, or one stored as null, to "".
     */
    private static String value(Map<String, String> data, String key) {
        String value = data.get(key);
        return value == null ? "" : value;
    }
}
