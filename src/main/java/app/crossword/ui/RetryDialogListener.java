/*
 * The asking dialog is dismissed first in both branches. Online, a non-cancelable progress dialog
 * is built from download_dialog, and wordId and email are read from the screen the index selects.
 * A ZipDownloadThread then starts with the dialog's status text and progress bar. Offline, the
 * alert's two buttons each get that screen's own listener class, with this listener as owner: mode
 * 1 for settings and mode 0 for leave.
 */
package app.crossword.ui;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.net.Uri;
import android.os.Looper;
import android.view.Window;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import ads.AdHelper;

import brinoria.tamilcrosswordpuzzle.R;
import brinoria.tamilcrosswordpuzzle.writewords;
import brinoria.tamilcrosswordpuzzle.writewords_three;
import brinoria.tamilcrosswordpuzzle.writewords_two;

/**
 * "Yes" of a puzzle screen's "pictures missing, download?" dialog. Online it downloads the
 * current puzzle's pictures from the game server with a progress dialog (ZipDownloadThread;
 * UiPostHandler runs the done task); offline it offers to leave or to open the settings. index 0
 * writewords, 1 writewords_three, 2 writewords_two.
 */
public final class RetryDialogListener implements DialogInterface.OnClickListener {
    public final Activity activity;
    public final int index;

    public RetryDialogListener(Activity activity, int index) {
        this.activity = activity;
        this.index = index;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int which) {
        dialogInterface.dismiss();
        if (AdHelper.isNetworkAvailable(activity)) {
            Dialog progress = new Dialog(activity);
            progress.requestWindowFeature(Window.FEATURE_NO_TITLE);
            progress.setContentView(R.layout.download_dialog);
            // Back cannot close it while the download runs; it is handed to UiPostHandler together
            // with the finish signal.
            progress.setCancelable(false);
            TextView status = progress.findViewById(R.id.text);
            ProgressBar bar = progress.findViewById(R.id.progressBar);
            progress.show();

            int id;
            String email;
            switch (index) {
                case 0:
                    id = ((writewords) activity).wordId;
                    email = ((writewords) activity).email;
                    break;
                case 1:
                    id = ((writewords_three) activity).wordId;
                    email = ((writewords_three) activity).email;
                    break;
                // Any index other than 0 or 1 is read as writewords_two.
                default:
                    id = ((writewords_two) activity).wordId;
                    email = ((writewords_two) activity).email;
                    break;
            }
            // firstid and lastid are the same, so exactly one puzzle is requested. For example,
            // wordId 42 gives "…missingdata.php?firstid=42&lastid=42&emailid=" followed by the
            // encoded e-mail, in which Uri.encode turns "@" into "%40".
            String url = activity.getString(R.string.server_url) + "crossword/post_page/missingdata.php?firstid=" + id
                    + "&lastid=" + id + "&emailid=" + Uri.encode(email);
            // The handler kind is index + 1, because Tamilgame's database copy uses kind 0. The
            // screens thus take kinds 1 to 3, the same numbering ProgressUpdateRunnable uses,
            // while the thread receives index unchanged.
            new ZipDownloadThread(activity, url, status, bar,
                    new UiPostHandler(activity, Looper.getMainLooper(), progress, index + 1), index).start();
        } else {
            AlertDialog.Builder builder = new AlertDialog.Builder(activity);
            builder.setMessage("இணையதள சேவையை சரிபார்க்கவும்");
            // The same screen-to-index mapping as above. A default index therefore gets the
            // writewords_two listener.
            switch (index) {
                case 0:
                    builder.setPositiveButton("அமைப்புகள்", new WriteWordsDialogListener(this, 1));
                    builder.setNegativeButton("வெளியேறு", new WriteWordsDialogListener(this, 0));
                    break;
                case 1:
                    builder.setPositiveButton("அமைப்புகள்", new WriteWordsDialogClickListener(this, 1));
                    builder.setNegativeButton("வெளியேறு", new WriteWordsDialogClickListener(this, 0));
                    break;
                default:
                    builder.setPositiveButton("அமைப்புகள்", new WriteWordsTwoDialogListener(this, 1));
                    builder.setNegativeButton("வெளியேறு", new WriteWordsTwoDialogListener(this, 0));
                    break;
            }
            builder.show();
        }
    }
}
