/*
 * Shows the notification messages stored in the local SQLite table noti_cal as a list, and opens
 * each one in a dialog chosen by its type column. onCreate opens the database, finds the views and
 * calls loadNotifications. That method reads every row into parallel arrays indexed by list
 * position and wires the tap, long-press and clear-all handlers, which update or delete rows and
 * then rebuild the list. Taps lead to showNoteDialog, to showLinkDialog (which opens
 * openUrlDialog), or to showWebNoteDialog. The two web dialogs share the interstitial ad and its
 * request: onCreate loads the ad, and each dismissal may show it and load it again.
 */
package brinoria.tamilcrosswordpuzzle;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.ContentValues;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Bitmap;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Bundle;
import android.text.Html;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

public class NotificationMessage extends Activity {

    ListView listView;
    SQLiteDatabase database;
    Cursor cursor;

    Button backButton, clearAllButton;

    /**
     * Parallel arrays filled by loadNotifications, one slot per row in descending id order. The
     * list listeners index them by adapter position, so all of them must be rebuilt together.
     */
    String[] dates, serialNos, titles, bodies, kinds, urls;
    /**
     * notIds holds the nott column, which taps and deletes match on; it is not the primary key id.
     * statuses holds the isclose column.
     */
    int[] notIds, statuses;

    TextView emptyView;
    ProgressDialog loadingDialog;
    /**
     * Refers to this activity; showLinkDialog passes it to isNetworkAvailable.
     */
    Context context = this;

    /**
     * Empty until loadNotifications fills it. showWebNoteDialog puts it in the head of every
     * note's HTML, so it depends on loadNotifications having run first, which onCreate ensures.
     */
    String cssStyle = "";

    /**
     * Created and first loaded in onCreate. The dismissal listeners of both web dialogs show it
     * when it is loaded, and reload it with adRequest after it closes.
     */
    InterstitialAd interstitialAd;
    AdRequest adRequest;

    /**
     * Returns true only when there is an active network that reports connected. With no active
     * network, getActiveNetworkInfo returns null and the result is false.
     */
    public static boolean isNetworkAvailable(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo networkInfo = cm.getActiveNetworkInfo();
        if (networkInfo != null && networkInfo.isConnected()) {
            return true;
        }
        return false;
    }

    private void showToast(final String message) {
        Toast.makeText(getApplicationContext(), message, Toast.LENGTH_SHORT).show();
    }

