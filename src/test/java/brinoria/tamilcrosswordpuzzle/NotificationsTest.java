/*
 * Drives the notification screens end to end on Robolectric. Rows are seeded in the "myDB"
 * noti_cal table, or in "tamilcross" for NotificationMessage, or delivered through
 * PushMessageService. The tests then check the list, the note screen, bookmarks, share, back
 * navigation and the web dialog. idle() runs main-looper work posted by the screens, and openList
 * lays the ListView out so its rows exist. The ad SDK's noFill flag is reset after each test so
 * one test's setting cannot reach the next.
 */
package brinoria.tamilcrosswordpuzzle;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ListView;
import android.widget.TextView;

import com.applovin.sdk.AppLovinSdk;
import com.google.firebase.messaging.RemoteMessage;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import app.crossword.ui.PushMessageService;

@RunWith(RobolectricTestRunner.class)
public class NotificationsTest {
    private final Context context = RuntimeEnvironment.getApplication();

    @After
    public void adsFill() {
        AppLovinSdk.noFill = false;
    }

    private SQLiteDatabase db() {
        SQLiteDatabase db = context.openOrCreateDatabase("myDB", Context.MODE_PRIVATE, null);
        // IF NOT EXISTS lets a test seed rows before any screen has created the table, and lets
        // later calls reuse the table once it exists.
        db.execSQL("CREATE TABLE IF NOT EXISTS noti_cal (id integer NOT NULL PRIMARY KEY AUTOINCREMENT,title VARCHAR,message VARCHAR,date VARCHAR,time VARCHAR,isclose INT(4),isshow INT(4) default 0,type VARCHAR,bm VARCHAR,ntype VARCHAR,url VARCHAR);");
        return db;
    }

    private int addNote(String bm, String message, String time) {
        ContentValues row = new ContentValues();
        row.put("title", bm);
        row.put("message", message);
        row.put("date", "01-02-2026");
        row.put("time", time);
        row.put("isclose", 0);
        row.put("type", "bt");
        row.put("bm", bm);
        // bm is stored both as title and as bm. insert returns the new row id, or -1 on failure,
        // and the id is cast to int for the intent extras.
        return (int) db().insert("noti_cal", null, row);
    }

    private int count(String sql) {
        Cursor c = db().rawQuery(sql, null);
        int n = c.getCount();
        c.close();
        return n;
    }

    private static void idle() {
        // Runs every task posted to the main looper so far, such as handler messages and dialog
        // work the screens queued.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static Noti_Fragment openList() {
        Noti_Fragment list = Robolectric.buildActivity(Noti_Fragment.class).setup().get();
        idle();
        ListView lv = list.findViewById(R.id.listView1);
        // A ListView creates child views only during layout. Without this fixed 480×800 pass,
        // getChildAt would return null.
        lv.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        lv.layout(0, 0, 480, 800);
        return list;
    }

    private static View row(Noti_Fragment list, int i) {
        // This is the i-th child on screen. Nothing is scrolled, so it matches adapter position i.
        return ((ListView) list.findViewById(R.id.listView1)).getChildAt(i);
    }

    private static String text(View v, int id) {
        return ((TextView) v.findViewById(id)).getText().toString();
    }

    private static Intent noteIntent(int id, String title, String message, int notiAdd) {
        // Noti_add 1 marks a note opened from a notification, and 0 one opened from the list. The
        // back tests show 1 leads to Tamilgame and 0 only finishes.
        return new Intent(RuntimeEnvironment.getApplication(), ST_Activity.class).putExtra("idd", id)
                .putExtra("title", title).putExtra("message", message).putExtra("Noti_add", notiAdd);
    }

