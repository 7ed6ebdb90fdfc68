/*
 * Runs network work off the UI thread, chosen by mode, then sends an empty message 0 to handler so
 * the caller's looper learns it has finished. Mode 0 downloads the text at url and returns it by
 * writing it into element 0 of data, a String array. Mode 1 and all other modes post a JSON body,
 * with url and data as the first and last ids plus the user's email, to a fixed endpoint through
 * HttpPostHelper, and only log the reply. Mode 1 takes the email from a writewords activity; the
 * others take it from writewords_two and also send type a2z.
 */
package app.crossword.ui;

import android.app.Activity;
import android.os.Handler;
import android.os.Message;
import android.text.Html;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Serializable;
import java.net.URL;

import network.HttpPostHelper;

import brinoria.tamilcrosswordpuzzle.writewords;
import brinoria.tamilcrosswordpuzzle.writewords_two;

import org.json.JSONException;
import org.json.JSONObject;

public final class TextFetchThread extends Thread {

    public final String url;
    public final Serializable data;
    public final Activity activity;
    public final Handler handler;

    public TextFetchThread(Activity activity, String url, Serializable data, Handler handler, int mode) {
        super();
        this.mode = mode;
        this.activity = activity;
        this.url = url;
        this.data = data;
        this.handler = handler;
    }

    public final int mode;

    @SuppressWarnings("all")
    public void run() {
        switch (mode) {
        default:
            // Any failure below, including a wrong activity or data type, lands in the empty
            // catch, so the handler is told either way.
            try {
                JSONObject jsonKey = new JSONObject();
                // All keys share one try: if a put throws, the keys after it are skipped, but the
                // post is still sent.
                try {
                    jsonKey.put("firstid", url);
                    jsonKey.put("lastid", (String) data);
                    jsonKey.put("emailid", ((writewords_two) activity).userEmail);
                    jsonKey.put("type", "a2z");
                    jsonKey.put("mode", "regular");
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                String string = HttpPostHelper.post("https://puzzles.example/crossword/post_page/missingdata.php", jsonKey);
                System.out.println("response : " + string);

                // No stream is attached to the reader, so reading stops at once and only the completion log follows
                try {
                    InputStream is = null;
                    InputStreamReader re = new InputStreamReader(is, "iso-8859-1");
                    BufferedReader br = new BufferedReader(re, 8);
                    br.readLine();
                    while (br.readLine() != null) {
                    }
                } catch (Exception e) {

                }

                System.out.println("feedback_update_thread ends");
            } catch (Exception e) {

            }

            handler.sendEmptyMessage(0);
            return;

        case 0:
            // Blank lines are skipped and the rest joined with no separator, so the lines a,
            // blank, b give ab.
            StringBuffer stringbuffer = new StringBuffer("");
            try {
                URL url1 = new URL(url);
                InputStream inputstream = url1.openStream();
                try {
                    InputStreamReader inputstreamreader = new InputStreamReader(inputstream);
                    BufferedReader bufferedreader = new BufferedReader(inputstreamreader);
                    String line;
                    // The update clause logs the buffer so far after each line is read.
                    for (;(line = bufferedreader.readLine()) != null; System.out.println((new StringBuilder("linkkkk : ")).append(stringbuffer.toString()).toString()))
                        if (line.trim().length() != 0)
                            stringbuffer.append(line);
                } finally {
                    // The stream is closed even when reading fails, before the catch below runs.
                    inputstream.close();
                }

            } catch (IOException ioexception) {
                // A bad URL or a failed read still lets the code go on, storing whatever was read,
                // which may be an empty string.
                ioexception.printStackTrace();
                System.out.println((new StringBuilder("linkkkk : ")).append(ioexception).toString());
            }
            // data must be a String array with at least one element; otherwise this cast or store
            // throws out of run and no message is sent.
            String data1[] = (String[]) data;
            data1[0] = stringbuffer.toString();
            System.out.println((new StringBuilder("linkkk=== ")).append(Html.fromHtml(data1[0])).toString());
            System.out.println((new StringBuilder("linkkk123=== ")).append(data1[0]).toString());
            Message message;
            (message = new Message()).obj = stringbuffer.toString();
            handler.sendEmptyMessage(0);
            return;

        case 1:
            try {
                JSONObject jsonKey1 = new JSONObject();
                try {
                    jsonKey1.put("firstid", url);
                    jsonKey1.put("lastid", (String) data);
                    jsonKey1.put("mode", "regular");
                    // Mode 1 casts to writewords rather than writewords_two and sends no type key.
                    jsonKey1.put("emailid", ((writewords) activity).userEmail);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                String string1 = HttpPostHelper.post("https://puzzles.example/crossword/post_page/missingdata.php", jsonKey1);
                System.out.println("response : " + string1);

                // No stream is attached to the reader, so reading stops at once and only the completion log follows
                try {
                    InputStream is = null;
                    InputStreamReader re = new InputStreamReader(is, "iso-8859-1");
                    BufferedReader br1 = new BufferedReader(re, 8);
                    br1.readLine();
                    while (br1.readLine() != null) {
                    }
                } catch (Exception e) {

                }

                System.out.println("feedback_update_thread ends");
            } catch (Exception e) {

            }

            handler.sendEmptyMessage(0);
            return;
        }
    }
}
