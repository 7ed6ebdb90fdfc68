package app.net;

import android.app.Activity;
import android.database.Cursor;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLConnection;
import java.util.List;
import java.util.Map;

import androidx.fragment.app.c1_2;
import app.crossword.ui.AnimationRunnable;
import app.crossword.ui.RevealAnimationRunner;
import app.crossword.ui.SlideAnimationTask;
import checks.Checks;
import collection.HeaderMap;
import data.DatabaseHelper;
import brinoria.tamilcrosswordpuzzle.writewords;
import brinoria.tamilcrosswordpuzzle.writewords_three;
import brinoria.tamilcrosswordpuzzle.writewords_two;

/**
 * Runs the task selected by {@code mode}: an HTTP upload (0) or one of the
 * result-screen reveal steps of the word screens (1 to 5 and above).
 */
public final class HttpUploadTask implements Runnable {
    public final int mode;
    public final Object context;
    public final Object target;
    public final Object payload;
    public final Object callback;
    public final Object label;
    public final Object headers;

    /**
     * Constructor for the screen modes (1 and up). run() casts the View parameters differently per
     * mode, so their actual types must match the chosen mode.
     */
    public HttpUploadTask(Activity activity, TextView target, TextView payload, View callback, View label, View headers, int mode) {
        this.mode = mode;
        this.context = activity;
        this.target = target;
        this.payload = payload;
        this.callback = callback;
        this.label = label;
        this.headers = headers;
    }