    @Test
    public void deliveredMessageIsListedAndItsNotificationOpensThatNote() {
        Bundle data = new Bundle();
        data.putString("title", "New puzzles");
        data.putString("message", "<p>Ten new puzzles</p>");
        data.putString("type", "bt");
        data.putString("bm", "Update");
        // The delivered message goes through the service's own save-and-notify path, so the test
        // reads back the row it wrote.
        Robolectric.setupService(PushMessageService.class).onMessageReceived(new RemoteMessage(data));

        Cursor c = db().rawQuery("select * from noti_cal", null);
        assertEquals(1, c.getCount());
        c.moveToFirst();
        int id = c.getInt(c.getColumnIndexOrThrow("id"));
        assertEquals(0, c.getInt(c.getColumnIndexOrThrow("isclose")));
        // The time is unpadded H:MM or HH:MM, for example "9:05" or "14:30".
        assertTrue(c.getString(c.getColumnIndexOrThrow("time")).matches("\\d{1,2}:\\d\\d"));
        c.close();

        NotificationManager nm = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        // The notification is posted under the new row's id, which is what ties the tap back to
        // this note.
        Notification n = shadowOf(nm).getNotification(id);
        Intent tap = shadowOf(n.contentIntent).getSavedIntent();
        assertEquals(ST_Activity.class.getName(), tap.getComponent().getClassName());
        assertEquals(id, tap.getIntExtra("idd", -1));
        // The tap's title extra carries bm ("Update"), not the message's title field.
        assertEquals("Update", tap.getStringExtra("title"));
        assertEquals("<p>Ten new puzzles</p>", tap.getStringExtra("message"));

        assertEquals("Update", text(row(openList(), 0), R.id.textView1));
        ST_Activity note = Robolectric.buildActivity(ST_Activity.class, tap).setup().get();
        assertEquals("Update", ((TextView) note.findViewById(R.id.sticky)).getText().toString());
        assertTrue(shadowOf(note.webView).getLastLoadDataWithBaseURL().data.contains("<p>Ten new puzzles</p>"));
        // Opening the note is what sets isclose to 1; after delivery it was 0.
        assertEquals(1, count("select * from noti_cal where isclose=1"));
    }

    @Test
    public void listShowsRowsAndOpeningOneMarksItRead() {
        addNote("First", "<p>one</p>", "9:05");
        int second = addNote("Second", "<p>two</p>", "14:30");
        Noti_Fragment list = openList();
        View top = row(list, 0);
        // Rows come newest first, so the second insert is row 0.
        assertEquals("Second", text(top, R.id.textView1));
        // The stored 24-hour time is shown in 12-hour form with padding: "14:30" becomes "02:30
        // PM" and "9:05" becomes "09:05 AM".
        assertEquals("02:30 PM", text(top, R.id.time_txt));
        assertEquals("01-02-2026", text(top, R.id.date_txt));
        assertEquals("09:05 AM", text(row(list, 1), R.id.time_txt));
        // This background is expected on the top row while its isclose is still 0.
        assertEquals(Color.parseColor("#B2DFDB"), ((ColorDrawable) top.getBackground()).getColor());

        top.performClick();
        Intent open = shadowOf(list).getNextStartedActivity();
        assertEquals(ST_Activity.class.getName(), open.getComponent().getClassName());
        assertEquals(second, open.getIntExtra("idd", -1));
        assertEquals("<p>two</p>", open.getStringExtra("message"));
        // The list starts the note with Noti_add 0, and the click itself marks that one row read.
        assertEquals(0, open.getIntExtra("Noti_add", -1));
        assertEquals(1, count("select * from noti_cal where isclose=1 and id=" + second));
    }

    @Test
    public void longPressThenTapSelectsTwoRowsAndDeletesThem() {
        addNote("A", "a", "8:00");
        addNote("B", "b", "8:01");
        int kept = addNote("C", "c", "8:02");
        Noti_Fragment list = openList();

        // Rows are newest first: 0 is C, 1 is B, 2 is A. The long press enters select mode with B
        // chosen, and the tap adds A.
        row(list, 1).performLongClick();
        idle();
        assertTrue(list.selectMode);
        row(list, 2).performClick();
        // deleteArr is indexed by list position, so positions 1 and 2 are selected and C at
        // position 0 is not.
        assertTrue(list.deleteArr[1] && list.deleteArr[2] && !list.deleteArr[0]);

        shadowOf(list).clickMenuItem(R.id.action_delete);
        ShadowDialog.getLatestDialog().findViewById(R.id.btnSet).performClick();
        idle();
        // btnSet confirms the delete. Only C is left, select mode ends, and the adapter is
        // reloaded to one row.
        assertEquals(1, count("select * from noti_cal where id=" + kept));
        assertEquals(1, count("select * from noti_cal"));
        assertFalse(list.selectMode);
        assertEquals(1, ((ListView) list.findViewById(R.id.listView1)).getAdapter().getCount());
    }

