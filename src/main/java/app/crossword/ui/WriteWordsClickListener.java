package app.crossword.ui;

import android.view.View;

import brinoria.tamilcrosswordpuzzle.writewords_two;

/**
 * mode 0 passes letterButton9 to onLetterClicked, any other mode letterButton8; the field is read at
 * click time.
 */
public final class WriteWordsClickListener implements View.OnClickListener {
    public final int mode;
    public final writewords_two activity;
    public WriteWordsClickListener (writewords_two activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        switch (mode) {
            case 0 :
                activity.onLetterClicked(activity.letterButton9);
                break;
            default:
                activity.onLetterClicked(activity.letterButton8);
        }

    }
}
