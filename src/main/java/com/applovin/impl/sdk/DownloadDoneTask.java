/*
 * Runs once a download finishes and picks its work by index. For Tamilgame it shows a one-button
 * notice whose OK is handled by DialogButtonListener. For the three writing screens it unpacks
 * that screen's zip into the shared picture folder, deletes the zip, and then rebuilds the puzzle.
 * The progress dialog is always dismissed first.
 */
package com.applovin.impl.sdk;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

import app.crossword.ui.DialogButtonListener;
import app.crossword.ui.UiPostHandler;

import brinoria.tamilcrosswordpuzzle.R;
import brinoria.tamilcrosswordpuzzle.Tamilgame;

import brinoria.tamilcrosswordpuzzle.writewords;
import brinoria.tamilcrosswordpuzzle.writewords_three;
import brinoria.tamilcrosswordpuzzle.writewords_two;

/**
 * The app's own done task of a download (not an AppLovin class), run on the UI thread by
 * UiPostHandler: it closes the progress dialog and, for a puzzle screen, unpacks the downloaded
 * pictures into the screen's picture folder and shows the puzzle again. index 24 Tamilgame, 25
 * writewords, 26 writewords_three, 27 writewords_two.
 */
public final class DownloadDoneTask implements Runnable {
    public final UiPostHandler handler;
    public final int index;
    public final Dialog dialog;

    public DownloadDoneTask(UiPostHandler handler, int index, Dialog dialog) {
        this.handler = handler;
        this.index = index;
        this.dialog = dialog;
    }

    @Override
    public void run() {
        // The dismiss happens for every index, including one that matches no case.
        dialog.dismiss();
        Activity activity = handler.activity;
        switch (index) {
            case 24: {
                // The puzzle database is copied; its OK records that for this app version.
                Dialog done = new Dialog(activity);
                done.requestWindowFeature(Window.FEATURE_NO_TITLE);
                done.setContentView(R.layout.alert);
                done.setCancelable(false);
                // The alert layout holds four buttons; only yes stays visible, and cancelable is
                // false, so OK is the only way out.
                done.findViewById(R.id.never).setVisibility(View.GONE);
                done.findViewById(R.id.cancel).setVisibility(View.GONE);
                done.findViewById(R.id.no).setVisibility(View.GONE);
                ((TextView) done.findViewById(R.id.title)).setText("தகவல்");
                ((TextView) done.findViewById(R.id.text)).setText("விளையாட்டு தயார்");
                TextView ok = (TextView) done.findViewById(R.id.yes);
                ok.setText("சரி");
                // Index 2 selects the DialogButtonListener branch for this OK, and the dialog is
                // passed along so that branch can close it.
                ok.setOnClickListener(new DialogButtonListener((Tamilgame) activity, done, 2));
                done.show();
                break;
            }
            case 25:
                // The screen's email field names the zip. setupPuzzle runs only after unzip
                // returns, so the pictures are in the folder before the puzzle is drawn.
                unzip(activity, ((writewords) activity).email);
                ((writewords) activity).setupPuzzle();
                break;
            case 26:
                unzip(activity, ((writewords_three) activity).email);
                ((writewords_three) activity).setupPuzzle();
                break;
            case 27:
                unzip(activity, ((writewords_two) activity).email);
                ((writewords_two) activity).setupPuzzle();
                break;
        }
    }

    // Unpacks <folder>/<email>-filename.zip (written by ZipDownloadThread) into the folder and
    // deletes it. A missing or broken zip leaves the pictures missing, so the screen asks again.
    private static void unzip(Activity activity, String email) {
        File folder = new File(activity.getExternalFilesDir(null).toString() + "/Brinoria/crossword/");
        File zipFile = new File(folder, email + "-filename.zip");
        try {
            ZipInputStream in = new ZipInputStream(new FileInputStream(zipFile));
            byte[] buffer = new byte[1024];
            ZipEntry entry;
            while ((entry = in.getNextEntry()) != null) {
                // Only the last part of the entry's name is kept, so "pics/a.png" is written as
                // folder/a.png and every entry lands directly in the folder.
                File out = new File(folder, new File(entry.getName()).getName());
                FileOutputStream output = new FileOutputStream(out);
                int count;
                // read returns -1 at the end of the current entry, not of the whole zip, so the
                // outer loop moves on to the next entry.
                while ((count = in.read(buffer)) != -1) {
                    output.write(buffer, 0, count);
                }
                output.close();
            }
            in.close();
        } catch (Exception e) {
            System.out.println("unzip failed " + e);
        }
        // The delete runs after success and after a caught failure alike, so a later download
        // starts without an old zip in the folder.
        zipFile.delete();
    }
}