    @Override
    public final void run() {
        // mode picks the branch and the runtime type of every Object field. Mode 0 holds the
        // upload arguments and the other modes hold screen views, so a field built for another
        // mode fails its cast here with a ClassCastException.
        switch (this.mode) {
            case 0: {
                NetworkComponent component = (NetworkComponent) this.context;
                AppMeasurementCore core = (AppMeasurementCore) component.core;
                WorkerScheduler scheduler = core.scheduler;
                AppMeasurementCore.checkInitialized(scheduler);
                // Mode 0 must run on the network thread. Its result is always posted back through
                // runOnWorker, on success and on both failure paths.
                scheduler.checkOnNetworkThread();
                String appId = (String) this.label;
                UploadCallback uploadCallback = (UploadCallback) this.callback;
                OutputStream outputStream = null;
                HttpURLConnection urlConnection = null;
                Map<String, List<String>> responseHeaders = null;
                int responseCode = 0;
                try {
                    URLConnection connection = ((URL) this.target).openConnection();
                    if (!(connection instanceof HttpURLConnection)) {
                        throw new IOException("Failed to obtain HTTP connection");
                    }
                    urlConnection = (HttpURLConnection) connection;
                    urlConnection.setDefaultUseCaches(false);
                    // Timeouts are in milliseconds: 60000 to connect and 61000 per read.
                    urlConnection.setConnectTimeout(60000);
                    urlConnection.setReadTimeout(61000);
                    // Redirects are not followed, so a 3xx status reaches the callback as it is.
                    urlConnection.setInstanceFollowRedirects(false);
                    urlConnection.setDoInput(true);
                    // Headers are added rather than replaced, and a null map sends none. Keys and
                    // values must be Strings or the casts fail.
                    Map<?, ?> requestHeaders = (Map<?, ?>) this.headers;
                    if (requestHeaders != null) {
                        for (Map.Entry<?, ?> entry : requestHeaders.entrySet()) {
                            urlConnection.addRequestProperty((String) entry.getKey(), (String) entry.getValue());
                        }
                    }
                    byte[] bytes = (byte[]) this.payload;
                    // A null payload sends no body, no Content-Encoding and no fixed length. The
                    // request then goes out when getResponseCode is called.
                    if (bytes != null) {
                        NetworkComponent compressor = component.service.compressor;
                        MeasurementService.checkComponent(compressor);
                        byte[] compressed = compressor.gzip(bytes);
                        Logger logger = core.log;
                        AppMeasurementCore.checkInitialized(logger);
                        int length = compressed.length;
                        logger.verbose.logValue(length, "Uploading data. size");
                        urlConnection.setDoOutput(true);
                        urlConnection.addRequestProperty("Content-Encoding", "gzip");
                        // The fixed length is the gzipped size, not the raw payload size, and it
                        // must equal the bytes written below. This and setDoOutput have to be set
                        // before connect(), because HttpURLConnection rejects them once connected.
                        urlConnection.setFixedLengthStreamingMode(length);
                        urlConnection.connect();
                        outputStream = urlConnection.getOutputStream();
                        outputStream.write(compressed);
                        outputStream.close();
                        // Already closed, so a later failure has nothing left to close.
                        outputStream = null;
                    }
                    // Status and headers are read before the body, so a failure while reading the
                    // body still reports them. If the request fails earlier, responseCode stays 0
                    // and responseHeaders stays null.
                    responseCode = urlConnection.getResponseCode();
                    responseHeaders = urlConnection.getHeaderFields();
                    byte[] body;
                    InputStream inputStream = null;
                    try {
                        ByteArrayOutputStream output = new ByteArrayOutputStream();
                        // For an error status HttpURLConnection throws here. Such a response
                        // therefore reaches the callback through the IOException path, with its
                        // status and headers but no body.
                        inputStream = urlConnection.getInputStream();
                        byte[] buffer = new byte[1024];
                        int read;
                        // The loop stops at end of stream (-1), and the body may be empty.
                        while ((read = inputStream.read(buffer)) > 0) {
                            output.write(buffer, 0, read);
                        }
                        body = output.toByteArray();
                    } finally {
                        if (inputStream != null) {
                            inputStream.close();
                        }
                    }
                    urlConnection.disconnect();
                    WorkerScheduler resultScheduler = core.scheduler;
                    AppMeasurementCore.checkInitialized(resultScheduler);
                    resultScheduler.runOnWorker(new c1_2(appId, uploadCallback, responseCode, null, body, responseHeaders));
                    return;
                } catch (IOException e) {
                    // The stream is only still open if the write did not finish. The callback gets
                    // the exception and a null body.
                    releaseConnection(core, appId, outputStream, urlConnection);
                    WorkerScheduler resultScheduler = core.scheduler;
                    AppMeasurementCore.checkInitialized(resultScheduler);
                    resultScheduler.runOnWorker(new c1_2(appId, uploadCallback, responseCode, e, null, responseHeaders));
                    return;
                } catch (Throwable t) {
                    releaseConnection(core, appId, outputStream, urlConnection);
                    WorkerScheduler resultScheduler = core.scheduler;
                    AppMeasurementCore.checkInitialized(resultScheduler);
                    resultScheduler.runOnWorker(new c1_2(appId, uploadCallback, responseCode, null, null, responseHeaders));
                    throw t;
                }
            }
            case 1: {
                writewords writewords = (writewords) this.context;
                writewords.resultPanel.setVisibility(View.VISIBLE);
                // Sound plays only when the stored value is exactly "yes"; a missing key reads as
                // "".
                if (writewords.preferences.getString("sound", "").equals("yes")) {
                    writewords.soundPlayer.start();
                }
                Cursor cursor = writewords.database.rawQuery("select * from points", null);
                cursor.moveToFirst();
                // An empty points table shows "0"; otherwise the score column of the first row is
                // shown.
                if (cursor.getCount() != 0) {
                    DatabaseHelper.setNumberText("", cursor.getInt(cursor.getColumnIndexOrThrow("score")), (TextView) this.target);
                } else {
                    ((TextView) this.target).setText("0");
                }
                writewords writewords2 = (writewords) this.context;
                // All five views are hidden first, so they start invisible before any delayed task
                // runs.
                writewords2.firstView.setVisibility(View.INVISIBLE);
                writewords.secondView.setVisibility(View.INVISIBLE);
                writewords.thirdView.setVisibility(View.INVISIBLE);
                writewords.fourthView.setVisibility(View.INVISIBLE);
                writewords.fifthView.setVisibility(View.INVISIBLE);
                // Tasks are staggered in 100 ms steps. Each of the five views gets two tasks, at
                // 100 to 500 ms with codes 5 to 9 and at 600 to 1000 ms with codes 10 to 13 then
                // 0. The four remaining views follow at 1300, 1500, 1700 and 1900 ms with codes 1
                // to 4.
                writewords.firstView.postDelayed(new AnimationRunnable(this, 5), 100L);
                writewords.secondView.postDelayed(new AnimationRunnable(this, 6), 200L);
                writewords.thirdView.postDelayed(new AnimationRunnable(this, 7), 300L);
                writewords.fourthView.postDelayed(new AnimationRunnable(this, 8), 400L);
                writewords.fifthView.postDelayed(new AnimationRunnable(this, 9), 500L);
                writewords.firstView.postDelayed(new AnimationRunnable(this, 10), 600L);
                writewords.secondView.postDelayed(new AnimationRunnable(this, 11), 700L);
                writewords.thirdView.postDelayed(new AnimationRunnable(this, 12), 800L);
                writewords.fourthView.postDelayed(new AnimationRunnable(this, 13), 900L);
                writewords.fifthView.postDelayed(new AnimationRunnable(this, 0), 1000L);
                ((TextView) this.payload).postDelayed(new AnimationRunnable(this, 1), 1300L);
                ((LinearLayout) this.callback).postDelayed(new AnimationRunnable(this, 2), 1500L);
                ((TextView) this.label).postDelayed(new AnimationRunnable(this, 3), 1700L);
                ((TextView) this.headers).postDelayed(new AnimationRunnable(this, 4), 1900L);
                return;
            }
            // setVisibility(0) is VISIBLE and 8 is GONE. In this mode callback is a TextView and
            // label and headers are LinearLayouts, the reverse of modes 1, 3 and 5.
            case 2:
                ((TextView) this.target).setVisibility(0);
                ((TextView) this.payload).setVisibility(0);
                ((TextView) this.callback).setVisibility(8);
                ((LinearLayout) this.label).setVisibility(0);
                ((LinearLayout) this.headers).setVisibility(0);
                return;
            case 3: {
                writewords_three writewords_three = (writewords_three) this.context;
                writewords_three.resultPanel.setVisibility(View.VISIBLE);
                if (writewords_three.preferences.getString("sound", "").equals("yes")) {
                    writewords_three.soundPlayer.start();
                }
                Cursor cursor = writewords_three.database.rawQuery("select * from points", null);
                cursor.moveToFirst();
                if (cursor.getCount() != 0) {
                    DatabaseHelper.setNumberText("", cursor.getInt(cursor.getColumnIndexOrThrow("score")), (TextView) this.target);
                } else {
                    ((TextView) this.target).setText("0");
                }
                writewords_three writewords_three2 = (writewords_three) this.context;
                writewords_three2.firstView.setVisibility(View.INVISIBLE);
                writewords_three.secondView.setVisibility(View.INVISIBLE);
                writewords_three.thirdView.setVisibility(View.INVISIBLE);
                writewords_three.fourthView.setVisibility(View.INVISIBLE);
                writewords_three.fifthView.setVisibility(View.INVISIBLE);
                // Same sequence and timing as mode 1, for writewords_three with
                // RevealAnimationRunner.
                writewords_three.firstView.postDelayed(new RevealAnimationRunner(this, 5), 100L);
                writewords_three.secondView.postDelayed(new RevealAnimationRunner(this, 6), 200L);
                writewords_three.thirdView.postDelayed(new RevealAnimationRunner(this, 7), 300L);
                writewords_three.fourthView.postDelayed(new RevealAnimationRunner(this, 8), 400L);
                writewords_three.fifthView.postDelayed(new RevealAnimationRunner(this, 9), 500L);
                writewords_three.firstView.postDelayed(new RevealAnimationRunner(this, 10), 600L);
                writewords_three.secondView.postDelayed(new RevealAnimationRunner(this, 11), 700L);
                writewords_three.thirdView.postDelayed(new RevealAnimationRunner(this, 12), 800L);
                writewords_three.fourthView.postDelayed(new RevealAnimationRunner(this, 13), 900L);
                writewords_three.fifthView.postDelayed(new RevealAnimationRunner(this, 0), 1000L);
                ((TextView) this.payload).postDelayed(new RevealAnimationRunner(this, 1), 1300L);
                ((LinearLayout) this.callback).postDelayed(new RevealAnimationRunner(this, 2), 1500L);
                ((TextView) this.label).postDelayed(new RevealAnimationRunner(this, 3), 1700L);
                ((TextView) this.headers).postDelayed(new RevealAnimationRunner(this, 4), 1900L);
                return;
            }
            // Same as mode 2, with the same field types.
            case 4:
                ((TextView) this.target).setVisibility(0);
                ((TextView) this.payload).setVisibility(0);
                ((TextView) this.callback).setVisibility(8);
                ((LinearLayout) this.label).setVisibility(0);
                ((LinearLayout) this.headers).setVisibility(0);
                return;
            case 5: {
                writewords_two writewords_two = (writewords_two) this.context;
                writewords_two.resultPanel.setVisibility(View.VISIBLE);
                if (writewords_two.preferences.getString("sound", "").equals("yes")) {
                    writewords_two.soundPlayer.start();
                }
                Cursor cursor = writewords_two.database.rawQuery("select * from points ", null);
                cursor.moveToFirst();
                if (cursor.getCount() != 0) {
                    DatabaseHelper.setNumberText("", cursor.getInt(cursor.getColumnIndexOrThrow("score")), (TextView) this.target);
                } else {
                    ((TextView) this.target).setText("0");
                }
                writewords_two writewords_two2 = (writewords_two) this.context;
                writewords_two2.firstView.setVisibility(View.INVISIBLE);
                writewords_two.secondView.setVisibility(View.INVISIBLE);
                writewords_two.thirdView.setVisibility(View.INVISIBLE);
                writewords_two.fourthView.setVisibility(View.INVISIBLE);
                writewords_two.fifthView.setVisibility(View.INVISIBLE);
                // Same sequence and timing as mode 1, for writewords_two with SlideAnimationTask.
                writewords_two.firstView.postDelayed(new SlideAnimationTask(this, 5), 100L);
                writewords_two.secondView.postDelayed(new SlideAnimationTask(this, 6), 200L);
                writewords_two.thirdView.postDelayed(new SlideAnimationTask(this, 7), 300L);
                writewords_two.fourthView.postDelayed(new SlideAnimationTask(this, 8), 400L);
                writewords_two.fifthView.postDelayed(new SlideAnimationTask(this, 9), 500L);
                writewords_two.firstView.postDelayed(new SlideAnimationTask(this, 10), 600L);
                writewords_two.secondView.postDelayed(new SlideAnimationTask(this, 11), 700L);
                writewords_two.thirdView.postDelayed(new SlideAnimationTask(this, 12), 800L);
                writewords_two.fourthView.postDelayed(new SlideAnimationTask(this, 13), 900L);
                writewords_two.fifthView.postDelayed(new SlideAnimationTask(this, 0), 1000L);
                ((TextView) this.payload).postDelayed(new SlideAnimationTask(this, 1), 1300L);
                ((LinearLayout) this.callback).postDelayed(new SlideAnimationTask(this, 2), 1500L);
                ((TextView) this.label).postDelayed(new SlideAnimationTask(this, 3), 1700L);
                ((TextView) this.headers).postDelayed(new SlideAnimationTask(this, 4), 1900L);
                return;
            }
            // Covers every mode not listed above, including 6 and higher and negative values.
            default:
                ((TextView) this.target).setVisibility(0);
                ((TextView) this.payload).setVisibility(0);
                ((TextView) this.callback).setVisibility(8);
                ((LinearLayout) this.label).setVisibility(0);
                ((LinearLayout) this.headers).setVisibility(0);
                return;
        }
    }

    /**
     * Constructor for mode 0. appId must be non-empty and is checked before any field is set.
     * payload may be null for a request without a body, and headers may be null.
     */
    public HttpUploadTask(NetworkComponent component, String appId, URL target, byte[] payload, HeaderMap headers, UploadCallback callback) {
        this.mode = 0;
        this.context = component;
        Checks.checkNotEmpty(appId);
        this.target = target;
        this.payload = payload;
        this.callback = callback;
        this.label = appId;
        this.headers = headers;
    }

    // Closes a still-open upload stream (logging a failure) and drops the connection.
    private static void releaseConnection(AppMeasurementCore core, String appId, OutputStream outputStream, HttpURLConnection urlConnection) {
        if (outputStream != null) {
            try {
                outputStream.close();
            } catch (IOException e) {
                Logger logger = core.log;
                AppMeasurementCore.checkInitialized(logger);
                LoggedAppId loggedAppId = Logger.formatAppId(appId);
                logger.error.logError(loggedAppId, "Error closing HTTP compressed POST connection output stream. appId", e);
            }
        }
        if (urlConnection != null) {
            urlConnection.disconnect();
        }
    }
}
