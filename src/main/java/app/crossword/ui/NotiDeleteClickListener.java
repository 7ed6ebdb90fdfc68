/*
 * Clears notification data when its button is clicked. It first removes the "imgURL"+selection
 * preference, storing the preferences and editor on the fragment's PreferenceStore. Then it
 * deletes rows from the fragment's noti_cal table and dismisses the dialog. A filterType of 0
 * deletes only matching rows; any other value empties the table.
 */
package app.crossword.ui;

import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.view.View;

import prefs.PreferenceStore;
import brinoria.tamilcrosswordpuzzle.Noti_Fragment;

public final class NotiDeleteClickListener implements View.OnClickListener {
    public final Noti_Fragment fragment;
    public final String selection;
    public final int filterType;
    public final Dialog dialog;

    @Override
    public void onClick(View v) {
        Noti_Fragment fragment = this.fragment;
        PreferenceStore config = fragment.config;
        String selection = this.selection;
        String key = "imgURL" + selection;
        SharedPreferences preferences = fragment.getSharedPreferences("", Context.MODE_PRIVATE);
        // The shared config is left pointing at these preferences and this editor after the click.
        config.sharedPreferences = preferences;
        SharedPreferences.Editor editor = preferences.edit();
        config.editor = editor;
        editor.remove(key);
        config.editor.commit();
        if (this.filterType == 0) {
            // The condition is selection without its first four characters, so "and id=3" deletes
            // where id=3; a selection shorter than four characters throws before any row is
            // deleted.
            fragment.db.execSQL("delete from noti_cal where " + selection.substring(4));
        } else {
            fragment.db.execSQL("delete from noti_cal ");
        }

        this.dialog.dismiss();
    }

    public NotiDeleteClickListener(Noti_Fragment fragment, String selection, int filterType, Dialog dialog) {
        this.fragment = fragment;
        this.selection = selection;
        this.filterType = filterType;
        this.dialog = dialog;
    }
}
