/*
 * One class answers many unrelated callback interfaces and chooses its behaviour from the type
 * code fixed at construction, while target holds the object that behaviour works on. Menu
 * callbacks forward to a popup or action bar. Navigation item clicks start screens and dialogs in
 * the game activity. Loader factory methods build stream loaders, and other methods handle
 * measurement listener registration, retries of a failed app set ID task, and window insets for a
 * collapsing toolbar. Each method casts target to the type its behaviour expects, so a method only
 * works on an instance built with the matching type and target.
 */
package e;

import android.app.Dialog;
import android.content.ContentResolver;
import android.content.Intent;
import android.content.res.Resources;
import android.net.Uri;
import android.os.BadParcelableException;
import android.os.NetworkOnMainThreadException;
import android.os.RemoteException;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.Log;
import android.util.Pair;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.ActionMenuView;
import androidx.appcompat.widget.e1;
import androidx.drawerlayout.widget.DrawerLayout;

import com.google.android.gms.appset.AppSetIdClient;
import com.google.android.gms.internal.measurement.g1_2;
import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.navigation.NavigationView;

import app.net.b3_2;
import app.net.d3_2;
import app.net.s5_2;
import app.net.u3_2;

import j0.h2_2;

import java.io.BufferedWriter;
import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;

import brinoria.tamilcrosswordpuzzle.Noti_Fragment;
import brinoria.tamilcrosswordpuzzle.R;
import brinoria.tamilcrosswordpuzzle.Tamilgame;

public class HintAnswerClickListener implements h.m_2, androidx.appcompat.widget.m2_2, e1, w2.a_2, h2.c_2, h2.u_2, h2.d0_2, com.bumptech.glide.load.data.g_2, o2.o_2, q3.b_2, Continuation, d3_2, j0.z_2 {

    // Selects which of the combined behaviours this instance performs.
    public final int type;
    // The object the selected behaviour works on.
    public Object target;

    public HintAnswerClickListener(int i) {
        this.type = i;
        // Type 17 starts with no target and type 29 gets a fresh a7.k_2, which the setter methods
        // below fill in. Every other code gets an empty ArrayList.
        if (i == 17) {
            this.target = null;
        } else if (i != 29) {
            this.target = new ArrayList();
        } else {
            this.target = new a7.k_2();
        }
    }

    public HintAnswerClickListener(Object obj, int i) {
        this.type = i;
        this.target = obj;
    }

    public HintAnswerClickListener(com.bumptech.glide.c_2 glide) {
        this.type = 3;
        this.target = glide;
    }

    public HintAnswerClickListener(u3_2 core) {
        this.type = 21;
        this.target = core;
    }

    public HintAnswerClickListener(String str) {
        this.type = 27;
        // The getClass call throws on a null string, so a null target is never stored for type 27.
        str.getClass();
        this.target = str;
    }

    public HintAnswerClickListener(d2.m_2 source) {
        this.type = 11;
        // The target is an f2.e_2 built around this listener itself; the passed argument is not
        // kept.
        this.target = new f2.e_2(this);
    }

    @Override
    public final Class a() {
        // Reports InputStream as the data class, which matches q, where raw bytes are wrapped in a
        // ByteArrayInputStream.
        return InputStream.class;
    }

    @Override
    public final void b() {
    }

    @Override
    public final h2.t_2 p(h2.z_2 factory) {
        // Type 12 needs a Resources target and builds on the factory's Uri-to-InputStream loader.
        // Any other type hands back an h2.e0_2 that wraps this instance.
        switch (this.type) {
            case 12:
                return new h2.x_2((Resources) this.target, factory.a(Uri.class, InputStream.class));
            default:
                return new h2.e0_2(this);
        }
    }

    public final void write(a3.q qVar, BufferedWriter bufferedWriter) throws IOException {
        // The target must be an r6.d_2 whose four fields configure the writer. The underlying
        // writer b is flushed after h, so the output reaches bufferedWriter before the method
        // returns.
        r6.d_2 settings = (r6.d_2) this.target;
        r6.e_2 writer = new r6.e_2(bufferedWriter, settings.a, settings.b, settings.c, settings.d);
        writer.f(qVar);
        writer.h();
        writer.b.flush();
    }

    @Override
    public final void g(String str, int status, Throwable throwable, byte[] bytes, Map map) {
        ((s5_2) this.target).l(str, status, throwable, bytes, map);
    }

