/*
 * Renders the first screen of Tamilgame2 with Robolectric's native graphics, so the drawing holds
 * real pixels. start brings the activity up and lists its view tree depth first through print. It
 * draws that tree into one bitmap and, when a dialog is showing, draws the dialog's own window
 * centred on top before saving.
 */
package start;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.io.FileOutputStream;

import brinoria.tamilcrosswordpuzzle.Tamilgame2;

/**
 * The start command (README): launches the launcher in Robolectric, prints the text of the
 * visible views and writes a picture of the screen to target/start.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {
    @Test
    public void start() throws Exception {
        // setup() takes the activity through create, start, resume and visible, so the decor view
        // is attached and sized; createBitmap below throws if its width or height is still zero.
        Tamilgame2 activity = Robolectric.buildActivity(Tamilgame2.class).setup().get();
        View screen = activity.getWindow().getDecorView();
        System.out.println("== screen: " + activity.getClass().getSimpleName());
        print(screen);
        Bitmap bitmap = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        screen.draw(canvas);
        // A dialog has a window of its own, outside the activity's decor view, so only the latest
        // dialog, and only while it shows, is printed and drawn here.
        if (ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()) {
            View dialog = ShadowDialog.getLatestDialog().getWindow().getDecorView();
            System.out.println("== dialog");
            print(dialog);
            // Centres the dialog: a 480x800 screen and a 400x300 dialog give a shift of (40, 250).
            canvas.translate((screen.getWidth() - dialog.getWidth()) / 2f, (screen.getHeight() - dialog.getHeight()) / 2f);
            dialog.draw(canvas);
        }
        // The system property start.png overrides the path; its folder must already exist, since
        // FileOutputStream does not create it.
        try (FileOutputStream out = new FileOutputStream(System.getProperty("start.png", "target/start.png"))) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }

    private static void print(View view) {
        // A view that is not VISIBLE is skipped with its whole subtree; a TextView with text
        // prints it, and any other view, an empty TextView too, prints its content description in
        // brackets if it has one.
        if (view.getVisibility() != View.VISIBLE) return;
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println(view.getClass().getSimpleName() + ": " + ((TextView) view).getText());
        } else if (view.getContentDescription() != null) {
            System.out.println(view.getClass().getSimpleName() + ": [" + view.getContentDescription() + "]");
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) print(((ViewGroup) view).getChildAt(i));
        }
    }
}
