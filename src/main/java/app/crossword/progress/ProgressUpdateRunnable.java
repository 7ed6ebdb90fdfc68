/*
 * Carries one snapshot of a download's counters. The thread field supplies the progress bar and
 * the status text to update.
 */
package app.crossword.progress;

import app.crossword.ui.ZipDownloadThread;

/**
 * Shows a download's progress in the thread's progress bar and status text (on the UI thread).
 * kind 1 writewords, 2 writewords_three, 3 writewords_two: all show it the same way.
 */
public final class ProgressUpdateRunnable implements Runnable {
    public final ZipDownloadThread thread;
    public final long total;
    public final int length;
    public final int kind;

    public ProgressUpdateRunnable(ZipDownloadThread thread, long total, int length, int kind) {
        this.thread = thread;
        this.total = total;
        this.length = length;
        this.kind = kind;
    }

    @Override
    public void run() {
        // A length of 0 or less leaves both views unchanged and avoids a division by zero.
        if (length > 0) {
            // total is a long, so the product is computed in long before the division. For
            // example, total 512 and length 2048 give 25, shown as "25%".
            int percent = (int) (total * 100 / length);
            thread.progressBar.setProgress(percent);
            thread.statusView.setText(percent + "%");
        }
    }
}
