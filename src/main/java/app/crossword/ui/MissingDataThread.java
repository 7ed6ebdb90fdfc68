/*
 * Background thread that asks a server for the entries between two ids for a writewords_three
 * screen, then tells a handler the request is done. It posts firstid, lastid, mode and the
 * activity's userEmail as URL-encoded form fields. It reads the reply line by line and only prints
 * it, so nothing from the reply reaches the activity.
 */
package app.crossword.ui;

import android.os.Handler;
import android.util.Log;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;

import e.MessageHandler;
import brinoria.tamilcrosswordpuzzle.writewords_three;

import org.apache.http.client.HttpClient;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.message.BasicNameValuePair;

public final class MissingDataThread extends Thread {
    public final Handler handler;
    public final writewords_three activity;
    public final String firstId;
    public final String lastId;

    public MissingDataThread(writewords_three writewordsActivity, String firstId, String lastId, MessageHandler messageHandler) {
        this.activity = writewordsActivity;
        this.firstId = firstId;
        this.lastId = lastId;
        this.handler = messageHandler;
    }

    @Override
    public final void run() {
        String lastId = this.lastId;
        String firstId = this.firstId;
        try {
            // A capacity of 1 is only a hint; the list grows to hold the four name-value pairs.
            ArrayList arrayList = new ArrayList(1);
            arrayList.add(new BasicNameValuePair("firstid", firstId));
            arrayList.add(new BasicNameValuePair("lastid", lastId));
            arrayList.add(new BasicNameValuePair("mode", "regular"));
            arrayList.add(new BasicNameValuePair("emailid", this.activity.userEmail));

            StringBuilder idsMessage = new StringBuilder();
            idsMessage.append("=======================================fid");
            idsMessage.append(firstId);
            idsMessage.append("================last");
            idsMessage.append(lastId);
            System.out.println(idsMessage.toString());
            InputStream inputStream = null;
            try {
                // Uses the Apache HttpClient API; a failure here is logged, leaves inputStream
                // null, and execution continues into the read block.
                HttpClient httpClient = new DefaultHttpClient();
                HttpPost httpPost = new HttpPost("https://api.example/crossword/post_page/missingdata.php");
                httpPost.setEntity(new UrlEncodedFormEntity(arrayList));
                inputStream = httpClient.execute(httpPost).getEntity().getContent();
            } catch (Exception e) {
                Log.e("log_tag", "Error in http connection" + e.toString());
            }
            // With a null stream the reader constructor throws, and the catch below absorbs it, so
            // a failed connection and a failed read end the same way.
            try {
                // ISO-8859-1 maps each byte to one char, so any byte sequence decodes without
                // error; multi-byte UTF-8 text would show up as separate characters. The 8 is the
                // reader's buffer size in chars.
                BufferedReader bufferedReader = new BufferedReader(new InputStreamReader(inputStream, "iso-8859-1"), 8);
                StringBuilder response = new StringBuilder();
                String newline = "\n";
                response.append(bufferedReader.readLine() + newline);
                while (true) {
                    String readLine = bufferedReader.readLine();
                    if (readLine == null) {
                        break;
                    }
                    StringBuilder line = new StringBuilder();
                    line.append(readLine);
                    line.append(newline);
                    response.append(line.toString());
                }
                String result = response.toString();
                System.out.print("Result============" + result);
            } catch (Exception e2) {
                // The response is only logged, so read failures are ignored
            } finally {
                if (inputStream != null) {
                    // An IOException from close leaves this block and is caught by the outer
                    // catch, so the handler is still notified.
                    inputStream.close();
                }
            }
            System.out.println("feedback_update_thread ends");
        } catch (Exception e3) {
            // Failures are ignored; the handler is notified either way
        }
        // Sends what 0 after every attempt, whether the request succeeded or not.
        this.handler.sendEmptyMessage(0);
    }
}