    public final void registerEventListener(j6.c_2 eventListener) {
        com.google.android.gms.internal.measurement.c1_2 listenerWrapper;
        g1_2 sdk = (g1_2) this.target;
        sdk.getClass();
        // The check and the add run under the list's own lock, so two threads can't both register
        // the same listener. A listener equal to an existing Pair.first is logged and ignored,
        // which means each listener is wrapped once.
        synchronized (sdk.c) {
            for (int index = 0; index < sdk.c.size(); index++) {
                if (eventListener.equals(((Pair) sdk.c.get(index)).first)) {
                    Log.w("FA", "OnEventListener already registered.");
                    return;
                }
            }
            listenerWrapper = new com.google.android.gms.internal.measurement.c1_2(eventListener);
            sdk.c.add(new Pair(eventListener, listenerWrapper));
        }
        // With a service handle f, registration is first tried directly on the calling thread. Any
        // of the listed exceptions, or a null f, falls through to the queued r0_2 task passed to
        // sdk.b.
        if (sdk.f != null) {
            try {
                sdk.f.registerOnMeasurementEventListener(listenerWrapper);
                return;
            } catch (RemoteException | BadParcelableException | IllegalArgumentException | IllegalStateException | NetworkOnMainThreadException | NullPointerException | SecurityException | UnsupportedOperationException unused) {
                Log.w("FA", "Failed to register event listener on calling thread. Trying again on the dynamite thread.");
            }
        }
        sdk.b(new com.google.android.gms.internal.measurement.r0_2(sdk, listenerWrapper, 1));
    }

    @Override
    public final void c(int i) {
        ((com.google.android.gms.common.api.internal.d_2) this.target).c(i);
    }

    /**
     * Closing a menu cancels the delayed show tasks that o posted with that menu as the token.
     */
    @Override
    public final void l(h.o_2 menu, MenuItem menuItem) {
        ((h.i_2) this.target).p.removeCallbacksAndMessages(menu);
    }

    @Override
    public final com.bumptech.glide.load.data.e_2 i(Uri uri) {
        // Each call builds a new loader that reads the given Uri through the stored
        // ContentResolver.
        return new com.bumptech.glide.load.data.a_2((ContentResolver) this.target, uri, 1);
    }

    @Override
    public void h(int i) {
    }

    @Override
    public final void d() {
        ((com.google.android.gms.common.api.internal.d_2) this.target).d();
    }

    @Override
    public void m(int i) {
    }

    @Override
    public final Object q(byte[] bytes) {
        return new ByteArrayInputStream(bytes);
    }

    @Override
    public final String toString() {
        // Only type 15 adds its target to the text, as the fragment.
        switch (this.type) {
            case 15:
                o2.m_2 fragment = (o2.m_2) this.target;
                return super.toString() + "{fragment=" + fragment + "}";
            default:
                return super.toString();
        }
    }

    @Override
    public final void n(h.o_2 menu) {
        // Only type 0 reacts. If the action menu view's overflow presenter reports showing, the
        // panel for feature 108 is told it closed. Otherwise feature 108 is reported open only
        // when preparing panel 0 succeeds.
        switch (this.type) {
            case 0:
                x0_2 actionBar = (x0_2) this.target;
                ActionMenuView menuView = actionBar.a.a.a;
                boolean overflowShowing = false;
                if (menuView != null) {
                    androidx.appcompat.widget.n_2 presenter = menuView.D;
                    if (presenter != null && presenter.g()) {
                        overflowShowing = true;
                    }
                }
                if (overflowShowing) {
                    actionBar.b.onPanelClosed(108, menu);
                } else if (actionBar.b.onPreparePanel(0, null, menu)) {
                    actionBar.b.onMenuOpened(108, menu);
                }
                return;
            default:
                return;
        }
    }

    @Override
    public final void o(h.o_2 menu, h.q item) {
        h.i_2 popup = (h.i_2) this.target;
        // Clearing every pending callback first means only one delayed show can be waiting at a
        // time.
        popup.p.removeCallbacksAndMessages(null);
        List showingMenus = popup.r;
        int size = showingMenus.size();
        int index = 0;
        while (true) {
            if (index < size) {
                if (menu == ((h.h_2) showingMenus.get(index)).b) {
                    break;
                } else {
                    index++;
                }
            } else {
                index = -1;
                break;
            }
        }
        // A menu that isn't among the showing menus produces no task.
        if (index == -1) {
            return;
        }
        // The task gets the entry after the matched menu, or null when the menu is last. With
        // three showing menus and a match at index 2, next is 3, which equals the size, so null is
        // passed.
        int next = index + 1;
        h.g_2 showTask = new h.g_2(this, next < popup.r.size() ? (h.h_2) popup.r.get(next) : null, item, menu, 0);
        long uptimeMillis = SystemClock.uptimeMillis() + 200;
        // The menu is the token, so l can cancel this task before its 200 ms delay ends.
        popup.p.postAtTime(showTask, menu, uptimeMillis);
    }

