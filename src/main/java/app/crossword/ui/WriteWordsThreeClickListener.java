package app.crossword.ui;

import android.view.View;

import brinoria.tamilcrosswordpuzzle.writewords_three;

/**
 * Click handlers for two letter buttons of the writewords_three screen.
 */
public final class WriteWordsThreeClickListener implements View.OnClickListener {

    public final writewords_three screen;
    public final int index;

    public WriteWordsThreeClickListener(writewords_three screen, int index) {
        this.screen = screen;
        this.index = index;
    }

    @Override
    public void onClick(View v) {
        // Index 0 taps letterButton7. Every other index, including negative values, taps letterButton8.
        switch (index) {
            case 0:
                screen.onLetterClicked(screen.letterButton7);
                return;
            default:
                screen.onLetterClicked(screen.letterButton8);
                return;
        }
    }
}
