/*
 * trim() removes characters up to U+0020 at both ends, including newlines and tabs, and leaves
 * inner spacing as it is.
 */
package textutils;

/**
 * Cleans the plain text that Html.fromHtml leaves before it is shared: the blank lines and spaces
 * that the HTML's blocks leave at either end are dropped.
 */
public final class TextNormalizer {
    public static String normalize(String text) {
        return text.trim();
    }
}
