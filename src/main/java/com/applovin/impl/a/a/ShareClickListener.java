/*
 * Routes a view click, by the index fixed at construction, to ST_Activity's share flow: a loading
 * dialog comes up and message 0 is posted to ActivityMessageHandler on the main looper.
 */
package com.applovin.impl.a.a;

import android.os.Looper;
import android.view.View;

import ads.AdHelper;

import app.crossword.ui.ActivityMessageHandler;
import brinoria.tamilcrosswordpuzzle.ST_Activity;

/**
 * The app's own click handlers (not an AppLovin class), in the package a minifier put them in; the
 * index given at construction picks the handler. 6 is ST_Activity's share button.
 */
public final class ShareClickListener implements View.OnClickListener
{
    public final ST_Activity activity;
    public final int index;

    public ShareClickListener(ST_Activity activity, int index)
    {
        this.index = index;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view)
    {
        // Any index other than 6 matches no case, so the click does nothing.
        switch (index)
        {
            case 6:
            {
                // Shows the wait dialog that the share builder (UiTaskRunnable 26) dismisses, and
                // hands it the note's text in values[0].
                AdHelper.showLoadingDialog(activity);
                String[] values = {activity.message};
                // Sending the message instead of calling directly defers the share work until this
                // click handler has returned.
                new ActivityMessageHandler(activity, Looper.getMainLooper(), values).sendEmptyMessage(0);
                return;
            }
        }
    }
}