    /**
     * Sends a plain-text ACTION_SEND with title as the subject. The body places data between two
     * copies of a fixed text block, each ending in the download link. data follows the first
     * link's blank line directly and is followed by the second block with no separator.
     */
    private void shareNotification(String data, String title) {
        Intent shareIntent = new Intent();
        shareIntent.setAction(Intent.ACTION_SEND);
        shareIntent.putExtra(Intent.EXTRA_SUBJECT, title);
        shareIntent.putExtra(Intent.EXTRA_TEXT, "\u0bb5\u0bbf\u0ba4\u0bcd\u0ba4\u0bbf\u0baf\u0bbe\u0b9a\u0bae\u0bbe\u0ba9 \u0ba4\u0bae\u0bbf\u0bb4\u0bcd \u0b95\u0bc1\u0bb1\u0bc1\u0b95\u0bcd\u0b95\u0bc6\u0bb4\u0bc1\u0ba4\u0bcd\u0ba4\u0bc1\u0baa\u0bcd\u0baa\u0bcb\u0b9f\u0bcd\u0b9f\u0bbf ! \u0ba4\u0bae\u0bbf\u0bb4\u0bcb\u0b9f\u0bc1 \u0bb5\u0bbf\u0bb3\u0bc8\u0baf\u0bbe\u0b9f\u0bbf, \u0ba4\u0bbf\u0b95\u0b9f\u0bcd\u0b9f\u0ba4\u0bcd \u0ba4\u0bbf\u0b95\u0b9f\u0bcd\u0b9f \u0ba4\u0bae\u0bbf\u0bb4\u0bcd \u0b95\u0bb1\u0bcd\u0baa\u0bcb\u0bae\u0bcd.\n" +
                " \u0baa\u0b9f\u0b99\u0bcd\u0b95\u0bb3\u0bbf\u0bb2\u0bbf\u0bb0\u0bc1\u0ba8\u0bcd\u0ba4\u0bc1 \u0bb5\u0bbe\u0bb0\u0bcd\u0ba4\u0bcd\u0ba4\u0bc8\u0b95\u0bb3\u0bc8 \u0b95\u0ba3\u0bcd\u0b9f\u0bc1\u0baa\u0bbf\u0b9f\u0bbf\u0b95\u0bcd\u0b95\u0bc1\u0bae\u0bcd \u0b85\u0bb1\u0bcd\u0baa\u0bc1\u0ba4\u0bae\u0bbe\u0ba9 \u0bb5\u0bbf\u0bb3\u0bc8\u0baf\u0bbe\u0b9f\u0bcd\u0b9f\u0bbf\u0ba9\u0bc8 \u0b87\u0bb2\u0bb5\u0b9a\u0bae\u0bbe\u0b95 \u0b9f\u0bb5\u0bc1\u0ba9\u0bcd\u0bb2\u0bcb\u0b9f\u0bcd \u0b9a\u0bc6\u0baf\u0bcd\u0baf \u0b87\u0baa\u0bcd\u0baa\u0bcb\u0ba4\u0bc7 \u0b95\u0bc0\u0bb4\u0bcd\u0b95\u0ba3\u0bcd\u0b9f \u0bb2\u0bbf\u0b99\u0bcd\u0b95\u0bc8 \u0b95\u0bbf\u0bb3\u0bbf\u0b95\u0bcd \u0b9a\u0bc6\u0baf\u0bcd\u0baf\u0bc1\u0b99\u0bcd\u0b95\u0bb3\u0bcd !" +
                "\n" +
                "https://app.example/download\n" +
                "\n"
                + data
                + "\u0bb5\u0bbf\u0ba4\u0bcd\u0ba4\u0bbf\u0baf\u0bbe\u0b9a\u0bae\u0bbe\u0ba9 \u0ba4\u0bae\u0bbf\u0bb4\u0bcd \u0b95\u0bc1\u0bb1\u0bc1\u0b95\u0bcd\u0b95\u0bc6\u0bb4\u0bc1\u0ba4\u0bcd\u0ba4\u0bc1\u0baa\u0bcd\u0baa\u0bcb\u0b9f\u0bcd\u0b9f\u0bbf ! \u0ba4\u0bae\u0bbf\u0bb4\u0bcb\u0b9f\u0bc1 \u0bb5\u0bbf\u0bb3\u0bc8\u0baf\u0bbe\u0b9f\u0bbf, \u0ba4\u0bbf\u0b95\u0b9f\u0bcd\u0b9f\u0ba4\u0bcd \u0ba4\u0bbf\u0b95\u0b9f\u0bcd\u0b9f \u0ba4\u0bae\u0bbf\u0bb4\u0bcd \u0b95\u0bb1\u0bcd\u0baa\u0bcb\u0bae\u0bcd.\n" +
                " \u0baa\u0b9f\u0b99\u0bcd\u0b95\u0bb3\u0bbf\u0bb2\u0bbf\u0bb0\u0bc1\u0ba8\u0bcd\u0ba4\u0bc1 \u0bb5\u0bbe\u0bb0\u0bcd\u0ba4\u0bcd\u0ba4\u0bc8\u0b95\u0bb3\u0bc8 \u0b95\u0ba3\u0bcd\u0b9f\u0bc1\u0baa\u0bbf\u0b9f\u0bbf\u0b95\u0bcd\u0b95\u0bc1\u0bae\u0bcd \u0b85\u0bb1\u0bcd\u0baa\u0bc1\u0ba4\u0bae\u0bbe\u0ba9 \u0bb5\u0bbf\u0bb3\u0bc8\u0baf\u0bbe\u0b9f\u0bcd\u0b9f\u0bbf\u0ba9\u0bc8 \u0b87\u0bb2\u0bb5\u0b9a\u0bae\u0bbe\u0b95 \u0b9f\u0bb5\u0bc1\u0ba9\u0bcd\u0bb2\u0bcb\u0b9f\u0bcd \u0b9a\u0bc6\u0baf\u0bcd\u0baf \u0b87\u0baa\u0bcd\u0baa\u0bcb\u0ba4\u0bc7 \u0b95\u0bc0\u0bb4\u0bcd\u0b95\u0ba3\u0bcd\u0b9f \u0bb2\u0bbf\u0b99\u0bcd\u0b95\u0bc8 \u0b95\u0bbf\u0bb3\u0bbf\u0b95\u0bcd \u0b9a\u0bc6\u0baf\u0bcd\u0baf\u0bc1\u0b99\u0bcd\u0b95\u0bb3\u0bcd !" +
                "\n" +
                "https://app.example/download");
        shareIntent.setType("text/*");
        startActivity(shareIntent);
    }

