package com.applovin.impl.a.a;

import android.os.Looper;
import android.view.View;

import ads.AdHelper;

import app.crossword.ui.ActivityMessageHandler;
import brinoria.tamilcrosswordpuzzle.ST_Activity;

/**
 * The app's own click handlers, which a minifier grouped under this library-looking name; the
 * index given at construction picks the handler. 6 is ST_Activity's share button.
 */
public final class c_2 implements View.OnClickListener
{
    public final Object b;
    public final int a;

    public c_2(Object obj, int i)
    {
        a = i;
        b = obj;
    }

    @Override
    public final void onClick(View view)
    {
        switch (a)
        {
            case 6:
            {
                // Shows the wait dialog that the share builder (d_2 26) dismisses, and hands it the
                // note's text in values[0].
                ST_Activity activity = (ST_Activity) b;
                AdHelper.showLoadingDialog(activity);
                String[] values = {activity.message};
                new ActivityMessageHandler(activity, Looper.getMainLooper(), values).sendEmptyMessage(0);
                return;
            }
        }
    }
}
