package androidx.activity;

import messagedisplay.SwipeTouchListener;

import ads.AdHelper;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.graphics.Point;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Bundle;
import android.os.SystemClock;
import android.text.Html;
import android.text.TextUtils;
import android.util.Log;
import android.view.Menu;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.AnimationUtils;
import android.view.inputmethod.InputMethodManager;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.widget.ActionMenuView;
import androidx.appcompat.widget.Toolbar;
import androidx.appcompat.widget.y1;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.e0_2;

import com.facebook.ads.MediaView;
import com.facebook.ads.internal.dynamicloading.DynamicLoaderFactory;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.android.gms.tasks.Tasks;
import com.google.android.material.bottomsheet.BottomSheetBehavior;

import e.Logger;
import e.ToolbarWrapper;

import app.net.ServiceLogger;
import app.net.AppMeasurementJob;
import measurement.AppMeasurementState;
import measurement.AdsCollector;
import measurement.MeasurementComponent;
import measurement.EventLogger;
import app.net.AppMeasurementCore;

import viewutil.AnimatorEndListener;
import viewutil.ViewPostHelper;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Set;
import java.util.concurrent.Executor;
import java.util.concurrent.ScheduledExecutorService;

import brinoria.tamilcrosswordpuzzle.R;
import brinoria.tamilcrosswordpuzzle.Tamilgame;
import brinoria.tamilcrosswordpuzzle.writewords;

import assetpacks.PackTask;
import assetpacks.PackStorage;
import assetpacks.PackLocation;
import assetpacks.PackFileLoader;

import app.crossword.ui.ShareAppClickListener;
import app.crossword.ui.ActivityMessageHandler;
import app.crossword.ui.ShareAppAdapter;
import app.crossword.ui.AnimationRunnable;

import appset.AppSetIdTask;

/**
 * Runnable that performs one of several small tasks, selected by the index given at construction.
 */
public final class d_2 implements Runnable
{

    /**
     * b is cast to a different type in each case of run(), so its type must match the index a.
     */
    public final Object b;
    public final int a;

    public d_2(Object obj, int i)
    {
        a = i;
        b = obj;
    }

    /**
     * Fixes the index at 14, which is the app set ID expiry check.
     */
    public d_2(AppSetIdTask appsetidtask)
    {
        a = 14;
        b = appsetidtask;
    }