    /**
     * Each setter writes one field of the target, which must be an a7.k_2, as the int constructor
     * creates for type 29.
     */
    public final void setFlagI(Boolean bool) {
        ((a7.k_2) this.target).i = bool;
    }

    public final void setValueC(Integer num) {
        ((a7.k_2) this.target).c = num;
    }

    public final void setValueD(Integer num) {
        ((a7.k_2) this.target).d = num;
    }

    public final void setValueE(Integer num) {
        ((a7.k_2) this.target).e = num;
    }

    public final void setValueF(Integer num) {
        ((a7.k_2) this.target).f = num;
    }

    public final void setFlagJ(Boolean bool) {
        ((a7.k_2) this.target).j = bool;
    }

    public final void setFlagK(Boolean bool) {
        ((a7.k_2) this.target).k = bool;
    }

    public final void setScaleA(Float f) {
        ((a7.k_2) this.target).a = f;
    }

    public final void setScaleB(Float f) {
        ((a7.k_2) this.target).b = f;
    }

    public final void setValueG(Integer num) {
        ((a7.k_2) this.target).g = num;
    }

    public final void setValueH(Integer num) {
        ((a7.k_2) this.target).h = num;
    }

    @Override
    public final Object then(Task task) {
        q2.c_2 appSetClient = (q2.c_2) this.target;
        // A successful or cancelled task passes through unchanged. Only a failure is looked at.
        if (task.isSuccessful() || task.isCanceled()) {
            return task;
        }
        Exception exception = task.getException();
        if (exception instanceof p3.d_2) {
            int i = ((p3.d_2) exception).a.b;
            // These status codes start a fresh request through the client's getAppSetIdInfo
            // instead of failing.
            if (i == 43001 || i == 43002 || i == 43003 || i == 17) {
                return ((AppSetIdClient) appSetClient.c).getAppSetIdInfo();
            }
            if (i == 43000) {
                return Tasks.forException(new Exception("Failed to get app set ID due to an internal error. Please try again later."));
            }
            // Code 43000 and code 15 become failures with their own messages. Any other code, and
            // any exception that isn't a p3.d_2, returns the original task.
            if (i != 15) {
                return task;
            }
            return Tasks.forException(new Exception("The operation to get app set ID timed out. Please try again later."));
        }
        return task;
    }

