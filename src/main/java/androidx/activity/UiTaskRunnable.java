/*
 * One Runnable type carries several unrelated tasks, picked by index in run(): 25 shows a retry
 * toast, 26 runs share(), 27 finishes Tamilgame, and 28 and the default path hide a coin image on
 * writewords and refresh its score. share() takes the HTML in the ActivityMessageHandler's
 * values[0] together with its activity's message and title. It then either opens a share list
 * dialog wired to ShareAppClickListener or starts a VIEW intent pinned to the com.whatsapp
 * package. If any exception escapes share(), it posts a second UiTaskRunnable whose owner is this
 * runnable, so case 25 must unwrap two owners to reach the activity.
 */
package androidx.activity;

import ads.AdHelper;

import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.text.Html;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import brinoria.tamilcrosswordpuzzle.R;
import brinoria.tamilcrosswordpuzzle.Tamilgame;
import brinoria.tamilcrosswordpuzzle.writewords;

import app.crossword.ui.ShareAppClickListener;
import app.crossword.ui.ActivityMessageHandler;
import app.crossword.ui.ShareAppAdapter;
import app.crossword.ui.AnimationRunnable;

/**
 * Runnable that performs one of several small tasks, selected by the index given at construction.
 * The app's own class (not an AndroidX class), in the package a minifier put it in.
 */
public final class UiTaskRunnable implements Runnable
{

    /**
     * owner is cast to a different type in each case of run(), so its type must match the index.
     */
    public final Object owner;
    /**
     * Fixed at construction, so one instance repeats the same task every time it runs.
     */
    public final int index;

    /**
     * Nothing ties owner to index here; a mismatch shows only as a ClassCastException when run()
     * executes.
     */
    public UiTaskRunnable(Object owner, int index)
    {
        this.index = index;
        this.owner = owner;
    }

