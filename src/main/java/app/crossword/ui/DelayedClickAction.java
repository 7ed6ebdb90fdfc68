/*
 * Each case reads two fields of its owner listener: the dialog to close and the activity whose
 * rewardedAd decides the branch. The three cases differ only in the owner's type, and in case 3
 * also showing a toast when no ad is ready. An index other than 3, 5 or 7 matches no case, so
 * run() does nothing.
 */
package app.crossword.ui;

import android.widget.Toast;

import ads.AdHelper;

/**
 * Runs after the loading dialog of an earn-coins "video" tap: it closes the earn-coins dialog and
 * shows the rewarded ad when one is ready; otherwise it closes the loading dialog and does what
 * the tap does without an ad. index 3 DialogClickListener (writewords), 5 DialogButtonClickListener
 * (writewords_three), 7 DialogClickListener2 (writewords_two).
 */
public final class DelayedClickAction implements Runnable {
    public final Object owner;
    public final int index;

    public DelayedClickAction(Object owner, int index) {
        this.owner = owner;
        this.index = index;
    }

    @Override
    public void run() {
        switch (index) {
            case 3: {
                DialogClickListener listener = (DialogClickListener) owner;
                // The earn-coins dialog closes in both branches, before the ad is checked.
                listener.dialog.dismiss();
                if (listener.activity.rewardedAd.isReady()) {
                    // This runnable does not close the loading dialog on this branch; only the
                    // not-ready branch calls AdHelper.clear.
                    listener.activity.rewardedAd.showAd();
                } else {
                    AdHelper.clear();
                    Toast.makeText(listener.activity, "மீண்டும் முயற்சிக்கவும்...", Toast.LENGTH_SHORT).show();
                }
                break;
            }
            case 5: {
                DialogButtonClickListener listener = (DialogButtonClickListener) owner;
                listener.dialog.dismiss();
                if (listener.activity.rewardedAd.isReady()) {
                    listener.activity.rewardedAd.showAd();
                } else {
                    // Unlike case 3, no toast appears here, so the tap simply ends with the dialog
                    // closed.
                    AdHelper.clear();
                }
                break;
            }
            case 7: {
                DialogClickListener2 listener = (DialogClickListener2) owner;
                listener.dialog.dismiss();
                if (listener.activity.rewardedAd.isReady()) {
                    listener.activity.rewardedAd.showAd();
                } else {
                    AdHelper.clear();
                }
                break;
            }
        }
    }
}