    /**
     * Builds and shares the text in values[0] of the ActivityMessageHandler target. Flag 0 opens
     * the in-app share list directly, and any other flag tries a direct send intent first.
     */
    private void a()
    {
        // The progress dialog is dismissed before any parsing, so it closes even when parsing or
        // sharing fails.
        AdHelper.progressDialog.dismiss();
        ActivityMessageHandler handler = (ActivityMessageHandler) this.b;
        try
        {
            System.out.println("linkkkk : " + handler.values[0]);
            handler.values[0] = handler.values[0].replace("<a href=tel:", "<a tel:");
            System.out.println("linkkkkxyz : " + handler.values[0]);
            // "&lang" is an HTML entity, so Html.fromHtml would turn it into a bracket character.
            // Escaping it as "%26lang" keeps it through parsing, and the flag 0 branch turns it
            // back into "&lang" afterwards.
            handler.values[0] = handler.values[0].replace("&lang", "%26lang");
            String[] parts = handler.activity.link.split("data=");
            // String.split never returns null, so only the length test matters. A link "x?data=42
            // extra" yields the suffix " \n42", and a link without "data=" yields an empty suffix.
            String data = parts != null && parts.length > 1 ? " \n" + parts[1].split(" ")[0] : "";
            if (handler.values[0] != null)
            {
                if (handler.flag == 0)
                {
                    String text = Html.fromHtml(handler.values[0]).toString().replace("%26lang", "&lang").replace(">", "")
                            .replace("/>", "");
                    String message = handler.activity.title + "\n\n" + text + data;
                    Dialog dialog = new Dialog(handler.activity,
                            android.R.style.Theme_DeviceDefault_Dialog_NoActionBar_MinWidth);
                    dialog.setContentView(R.layout.share_dialog);
                    ListView listview = (ListView) dialog.findViewById(R.id.share_list);
                    handler.activity.shareApps = handler.activity.loadShareApps();
                    if (handler.activity.shareApps != null)
                    {
                        listview.setAdapter(new ShareAppAdapter(handler.activity));
                        listview.setOnItemClickListener(new ShareAppClickListener(this, message, dialog, 0));
                    }
                    dialog.show();
                } else
                {
                    try
                    {
                        String text = Html.fromHtml(handler.values[0]).toString().replace(">", "").replace("/>", "");
                        Intent intent = new Intent();
                        intent.setAction("android.intent.action.SEND");
                        intent.setType("text/*");
                        System.out.println("printre==" + text);
                        intent.putExtra("android.intent.extra.SUBJECT", handler.activity.title);
                        Uri uri = Uri.parse("whatsapp://send?text=\u0bb5\u0bbf\u0ba4\u0bcd\u0ba4\u0bbf\u0baf\u0bbe\u0b9a\u0bae\u0bbe\u0ba9 \u0ba4\u0bae\u0bbf\u0bb4\u0bcd \u0b95\u0bc1\u0bb1\u0bc1\u0b95\u0bcd\u0b95\u0bc6\u0bb4\u0bc1\u0ba4\u0bcd\u0ba4\u0bc1\u0baa\u0bcd\u0baa\u0bcb\u0b9f\u0bcd\u0b9f\u0bbf ! \u0ba4\u0bae\u0bbf\u0bb4\u0bcb\u0b9f\u0bc1 \u0bb5\u0bbf\u0bb3\u0bc8\u0baf\u0bbe\u0b9f\u0bbf, \u0ba4\u0bbf\u0b95\u0b9f\u0bcd\u0b9f\u0ba4\u0bcd \u0ba4\u0bbf\u0b95\u0b9f\u0bcd\u0b9f \u0ba4\u0bae\u0bbf\u0bb4\u0bcd \u0b95\u0bb1\u0bcd\u0baa\u0bcb\u0bae\u0bcd.\n \u0baa\u0b9f\u0b99\u0bcd\u0b95\u0bb3\u0bbf\u0bb2\u0bbf\u0bb0\u0bc1\u0ba8\u0bcd\u0ba4\u0bc1 \u0bb5\u0bbe\u0bb0\u0bcd\u0ba4\u0bcd\u0ba4\u0bc8\u0b95\u0bb3\u0bc8 \u0b95\u0ba3\u0bcd\u0b9f\u0bc1\u0baa\u0bbf\u0b9f\u0bbf\u0b95\u0bcd\u0b95\u0bc1\u0bae\u0bcd \u0b85\u0bb1\u0bcd\u0baa\u0bc1\u0ba4\u0bae\u0bbe\u0ba9 \u0bb5\u0bbf\u0bb3\u0bc8\u0baf\u0bbe\u0b9f\u0bcd\u0b9f\u0bbf\u0ba9\u0bc8 \u0b87\u0bb2\u0bb5\u0b9a\u0bae\u0bbe\u0b95 \u0b9f\u0bb5\u0bc1\u0ba9\u0bcd\u0bb2\u0bcb\u0b9f\u0bcd \u0b9a\u0bc6\u0baf\u0bcd\u0baf \u0b87\u0baa\u0bcd\u0baa\u0bcb\u0ba4\u0bc7 \u0b95\u0bc0\u0bb4\u0bcd\u0b95\u0ba3\u0bcd\u0b9f \u0bb2\u0bbf\u0b99\u0bcd\u0b95\u0bc8 \u0b95\u0bbf\u0bb3\u0bbf\u0b95\u0bcd \u0b9a\u0bc6\u0baf\u0bcd\u0baf\u0bc1\u0b99\u0bcd\u0b95\u0bb3\u0bcd !\nhttps://share.example/app\n\n"
                                + text.replace("&", "%26")
                                + "\n\n\u0bb5\u0bbf\u0ba4\u0bcd\u0ba4\u0bbf\u0baf\u0bbe\u0b9a\u0bae\u0bbe\u0ba9 \u0ba4\u0bae\u0bbf\u0bb4\u0bcd \u0b95\u0bc1\u0bb1\u0bc1\u0b95\u0bcd\u0b95\u0bc6\u0bb4\u0bc1\u0ba4\u0bcd\u0ba4\u0bc1\u0baa\u0bcd\u0baa\u0bcb\u0b9f\u0bcd\u0b9f\u0bbf ! \u0ba4\u0bae\u0bbf\u0bb4\u0bcb\u0b9f\u0bc1 \u0bb5\u0bbf\u0bb3\u0bc8\u0baf\u0bbe\u0b9f\u0bbf, \u0ba4\u0bbf\u0b95\u0b9f\u0bcd\u0b9f\u0ba4\u0bcd \u0ba4\u0bbf\u0b95\u0b9f\u0bcd\u0b9f \u0ba4\u0bae\u0bbf\u0bb4\u0bcd \u0b95\u0bb1\u0bcd\u0baa\u0bcb\u0bae\u0bcd.\n \u0baa\u0b9f\u0b99\u0bcd\u0b95\u0bb3\u0bbf\u0bb2\u0bbf\u0bb0\u0bc1\u0ba8\u0bcd\u0ba4\u0bc1 \u0bb5\u0bbe\u0bb0\u0bcd\u0ba4\u0bcd\u0ba4\u0bc8\u0b95\u0bb3\u0bc8 \u0b95\u0ba3\u0bcd\u0b9f\u0bc1\u0baa\u0bbf\u0b9f\u0bbf\u0b95\u0bcd\u0b95\u0bc1\u0bae\u0bcd \u0b85\u0bb1\u0bcd\u0baa\u0bc1\u0ba4\u0bae\u0bbe\u0ba9 \u0bb5\u0bbf\u0bb3\u0bc8\u0baf\u0bbe\u0b9f\u0bcd\u0b9f\u0bbf\u0ba9\u0bc8 \u0b87\u0bb2\u0bb5\u0b9a\u0bae\u0bbe\u0b95 \u0b9f\u0bb5\u0bc1\u0ba9\u0bcd\u0bb2\u0bcb\u0b9f\u0bcd \u0b9a\u0bc6\u0baf\u0bcd\u0baf \u0b87\u0baa\u0bcd\u0baa\u0bcb\u0ba4\u0bc7 \u0b95\u0bc0\u0bb4\u0bcd\u0b95\u0ba3\u0bcd\u0b9f \u0bb2\u0bbf\u0b99\u0bcd\u0b95\u0bc8 \u0b95\u0bbf\u0bb3\u0bbf\u0b95\u0bcd \u0b9a\u0bc6\u0baf\u0bcd\u0baf\u0bc1\u0b99\u0bcd\u0b95\u0bb3\u0bcd !\nhttps://share.example/app\n\n");
                        intent.setAction("android.intent.action.VIEW");
                        intent.setData(uri);
                        // Pinning the intent to one package makes startActivity throw
                        // ActivityNotFoundException when that package is absent. The catch below
                        // handles that case.
                        intent.setPackage("com.whatsapp");
                        handler.activity.startActivity(intent);
                    }
                    catch (ActivityNotFoundException exception)
                    {
                        // WhatsApp is not installed: fall back to the share dialog
                        String text = Html.fromHtml(handler.values[0]).toString().replace(">", "").replace("/>", "");
                        // Unlike the flag 0 path, this message carries no data suffix, and the
                        // click listener gets mode 1.
                        String message = handler.activity.title + "\n\n" + text;
                        Dialog dialog = new Dialog(handler.activity,
                                android.R.style.Theme_DeviceDefault_Dialog_NoActionBar_MinWidth);
                        dialog.setContentView(R.layout.share_dialog);
                        ListView listview = (ListView) dialog.findViewById(R.id.share_list);
                        handler.activity.shareApps = handler.activity.loadShareApps();
                        if (handler.activity.shareApps != null)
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
            System.out.println("linkkkk : " + exception);
            // Any other failure posts index 25 with this runnable as its target. Case 25 unwraps
            // that target to reach the handler's activity and show "Try again...".
            handler.activity.runOnUiThread(new d_2(this, 25));
        }
    }

    @Override
    public final void run()
    {
        switch (a)
        {
            case 0:
                try
                {
                    i_2.access$001((i_2) this.b);
                }
                catch (IllegalStateException exception)
                {
                    // Only the IllegalStateException with exactly this message is swallowed, so
                    // the action is dropped once state has been saved. Any other
                    // IllegalStateException is rethrown.
                    if (!TextUtils.equals(exception.getMessage(), "Can not perform this action after onSaveInstanceState"))
                    {
                        throw exception;
                    }
                }
                return;
            case 1:
            {
                ToolbarWrapper wrapper = (ToolbarWrapper) this.b;
                Window.Callback callback = wrapper.windowCallback;
                Menu menu = wrapper.getMenu();
                views.PanelMenu panelMenu;
                if (menu instanceof views.PanelMenu)
                {
                    panelMenu = (views.PanelMenu) menu;
                } else
                {
                    panelMenu = null;
                }
                if (panelMenu != null)
                {
                    // Updates are suspended while the menu is cleared and refilled, so it is
                    // rebuilt once. The finally block resumes them even if a callback throws.
                    panelMenu.suspendUpdates();
                }
                try
                {
                    menu.clear();
                    // If either callback declines, the menu is cleared again so that no partly
                    // built items remain.
                    if (!callback.onCreatePanelMenu(0, menu) || !callback.onPreparePanel(0, null, menu))
                    {
                        menu.clear();
                    }
                }
                finally
                {
                    if (panelMenu != null)
                    {
                        panelMenu.resumeUpdates();
                    }
                }
                return;
            }
            case 2:
            {
                drawable.RefreshableDrawable refreshable = (drawable.RefreshableDrawable) this.b;
                refreshable.update(true);
                refreshable.invalidateSelf();
                return;
            }
            case 3:
            {
                y1 view = (y1) this.b;
                view.v = null;
                view.drawableStateChanged();
                return;
            }
            case 4:
            {
                ActionMenuView menuView = ((Toolbar) this.b).a;
                if (menuView != null)
                {
                    androidx.appcompat.widget.n_2 presenter = menuView.D;
                    if (presenter != null)
                    {
                        presenter.n();
                    }
                }
                return;
            }
            case 5:
            {
                scrolling.NestedScrollHelper helper = (scrolling.NestedScrollHelper) this.b;
                if (helper.animating)
                {
                    if (helper.needsReset)
                    {
                        helper.needsReset = false;
                        scrolling.ScrollerState resetScroller = helper.scroller;
                        // The restart stamps startTime and deltaTime with the same clock reading
                        // and clears stopTime. As a result, the first frame's elapsed time is
                        // measured from this moment.
                        long start = resetScroller.startTime = AnimationUtils.currentAnimationTimeMillis();
                        resetScroller.stopTime = -1L;
                        resetScroller.deltaTime = start;
                        resetScroller.stopValue = 0.5F;
                    }
                    scrolling.ScrollerState scroller = helper.scroller;
                    boolean finished = scroller.stopTime > 0L
                            && AnimationUtils.currentAnimationTimeMillis() > scroller.stopTime + scroller.rampDownDuration;
                    if (!finished && helper.shouldAnimate())
                    {
                        if (helper.needsCancel)
                        {
                            helper.needsCancel = false;
                            long eventTime = SystemClock.uptimeMillis();
                            // Action 3 is MotionEvent.ACTION_CANCEL. It is sent once per
                            // needsCancel, before the first scroll step.
                            MotionEvent cancel = MotionEvent.obtain(eventTime, eventTime, 3, 0.0F, 0.0F, 0);
                            helper.targetView.onTouchEvent(cancel);
                            cancel.recycle();
                        }
                        // A deltaTime of 0 means the scroller was never started, and it is checked
                        // before any delta is computed.
                        if (scroller.deltaTime == 0L)
                        {
                            throw new RuntimeException("Cannot compute scroll delta before calling start()");
                        }
                        long now = AnimationUtils.currentAnimationTimeMillis();
                        float value = scroller.getValueAt(now);
                        long elapsed = now - scroller.deltaTime;
                        scroller.deltaTime = now;
                        // value*4 - 4*value*value equals 4v(1 - v). It is 0 at v = 0 and at v = 1
                        // and peaks at 1 when v = 0.5. For example, v = 0.5, elapsed = 16 and
                        // velocity = 3 give a delta of 48. With v = 0.25 the factor drops to 0.75,
                        // giving 36. The cast truncates toward zero.
                        int delta = (int) (elapsed * (value * 4.0F + -4.0F * value * value) * scroller.velocity);
                        scrolling.ListScroller.scrollBy(helper.targetList, delta);
                        // The runnable reposts itself every animation frame until the scroller
                        // finishes or shouldAnimate returns false. At that point animating is
                        // cleared.
                        ViewPostHelper.postOnAnimation(helper.targetView, this);
                    } else
                    {
                        helper.animating = false;
                    }
                }
                return;
            }
            case 6:
                ((dragging.DragHelper) this.b).setDragState(0);
                return;
            case 7:
            {
                drawer.DrawerDragCallback callback = (drawer.DrawerDragCallback) this.b;
                int edgeSize = callback.dragHelper.edgeSize;
                // Gravity 3 is LEFT and 5 is RIGHT.
                boolean leftEdge = callback.gravity == 3;
                DrawerLayout drawerLayout = callback.drawerLayout;
                View drawerView;
                int left;
                if (leftEdge)
                {
                    drawerView = drawerLayout.e(3);
                    // For a left drawer 300 wide with edgeSize 20, left is -280, so 20 pixels of
                    // the drawer show. With no left drawer, left is just edgeSize.
                    left = (drawerView != null ? -drawerView.getWidth() : 0) + edgeSize;
                } else
                {
                    drawerView = drawerLayout.e(5);
                    left = drawerLayout.getWidth() - edgeSize;
                }
                // The drawer slides only when it sits further out than the peek position and
                // drawerLayout.i returns 0 for it.
                if (drawerView != null && (leftEdge && drawerView.getLeft() < left || !leftEdge && drawerView.getLeft() > left)
                        && drawerLayout.i(drawerView) == 0)
                {
                    drawer.DrawerParams layoutParams = (drawer.DrawerParams) drawerView.getLayoutParams();
                    callback.dragHelper.smoothSlideViewTo(drawerView, left, drawerView.getTop());
                    layoutParams.peeking = true;
                    drawerLayout.invalidate();
                    int otherGravity = callback.gravity == 3 ? 5 : 3;
                    View otherDrawer = drawerLayout.e(otherGravity);
                    if (otherDrawer != null)
                    {
                        drawerLayout.b(otherDrawer);
                    }
                    // Action 3 is ACTION_CANCEL, and it is dispatched to every child. Because B is
                    // then set to true, later peeks skip the dispatch.
                    if (!drawerLayout.B)
                    {
                        long eventTime = SystemClock.uptimeMillis();
                        MotionEvent cancel = MotionEvent.obtain(eventTime, eventTime, 3, 0.0F, 0.0F, 0);
                        int childCount = drawerLayout.getChildCount();
                        for (int index = 0; index < childCount; index++)
                        {
                            drawerLayout.getChildAt(index).dispatchTouchEvent(cancel);
                        }
                        cancel.recycle();
                        drawerLayout.B = true;
                    }
                }
                return;
            }
            case 9:
            {
                e0_2 owner = (e0_2) this.b;
                // ON_PAUSE is sent only when b is 0. ON_STOP needs a to be 0 and c to be set, and
                // the pause branch above sets c.
                if (owner.b == 0)
                {
                    owner.c = true;
                    owner.o.e(Lifecycle.Event.ON_PAUSE);
                }
                if (owner.a == 0 && owner.c)
                {
                    owner.o.e(Lifecycle.Event.ON_STOP);
                    owner.d = true;
                }
                return;
            }
            case 10:
            {
                com.bumptech.glide.p_2 manager = (com.bumptech.glide.p_2) this.b;
                manager.c.c(manager);
                return;
            }
            case 11:
            {
                cache.ReferenceCleaner cleaner = (cache.ReferenceCleaner) this.b;
                // This loop has no exit, so this case holds its thread permanently.
                while (true)
                {
                    try
                    {
                        cleaner.cleanupReference((cache.ResourceReference) cleaner.referenceQueue.remove());
                    }
                    catch (InterruptedException exception)
                    {
                        Thread.currentThread().interrupt();
                    }
                }
            }
            case 12:
            {
                MediaView mediaView = (MediaView) this.b;
                // The old views and component are dropped first. A new media view API is then
                // created and attached, and only after that initialized.
                mediaView.removeAllViews();
                mediaView.mAdComponentViewApi = null;
                mediaView.mMediaViewApi = DynamicLoaderFactory.makeLoader(mediaView.mConstructorParams.getContext())
                        .createMediaViewApi();
                mediaView.attachAdComponentViewApi(mediaView.mMediaViewApi);
                mediaView.mMediaViewApi.initialize(mediaView.mConstructorParams, mediaView);
                return;
            }
            case 13:
            {
                IOException timeout = new IOException("TIMEOUT");
                // trySetException returns false when the task has already completed, so the
                // warning is logged only when this timeout decides the result.
                if (((TaskCompletionSource) this.b).trySetException(timeout))
                {
                    Log.w("Rpc", "No response");
                }
                return;
            }
            case 14:
            {
                AppSetIdTask task = (AppSetIdTask) this.b;
                long lastUsed = task.context.getSharedPreferences("app_set_id_storage", 0).getLong("app_set_id_last_used_time", -1L);
                long expiry;
                if (lastUsed != -1L)
                {
                    // 33696000000 ms is 390 days (390 × 86,400,000), so the stored ID is cleared
                    // once more than 390 days have passed since its last recorded use. A missing
                    // timestamp reads as -1 and leaves both keys alone.
                    expiry = lastUsed + 33696000000L;
                } else
                {
                    expiry = -1L;
                }
                if (expiry != -1L && System.currentTimeMillis() > expiry)
                {
                    Context context = task.context;
                    // The two removals commit separately, so a failure to clear the ID still lets
                    // the timestamp removal run. Each failure is only logged.
                    if (!context.getSharedPreferences("app_set_id_storage", 0).edit().remove("app_set_id").commit())
                    {
                        String packageName = String.valueOf(context.getPackageName());
                        Log.e("AppSet",
                                packageName.length() != 0 ? "Failed to clear app set ID generated for App ".concat(packageName)
                                : new String("Failed to clear app set ID generated for App "));
                    }
                    if (!context.getSharedPreferences("app_set_id_storage", 0).edit().remove("app_set_id_last_used_time")
                            .commit())
                    {
                        String packageName = String.valueOf(context.getPackageName());
                        Log.e("AppSet",
                                packageName.length() != 0 ? "Failed to clear app set ID last used time for App ".concat(packageName)
                                : new String("Failed to clear app set ID last used time for App "));
                    }
                }
                return;
            }
            case 15:
            {
                AppMeasurementJob job = (AppMeasurementJob) this.b;
                components.ComponentHolder holder = job.holder;
                long eventTime = job.eventTime;
                ((MeasurementComponent) holder.component).ensureReady();
                ServiceLogger logger = ((AppMeasurementCore) ((MeasurementComponent) holder.component).core).logger;
                AppMeasurementCore.verifyLogger(logger);
                logger.verbose.log("Application going to the background");
                AppMeasurementState state = ((AppMeasurementCore) ((MeasurementComponent) holder.component).core).state;
                AppMeasurementCore.verifyState(state);
                // The backgrounded flag is set before any engagement is recorded. The "_ab" event
                // is logged with an empty bundle whether or not settings are restricted.
                state.backgrounded.set(true);
                Bundle bundle = new Bundle();
                if (!((AppMeasurementCore) ((MeasurementComponent) holder.component).core).settings.isRestricted())
                {
                    AdsCollector collector = ((MeasurementComponent) holder.component).collector;
                    long engagementTime = job.engagementTime;
                    // The timer is cancelled before the final engagement time is recorded.
                    collector.timer.cancel();
                    ((MeasurementComponent) holder.component).collector.record(engagementTime, false, false);
                }
                EventLogger eventLogger = ((AppMeasurementCore) ((MeasurementComponent) holder.component).core).eventLogger;
                AppMeasurementCore.verifyEventLogger(eventLogger);
                eventLogger.logEvent(eventTime, bundle, "auto", "_ab");
                return;
            }
            case 16:
            {
                power.WakeLockWrapper wakeLock = (power.WakeLockWrapper) this.b;
                synchronized (wakeLock.lock)
                {
                    if (wakeLock.isHeld())
                    {
                        Log.e("WakeLock", String.valueOf(wakeLock.tag).concat(" ** IS FORCE-RELEASED ON TIMEOUT **"));
                        // releaseOnce drops one hold. If the lock is still held after that, count
                        // is forced to 1 so that a single release() frees it completely. All of
                        // this happens under wakeLock.lock.
                        wakeLock.releaseOnce();
                        if (wakeLock.isHeld())
                        {
                            wakeLock.count = 1;
                            wakeLock.release();
                        }
                    }
                    return;
                }
            }
            case 17:
            {
                com.google.android.gms.common.api.internal.k_2 tracker = (com.google.android.gms.common.api.internal.k_2) this.b;
                // c is reset before either branch runs. While the drag helper is still settling,
                // b(d) is called again. Otherwise B(d) runs only when L is 2.
                tracker.c = false;
                dragging.DragHelper dragHelper = ((BottomSheetBehavior) tracker.b).M;
                if (dragHelper != null && dragHelper.continueSettling())
                {
                    tracker.b(tracker.d);
                } else
                {
                    BottomSheetBehavior behavior = (BottomSheetBehavior) tracker.b;
                    if (behavior.L == 2)
                    {
                        behavior.B(tracker.d);
                    }
                }
                return;
            }
            case 18:
            {
                View view = (View) this.b;
                ((InputMethodManager) view.getContext().getSystemService("input_method")).showSoftInput(view, 1);
                return;
            }
            case 19:
            {
                PackStorage storage = (PackStorage) this.b;
                for (File directory : (ArrayList<File>) storage.getPackDirectories())
                {
                    // File.listFiles returns null for a path that is not a readable directory, and
                    // such entries are skipped.
                    if (directory.listFiles() != null)
                    {
                        PackStorage.cleanDirectory(directory);
                        long latest = PackStorage.latestVersion(directory, false);
                        // When the newest version on disk differs from the current version, a
                        // "stale.tmp" marker is created inside the newest version's directory. A
                        // failure to write it is only logged.
                        if (storage.versionInfo.getVersion() != latest)
                        {
                            String versionName = String.valueOf(latest);
                            File versionDirectory = new File(directory, versionName);
                            File marker = new File(versionDirectory, "stale.tmp");
                            try
                            {
                                marker.createNewFile();
                            }
                            catch (IOException exception)
                            {
                                Object[] args = new Object[0];
                                PackStorage.logger.warn("Could not write staleness marker.", args);
                            }
                        }
                        File[] files = directory.listFiles();
                        for (File file : files)
                        {
                            PackStorage.cleanDirectory(file);
                        }
                    }
                }
                return;
            }
            case 20:
            {
                PackTask task = (PackTask) this.b;
                PackFileLoader loader = (PackFileLoader) ((providers.LazyProvider) task.loaderProvider).get();
                PackStorage storage = task.storage;
                HashMap map = new HashMap<>();
                Logger logger = PackStorage.logger;
                HashMap locations = new HashMap<>();
                // An IOException from getCanonicalPath stops the scan at that directory, but packs
                // collected before it are still synced below.
                try
                {
                    for (File file : (ArrayList<File>) storage.getPackDirectories())
                    {
                        String path = storage.getPackPath(file.getName());
                        PackLocation location;
                        // A pack with no path, or with no "assets" subdirectory, is left out of
                        // the sync map.
                        if (path != null)
                        {
                            File assets = new File(path, "assets");
                            if (assets.isDirectory())
                            {
                                String canonicalPath = assets.getCanonicalPath();
                                location = new PackLocation(path, canonicalPath);
                            } else
                            {
                                logger.warn("Failed to find assets directory: %s", assets);
                                location = null;
                            }
                        } else
                        {
                            location = null;
                        }
                        if (location != null)
                        {
                            locations.put(file.getName(), location);
                        }
                    }
                }
                catch (IOException exception)
                {
                    logger.warn("Could not process directory while scanning installed packs: %s", exception);
                }
                for (String name : (Set<String>) locations.keySet())
                {
                    map.put(name, storage.getPackInfo(name));
                }
                tasks.TaskHolder holder = loader.sync(map);
                providers.LazyProvider executorProvider = (providers.LazyProvider) task.executorProvider;
                Executor executor = (Executor) executorProvider.get();
                callbacks.StorageCallback callback = new callbacks.StorageCallback(storage, 26);
                ((taskcore.TaskImpl) holder.task).addListener(new listeners.ExecutorListener(executor, (listeners.SuccessListener) callback));
                holder.flush();
                Executor executor1 = (Executor) executorProvider.get();
                defaults.NoOpListener listener = defaults.NoOpListener.INSTANCE;
                ((taskcore.TaskImpl) holder.task).addListener(new listeners.ExecutorListener(executor1, listener));
                holder.flush();
                return;
            }
            case 21:
            {
                display.ShowMessageTask task = (display.ShowMessageTask) this.b;
                messagedisplay.WindowHelper windowHelper = task.display.windowHelper;
                views.MessageBinding binding = task.binding;
                Activity activity = task.activity;
                views.MessageBinding current = windowHelper.current;
                // A message that is already shown blocks a new one, and so does a finishing
                // activity. In either case the animation block below still runs on this binding.
                if (current == null ? false : current.getRoot().isShown())
                {
                    logging.Logging.logMessage("Fiam already active. Cannot show new Fiam.");
                } else if (activity.isFinishing())
                {
                    logging.Logging.logMessage("Activity is finishing or does not have valid window token. Cannot show FIAM.");
                } else
                {
                    messagedisplay.LayoutConfig config = binding.getConfig();
                    int width = config.width;
                    int height = config.height;
                    int flags = config.windowFlags;
                    // 1003 is TYPE_APPLICATION_ATTACHED_DIALOG and -3 is PixelFormat.TRANSLUCENT.
                    WindowManager.LayoutParams params = new WindowManager.LayoutParams(width, height, 1003,
                            flags, -3);
                    Rect insets = messagedisplay.WindowHelper.getInsets(activity);
                    // Masking with 0x30 and comparing to 48 is true for Gravity.TOP (0x30) and
                    // FILL_VERTICAL (0x70). It is false for BOTTOM (0x50) and CENTER_VERTICAL
                    // (0x10). Only a true result pushes the window down by the top inset.
                    if ((config.gravity.intValue() & 0x30) == 48)
                    {
                        params.y = insets.top;
                    }
                    params.dimAmount = 0.3F;
                    params.gravity = config.gravity;
                    params.windowAnimations = 0;
                    WindowManager windowManager = (WindowManager) activity.getSystemService("window");
                    windowManager.addView(binding.getRoot(), params);
                    Rect newInsets = messagedisplay.WindowHelper.getInsets(activity);
                    logging.Logging.logPair("Inset (top, bottom)", newInsets.top, newInsets.bottom);
                    logging.Logging.logPair("Inset (left, right)", newInsets.left, newInsets.right);
                    if (binding instanceof bindings.ModalBinding)
                    {
                        messagedisplay.DismissCallback dismissCallback = new messagedisplay.DismissCallback(windowHelper, 0, binding);
                        SwipeTouchListener touchListener;
                        // A width of -1 is MATCH_PARENT.
                        if (config.width.intValue() == -1)
                        {
                            View view = binding.getDismissView();
                            touchListener = new SwipeTouchListener(view, dismissCallback);
                        } else
                        {
                            View view = binding.getDismissView();
                            touchListener = new messagedisplay.WindowSwipeListener(view, dismissCallback, params, windowManager, binding);
                        }
                        binding.getDismissView().setOnTouchListener(touchListener);
                    }
                    // current is set only after addView returns, and it is what the check above
                    // tests.
                    windowHelper.current = binding;
                }
                if (task.binding.getConfig().animate)
                {
                    display.MessageDisplay messageDisplay = task.display;
                    messagedisplay.MessageAnimator animator = messageDisplay.animator;
                    Application application = messageDisplay.application;
                    ViewGroup root = task.binding.getRoot();
                    root.setAlpha(0.0F);
                    root.measure(-2, -2);
                    // Translating by minus the measured height starts the view one full height
                    // above its place; a root 120 tall starts at y = -120. Alpha is 0 and the move
                    // takes 1 ms. What follows is left to AnimatorEndListener.
                    int offset = root.getMeasuredHeight() * -1;
                    Point start = new Point(0, offset);
                    root.animate().translationX(start.x).translationY(start.y).setDuration(1L)
                            .setListener(new AnimatorEndListener(root, application));
                }
                return;
            }
            case 22:
            {
                config.ConfigFetcher fetcher = (config.ConfigFetcher) this.b;
                if (fetcher.canFetch())
                {
                    config.BackoffInfo backoff = fetcher.metadata.getBackoff();
                    long currentTimeMillis = System.currentTimeMillis();
                    // While the current time is before the backoff end time, the fetch is
                    // deferred.
                    if (new Date(currentTimeMillis).before(backoff.endTime))
                    {
                        fetcher.retryLater();
                    } else
                    {
                        installations.InstallationsClient client = (installations.InstallationsClient) fetcher.installations;
                        Task idTask = client.getIdTask();
                        Task tokenTask = client.getTokenTask();
                        // whenAllComplete finishes when both tasks have finished, whether they
                        // succeeded or failed. The continuation therefore runs even if one of them
                        // failed.
                        Task allTask = Tasks.whenAllComplete(idTask, tokenTask);
                        com.applovin.exoplayer2.a.d_2 continuation = new com.applovin.exoplayer2.a.d_2(fetcher, idTask, tokenTask, 11);
                        ScheduledExecutorService executor = fetcher.executor;
                        Task fetchTask = allTask.continueWithTask(executor, continuation);
                        Tasks.whenAllComplete(fetchTask)
                                .continueWith(executor, new com.applovin.exoplayer2.a.n_2(fetcher, 29, fetchTask));
                    }
                }
                return;
            }
            case 23:
            {
                transport.AsyncSink sink = (transport.AsyncSink) this.b;
                // Each step has its own try, so a failed buffer write still leads to closing the
                // delegate and then the socket. Every IOException is passed to the transport.
                try
                {
                    if (false)
                    {
                        throw (IOException) null;
                    }
                    if (sink.delegate != null && sink.buffer.size > 0L)
                    {
                        sink.delegate.write(sink.buffer, sink.buffer.size);
                    }
                }
                catch (IOException exception)
                {
                    ((transport.Transport) sink.transport).onException(exception);
                }
                try
                {
                    if (false)
                    {
                        throw (IOException) null;
                    }
                    if (sink.delegate != null)
                    {
                        sink.delegate.close();
                    }
                }
                catch (IOException exception)
                {
                    ((transport.Transport) sink.transport).onException(exception);
                }
                try
                {
                    if (sink.socket != null)
                    {
                        sink.socket.close();
                    }
                }
                catch (IOException exception)
                {
                    ((transport.Transport) sink.transport).onException(exception);
                }
                return;
            }
            case 24:
            {
                transport.Transport connection = (transport.Transport) this.b;
                // The reader task is started before the stream limit is lifted. The limit change
                // and startPending both run under connection.lock.
                connection.executor.execute(connection.readerTask);
                synchronized (connection.lock)
                {
                    connection.streamLimit = Integer.MAX_VALUE;
                    connection.startPending();
                }
                return;
            }
            case 25:
                // b here is the d_2 posted from a(), and that runnable's own b is the
                // ActivityMessageHandler.
                AdHelper.showMessage(((ActivityMessageHandler) ((d_2) this.b).b).activity, "Try again...");
                return;
            case 26:
                a();
                return;
            case 27:
                ((Tamilgame) this.b).finish();
                return;
            case 28:
            {
                AnimationRunnable runnable = (AnimationRunnable) this.b;
                ((writewords) runnable.host.activity).bonusOverlay.setVisibility(4);
                ((TextView) runnable.host.label).setText("" + ((writewords) runnable.host.activity).getScore());
                return;
            }
            default:
            {
                // Index 8 and any index above 28 also end up here.
                AnimationRunnable runnable = (AnimationRunnable) this.b;
                ((writewords) runnable.host.activity).resultOverlay.setVisibility(4);
                ((TextView) runnable.host.label).setText("" + ((writewords) runnable.host.activity).getScore());
                return;
            }
        }
    }
}