    /**
     * Builds and shares the text in values[0] of the ActivityMessageHandler target. Flag 0 opens
     * the in-app share list directly, and any other flag tries a direct send intent first.
     */
    private void share()
    {
        // The progress dialog is dismissed before any parsing, so it closes even when parsing or
        // sharing fails.
        AdHelper.progressDialog.dismiss();
        // The cast sits outside the try, so a wrong owner type escapes run() instead of reaching
        // the retry path below.
        ActivityMessageHandler handler = (ActivityMessageHandler) this.owner;
        try
        {
            System.out.println("linkkkk : " + handler.values[0]);
            // The rewrite is stored back into values[0], so a later share on the same handler
            // works on the already changed text.
            handler.values[0] = handler.values[0].replace("<a href=tel:", "<a tel:");
            System.out.println("linkkkkxyz : " + handler.values[0]);
            // "&lang" is an HTML entity, so Html.fromHtml would turn it into a bracket character.
            // Escaping it as "%26lang" keeps it through parsing, and the flag 0 branch turns it
            // back into "&lang" afterwards.
            handler.values[0] = handler.values[0].replace("&lang", "%26lang");
            // The message is split on every "data=", but only parts[1] is read. That is the text
            // between the first and any second "data=".
            String[] parts = handler.activity.message.split("data=");
            // String.split never returns null, so only the length test matters. A link "x?data=42
            // extra" yields the suffix " \n42", and a link without "data=" yields an empty suffix.
            String data = parts != null && parts.length > 1 ? " \n" + parts[1].split(" ")[0] : "";
            if (handler.values[0] != null)
            {
                // Flag 0 goes straight to the in-app list and keeps the data suffix. Any other
                // flag first tries the pinned VIEW intent.
                if (handler.flag == 0)
                {
                    // Plain text with the escaped "&lang" sequences restored and every ">"
                    // removed.
                    String text = Html.fromHtml(handler.values[0]).toString().replace("%26lang", "&lang").replace(">", "")
                            .replace("/>", "");
                    // Worked example: title "T", text "abc" and data " \n42" give "T\n\nabc \n42".
                    String message = handler.activity.title + "\n\n" + text + data;
                    Dialog dialog = new Dialog(handler.activity,
                            android.R.style.Theme_DeviceDefault_Dialog_NoActionBar_MinWidth);
                    dialog.setContentView(R.layout.share_dialog);
                    ListView listview = (ListView) dialog.findViewById(R.id.share_list);
                    // The target list is fetched again on each share. If it is null, the dialog
                    // still opens, only without an adapter or a click listener.
                    handler.activity.shareTargets = handler.activity.getShareTargets();
                    if (handler.activity.shareTargets != null)
                    {
                        listview.setAdapter(new ShareAppAdapter(handler.activity));
                        // The listener gets this runnable, the finished message, the dialog to
                        // close and mode 0.
                        listview.setOnItemClickListener(new ShareAppClickListener(this, message, dialog, 0));
                    }
                    dialog.show();
                } else
                {
                    try
                    {
                        String text = Html.fromHtml(handler.values[0]).toString().replace(">", "").replace("/>", "");
                        Intent intent = new Intent();
                        // The SEND action is replaced by VIEW below, and setData clears the type
                        // set by setType. The intent that starts is therefore a VIEW of the URI
                        // carrying only the subject extra.
                        intent.setAction("android.intent.action.SEND");
                        intent.setType("text/*");
                        System.out.println("printre==" + text);
                        intent.putExtra("android.intent.extra.SUBJECT", handler.activity.title);
                        // The shared text sits between two fixed blocks of text inside the query.
                        // Each "&" in it becomes "%26" so that it is not read as the start of
                        // another query parameter.
                        Uri uri = Uri.parse("whatsapp://send?text=\u0bb5\u0bbf\u0ba4\u0bcd\u0ba4\u0bbf\u0baf\u0bbe\u0b9a\u0bae\u0bbe\u0ba9 \u0ba4\u0bae\u0bbf\u0bb4\u0bcd \u0b95\u0bc1\u0bb1\u0bc1\u0b95\u0bcd\u0b95\u0bc6\u0bb4\u0bc1\u0ba4\u0bcd\u0ba4\u0bc1\u0baa\u0bcd\u0baa\u0bcb\u0b9f\u0bcd\u0b9f\u0bbf ! \u0ba4\u0bae\u0bbf\u0bb4\u0bcb\u0b9f\u0bc1 \u0bb5\u0bbf\u0bb3\u0bc8\u0baf\u0bbe\u0b9f\u0bbf, \u0ba4\u0bbf\u0b95\u0b9f\u0bcd\u0b9f\u0ba4\u0bcd \u0ba4\u0bbf\u0b95\u0b9f\u0bcd\u0b9f \u0ba4\u0bae\u0bbf\u0bb4\u0bcd \u0b95\u0bb1\u0bcd\u0baa\u0bcb\u0bae\u0bcd.\n \u0baa\u0b9f\u0b99\u0bcd\u0b95\u0bb3\u0bbf\u0bb2\u0bbf\u0bb0\u0bc1\u0ba8\u0bcd\u0ba4\u0bc1 \u0bb5\u0bbe\u0bb0\u0bcd\u0ba4\u0bcd\u0ba4\u0bc8\u0b95\u0bb3\u0bc8 \u0b95\u0ba3\u0bcd\u0b9f\u0bc1\u0baa\u0bbf\u0b9f\u0bbf\u0b95\u0bcd\u0b95\u0bc1\u0bae\u0bcd \u0b85\u0bb1\u0bcd\u0baa\u0bc1\u0ba4\u0bae\u0bbe\u0ba9 \u0bb5\u0bbf\u0bb3\u0bc8\u0baf\u0bbe\u0b9f\u0bcd\u0b9f\u0bbf\u0ba9\u0bc8 \u0b87\u0bb2\u0bb5\u0b9a\u0bae\u0bbe\u0b95 \u0b9f\u0bb5\u0bc1\u0ba9\u0bcd\u0bb2\u0bcb\u0b9f\u0bcd \u0b9a\u0bc6\u0baf\u0bcd\u0baf \u0b87\u0baa\u0bcd\u0baa\u0bcb\u0ba4\u0bc7 \u0b95\u0bc0\u0bb4\u0bcd\u0b95\u0ba3\u0bcd\u0b9f \u0bb2\u0bbf\u0b99\u0bcd\u0b95\u0bc8 \u0b95\u0bbf\u0bb3\u0bbf\u0b95\u0bcd \u0b9a\u0bc6\u0baf\u0bcd\u0baf\u0bc1\u0b99\u0bcd\u0b95\u0bb3\u0bcd !\nhttps://share.example/app\n\n"
                                + text.replace("&", "%26")
                                + "\n\n\u0bb5\u0bbf\u0ba4\u0bcd\u0ba4\u0bbf\u0baf\u0bbe\u0b9a\u0bae\u0bbe\u0ba9 \u0ba4\u0bae\u0bbf\u0bb4\u0bcd \u0b95\u0bc1\u0bb1\u0bc1\u0b95\u0bcd\u0b95\u0bc6\u0bb4\u0bc1\u0ba4\u0bcd\u0ba4\u0bc1\u0baa\u0bcd\u0baa\u0bcb\u0b9f\u0bcd\u0b9f\u0bbf ! \u0ba4\u0bae\u0bbf\u0bb4\u0bcb\u0b9f\u0bc1 \u0bb5\u0bbf\u0bb3\u0bc8\u0baf\u0bbe\u0b9f\u0bbf, \u0ba4\u0bbf\u0b95\u0b9f\u0bcd\u0b9f\u0ba4\u0bcd \u0ba4\u0bbf\u0b95\u0b9f\u0bcd\u0b9f \u0ba4\u0bae\u0bbf\u0bb4\u0bcd \u0b95\u0bb1\u0bcd\u0baa\u0bcb\u0bae\u0bcd.\n \u0baa\u0b9f\u0b99\u0bcd\u0b95\u0bb3\u0bbf\u0bb2\u0bbf\u0bb0\u0bc1\u0ba8\u0bcd\u0ba4\u0bc1 \u0bb5\u0bbe\u0bb0\u0bcd\u0ba4\u0bcd\u0ba4\u0bc8\u0b95\u0bb3\u0bc8 \u0b95\u0ba3\u0bcd\u0b9f\u0bc1\u0baa\u0bbf\u0b9f\u0bbf\u0b95\u0bcd\u0b95\u0bc1\u0bae\u0bcd \u0b85\u0bb1\u0bcd\u0baa\u0bc1\u0ba4\u0bae\u0bbe\u0ba9 \u0bb5\u0bbf\u0bb3\u0bc8\u0baf\u0bbe\u0b9f\u0bcd\u0b9f\u0bbf\u0ba9\u0bc8 \u0b87\u0bb2\u0bb5\u0b9a\u0bae\u0bbe\u0b95 \u0b9f\u0bb5\u0bc1\u0ba9\u0bcd\u0bb2\u0bcb\u0b9f\u0bcd \u0b9a\u0bc6\u0baf\u0bcd\u0baf \u0b87\u0baa\u0bcd\u0baa\u0bcb\u0ba4\u0bc7 \u0b95\u0bc0\u0bb4\u0bcd\u0b95\u0ba3\u0bcd\u0b9f \u0bb2\u0bbf\u0b99\u0bcd\u0b95\u0bc8 \u0b95\u0bbf\u0bb3\u0bbf\u0b95\u0bcd \u0b9a\u0bc6\u0baf\u0bcd\u0baf\u0bc1\u0b99\u0bcd\u0b95\u0bb3\u0bcd !\nhttps://share.example/app\n\n");
                        intent.setAction("android.intent.action.VIEW");
                        intent.setData(uri);
                        // Pinning the intent to one package makes startActivity throw
                        // ActivityNotFoundException when that package is absent. The catch below
                        // handles that case.
                        intent.setPackage("com.whatsapp");
                        // If the pinned package is present, this returns at once. Any exception
                        // other than ActivityNotFoundException skips the fallback and reaches the
                        // outer catch.
                        handler.activity.startActivity(intent);
                    }
                    catch (ActivityNotFoundException exception)
                    {
                        // WhatsApp is not installed: fall back to the share dialog
                        String text = Html.fromHtml(handler.values[0]).toString().replace(">", "").replace("/>", "");
                        // Unlike the flag 0 path, this message carries no data suffix, and the
                        // click listener gets mode 1.
                        String message = handler.activity.title + "\n\n" + text;
                        // This is the same share dialog as the flag 0 path, built here only after
                        // the pinned intent failed.
                        Dialog dialog = new Dialog(handler.activity,
                                android.R.style.Theme_DeviceDefault_Dialog_NoActionBar_MinWidth);
                        dialog.setContentView(R.layout.share_dialog);
                        ListView listview = (ListView) dialog.findViewById(R.id.share_list);
                        handler.activity.shareTargets = handler.activity.getShareTargets();
                        if (handler.activity.shareTargets != null)
                        {
                            listview.setAdapter(new ShareAppAdapter(handler.activity));
                            listview.setOnItemClickListener(new ShareAppClickListener(this, message, dialog, 1));
                        }
                        dialog.show();
                    }
                }
            }
        }
        catch (Exception exception)
        {
            // This catch also takes exceptions thrown inside the fallback branch, since that
            // branch runs outside the inner try.
            System.out.println("linkkkk : " + exception);
            // Any other failure posts index 25 with this runnable as its target. Case 25 unwraps
            // that target to reach the handler's activity and show "Try again...".
            handler.activity.runOnUiThread(new UiTaskRunnable(this, 25));
        }
    }