    @Test
    public void deleteAllNeedsTheConfirm() {
        addNote("A", "a", "8:00");
        addNote("B", "b", "8:01");
        Noti_Fragment list = openList();
        shadowOf(list).clickMenuItem(R.id.action_refresh);
        // action_all selects every row before delete asks for confirmation.
        shadowOf(list).clickMenuItem(R.id.action_all);
        shadowOf(list).clickMenuItem(R.id.action_delete);
        Dialog confirm = ShadowDialog.getLatestDialog();
        assertEquals("அனைத்து அறிவிப்புகளையும் நீக்க வேண்டுமா?", ((TextView) confirm.findViewById(R.id.editText1)).getText().toString());
        // btnok on this dialog dismisses without deleting, so both rows remain.
        confirm.findViewById(R.id.btnok).performClick();
        assertEquals(2, count("select * from noti_cal"));

        // The menu sequence is repeated to raise a new confirm dialog, and this time btnSet is
        // pressed.
        shadowOf(list).clickMenuItem(R.id.action_refresh);
        shadowOf(list).clickMenuItem(R.id.action_all);
        shadowOf(list).clickMenuItem(R.id.action_delete);
        ShadowDialog.getLatestDialog().findViewById(R.id.btnSet).performClick();
        idle();
        assertEquals(0, count("select * from noti_cal"));
        // With no rows left, the empty-list label is shown.
        assertEquals(View.VISIBLE, list.findViewById(R.id.txtNoNotification).getVisibility());
    }

    @Test
    public void bookmarkTogglesTheSavedNote() {
        int id = addNote("Saved", "<p>keep</p>", "8:00");
        ST_Activity note = Robolectric.buildActivity(ST_Activity.class, noteIntent(id, "Saved", "<p>keep</p>", 0)).setup().get();
        // The first tap copies the note into notify_marked under the same id and message; the
        // second tap removes it. Each tap shows its own toast.
        note.findViewById(R.id.fab).performClick();
        assertEquals("தகவல் சேமிக்கப்பட்டது", ShadowToast.getTextOfLatestToast());
        assertEquals(1, count("select * from notify_marked where id=" + id + " and message='<p>keep</p>'"));
        note.findViewById(R.id.fab).performClick();
        assertEquals("தகவல் நீக்கப்பட்டது", ShadowToast.getTextOfLatestToast());
        assertEquals(0, count("select * from notify_marked"));
    }

