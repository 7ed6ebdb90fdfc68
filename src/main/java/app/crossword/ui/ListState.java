/*
 * There is a single shared instance, DEFAULT, and the constructor is private. colors is the
 * fixed-size list from Arrays.asList, and random is seeded from the clock when the class loads, so
 * colour picks differ between runs.
 */
package app.crossword.ui;

import java.util.Arrays;
import java.util.List;
import java.util.Random;

/**
 * The colour source of the notification list: the row badges take a random colour from colors.
 * The colours are dark enough for the badge's white text.
 */
public final class ListState {
    /**
     * Hex literals with the FF alpha byte, boxed to Integer.
     */
    public static final ListState DEFAULT = new ListState(Arrays.asList(
            0xFF00796B, 0xFF1976D2, 0xFFC62828, 0xFF6A1B9A, 0xFFEF6C00, 0xFF2E7D32, 0xFF5D4037, 0xFF455A64));

    public final List colors;
    public final Random random = new Random(System.currentTimeMillis());

    private ListState(List colors) {
        this.colors = colors;
    }
}