    public final boolean isDebugLoggable() {
        // Debug logging counts only when the target's b string is empty and the logger's tag is
        // loggable at level 3. u3_2.k runs on the logger before its tag is read.
        if (TextUtils.isEmpty(((u3_2) this.target).b)) {
            b3_2 logger = ((u3_2) this.target).r;
            u3_2.k(logger);
            if (Log.isLoggable(logger.E(), 3)) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean f(h.o_2 menu, MenuItem item) {
        boolean handled = false;
        // Type 0 never handles the item. Otherwise the result is false only when the
        // NavigationView has no listener; once one is set, every item id counts as handled,
        // including ids that match no branch.
        switch (this.type) {
            case 0:
                return false;
            default:
                b5.a_2 listener = ((NavigationView) this.target).s;
                if (listener != null) {
                    // The listener is assumed to be the Tamilgame activity. Each branch that
                    // matches an id closes the drawer through drawerLayout.c.
                    Tamilgame tamilgame = (Tamilgame) listener;
                    int itemId = item.getItemId();
                    DrawerLayout drawerLayout = (DrawerLayout) tamilgame.findViewById(R.id.drawer_layout);
                    if (itemId == R.id.notification) {
                        tamilgame.startActivity(new Intent(tamilgame, Noti_Fragment.class));
                        drawerLayout.c();
                    } else if (itemId == R.id.rate) {
                        try {
                            // The store page opens for this app's own package only when the
                            // network is available. After that the preference is saved and
                            // rateDialog is dismissed. Any exception is caught, so the drawer
                            // still closes.
                            if (tamilgame.isNetworkAvailable()) {
                                String packageName = tamilgame.getPackageName();
                                tamilgame.startActivity(new Intent("android.intent.action.VIEW",
                                        Uri.parse("market://details?id=" + packageName)));
                                Tamilgame.putPreference("diashow", Tamilgame.preferenceValue);
                                tamilgame.rateDialog.dismiss();
                            } else {
                                tamilgame.showMessage("\u0b87\u0ba3\u0bc8\u0baf\u0ba4\u0bb3 \u0b9a\u0bc7\u0bb5\u0bc8\u0baf\u0bc8 \u0b9a\u0bb0\u0bbf\u0baa\u0bbe\u0bb0\u0bcd\u0b95\u0bcd\u0b95\u0bb5\u0bc1\u0bae\u0bcd");
                            }
                        } catch (Exception e) {
                            System.out.println();
                        }
                        drawerLayout.c();
                    } else if (itemId == R.id.share) {
                        // A plain-text send intent goes through a chooser, so the user picks the
                        // app that shares it.
                        Intent intent = new Intent("android.intent.action.SEND");
                        intent.setType("text/plain");
                        intent.putExtra("android.intent.extra.TEXT",
                                "\u0bb5\u0bbf\u0ba4\u0bcd\u0ba4\u0bbf\u0baf\u0bbe\u0b9a\u0bae\u0bbe\u0ba9 \u0ba4\u0bae\u0bbf\u0bb4\u0bcd \u0b95\u0bc1\u0bb1\u0bc1\u0b95\u0bcd\u0b95\u0bc6\u0bb4\u0bc1\u0ba4\u0bcd\u0ba4\u0bc1\u0baa\u0bcd\u0baa\u0bcb\u0b9f\u0bcd\u0b9f\u0bbf ! \u0ba4\u0bae\u0bbf\u0bb4\u0bcb\u0b9f\u0bc1 \u0bb5\u0bbf\u0bb3\u0bc8\u0baf\u0bbe\u0b9f\u0bbf, \u0ba4\u0bbf\u0b95\u0b9f\u0bcd\u0b9f\u0ba4\u0bcd \u0ba4\u0bbf\u0b95\u0b9f\u0bcd\u0b9f \u0ba4\u0bae\u0bbf\u0bb4\u0bcd \u0b95\u0bb1\u0bcd\u0baa\u0bcb\u0bae\u0bcd.\n \u0baa\u0b9f\u0b99\u0bcd\u0b95\u0bb3\u0bbf\u0bb2\u0bbf\u0bb0\u0bc1\u0ba8\u0bcd\u0ba4\u0bc1 \u0bb5\u0bbe\u0bb0\u0bcd\u0ba4\u0bcd\u0ba4\u0bc8\u0b95\u0bb3\u0bc8 \u0b95\u0ba3\u0bcd\u0b9f\u0bc1\u0baa\u0bbf\u0b9f\u0bbf\u0b95\u0bcd\u0b95\u0bc1\u0bae\u0bcd \u0b85\u0bb1\u0bcd\u0baa\u0bc1\u0ba4\u0bae\u0bbe\u0ba9 \u0bb5\u0bbf\u0bb3\u0bc8\u0baf\u0bbe\u0b9f\u0bcd\u0b9f\u0bbf\u0ba9\u0bc8 \u0b87\u0bb2\u0bb5\u0b9a\u0bae\u0bbe\u0b95 \u0b9f\u0bb5\u0bc1\u0ba9\u0bcd\u0bb2\u0bcb\u0b9f\u0bcd \u0b9a\u0bc6\u0baf\u0bcd\u0baf \u0b87\u0baa\u0bcd\u0baa\u0bcb\u0ba4\u0bc7 \u0b95\u0bc0\u0bb4\u0bcd\u0b95\u0ba3\u0bcd\u0b9f \u0bb2\u0bbf\u0b99\u0bcd\u0b95\u0bc8 \u0b95\u0bbf\u0bb3\u0bbf\u0b95\u0bcd \u0b9a\u0bc6\u0baf\u0bcd\u0baf\u0bc1\u0b99\u0bcd\u0b95\u0bb3\u0bcd !\nhttps://app.example/share \n");
                        intent.putExtra("android.intent.extra.SUBJECT",
                                "\u0ba4\u0bae\u0bbf\u0bb4\u0bcd \u0b95\u0bc1\u0bb1\u0bc1\u0b95\u0bcd\u0b95\u0bc6\u0bb4\u0bc1\u0ba4\u0bcd\u0ba4\u0bc1\u0baa\u0bcd\u0baa\u0bcb\u0b9f\u0bcd\u0b9f\u0bbf");
                        tamilgame.startActivity(Intent.createChooser(intent, "Share via"));
                        drawerLayout.c();
                    } else if (itemId == R.id.feedback) {
                        // The dialog's submit view gets a FeedbackSubmitListener with both text
                        // fields and the dialog. The privacy policy view gets an
                        // ActivityActionListener of type 10.
                        Dialog dialog = new Dialog(tamilgame);
                        dialog.requestWindowFeature(1);
                        dialog.setContentView(R.layout.diafeedback);
                        dialog.getWindow().getAttributes().windowAnimations = R.style.AnimationPopup1;
                        View submitView = (TextView) dialog.findViewById(R.id.submit);
                        EditText feedbackText = (EditText) dialog.findViewById(R.id.editfeedback);
                        EditText emailText = (EditText) dialog.findViewById(R.id.email);
                        ((TextView) dialog.findViewById(R.id.privacy_policy))
                                .setOnClickListener(new listeners.ActivityActionListener(tamilgame, 10));
                        submitView.setOnClickListener(new FeedbackSubmitListener(tamilgame, feedbackText, dialog, emailText));
                        dialog.show();
                        drawerLayout.c();
                    } else if (itemId == R.id.other) {
                        drawerLayout.c();
                    } else if (itemId == R.id.privacy) {
                        // The privacy policy opens only with network access. Without it a short
                        // toast is shown.
                        if (tamilgame.isNetworkAvailable()) {
                            tamilgame.openPrivacyPolicy();
                        } else {
                            Toast.makeText(tamilgame,
                                    "\u0b89\u0b99\u0bcd\u0b95\u0bb3\u0bcd \u0b87\u0ba3\u0bc8\u0baf \u0b87\u0ba3\u0bc8\u0baa\u0bcd\u0baa\u0bc8 \u0b9a\u0bb0\u0bbf\u0baa\u0bbe\u0bb0\u0bcd\u0b95\u0bcd\u0b95\u0bb5\u0bc1\u0bae\u0bcd",
                                    0).show();
                        }
                        drawerLayout.c();
                    } else if (itemId == R.id.help) {
                        tamilgame.showHelp();
                        drawerLayout.c();
                    }
                    handled = true;
                }
                return handled;
        }
    }

    @Override
    public final Object e() {
        // Type 8 builds a d2.n_2 from the c and d fields of a b0.c_2 target. Any other type makes
        // a new SHA-256 digest for each call and turns NoSuchAlgorithmException into an unchecked
        // exception.
        int i = this.type;
        Object obj = this.target;
        switch (i) {
            case 8:
                b0.c_2 holder = (b0.c_2) obj;
                return new d2.n_2((o3.k_2) holder.c, (i0.d_2) holder.d);
            default:
                try {
                    return new f2.h_2(MessageDigest.getInstance("SHA-256"));
                } catch (NoSuchAlgorithmException e) {
                    throw new RuntimeException(e);
                }
        }
    }

    // Rewinds the buffer before handing it out.
    @Override
    public final Object k() {
        ((Buffer) (ByteBuffer) this.target).position(0);
        // Every call returns the same buffer object, reset to position 0, so each reader starts at
        // the beginning.
        return (ByteBuffer) this.target;
    }

    @Override
    public final h2_2 j(View view, h2_2 insets) {
        CollapsingToolbarLayout collapsingToolbarLayout = (CollapsingToolbarLayout) this.target;
        collapsingToolbarLayout.getClass();
        h2_2 newInsets = null;
        WeakHashMap viewMap = j0.a1_2.a;
        // The insets are kept only when j0.i0_2.b accepts the layout; otherwise null is stored.
        if (j0.i0_2.b(collapsingToolbarLayout)) {
            newInsets = insets;
        }
        // Layout is requested only when the stored insets differ under i0.b_2.a, so repeated equal
        // insets don't trigger a layout pass.
        if (!i0.b_2.a(collapsingToolbarLayout.K, newInsets)) {
            collapsingToolbarLayout.K = newInsets;
            collapsingToolbarLayout.requestLayout();
        }
        return insets.a.c();
    }
}
