/*
 * Turns a note's text into its shared form: TextNormalizer trims it and two newlines are appended.
 */
package brinoria.tamilcrosswordpuzzle;

import textutils.TextNormalizer;

/**
 * Formats a note's plain text for NotificationMessage's share: the text cleaned as TextNormalizer
 * does, ended by the blank line that parts it from the closing text. Mode 0 is the only one used.
 */
public final class TextFormatter {
    public static String format(int mode, String text) {
        // Example: "\n\nHi there \n" is trimmed to "Hi there" and returned as "Hi there\n\n".
        return TextNormalizer.normalize(text) + "\n\n";
    }
}
