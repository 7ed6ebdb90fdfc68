/*
 * Prepares the activity's HTML text for sharing when the user picks a target app from a dialog
 * list, then hands it to that app and closes the dialog. Script and style blocks are removed, and
 * link targets are wrapped in tt tags. The tt parts sit behind numbered placeholders while the
 * rest is converted from HTML to plain text, and then they are put back. The result is
 * percent-encoded for three characters and passed to shareWithApp with the chosen ResolveInfo.
 */
package app.crossword.ui;

import android.app.Dialog;
import android.content.pm.ResolveInfo;
import android.text.Html;
import android.view.View;
import android.widget.AdapterView;

import java.io.PrintStream;
import java.util.ArrayList;

import brinoria.tamilcrosswordpuzzle.ST_Activity;
import textutils.TextNormalizer;
import ads.AdHelper;

public final class ResolveItemClickListener implements AdapterView.OnItemClickListener {
    public final ST_Activity activity;
    public final Dialog dialog;

    public ResolveItemClickListener(ST_Activity activity, Dialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public final void onItemClick(AdapterView parent, View itemView, int position, long id) {
        ST_Activity activity = this.activity;
        new ArrayList();
        // Each piece extractBetween returns for the script markers is replaced with a space, and
        // the bare tags are removed afterwards, so the code and its markers both leave the shared
        // text.
        ArrayList scripts = AdHelper.extractBetween(activity.text, "<script>", "</script>");
        if (scripts != null && scripts.size() > 0) {
            int index = 0;
            while (index < scripts.size()) {
                activity.text = activity.text.replace((CharSequence) scripts.get(index), " ");
                index++;
            }
        }
        String withoutScriptOpen = activity.text.replace("<script>", "");
        activity.text = withoutScriptOpen;
        activity.text = withoutScriptOpen.replace("</script>", "");
        ArrayList styles = AdHelper.extractBetween(activity.text, "<style>", "</style>");
        if (styles != null && styles.size() > 0) {
            int index = 0;
            while (index < styles.size()) {
                activity.text = activity.text.replace((CharSequence) styles.get(index), " ");
                index++;
            }
        }
        String withoutStyleOpen = activity.text.replace("<style>", "");
        activity.text = withoutStyleOpen;
        activity.text = withoutStyleOpen.replace("</style>", "");
        // Each piece found between "<a href=h" and ">" is replaced by "<tt>h", itself and "</tt>",
        // so it becomes a tt part that the steps below extract.
        ArrayList links = AdHelper.extractBetween(activity.text, "<a href=h", ">");
        if (links != null && links.size() > 0) {
            int index = 0;
            while (index < links.size()) {
                activity.text = activity.text.replace((CharSequence) links.get(index), "<tt>h" + (String) links.get(index) + "</tt>");
                index++;
            }
        }
        ArrayList taggedParts = AdHelper.extractBetween(activity.text, "<tt>", "</tt>");
        // Stored on the activity, so the rest of the method reads this list through that shared
        // field.
        activity.pendingItems = taggedParts;
        PrintStream printStream = System.out;
        printStream.println("pdf " + activity.text);
        if (activity.pendingItems != null) {
            // Keep the <tt> parts behind numbered placeholders while the rest is converted from HTML
            int index = 0;
            while (index < activity.pendingItems.size()) {
                activity.text = activity.text.replace((CharSequence) activity.pendingItems.get(index), "((?))" + index + "((?))");
                index++;
            }
            // The subject heads the text only in this branch; the else branch shares the converted
            // body alone.
            activity.text = activity.subject + "\n\n" + TextNormalizer.normalize(Html.fromHtml(activity.text).toString());
            int restoreIndex = 0;
            while (restoreIndex < activity.pendingItems.size()) {
                activity.text = activity.text.replace("((?))" + restoreIndex + "((?))", Html.fromHtml("" + (String) activity.pendingItems.get(restoreIndex)));
                restoreIndex++;
            }
            String[] entities = {"&#36;", "&#8242;", "&#39;"};
            String[] replacements = {"$", "′", "′"};
            // Runs before the percent-encoding because each entity contains & and #; "&#36;" would
            // otherwise become "%26%2336;" instead of "$".
            for (int i = 0; i < 3; i++) {
                activity.text = activity.text.replace(entities[i], replacements[i]);
            }
            // position indexes shareTargets, so the dialog's list must be in the same order.
            // Example encoding: "a+b & c#1" becomes "a%2Bb %26 c%231".
            activity.shareWithApp((ResolveInfo) activity.shareTargets.get(position), activity.text.replaceAll("&", "%26").replaceAll("\\+", "%2B").replaceAll("#", "%23"));
        } else {
            activity.text = TextNormalizer.normalize(Html.fromHtml(activity.text).toString());
            String[] entities = {"&#36;", "&#8242;", "&#39;"};
            String[] replacements = {"$", "′", "′"};
            for (int i = 0; i < 3; i++) {
                activity.text = activity.text.replace(entities[i], replacements[i]);
            }
            activity.shareWithApp((ResolveInfo) activity.shareTargets.get(position), activity.text.replaceAll("&", "%26").replaceAll("\\+", "%2B").replaceAll("#", "%23"));
        }
        this.dialog.dismiss();
    }
}