    @Override
    public final void run()
    {
        switch (index)
        {
            case 25:
                // owner is the UiTaskRunnable posted from share(), and that runnable's owner is the
                // ActivityMessageHandler.
                AdHelper.showMessage(((ActivityMessageHandler) ((UiTaskRunnable) this.owner).owner).activity, "Try again...");
                return;
            case 26:
                // share() creates and shows dialogs, so index 26 has to be posted to the UI
                // thread.
                share();
                return;
            // Used by Tamilgame.onInterstitialClosed, so the home screen finishes once the exit ad
            // has closed.
            case 27:
                ((Tamilgame) this.owner).finish();
                return;
            case 28:
            {
                // The owner's target holds the writewords screen as context and the score TextView
                // as target. The score int is turned into text by concatenation, because
                // setText(int) would treat it as a resource id.
                AnimationRunnable runnable = (AnimationRunnable) this.owner;
                ((writewords) runnable.target.context).coinView5.setVisibility(View.INVISIBLE);
                ((TextView) runnable.target.target).setText("" + ((writewords) runnable.target.context).addPointsAndGetScore());
                return;
            }
            // Same work as case 28, except that coinView1 is hidden instead of coinView5.
            default:
            {
                // Index 8 and any index above 28 also end up here.
                AnimationRunnable runnable = (AnimationRunnable) this.owner;
                ((writewords) runnable.target.context).coinView1.setVisibility(View.INVISIBLE);
                ((TextView) runnable.target.target).setText("" + ((writewords) runnable.target.context).addPointsAndGetScore());
                return;
            }
        }
    }
}
