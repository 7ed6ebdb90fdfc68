/*
 * Shows up to 150 notifications stored in a local SQLite table, newest first, and lets the user
 * pick some or all of them for deletion. onCreate opens the database, creates the tables if they
 * are missing, finds the views and then calls notifyQuery. notifyQuery copies each row into
 * parallel arrays and a list of maps, which feeds the NotifyAdapter, or shows the empty-state view
 * when there are no rows. Options-menu items and the back key switch between normal mode and
 * select mode by changing the public fields selection, selectMode, deleteAllmsg, markMsg, markpos
 * and deleteArr. A delete goes through showConfirmDialog, and a result code of 1000 reloads the
 * list.
 */
package brinoria.tamilcrosswordpuzzle;

import prefs.PreferenceStore;

import ads.AdHelper;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;

import com.applovin.mediation.ads.MaxAdView;
import com.applovin.sdk.AppLovinSdk;

import java.util.ArrayList;
import java.util.HashMap;

import app.crossword.ui.AssetDbHelper;
import app.crossword.ui.BannerInitListener;
import app.crossword.ui.ListState;
import app.crossword.ui.NotiDeleteClickListener;
import app.crossword.ui.NotiDismissListener;
import app.crossword.ui.NotifyAdapter;

public class Noti_Fragment extends AppCompatActivity {

