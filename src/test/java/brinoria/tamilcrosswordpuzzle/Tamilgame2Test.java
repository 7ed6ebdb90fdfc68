/*
 * Drives the Tamilgame2 start screen under Robolectric. On first start it shows a privacy consent
 * dialog that back cannot dismiss. Agreeing stores privacy_new as yes, and after that the dialog
 * is skipped on later starts. The dialog's second button opens a WebView page, but only when a
 * network is active. The tests also check that screen metrics and the push token are written to
 * preferences, and that play hands over to the main menu.
 */
package brinoria.tamilcrosswordpuzzle;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.os.Looper;

import com.google.firebase.messaging.FirebaseMessaging;

import org.robolectric.RuntimeEnvironment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import app.crossword.ui.PushMessageService;

@RunWith(RobolectricTestRunner.class)
public class Tamilgame2Test {
    private final Context context = RuntimeEnvironment.getApplication();
    private final SharedPreferences prefs = context.getSharedPreferences("", Context.MODE_PRIVATE);

    private Tamilgame2 start() {
        // setup() carries the activity through create, start and resume, so its dialogs are
        // already showing when this returns.
        return Robolectric.buildActivity(Tamilgame2.class).setup().get();
    }

    private void setOnline(boolean online) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // Passing true changes nothing, so the test keeps the network state the shadow already
        // reports.
        if (!online) shadowOf(cm).setActiveNetworkInfo(null);
    }

    @Test
    public void privacyDialogStaysUntilAgreedAndThenNeverShows() {
        start();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        // Back must not dismiss the consent dialog.
        dialog.onBackPressed();
        assertTrue(dialog.isShowing());

        dialog.findViewById(R.id.btnok).performClick();
        assertFalse(dialog.isShowing());
        assertEquals("yes", prefs.getString("privacy_new", ""));

        // Clears the recorded dialogs, so a null below proves the second start showed none.
        ShadowDialog.reset();
        start();
        assertNull(ShadowDialog.getLatestDialog());
    }

    @Test
    public void privacyPageNeedsTheNetwork() {
        setOnline(false);
        start();
        ShadowDialog.getLatestDialog().findViewById(R.id.btnSet).performClick();
        assertEquals("Hey buddy, connect to the network", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void privacyPageOpensOnline() {
        start();
        Dialog consent = ShadowDialog.getLatestDialog();
        consent.findViewById(R.id.btnSet).performClick();
        Dialog page = ShadowDialog.getLatestDialog();
        // The page opens as a separate dialog rather than replacing the consent dialog.
        assertNotEquals(consent, page);
        assertNotNull(page.findViewById(R.id.webView));
        assertTrue(page.isShowing());
    }

    @Test
    public void screenMetricsAreStored() {
        start();
        assertFalse(prefs.getString("widthPixels", "").isEmpty());
        assertFalse(prefs.getString("heightPixels", "").isEmpty());
        assertFalse(prefs.getString("smallestWidth", "").isEmpty());
        assertFalse(prefs.getString("density", "").isEmpty());
    }

    @Test
    public void aNewInstallsTokenIsStoredAndMarkedValidOnline() {
        // Consent is stored beforehand, so no privacy dialog takes part in this start.
        prefs.edit().putString("privacy_new", "yes").commit();
        String token = FirebaseMessaging.getInstance().getToken().getResult();
        // Delivers the token through the messaging service the way a new install would receive it.
        Robolectric.setupService(PushMessageService.class).onNewToken(token);
        start();
        // Runs work posted to the main thread, so the token and isvalid are written before they
        // are read.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(token, prefs.getString("token", ""));
        assertEquals(1, prefs.getInt("isvalid", 0));
    }

    @Test
    public void playOpensTheMainMenu() {
        Tamilgame2 activity = start();
        activity.findViewById(R.id.play).performClick();
        assertEquals(Tamilgame.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertTrue(activity.isFinishing());
    }
}
