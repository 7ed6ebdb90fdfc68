/*
 * Downloads the file at url on a background thread into the app's external files folder under
 * /Brinoria/crossword/. It is saved as the screen's email followed by "-filename.zip". variant
 * picks the screen type: 0 is writewords, 1 is writewords_three and any other value is
 * writewords_two. The three branches differ only in that cast and in the tag passed to
 * ProgressUpdateRunnable (1, 2 or 3). After each chunk it posts a ProgressUpdateRunnable to the UI
 * thread. When finished, successful or not, it sends empty message 0 to the handler.
 */
package app.crossword.ui;

import android.app.Activity;
import android.os.Handler;
import android.util.Log;
import android.widget.ProgressBar;
import android.widget.TextView;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URL;
import java.net.URLConnection;

import app.crossword.progress.ProgressUpdateRunnable;
import brinoria.tamilcrosswordpuzzle.writewords;
import brinoria.tamilcrosswordpuzzle.writewords_three;
import brinoria.tamilcrosswordpuzzle.writewords_two;

public final class ZipDownloadThread extends Thread {
    public final String url;
    public final Activity activity;
    public final TextView statusView;
    public final ProgressBar progressBar;
    public final Handler handler;

    /**
     * Must match the activity's actual class, or the cast in run throws ClassCastException, which
     * the branch's catch only logs.
     */
    public final int variant;
@Override
    public void run() {
        Handler handler = this.handler;
        String url = this.url;
        Activity activity = this.activity;
        switch(variant){
            case 0:
                try {
                    URL downloadUrl = new URL(url);
                    URLConnection connection = downloadUrl.openConnection();
                    connection.connect();
                    // URLConnection reports -1 when the length is unknown; that value is passed
                    // unchanged to every progress update.
                    int contentLength = connection.getContentLength();
                    Log.d("ANDRO_ASYNC", "Lenght of file: " + contentLength);
                    // If getExternalFilesDir returns null, toString throws and the outer catch
                    // only logs it, so no file is written.
                    File folder = new File(((writewords) activity).getExternalFilesDir(null).toString() + "/Brinoria/crossword/");
                    if (!folder.exists()) {
                        folder.mkdirs();
                    }
                    // The name depends only on the email, so a later download for the same email
                    // overwrites the earlier zip.
                    File zipFile = new File(((writewords) activity).getExternalFilesDir(null).toString() + "/Brinoria/crossword/",
                            ((writewords) activity).email + "-filename.zip");
                    InputStream input = new BufferedInputStream(connection.getInputStream());
                    OutputStream output = new FileOutputStream(zipFile);
                    byte[] buffer = new byte[1024];
                    long total = 0L;

                    try {
                        while (true) {
                            int count = input.read(buffer);
                            if (count == -1) {
                                break;
                            }
                            // Running byte count, so each update carries the cumulative total, not
                            // the chunk size.
                            total += (long) count;
                            // One UI post follows every chunk of up to 1024 bytes, so a 10240-byte
                            // file read in full chunks posts ten updates.
                            output.write(buffer, 0, count);
                            ((writewords) activity).runOnUiThread(new ProgressUpdateRunnable(this, total, contentLength, 1));
                        }

                        output.flush();
                    } catch (Exception e) {
                        // A broken download leaves no zip, so the screen finds its pictures missing.
                        zipFile.delete();
                        // Rethrown so the outer catch logs it; the finally block still closes both
                        // streams before that.
                        throw e;
                    } finally {
                        output.close();
                        input.close();
                    }
                } catch (Exception e) {
                    // Every failure, from a malformed URL to a network error, ends here and is
                    // only logged.
                    Log.d("error1: ", "" + e);
                }
                System.out.println("feedback_update_thread ends");
                // Sent on success and on failure alike, so the receiver cannot tell from the
                // message whether the zip exists.
                handler.sendEmptyMessage(0);
                return;
            // Same steps as variant 0, for writewords_three, with progress tag 2.
            case 1:
                try {
                    URL downloadUrl = new URL(url);
                    URLConnection connection = downloadUrl.openConnection();
                    connection.connect();
                    int contentLength = connection.getContentLength();
                    Log.d("ANDRO_ASYNC", "Lenght of file: " + contentLength);
                    File folder = new File(((writewords_three) activity).getExternalFilesDir(null).toString() + "/Brinoria/crossword/");
                    if (!folder.exists()) {
                        folder.mkdirs();
                    }
                    File zipFile = new File(((writewords_three) activity).getExternalFilesDir(null).toString() + "/Brinoria/crossword/",
                            ((writewords_three) activity).email + "-filename.zip");
                    InputStream input = new BufferedInputStream(connection.getInputStream());
                    OutputStream output = new FileOutputStream(zipFile);
                    byte[] buffer = new byte[1024];
                    long total = 0L;

                    try {
                        while (true) {
                            int count = input.read(buffer);
                            if (count == -1) {
                                break;
                            }
                            total += (long) count;
                            output.write(buffer, 0, count);
                            ((writewords_three) activity).runOnUiThread(new ProgressUpdateRunnable(this, total, contentLength, 2));
                        }

                        output.flush();
                    } catch (Exception e) {
                        // A broken download leaves no zip, so the screen finds its pictures missing.
                        zipFile.delete();
                        throw e;
                    } finally {
                        output.close();
                        input.close();
                    }
                } catch (Exception e) {
                    Log.d("error1: ", "" + e);
                }
                System.out.println("feedback_update_thread ends");
                handler.sendEmptyMessage(0);
                return;
            // Any variant other than 0 or 1 is treated as writewords_two, with progress tag 3.
            default:
                try {
                    URL downloadUrl = new URL(url);
                    URLConnection connection = downloadUrl.openConnection();
                    connection.connect();
                    int contentLength = connection.getContentLength();
                    Log.d("ANDRO_ASYNC", "Lenght of file: " + contentLength);
                    File folder = new File(((writewords_two) activity).getExternalFilesDir(null).toString() + "/Brinoria/crossword/");
                    if (!folder.exists()) {
                        folder.mkdirs();
                    }
                    File zipFile = new File(((writewords_two) activity).getExternalFilesDir(null).toString() + "/Brinoria/crossword/",
                            ((writewords_two) activity).email + "-filename.zip");
                    InputStream input = new BufferedInputStream(connection.getInputStream());
                    OutputStream output = new FileOutputStream(zipFile);
                    byte[] buffer = new byte[1024];
                    long total = 0L;

                    try {
                        while (true) {
                            int count = input.read(buffer);
                            if (count == -1) {
                                break;
                            }
                            total += (long) count;
                            output.write(buffer, 0, count);
                            ((writewords_two) activity).runOnUiThread(new ProgressUpdateRunnable(this, total, contentLength, 3));
                        }

                        output.flush();
                    } catch (Exception e) {
                        // A broken download leaves no zip, so the screen finds its pictures missing.
                        zipFile.delete();
                        throw e;
                    } finally {
                        output.close();
                        input.close();
                    }
                } catch (Exception e) {
                    Log.d("error1: ", "" + e);
                }
                System.out.println("feedback_update_thread ends");
                handler.sendEmptyMessage(0);
                // Every branch ends with a return after signalling the handler.
                return;
        }
    }

    /**
     * The UiPostHandler is kept in a field of type Handler and only receives message 0 from run.
     */
    public ZipDownloadThread(Activity activity, String url, TextView statusView, ProgressBar progressBar, UiPostHandler handler, int variant) {
        this.variant = variant;
        this.activity = activity;
        this.url = url;
        this.statusView = statusView;
        this.progressBar = progressBar;
        this.handler = handler;
    }
}