    public PreferenceStore config;
    public RelativeLayout txtNoNotification, adsLayout;
    /**
     * Like the arrays on the next line, these are indexed by cursor position, so index i in each
     * array describes the same row as items.get(i).
     */
    public int[] ids;
    public String[] titles, messages, types, msgTimes, ntypes, urls, bookmarks;
    public int[] closedFlags;
    /**
     * Holds one HashMap per loaded row, built in notifyQuery, and is the list handed to the
     * adapter.
     */
    public ArrayList items;
    public ListView listView;
    public NotifyAdapter adapter;
    public SQLiteDatabase db;
    public Menu menu;
    /**
     * Holds an SQL condition fragment made of " or id='n'" terms. While it is empty, the delete
     * action does nothing.
     */
    public String selection = "";
    /**
     * deleteAllmsg chooses which confirmation prompt is shown, and selectMode records whether the
     * toolbar is showing the selection actions.
     */
    public Boolean markMsg = false, selectMode = false, deleteAllmsg = false;
    public int markpos = 0;
    public LinearLayout adsContainer;
    public LayoutInflater inflater;
    /**
     * Holds one entry per item in items, recording whether that row is checked. It is reallocated
     * each time the item count or the mode changes.
     */
    public boolean[] deleteArr;
    public MaxAdView adView;
    public final ListState state = ListState.DEFAULT;
    /**
     * Used both in the CREATE statement in onCreate and in the query in notifyQuery, so both
     * always refer to the same table.
     */
    public final String tableName = "noti_cal";
    /**
     * deleteAllFlag only picks the prompt text: 0 asks about the selected record, any other value
     * asks about all notifications. Both cases pass the same selects string to the confirm
     * listener.
     */
    public void showConfirmDialog(final int deleteAllFlag, final String selects) {
        final Dialog dialog = new Dialog(Noti_Fragment.this, android.R.style.Theme_Translucent_NoTitleBar_Fullscreen);
        dialog.setContentView(R.layout.nodate_dia);
        // Stretches the full-screen translucent dialog to fill the whole window.
        dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        Button yesButton = dialog.findViewById(R.id.btnSet);
        Button noButton = dialog.findViewById(R.id.btnok);
        AppCompatTextView head_txt = dialog.findViewById(R.id.head_txt);
        AppCompatTextView messageText = dialog.findViewById(R.id.editText1);

        yesButton.setText("ஆம்");
        noButton.setText("இல்லை");
        head_txt.setVisibility(View.GONE);
        if (deleteAllFlag == 0) {
            messageText.setText("தேர்வு செய்யப்பட்ட பதிவை  நீக்க வேண்டுமா?");
        } else {
            messageText.setText("அனைத்து அறிவிப்புகளையும் நீக்க வேண்டுமா?");
        }

        // The listener is given the dialog, the flag and the condition string, so it has
        // everything it needs to act on the confirmation.
        yesButton.setOnClickListener(new NotiDeleteClickListener(Noti_Fragment.this, selects, deleteAllFlag, dialog));
        noButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                dialog.dismiss();

            }
        });
        // Runs however the dialog closes, whether through yes, no or a back press, so it is the
        // one place to hook after-dialog work.
        dialog.setOnDismissListener(new NotiDismissListener(Noti_Fragment.this));
        dialog.show();

    }


    /**
     * Reloads the list from the database and replaces all the arrays, items, deleteArr and the
     * adapter. When there are no rows it changes only visibility and emptyFlag, so earlier arrays
     * stay as they were.
     */
    public void notifyQuery() {

        // "order by id desc" puts the highest AUTOINCREMENT id first, and "limit 150" caps how
        // many rows the arrays can hold.
        Cursor c = db.rawQuery("select * from " + tableName + " order by id desc limit 150 ", null);
        if (c.getCount() == 0) {

            txtNoNotification.setVisibility(View.VISIBLE);
            adsLayout.setVisibility(View.GONE);
            listView.setVisibility(View.GONE);
            // emptyFlag 1 stops the refresh action from entering select mode on an empty list.
            emptyFlag = 1;
        } else {
            emptyFlag = 0;

            if (AdHelper.shouldShowAds(Noti_Fragment.this)) {

                AppLovinSdk.getInstance(Noti_Fragment.this).setMediationProvider("max");
                // Starting the SDK is left to BannerInitListener, so the banner is set up only
                // after initialization finishes.
                AppLovinSdk.initializeSdk(Noti_Fragment.this, new BannerInitListener(Noti_Fragment.this));
            } else {
                adsLayout.setVisibility(View.GONE);
            }

            txtNoNotification.setVisibility(View.GONE);
            listView.setVisibility(View.VISIBLE);


            items = new ArrayList();
            ids = new int[c.getCount()];
            closedFlags = new int[c.getCount()];
            titles = new String[c.getCount()];
            messages = new String[c.getCount()];
            types = new String[c.getCount()];
            msgTimes = new String[c.getCount()];
            bookmarks = new String[c.getCount()];
            urls = new String[c.getCount()];
            ntypes = new String[c.getCount()];
            int[] rowFlags = new int[c.getCount()];
            for (int i = 0; i < c.getCount(); i++) {

                // Rows are read by absolute position, so index i in every array matches cursor row
                // i.
                c.moveToPosition(i);

                ids[i] = c.getInt(c.getColumnIndexOrThrow("id"));
                titles[i] = c.getString(c.getColumnIndexOrThrow("title"));
                messages[i] = c.getString(c.getColumnIndexOrThrow("message"));
                types[i] = c.getString(c.getColumnIndexOrThrow("type"));
                closedFlags[i] = c.getInt(c.getColumnIndexOrThrow("isclose"));
                bookmarks[i] = c.getString(c.getColumnIndexOrThrow("bm"));
                urls[i] = c.getString(c.getColumnIndexOrThrow("url"));
                ntypes[i] = c.getString(c.getColumnIndexOrThrow("ntype"));
                // Joins the date and time columns with a comma. For example, date "D" and time "T"
                // give "D,T".
                msgTimes[i] = c.getString(c.getColumnIndexOrThrow("date")) + "," + c.getString(c.getColumnIndexOrThrow("time"));

                HashMap curValues = new HashMap();

                // The map keys "idd", "msgType" and "urll" differ from the column names, so code
                // that reads these maps must use the keys written here.
                curValues.put("idd", ids[i]);
                curValues.put("title", titles[i]);
                curValues.put("isclose", closedFlags[i]);
                curValues.put("msgTime", msgTimes[i]);
                curValues.put("message", messages[i]);
                curValues.put("bm", bookmarks[i]);
                curValues.put("msgType", types[i]);
                curValues.put("ntype", ntypes[i]);
                curValues.put("urll", urls[i]);
                curValues.put("date", c.getString(c.getColumnIndexOrThrow("date")));
                curValues.put("time", c.getString(c.getColumnIndexOrThrow("time")));
                items.add(curValues);
            }

            // Sized to the new item count and all false, so a reload clears any earlier checks.
            deleteArr = new boolean[items.size()];

            adapter = new NotifyAdapter(this, Noti_Fragment.this, items);
            listView.setAdapter(adapter);
        }
        // Closed on both branches, because the cursor is opened before the empty check.
        c.close();
    }

    /**
     * 0 means the last notifyQuery found rows and 1 means it found none. Only notifyQuery assigns
     * it.
     */
    public int emptyFlag = 0;
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {

        super.onActivityResult(requestCode, resultCode, data);
        System.out.println("=======requestCode : " + requestCode);
        System.out.println("=======resultCode : " + resultCode);
        // Only result code 1000 reloads the list. Any other result is just printed.
        if (resultCode == 1000) {
            notifyQuery();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.noti_view);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        inflater = (LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE);
        this.config = new PreferenceStore(22, null);
        new AssetDbHelper(Noti_Fragment.this);

        // Opens or creates the private database file "myDB". It stays open until onDestroy closes
        // it.
        db = openOrCreateDatabase("myDB", Context.MODE_PRIVATE, null);
        // isshow defaults to 0, and isclose, bm, ntype and url are the columns notifyQuery reads
        // back.
        db.execSQL("CREATE TABLE IF NOT EXISTS " + tableName + " (id integer NOT NULL PRIMARY KEY AUTOINCREMENT,title VARCHAR,message VARCHAR,date VARCHAR,time VARCHAR,isclose INT(4),isshow INT(4) default 0,type VARCHAR,bm VARCHAR,ntype VARCHAR,url VARCHAR);");
        // Uses CREATE TABLE IF NOT EXISTS, so running it on every launch leaves existing data
        // alone.
        db.execSQL("CREATE TABLE IF NOT EXISTS " + "share_noti" + " (id integer NOT NULL PRIMARY KEY AUTOINCREMENT,title VARCHAR,sahre_msg VARCHAR,date VARCHAR,time VARCHAR);");

        Toolbar toolbar = findViewById(R.id.app_bar);
        toolbar.setTitle("அறிவிப்புகள்");
        setSupportActionBar(toolbar);

        getSupportActionBar().show();
        txtNoNotification = findViewById(R.id.txtNoNotification);
        adsLayout = findViewById(R.id.ads_layview);
        TextView adv_txt = findViewById(R.id.adv_txt);
        adsContainer = findViewById(R.id.ads_lay);
        listView = findViewById(R.id.listView1);


        // This must come after the findViewById calls, because notifyQuery changes the visibility
        // of txtNoNotification, adsLayout and listView.
        notifyQuery();

    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Keeps the menu so later handlers can show and hide items. The field is null until the
        // system calls this method.
        this.menu = menu;
        MenuInflater inflater = getMenuInflater();
        inflater.inflate(R.menu.toolbar, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        switch (id) {
            case R.id.action_delete:
                // An empty selection means nothing is chosen, so no dialog opens. Flag 1 picks the
                // delete-all prompt, and 0 picks the selected-record prompt.
                if (!selection.equals("")) {
                    if (deleteAllmsg) {
                        showConfirmDialog(1, selection);
                    } else {
                        showConfirmDialog(0, selection);
                    }
                }
                break;
            case R.id.action_refresh:
                // Select mode is entered only when rows were loaded, because after an empty first
                // load items and adapter may never have been assigned.
                if (emptyFlag == 0) {
                    item.setVisible(false);

                    MenuItem delete = menu.findItem(R.id.action_delete);
                    MenuItem action_all = menu.findItem(R.id.action_all);
                    MenuItem action_no = menu.findItem(R.id.action_no);
                    MenuItem action_mark = menu.findItem(R.id.action_mark);
                    MenuItem action_search = menu.findItem(R.id.action_search);

                    delete.setVisible(true);
                    action_all.setVisible(true);
                    action_no.setVisible(false);
                    action_mark.setVisible(false);
                    action_search.setVisible(false);

                    getSupportActionBar().setDisplayHomeAsUpEnabled(true);
                    getSupportActionBar().setDisplayShowHomeEnabled(true);


                    selection = "";
                    selectMode = true;
                    markMsg = false;
                    markpos = 0;
                    // selectMode was just set to true and markMsg to false, so the loop always
                    // takes the deleteAllmsg branch and copies the current value of deleteAllmsg
                    // into every entry.
                    if (selectMode) {
                        deleteArr = new boolean[items.size()];
                        for (int i = 0; i < items.size(); i++) {
                            if (markMsg) {
                                if (markpos == i) {
                                    deleteArr[i] = true;
                                } else {
                                    deleteArr[i] = false;
                                }
                            } else {
                                deleteArr[i] = deleteAllmsg;
                            }
                        }
                    } else {
                        deleteArr = new boolean[items.size()];
                    }

                    adapter.notifyDataSetChanged();
                }
                break;
            case R.id.action_mark:


                break;

            case R.id.action_search:
                break;

            // Selects every loaded row. It swaps the visible items so that only delete and "none"
            // remain.
            case R.id.action_all:

                MenuItem delete = menu.findItem(R.id.action_delete);
                MenuItem refresh = menu.findItem(R.id.action_refresh);
                MenuItem action_search = menu.findItem(R.id.action_search);
                MenuItem action_mark = menu.findItem(R.id.action_mark);
                MenuItem action_all = menu.findItem(R.id.action_all);
                MenuItem action_no = menu.findItem(R.id.action_no);

                delete.setVisible(true);
                action_no.setVisible(true);
                action_all.setVisible(false);
                refresh.setVisible(false);
                action_search.setVisible(false);
                action_mark.setVisible(false);


                selection = "";
                // chain every listed id into the condition used for deletion
                for (int i = 0; i < ids.length; i++) {
                    selection = selection + " or id='" + ids[i] + "'";
                }
                selectMode = true;
                // This makes the next delete use flag 1, the all-notifications prompt.
                deleteAllmsg = true;
                markMsg = false;

                deleteArr = new boolean[items.size()];
                for (int i = 0; i < items.size(); i++) {
                    deleteArr[i] = true;
                }

                adapter.notifyDataSetChanged();
                break;

            // Stays in select mode but clears the condition, resets the delete-all flag and
            // unchecks every row.
            case R.id.action_no:

                MenuItem delete1 = menu.findItem(R.id.action_delete);
                MenuItem refresh1 = menu.findItem(R.id.action_refresh);
                MenuItem action_mark1 = menu.findItem(R.id.action_mark);
                MenuItem action_search1 = menu.findItem(R.id.action_search);
                MenuItem action_no1 = menu.findItem(R.id.action_no);
                MenuItem action_all1 = menu.findItem(R.id.action_all);

                delete1.setVisible(true);
                action_all1.setVisible(true);
                action_no1.setVisible(false);
                action_search1.setVisible(false);
                refresh1.setVisible(false);
                action_mark1.setVisible(false);

                selection = "";
                deleteAllmsg = false;
                selectMode = true;
                markMsg = false;


                deleteArr = new boolean[items.size()];
                for (int i = 0; i < items.size(); i++) {
                    deleteArr[i] = false;
                }

                adapter.notifyDataSetChanged();
                break;
            // Leaves select mode and restores the normal toolbar with only refresh visible.
            case android.R.id.home:

                MenuItem delete11 = menu.findItem(R.id.action_delete);
                MenuItem refresh11 = menu.findItem(R.id.action_refresh);
                MenuItem action_search11 = menu.findItem(R.id.action_search);
                MenuItem action_mark11 = menu.findItem(R.id.action_mark);
                MenuItem action_all11 = menu.findItem(R.id.action_all);
                MenuItem action_no11 = menu.findItem(R.id.action_no);

                delete11.setVisible(false);
                action_all11.setVisible(false);
                action_no11.setVisible(false);
                refresh11.setVisible(true);
                action_search11.setVisible(false);
                action_mark11.setVisible(false);
                getSupportActionBar().setDisplayHomeAsUpEnabled(false);
                getSupportActionBar().setDisplayShowHomeEnabled(false);

                selection = "";
                selectMode = false;
                markMsg = false;
                markpos = 0;
                deleteAllmsg = false;
                // selectMode was just set to false, so the else branch runs and deleteArr becomes
                // a new all-false array.
                if (selectMode) {
                    deleteArr = new boolean[items.size()];
                    for (int i = 0; i < items.size(); i++) {
                        if (markMsg) {
                            if (markpos == i) {
                                deleteArr[i] = true;
                            } else {
                                deleteArr[i] = false;
                            }
                        } else {
                            deleteArr[i] = deleteAllmsg;
                        }
                    }
                } else {
                    deleteArr = new boolean[items.size()];
                }
                adapter.notifyDataSetChanged();
                // Returns directly here, skipping the shared return at the end of the method.
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }

        return true;
    }

    /**
     * The banner view exists only if ads were shown, hence the null check. db always exists
     * because onCreate opened it.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (adView != null) {
            adView.destroy();
        }
        db.close();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // In select mode, back undoes the selection, as the home button does. Otherwise back
        // closes the activity.
        if (keyCode == KeyEvent.KEYCODE_BACK) {

            if (selectMode) {
                MenuItem delete11 = menu.findItem(R.id.action_delete);
                MenuItem refresh11 = menu.findItem(R.id.action_refresh);
                MenuItem action_search11 = menu.findItem(R.id.action_search);
                MenuItem action_mark11 = menu.findItem(R.id.action_mark);
                MenuItem action_all11 = menu.findItem(R.id.action_all);
                MenuItem action_no11 = menu.findItem(R.id.action_no);

                delete11.setVisible(false);
                action_all11.setVisible(false);
                action_no11.setVisible(false);
                refresh11.setVisible(true);
                action_mark11.setVisible(false);
                action_search11.setVisible(false);
                getSupportActionBar().setDisplayHomeAsUpEnabled(false);
                getSupportActionBar().setDisplayShowHomeEnabled(false);

                selection = "";
                selectMode = false;
                markMsg = false;
                markpos = 0;
                deleteAllmsg = false;


                deleteArr = new boolean[items.size()];
                for (int i = 0; i < items.size(); i++) {
                    deleteArr[i] = false;
                }
                adapter.notifyDataSetChanged();
            } else {
                finish();
            }
            // Returning true consumes the back key, so the default back handling does not also
            // run.
            return true;
        }

        return super.onKeyDown(keyCode, event);
    }
}
