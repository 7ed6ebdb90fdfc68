/*
 * Static helpers that read platform services afresh on each call and keep nothing between calls,
 * except for one shared field. That field, progressDialog, holds the dialog that
 * createProgressDialog built most recently. showLoadingDialog builds and shows a dialog through
 * createProgressDialog, and clear dismisses whatever the field holds and then sets it to null.
 * Each create overwrites the field, so clear can no longer reach a dialog made before the latest
 * one. Each shown dialog should therefore be cleared before the next one is made.
 */
package ads;

import android.accounts.Account;
import android.accounts.AccountManager;
import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.widget.Toast;

import java.util.ArrayList;

/**
 * Static helpers the screens share: the network test, the loading dialog shown around ads and
 * page loads, the account e-mail and the app version.
 */
public final class AdHelper {
    // The last loading dialog made; whoever ends the wait dismisses it.
    public static ProgressDialog progressDialog;

    public static boolean isNetworkAvailable(Context context) {
        // getActiveNetworkInfo returns null when no network is active, so the null test turns "no
        // network" into false instead of an exception.
        NetworkInfo info = ((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
        return info != null && info.isConnected();
    }

    // Ads are only requested when they can be fetched.
    public static boolean shouldShowAds(Context context) {
        return isNetworkAvailable(context);
    }

    /**
     * Every call replaces the shared field, so a later clear closes this dialog and none made
     * earlier. The boxed flag is unboxed by setCancelable.
     */
    public static ProgressDialog createProgressDialog(Context context, String message, Boolean cancelable) {
        progressDialog = new ProgressDialog(context);
        progressDialog.setMessage(message);
        progressDialog.setCancelable(cancelable);
        return progressDialog;
    }

    public static void showLoadingDialog(Activity activity) {
        // Shown as not cancelable, so back cannot close it; only clear or a direct dismiss of the
        // field does.
        createProgressDialog(activity, "ஏற்றுகிறது. காத்திருக்கவும் ", Boolean.FALSE).show();
    }

    // Closes a loading dialog left open once the ad is gone or the screen ends.
    public static void clear() {
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
        // The field is reset even when the dialog was not showing, so a later clear never touches
        // a stale dialog.
        progressDialog = null;
    }

    // Every piece of text between a start marker and the next end marker, markers left out.
    public static ArrayList<String> extractBetween(String text, String start, String end) {
        ArrayList<String> pieces = new ArrayList<>();
        int from = text.indexOf(start);
        while (from >= 0) {
            // The end search begins after the start marker and the next start search begins after
            // the end marker, so pieces never overlap. For example, text "a[x]b[y]" with markers
            // "[" and "]" gives ["x", "y"]. With "[x" and no "]", the loop stops and returns only
            // what it found before.
            int to = text.indexOf(end, from + start.length());
            if (to < 0) break;
            pieces.add(text.substring(from + start.length(), to));
            from = text.indexOf(start, to + end.length());
        }
        return pieces;
    }

    public static void showMessage(Context context, String message) {
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
    }

    // The first Google account on the device, or "" when there is none.
    public static String getEmail(Context context) {
        Account[] accounts = AccountManager.get(context).getAccountsByType("com.google");
        return accounts.length > 0 ? accounts[0].name : "";
    }

    // The running app's version code.
    public static int getLatestVersion(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            // 0 is returned only when the package manager cannot find this app's own package, so
            // callers can read 0 as "version unknown".
            return 0;
        }
    }
}
