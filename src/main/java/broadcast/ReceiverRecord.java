/*
 * Pairs a receiver with the filter it was registered under. dead is the only field that can change
 * after construction, and it starts false.
 */
package broadcast;

import android.content.IntentFilter;

import receiver.ReceiverKey;

/** One registration in BroadcastManager: a receiver, its filter, and whether it was removed. */
public final class ReceiverRecord {
    public final ReceiverKey receiver;
    public final IntentFilter filter;
    public boolean dead;

    public ReceiverRecord(ReceiverKey receiver, IntentFilter filter) {
        this.receiver = receiver;
        this.filter = filter;
    }
}