    public void loadNotifications() {
        // Builds the style header that showWebNoteDialog injects: 20px text for body and table,
        // plus an @font-face that points at the Bamini font in the app's assets.
        cssStyle = "<style> body { font-size:" + "20px; }" + " table { " + "font-size:" + "20px; <font face='bamini' > }</style>";
        cssStyle += "<style> @font-face { font-family:'bamini'; src: url(" + "'file:///android_asset/Bamini.ttf'" + ") } </style>";

        // select * relies on the column order of the CREATE TABLE in onCreate: 0 date, 1 title, 2
        // message, 4 type, 5 isclose, 6 nott, 7 url. Column 3 (time) and column 8 (id) are not
        // read. Newest rows come first.
        cursor = database.rawQuery("select * from noti_cal order by id desc ", null);

        // An empty table shows the placeholder text and hides the clear-all button, since there is
        // nothing to clear.
        if (cursor.getCount() == 0) {
            emptyView.setVisibility(View.VISIBLE);
            clearAllButton.setVisibility(View.GONE);
        } else {
            emptyView.setVisibility(View.GONE);
            clearAllButton.setVisibility(View.VISIBLE);
        }

        // The arrays are sized from the row count, so an empty table gives zero-length arrays and
        // an empty adapter rather than null.
        dates = new String[cursor.getCount()];
        serialNos = new String[cursor.getCount()];
        titles = new String[cursor.getCount()];
        bodies = new String[cursor.getCount()];
        statuses = new int[cursor.getCount()];
        kinds = new String[cursor.getCount()];
        urls = new String[cursor.getCount()];
        notIds = new int[cursor.getCount()];


        for (int i = 0; i < cursor.getCount(); i++) {

            cursor.moveToPosition(i);
            dates[i] = cursor.getString(0);
            // Display numbering, not a database value: with three rows, the newest shows "1" and
            // the oldest "3".
            serialNos[i] = "" + (i + 1);
            titles[i] = cursor.getString(1);
            bodies[i] = cursor.getString(2);
            kinds[i] = cursor.getString(4);
            statuses[i] = cursor.getInt(5);
            notIds[i] = cursor.getInt(6);
            urls[i] = cursor.getString(7);
        }

        // The cursor is closed once its rows are copied; everything after this reads only the
        // arrays.
        cursor.close();

        NotificationListAdapter listAdapter = new NotificationListAdapter(this, serialNos, titles, bodies, statuses, urls);
        listView = findViewById(R.id.select_not);
        listView.setAdapter(listAdapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            public void onItemClick(AdapterView<?> parent, View view,
                                    final int position, long id) {
                System.out.println("pos-   " + (notIds[position]));

                ContentValues values = new ContentValues();
                // Marks the tapped row as opened by setting isclose to 1; statuses carries that
                // value to the adapter on the rebuild.
                values.put("isclose", "1");

                // The WHERE clause matches on nott, so every row sharing that value is updated.
                database.update("noti_cal", values, "nott='" + notIds[position] + "'", null);

                // Rebuilding before opening the dialog refreshes the list. No row was removed and
                // the order is by id, so position still points to the same row in the new arrays
                // read just below.
                loadNotifications();

                // The type column picks the dialog. "ns" shows plain text. "w" treats the message
                // as a URL behind a button. Any other value renders the message as HTML.
                if (kinds[position].equals("ns")) {
                    showNoteDialog(titles[position], bodies[position], "is_shown");
                } else if (kinds[position].equals("w")) {
                    showLinkDialog(titles[position], bodies[position]);
                } else {
                    showWebNoteDialog(titles[position], bodies[position], "is_shown");
                }
            }
        });

