/*
 * Captures the laid-out puzzle area as a PNG file in the app's external files folder. It then
 * opens a chooser for a send to the given package. Any failure is printed, and in that case
 * nothing is started.
 */
package runnable;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.Uri;
import android.widget.LinearLayout;

import java.io.File;
import java.io.FileOutputStream;

/**
 * Share of a puzzle screen (index 23 writewords, 24 writewords_three, 25 writewords_two): run
 * 200 ms after the screen hid its header, it draws the puzzle area into a picture and sends it to
 * the given app. The screen's StrictMode reset lets the file URI through. Request code 14 brings
 * the share coins back in the screen's onActivityResult.
 */
public final class DelayedTextRunnable implements Runnable {
    public final Activity activity;
    public final LinearLayout view;
    public final String packageName;
    public final int index;

    public DelayedTextRunnable(Activity activity, LinearLayout view, String packageName, int index) {
        this.activity = activity;
        this.view = view;
        this.packageName = packageName;
        this.index = index;
    }

    @Override
    public void run() {
        try {
            // createBitmap throws for a zero width or height. The max keeps a view that has not
            // been laid out (0×0) at a 1×1 bitmap, so the share still goes ahead.
            Bitmap bitmap = Bitmap.createBitmap(Math.max(1, view.getWidth()), Math.max(1, view.getHeight()), Bitmap.Config.ARGB_8888);
            view.draw(new Canvas(bitmap));
            // The fixed name means each share overwrites the previous picture.
            File file = new File(activity.getExternalFilesDir(null), "share.png");
            FileOutputStream out = new FileOutputStream(file);
            // PNG is lossless, so the 100 quality value has no effect on the output.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            out.close();

            Intent share = new Intent(Intent.ACTION_SEND);
            share.setType("image/*");
            // setPackage limits the send to that one app, so the chooser offers only its matching
            // activities.
            share.setPackage(packageName);
            share.putExtra(Intent.EXTRA_STREAM, Uri.fromFile(file));
            activity.startActivityForResult(Intent.createChooser(share, "Share via"), 14);
        } catch (Exception e) {
            // When an exception lands here, no activity was started and no result with request
            // code 14 comes back, so the share coins are not returned.
            System.out.println("share failed " + e);
        }
    }
}
