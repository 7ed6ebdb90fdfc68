/*
 * A BroadcastReceiver that holds its Tamilgame2 screen and an index. Its instance is the key under
 * which BroadcastManager's receivers map keeps that screen's records.
 */
package receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import brinoria.tamilcrosswordpuzzle.Tamilgame2;

/**
 * Tamilgame2's receiver for "registrationComplete" (built with index 4), the key of its
 * BroadcastManager records.
 */
public final class ReceiverKey extends BroadcastReceiver {
    public final Tamilgame2 activity;
    public final int index;

    public ReceiverKey(Tamilgame2 activity, int index) {
        this.activity = activity;
        this.index = index;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // Nothing in the app sends "registrationComplete"; the registration has no work to do.
    }
}