        listView.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
                // Captured before the dialog opens, so the delete uses this row's key even if the
                // arrays are rebuilt in the meantime.
                final int notId = notIds[position];

                final Dialog dialog = new Dialog(NotificationMessage.this);
                dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                dialog.setContentView(R.layout.diamain);
                WindowManager.LayoutParams wmlp = dialog.getWindow().getAttributes();
                wmlp.windowAnimations = R.style.AnimationPopup1;
                TextView yes = dialog.findViewById(R.id.maindiayes);
                TextView no = dialog.findViewById(R.id.maindiano);
                TextView text = dialog.findViewById(R.id.text);
                // Prompt shown in the single-entry confirmation dialog, which uses the diamain
                // layout with its yes and no views.
                String texttitle = "இந்த பதிவினை நீக்க வேண்டுமா ?";
                text.setText(texttitle);

                yes.setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();

                        // Deletes every row whose nott equals the captured value, then rebuilds
                        // the list. If the table is now empty, the rebuild also hides clear-all.
                        database.delete("noti_cal", " nott = '" + notId + "'", null);

                        loadNotifications();

                        dialog.cancel();

                    }
                });
                no.setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();

                    }
                });
                dialog.show();

                // Returning true consumes the long press, so the item click handler does not also
                // run and mark the row opened.
                return true;
            }
        });

        // Set again on every rebuild; each call replaces the previous listener rather than adding
        // another.
        clearAllButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                final Dialog dialog = new Dialog(NotificationMessage.this);
                dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                dialog.setContentView(R.layout.diamain);
                WindowManager.LayoutParams wmlp = dialog.getWindow().getAttributes();
                wmlp.windowAnimations = R.style.AnimationPopup1;
                TextView yes = dialog.findViewById(R.id.maindiayes);
                TextView no = dialog.findViewById(R.id.maindiano);
                TextView text = dialog.findViewById(R.id.text);
                // Prompt shown in the clear-all confirmation dialog, which reuses the same diamain
                // layout.
                String texttitle = "அனைத்து  பதிவுகளையும் நீக்க  வேண்டுமா ?";
                text.setText(texttitle);

                yes.setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();

                        // Deletes all rows with no condition; the rebuild then shows the empty
                        // view and hides this button.
                        database.execSQL("DELETE FROM noti_cal");

                        loadNotifications();

                        dialog.cancel();

                    }
                });
                no.setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();

                    }
                });
                dialog.show();

            }
        });

    }

    //    ///////////////////////////////// Notification Url dialog box////////////////////////////////////
    @SuppressLint("SetJavaScriptEnabled")
    public void openUrlDialog(String url) {
        // Full-screen dialog that reuses the commonweb layout to browse url inside the app, with a
        // banner ad on top.
        final Dialog dialog1 = new Dialog(this, android.R.style.Theme_Translucent_NoTitleBar_Fullscreen);
        dialog1.setContentView(R.layout.commonweb);

        LinearLayout adlinear = dialog1.findViewById(R.id.linearadd);
        Tamilgame.showAdmobBanner(adlinear);

        dialog1.setCancelable(true);
        dialog1.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT);

        RelativeLayout relayout = dialog1.findViewById(R.id.relay);
        // Hides the relay container that showWebNoteDialog makes visible; the two dialogs share
        // the commonweb layout and differ by this switch.
        relayout.setVisibility(View.GONE);

        WebView webView = dialog1.findViewById(R.id.common_web);
        webView.getSettings().setJavaScriptEnabled(true);

        webView.loadUrl(url);

        webView.setWebViewClient(new WebViewClient() {
            // Loads every followed link in this same WebView and returns true, so the system does
            // not hand the link to another app.
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                view.loadUrl(url);
                return true;
            }

            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {


            }

            @Override
            public void onPageFinished(WebView view, String url) {

                // Closes the non-cancellable progress dialog that onPageStarted opened for this
                // load.
                loadingDialog.dismiss();

                super.onPageFinished(view, url);
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                // A redirect or a tapped link starts a new load before the last one finished.
                if (loadingDialog != null) {
                    loadingDialog.dismiss();
                }
                // Non-cancellable, so the user waits until onPageFinished dismisses it.
                loadingDialog = ProgressDialog.show(NotificationMessage.this, null, "Loading please wait");
                loadingDialog.setCancelable(false);
                super.onPageStarted(view, url, favicon);
            }
        });

        dialog1.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {

                // Looks up linearadd in the activity's own layout, not the dialog's, to refresh
                // the list screen's banner once the dialog closes.
                LinearLayout adlinear = findViewById(R.id.linearadd);
                Tamilgame.showAdmobBanner(adlinear);

                // Branches on interstitialAd.isLoaded(). When true, show() is called and a
                // listener is set whose onAdClosed() dismisses the dialog and loads again with the
                // shared adRequest. Otherwise the dialog is dismissed at once.
                if (interstitialAd.isLoaded()) {
                    interstitialAd.show();

                    interstitialAd.setAdListener(new AdListener() {
                        @Override
                        public void onAdClosed() {
                            // Called when ad is dismissed.
                            dialog1.dismiss();

                            //admob intersitiatial...
                            interstitialAd.loadAd(adRequest);

                        }
                    });
                } else {
                    dialog1.dismiss();
                }


            }
        });

        dialog1.show();
    }

    //////////////////////////////// Notification dialog box////////////////////////////////////

    public void showLinkDialog(final String title, final String url) {
        // Shows the title with a button that opens url in openUrlDialog. For rows of type "w", url
        // is the stored message text.
        final Dialog dialog = new Dialog(this, android.R.style.Theme_Translucent_NoTitleBar_Fullscreen);
        dialog.setContentView(R.layout.notificationurl);
        dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT);

        TextView head = dialog.findViewById(R.id.txtnothead);
        Button click = dialog.findViewById(R.id.btnClkHere);

        head.setText(title);

        click.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Only with a connected network does it open the page and close this dialog.
                // Otherwise the dialog stays open and a toast asks for a connection, so the user
                // can retry.
                if (isNetworkAvailable(context)) {
                    openUrlDialog(url);
                    dialog.dismiss();
                } else {
                    showToast("Hey buddy, connect to the network");
                }
            }
        });

        dialog.show();
    }

    @SuppressLint("SetTextI18n")
    public void showNoteDialog(final String title, String body, String from) {
        // Shows title and body as plain text in a full-screen dialog, with two blank lines padded
        // above and below the body.
        final Dialog dialog = new Dialog(this, android.R.style.Theme_Translucent_NoTitleBar_Fullscreen);
        dialog.setContentView(R.layout.note1);
        // Touches outside the dialog are ignored, but the back key still closes it because it
        // stays cancelable.
        dialog.setCanceledOnTouchOutside(false);
        dialog.setCancelable(true);

        TextView top = dialog.findViewById(R.id.note1title);
        TextView bodytxt = dialog.findViewById(R.id.note1msg);
        top.setText(title);
        bodytxt.setText("\n\n" + body + "\n\n");
        // Lets link spans in the body text respond to taps and lets the text scroll.
        bodytxt.setMovementMethod(LinkMovementMethod.getInstance());
        Button ok = dialog.findViewById(R.id.note1ok);
        ok.setText("Ok");
        ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

        Button cancle = dialog.findViewById(R.id.note1cancle);
        cancle.setText("Cancel");
        cancle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

        // With from equal to "is_shown", both buttons are hidden. Every call in this class passes
        // "is_shown", so here the dialog is closed with the back key.
        if (from.equals("is_shown")) {
            cancle.setVisibility(View.GONE);
            ok.setVisibility(View.GONE);
        }

        dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT);
        dialog.show();
    }

    //////////////////////////////// Notificationweb dialog box////////////////////////////////////
    @SuppressLint({"SetTextI18n", "SetJavaScriptEnabled"})
    public void showWebNoteDialog(final String title, final String body, String from) {
        // Renders body as HTML in the shared commonweb layout, with a visible header, a cancel
        // button, a share button and a banner ad.
        final Dialog dialog = new Dialog(this, android.R.style.Theme_Translucent_NoTitleBar_Fullscreen);
        dialog.setContentView(R.layout.commonweb);
        dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT);

        LinearLayout adlinear = dialog.findViewById(R.id.linearadd);
        Tamilgame.showAdmobBanner(adlinear);

        TextView head = dialog.findViewById(R.id.comwebtitle);

        Button cancel = dialog.findViewById(R.id.noti_can);
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

        RelativeLayout relayout = dialog.findViewById(R.id.relay);
        relayout.setVisibility(View.VISIBLE);

        WebView webView = dialog.findViewById(R.id.common_web);
        webView.getSettings().setJavaScriptEnabled(true);

        head.setText(title);

        // Wraps the body in a minimal page whose head carries cssStyle, so the font and size rules
        // from loadNotifications apply to every note.
        String html_string = "<!DOCTYPE html> <html> <head> " + cssStyle + "</head> <body>" + body + "</body>";

        System.out.println("" + html_string);

        webView.loadDataWithBaseURL("", html_string, "text/html", "utf-8", null);
        FloatingActionButton shareButton = dialog.findViewById(R.id.share_but);
        shareButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Html.fromHtml strips the markup so the shared text is plain. The result goes
                // through TextFormatter.format before shareNotification wraps it.
                String plainText[] = {Html.fromHtml(body).toString()};
                String shareText = TextFormatter.format(0, plainText[0]);

                shareNotification(shareText, title);
            }
        });
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Links tapped inside a note open outside the app through an ACTION_VIEW intent.
                // This differs from openUrlDialog, which keeps navigation in its own WebView.
                Intent intent = new Intent();
                intent.setAction(Intent.ACTION_VIEW);
                intent.addCategory(Intent.CATEGORY_BROWSABLE);
                intent.setData(Uri.parse(url));
                startActivity(intent);

                return true;
            }
        });


        // Same dismissal handling as openUrlDialog: refresh the activity's banner, then show the
        // interstitial if one is loaded and reload it after it closes.
        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog1) {

                LinearLayout adlinear = findViewById(R.id.linearadd);
                Tamilgame.showAdmobBanner(adlinear);

                if (interstitialAd.isLoaded()) {
                    interstitialAd.show();

                    interstitialAd.setAdListener(new AdListener() {
                        @Override
                        public void onAdClosed() {
                            // Called when ad is dismissed.
                            dialog.dismiss();

                            //admob intersitiatial...
                            interstitialAd.loadAd(adRequest);

                        }
                    });
                } else {
                    dialog.dismiss();
                }
            }
        });

        dialog.show();
    }

    @Override

    public void onBackPressed() {
        // This screen is removed and Tamilgame is started explicitly, rather than returning to
        // whatever launched this activity.
        Intent start = new Intent(this, Tamilgame.class);
        finish();
        startActivity(start);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.notificationlist);

        // Opens the app-private tamilcross database. The CREATE TABLE IF NOT EXISTS sets the
        // column order that loadNotifications reads by index.
        database = openOrCreateDatabase("tamilcross", Context.MODE_PRIVATE, null);
        database.execSQL("CREATE TABLE IF NOT EXISTS noti_cal (date VARCHAR, title VARCHAR, message VARCHAR, time VARCHAR, type VARCHAR, isclose INT(4), nott INT, url VARCHAR, id integer PRIMARY KEY AUTOINCREMENT)");
        getSharedPreferences("", Context.MODE_PRIVATE);

        LinearLayout adlinear = findViewById(R.id.linearadd);
        Tamilgame.showAdmobBanner(adlinear);

        // emptyView and clearAllButton must be found before loadNotifications runs, because it
        // sets their visibility and attaches the clear-all listener.
        emptyView = findViewById(R.id.txtNoNotification);

        clearAllButton = findViewById(R.id.notifie);

        backButton = findViewById(R.id.back);
        // The on-screen back button takes the same path as the system back key.
        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });


        loadNotifications();


        // The interstitial is created after the list is set up, since it is only used when a
        // dialog is dismissed. Later loads come from the onAdClosed() callback.
        interstitialAd = new InterstitialAd(this);
        interstitialAd.setAdUnitId("ca-app-pub-0000000000000000/0000000000");
        adRequest = new AdRequest.Builder().build();
        interstitialAd.loadAd(adRequest);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Closes the database opened in onCreate, the one connection that all the list and dialog
        // handlers share.
        database.close();
    }
}