    @Test
    public void shareListsTextAppsAndSendsTheNoteToTheChosenOne() {
        String[][] apps = {{"org.example.mail", "Mail"}, {"org.example.chat", "Chat"}};
        for (String[] app : apps) {
            ResolveInfo info = new ResolveInfo();
            info.activityInfo = new ActivityInfo();
            info.activityInfo.packageName = app[0];
            info.activityInfo.name = app[0] + ".Send";
            info.nonLocalizedLabel = app[1];
            // Two resolvers for a text/plain ACTION_SEND make the share dialog list two targets,
            // in the order they were added.
            shadowOf(context.getPackageManager()).addResolveInfoForIntent(
                    new Intent(Intent.ACTION_SEND).setType("text/plain"), info);
        }
        int id = addNote("Word", "<p>Hello <b>friends</b></p>", "8:00");
        ST_Activity note = Robolectric.buildActivity(ST_Activity.class, noteIntent(id, "Word", "<p>Hello <b>friends</b></p>", 0)).setup().get();
        note.findViewById(R.id.fab_share).performClick();
        // idle lets the message posted by the share click build the dialog.
        idle();

        Dialog share = ShadowDialog.getLatestDialog();
        ListView targets = share.findViewById(R.id.share_list);
        assertEquals(2, targets.getAdapter().getCount());
        View chat = targets.getAdapter().getView(1, null, targets);
        assertEquals("Chat", text(chat, R.id.tv_app_name));
        targets.performItemClick(chat, 1, 0);

        Intent sent = shadowOf(note).getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND, sent.getAction());
        assertEquals("org.example.chat", sent.getComponent().getPackageName());
        // The body is the HTML turned into plain text: "<p>Hello <b>friends</b></p>" becomes
        // "Hello friends". It is trimmed, followed by two newlines, and preceded by the title and
        // a blank line.
        assertTrue(sent.getStringExtra(Intent.EXTRA_TEXT).contains("Word\n\nHello friends"));
        // Picking a target also dismisses the share dialog.
        assertFalse(share.isShowing());
    }

    @Test
    public void backFromANotificationOpenedNoteGoesToTheMainMenu() {
        // With no ad loaded, back on a note skips the leave dialog.
        AppLovinSdk.noFill = true;
        int id = addNote("N", "<p>n</p>", "8:00");
        ST_Activity fromPush = Robolectric.buildActivity(ST_Activity.class, noteIntent(id, "N", "<p>n</p>", 1)).setup().get();
        // A note opened from a notification returns to Tamilgame when closed.
        fromPush.findViewById(R.id.btn_close).performClick();
        assertEquals(Tamilgame.class.getName(), shadowOf(fromPush).getNextStartedActivity().getComponent().getClassName());
        assertTrue(fromPush.isFinishing());

        ST_Activity fromList = Robolectric.buildActivity(ST_Activity.class, noteIntent(id, "N", "<p>n</p>", 0)).setup().get();
        // A note opened from the list only finishes; no other screen is started.
        fromList.onBackPressed();
        assertNull(shadowOf(fromList).getNextStartedActivity());
        assertTrue(fromList.isFinishing());
    }

    @Test
    public void withAnExitAdReadyBackAsksFirstAndTheClosedAdLeadsHome() {
        int id = addNote("N", "<p>n</p>", "8:00");
        ST_Activity note = Robolectric.buildActivity(ST_Activity.class, noteIntent(id, "N", "<p>n</p>", 1)).setup().get();
        // With noFill back to false an exit ad is ready, so back first asks for confirmation.
        note.onBackPressed();
        Dialog leave = ShadowDialog.getLatestDialog();
        assertEquals("இந்த பகுதியை விட்டு வெளியேறுகிறீர்களா?", ((TextView) leave.findViewById(R.id.text)).getText().toString());
        leave.findViewById(R.id.no).performClick();
        // no closes only the dialog, and the screen stays open.
        assertFalse(leave.isShowing() || note.isFinishing());

        note.onBackPressed();
        ShadowDialog.getLatestDialog().findViewById(R.id.yes).performClick();
        // yes uses up the ad, so isReady turns false, and the screen then opens Tamilgame and
        // finishes.
        assertFalse(note.interstitialAd.isReady());
        assertEquals(Tamilgame.class.getName(), shadowOf(note).getNextStartedActivity().getComponent().getClassName());
        assertTrue(note.isFinishing());
    }

    @Test
    public void olderNotificationScreenListsStoredRowsAndOpensANote() {
        // Opening the empty screen first also creates the tamilcross noti_cal table the inserts
        // below need; an insert into a missing table would return -1 and the count check would
        // fail.
        NotificationMessage empty = Robolectric.buildActivity(NotificationMessage.class).setup().get();
        assertEquals(View.VISIBLE, empty.findViewById(R.id.txtNoNotification).getVisibility());
        SQLiteDatabase cross = context.openOrCreateDatabase("tamilcross", Context.MODE_PRIVATE, null);
        for (String[] note : new String[][]{{"7", "Old", "w"}, {"8", "New", "ns"}}) {
            ContentValues row = new ContentValues();
            row.put("title", note[1]);
            row.put("message", "Body of " + note[1]);
            row.put("type", note[2]);
            row.put("isclose", 0);
            // nott orders the rows: 8 ("New") is listed above 7 ("Old").
            row.put("nott", note[0]);
            cross.insert("noti_cal", null, row);
        }

        NotificationMessage screen = Robolectric.buildActivity(NotificationMessage.class).setup().get();
        ListView list = screen.findViewById(R.id.select_not);
        assertEquals(2, list.getAdapter().getCount());
        View top = list.getAdapter().getView(0, null, list);
        assertEquals("New", text(top, R.id.title));
        list.performItemClick(top, 0, 0);
        Dialog note = ShadowDialog.getLatestDialog();
        assertEquals("New", text(note.getWindow().getDecorView(), R.id.note1title));
        assertTrue(text(note.getWindow().getDecorView(), R.id.note1msg).contains("Body of New"));
        // Opening the row in its dialog marks that row, nott 8, with isclose 1.
        assertEquals(1, cross.rawQuery("select * from noti_cal where isclose=1 and nott=8", null).getCount());
    }

    @Test
    public void aRedirectedPageLeavesNoLoadingDialogBehind() {
        NotificationMessage screen = Robolectric.buildActivity(NotificationMessage.class).setup().get();
        screen.openUrlDialog("https://app.example/news");
        WebView web = ShadowDialog.getLatestDialog().findViewById(R.id.common_web);
        WebViewClient client = shadowOf(web).getWebViewClient();
        // A redirect fires onPageStarted twice, and each call may raise its own loading dialog.
        client.onPageStarted(web, "https://app.example/news", null);
        Dialog first = screen.loadingDialog;
        client.onPageStarted(web, "https://app.example/news/", null);
        client.onPageFinished(web, "https://app.example/news/");
        // Both the first dialog and the latest one must be closed once the redirected page has
        // finished.
        assertFalse(first.isShowing() || screen.loadingDialog.isShowing());
    }
}
