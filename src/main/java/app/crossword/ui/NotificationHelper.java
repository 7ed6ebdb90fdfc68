/*
 * Builds and posts system notifications in three ways: compat builder styles, framework or compat
 * styles chosen by API level, and custom RemoteViews layouts. Each way picks a text form or a
 * picture form by whether its type argument equals "bt". Every path gets the NotificationManager
 * through getManager, which caches it. Most tap actions come from buildPendingIntent, which opens
 * a given activity with the message, payload and id as extras. The constructor registers the
 * "default" channel that every builder on Android O and later names. Pictures come from loadIcon,
 * which downloads on the calling thread. Each show method catches any exception and prints it.
 */
package app.crossword.ui;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.ComponentName;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Build;
import android.widget.RemoteViews;

import androidx.core.app.NotificationCompat;
import androidx.core.app.TaskStackBuilder;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;

import brinoria.tamilcrosswordpuzzle.R;
import brinoria.tamilcrosswordpuzzle.ST_Activity;

/**
 * Wraps the given context, so getResources, getPackageName and getSystemService resolve against
 * it.
 */
public final class NotificationHelper extends ContextWrapper {

    /**
     * Stays null until the first getManager call, so read it through getManager rather than
     * directly.
     */
    public NotificationManager manager;
    /**
     * The same object as the wrapped base. It is handed to the builders, intents and
     * TaskStackBuilder.
     */
    public final Context context;

    public NotificationHelper(Context base) {
        super(base);
        context = base;
        // Channels exist only from O. On earlier versions, each notification's own priority, sound
        // and light settings apply instead.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // On O and later the channel's importance, lights and vibration govern every
            // notification posted on it, so builder setPriority calls matter only before O.
            // Creating a channel whose id already exists does not reset settings the user changed,
            // so building several helpers is harmless.
            NotificationChannel channel = new NotificationChannel("default", "அறிவிப்புகள்", NotificationManager.IMPORTANCE_HIGH);
            channel.enableLights(true);
            channel.enableVibration(true);
            channel.setShowBadge(true);
            getManager().createNotificationChannel(channel);
        }
    }

    // Downloads the image when a usable URL is given, otherwise falls back to the app logo
    public final Bitmap loadIcon(String imageUrl) {
        // This first decode is overwritten on every path, so each returned bitmap comes from one
        // of the later assignments.
        Bitmap bitmap = BitmapFactory.decodeResource(getResources(),
                R.drawable.tcwplogo);
        // Strings of five characters or fewer, such as "", skip the download and get the logo. A
        // null imageUrl throws NullPointerException here, which is not caught in this method and
        // reaches the caller's catch.
        if (imageUrl.length() > 5) {
            try {
                URL url = new URL(imageUrl);
                // The download blocks the calling thread until the content arrives.
                InputStream in = (InputStream) url.getContent();
                // decodeStream returns null when the bytes are not a decodable image, and that
                // null is returned as is.
                bitmap = BitmapFactory.decodeStream(in);
                in.close();
                return bitmap;
            } catch (IOException e) {
                e.printStackTrace();
                // Only IOException is caught; MalformedURLException is one, so a badly formed URL
                // also falls back to the logo.
                bitmap = BitmapFactory.decodeResource(getResources(),
                        R.drawable.tcwplogo);
                return bitmap;
            }
        }
        bitmap = BitmapFactory.decodeResource(getResources(),
                R.drawable.tcwplogo);
        return bitmap;
    }

    /**
     * Posts a notification under notificationId, replacing any earlier one with that id. The text
     * form opens ST_Activity, while the picture form opens payload as a link.
     */
    public final void showNotification(int notificationId, String title, String message, String imageUrl, String notificationType, String payload) {
        Uri defaultSoundUri;
        try {
            defaultSoundUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
            // Any value other than "bt" selects the picture form. A null notificationType throws
            // here and is caught below, so nothing is posted.
            boolean isPlainText = notificationType.equals("bt");
            if (isPlainText) {
                NotificationCompat.Builder notificationBuilder = new NotificationCompat.Builder(context, "default");
                notificationBuilder.setSound(defaultSoundUri);
                notificationBuilder.setSmallIcon(R.drawable.tcwplogo);
                notificationBuilder.setColor(Color.parseColor("#6460AA"));
                notificationBuilder.setLargeIcon(BitmapFactory.decodeResource(getResources(), R.drawable.tcwplogo));
                notificationBuilder.setAutoCancel(true);
                // Has effect only before O, where no channel importance applies.
                notificationBuilder.setPriority(NotificationCompat.PRIORITY_MAX);
                // message reaches the user only as an extra on the tap intent. This text form
                // never displays it.
                PendingIntent pendingIntent = buildPendingIntent(payload, message, notificationId, ST_Activity.class);
                notificationBuilder.setContentIntent(pendingIntent);
                notificationBuilder.setContentTitle(title);
                // Content text and big text are both empty, so only the title and the fixed
                // summary string show.
                notificationBuilder.setContentText("");
                // Notifications with equal titles share a group. A null title becomes the key
                // "null" through the string concatenation.
                notificationBuilder.setGroup("" + title);
                NotificationCompat.BigTextStyle style = new NotificationCompat.BigTextStyle();
                style.setBigContentTitle(title);
                style.setSummaryText("தமிழ் குறுக்கெழுத்துப்போட்டி");
                style.bigText("");
                notificationBuilder.setStyle(style);
                Notification notification = notificationBuilder.build();
                NotificationManager notificationManager = getManager();
                notificationManager.notify(notificationId, notification);
            } else {
                NotificationCompat.Builder notificationBuilder = new NotificationCompat.Builder(context, "default");
                notificationBuilder.setSound(defaultSoundUri);
                notificationBuilder.setSmallIcon(R.drawable.tcwplogo);
                notificationBuilder.setColor(Color.parseColor("#6460AA"));
                notificationBuilder.setLargeIcon(BitmapFactory.decodeResource(getResources(), R.drawable.tcwplogo));
                notificationBuilder.setAutoCancel(true);
                notificationBuilder.setPriority(NotificationCompat.PRIORITY_MAX);
                // Tapping opens the payload link directly
                Intent notIntent = new Intent("android.intent.action.VIEW", Uri.parse(payload));
                TaskStackBuilder stackBuilder = TaskStackBuilder.create(context);
                stackBuilder.addNextIntent(notIntent);
                // From S an explicit mutability flag is required. The request code is the current
                // time truncated to int, so intents created in different milliseconds stay
                // distinct.
                PendingIntent pending = Build.VERSION.SDK_INT >= Build.VERSION_CODES.S
                        ? stackBuilder.getPendingIntent((int) System.currentTimeMillis(), PendingIntent.FLAG_IMMUTABLE)
                        : stackBuilder.getPendingIntent((int) System.currentTimeMillis(), PendingIntent.FLAG_UPDATE_CURRENT);
                notificationBuilder.setContentIntent(pending);
                notificationBuilder.setContentTitle(title);
                notificationBuilder.setGroup("" + title);
                notificationBuilder.setContentText("");
                NotificationCompat.BigPictureStyle bigPicture = new NotificationCompat.BigPictureStyle();
                bigPicture.setBigContentTitle(title);
                // The image download happens here, on the calling thread, before the notification
                // is built.
                Bitmap picture = loadIcon(imageUrl);
                bigPicture.bigPicture(picture);
                notificationBuilder.setStyle(bigPicture);
                Notification notification = notificationBuilder.build();
                NotificationManager notificationManager = getManager();
                notificationManager.notify(notificationId, notification);
            }
        } catch (Exception e) {
            e.printStackTrace();
            return;
        }
    }

    /**
     * Unlike showNotification, every tap here opens ST_Activity. The text form shows payload as
     * its big text under a fixed title, while the picture form uses payload as title or summary.
     */
    public final void showStyledNotification(int notificationId, String title, String message, String imageUrl, String notificationType, String payload) {
        Uri defaultSoundUri;
        try {
            defaultSoundUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
            // Prints the resolved default sound URI to standard output.
            System.out.println("mUri : " + defaultSoundUri);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                Notification.Builder notification;
                // On O and later, even the text form takes its large icon from loadIcon, so a
                // usable imageUrl is downloaded here too.
                if (notificationType.equals("bt")) {
                    notification = new Notification.Builder(context, "default")
                            .setContentTitle("தமிழ் குறுக்கெழுத்துப்போட்டி")
                            .setSound(defaultSoundUri)
                            .setContentText("")
                            .setContentIntent(buildPendingIntent(payload, message, notificationId, ST_Activity.class))
                            .setSmallIcon(R.drawable.tcwplogo)
                            .setColor(Color.parseColor("#6460AA"))
                            .setLargeIcon(loadIcon(imageUrl))
                            .setGroup("" + title)
                            .setStyle(new Notification.BigTextStyle().setBigContentTitle("தமிழ் குறுக்கெழுத்துப்போட்டி").setSummaryText("தமிழ் குறுக்கெழுத்துப்போட்டி").bigText(payload))
                            .setAutoCancel(true);
                } else {
                    // loadIcon runs twice in this builder, once for the large icon and once for
                    // the big picture, so the URL is downloaded twice.
                    notification = new Notification.Builder(context, "default")
                            .setContentTitle(payload)
                            .setSound(defaultSoundUri)
                            .setContentText("")
                            .setContentIntent(buildPendingIntent(payload, message, notificationId, ST_Activity.class))
                            .setSmallIcon(R.drawable.tcwplogo)
                            .setColor(Color.parseColor("#6460AA"))
                            .setLargeIcon(loadIcon(imageUrl))
                            .setGroup("" + title)
                            .setStyle(new Notification.BigPictureStyle().setBigContentTitle("தமிழ் குறுக்கெழுத்துப்போட்டி")
                                    .setSummaryText(payload)
                                    .bigPicture(loadIcon(imageUrl)))
                            .setAutoCancel(true);
                }
                NotificationManager notificationManager = getManager();
                // Framework builders need O for the channel-id constructor, which is why this
                // branch is limited to O and later.
                notificationManager.notify(notificationId, notification.build());
            } else {
                boolean isPlainText = notificationType.equals("bt");
                if (isPlainText) {
                    // Channel ids are ignored before O, so a null id is accepted on this path.
                    NotificationCompat.Builder notificationBuilder = new NotificationCompat.Builder(context, (String) null);
                    notificationBuilder.setSound(defaultSoundUri);
                    notificationBuilder.setSmallIcon(R.drawable.tcwplogo);
                    notificationBuilder.setColor(Color.parseColor("#6460AA"));
                    // Before O the large icon is always the bundled logo, whatever imageUrl holds.
                    notificationBuilder.setLargeIcon(BitmapFactory.decodeResource(getResources(), R.drawable.tcwplogo));
                    notificationBuilder.setAutoCancel(true);
                    notificationBuilder.setPriority(NotificationCompat.PRIORITY_MAX);
                    PendingIntent pendingIntent = buildPendingIntent(payload, message, notificationId, ST_Activity.class);
                    notificationBuilder.setContentIntent(pendingIntent);
                    CharSequence charSequence = ("தமிழ் குறுக்கெழுத்துப்போட்டி");
                    notificationBuilder.setContentTitle(charSequence);
                    charSequence = "";
                    notificationBuilder.setContentText(charSequence);
                    notificationBuilder.setGroup("" + title);
                    NotificationCompat.BigTextStyle bigText = new NotificationCompat.BigTextStyle();
                    bigText.setBigContentTitle("தமிழ் குறுக்கெழுத்துப்போட்டி");
                    bigText.setSummaryText("தமிழ் குறுக்கெழுத்துப்போட்டி");
                    bigText.bigText(payload);
                    notificationBuilder.setStyle(bigText);
                    Notification notification = notificationBuilder.build();
                    NotificationManager notificationManager = getManager();
                    notificationManager.notify(notificationId, notification);
                } else {
                    NotificationCompat.Builder notificationBuilder = new NotificationCompat.Builder(context, (String) null);
                    notificationBuilder.setSound(defaultSoundUri);
                    notificationBuilder.setSmallIcon(R.drawable.tcwplogo);
                    notificationBuilder.setColor(Color.parseColor("#6460AA"));
                    notificationBuilder.setLargeIcon(BitmapFactory.decodeResource(getResources(), R.drawable.tcwplogo));
                    notificationBuilder.setAutoCancel(true);
                    notificationBuilder.setPriority(NotificationCompat.PRIORITY_MAX);
                    PendingIntent pendingIntent = buildPendingIntent(payload, message, notificationId, ST_Activity.class);
                    notificationBuilder.setContentIntent(pendingIntent);
                    // As in the O-and-later picture form, payload becomes the title, while the
                    // big-picture title is the fixed string.
                    CharSequence charSequence = payload;
                    notificationBuilder.setContentTitle(charSequence);
                    charSequence = "";
                    notificationBuilder.setContentText(charSequence);
                    notificationBuilder.setGroup("" + title);
                    NotificationCompat.BigPictureStyle bigPicture = new NotificationCompat.BigPictureStyle();
                    bigPicture.setBigContentTitle("தமிழ் குறுக்கெழுத்துப்போட்டி");
                    Bitmap picture = loadIcon(imageUrl);
                    bigPicture.bigPicture(picture);
                    notificationBuilder.setStyle(bigPicture);
                    Notification notification = notificationBuilder.build();
                    NotificationManager notificationManager = getManager();
                    notificationManager.notify(notificationId, notification);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            return;
        }
    }

    /**
     * title serves only as the group key and msg only as an intent extra; payload is the text
     * shown. sndType is read only before O; on O and later the channel decides the sound.
     */
    public final void showCustomNotification(int id, String title, String msg, String imageUrl, String layoutType, String payload, int sndType, Class activityClass) {
        Uri defaultSoundUri;
        try {
            defaultSoundUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                // Collapsed layout: logo in the image view and payload in the title view. It is
                // shared by both forms.
                RemoteViews customViewSnd = new RemoteViews(getPackageName(), R.layout.notification_shown_st);
                customViewSnd.setImageViewResource(R.id.image, R.drawable.tcwplogo);
                customViewSnd.setTextViewText(R.id.title, payload);

                Notification.Builder builder;
                // The "bt" form has only the collapsed view plus a downloaded large icon. The
                // other form adds an expanded layout carrying the downloaded image, and on O and
                // later it sets no large icon.
                if (layoutType.equals("bt")) {
                    builder = new Notification.Builder(context, "default")
                            .setSmallIcon(R.drawable.tcwplogo)
                            .setLargeIcon(loadIcon(imageUrl))
                            .setColor(Color.parseColor("#6460AA"))
                            .setGroup("" + title)
                            .setCustomContentView(customViewSnd);
                } else {
                    RemoteViews customBigNot = new RemoteViews(getPackageName(), R.layout.notification_shown_bi);
                    customBigNot.setImageViewResource(R.id.image, R.drawable.tcwplogo);
                    customBigNot.setTextViewText(R.id.title, payload);
                    customBigNot.setImageViewBitmap(R.id.imgg, loadIcon(imageUrl));
                    builder = new Notification.Builder(context, "default")
                            .setSmallIcon(R.drawable.tcwplogo)
                            .setGroup("" + title)
                            .setColor(Color.parseColor("#6460AA"))
                            .setCustomContentView(customViewSnd)
                            .setCustomBigContentView(customBigNot);
                }

                // The decorated style is applied only from S.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                    builder.setStyle(new Notification.DecoratedCustomViewStyle());
                }
                Notification notification = builder.build();
                // These fields are set on the built Notification rather than through the builder.
                // priority starts at PRIORITY_DEFAULT, 0, so ORing in PRIORITY_MAX, 2, gives 2.
                notification.priority |= Notification.PRIORITY_MAX;
                notification.flags |= Notification.FLAG_AUTO_CANCEL;
                // The tap target is the caller's activityClass, assigned after build, so the
                // builders above set no content intent.
                notification.contentIntent = buildPendingIntent(payload, msg, id, activityClass);
                NotificationManager notificationManager = getManager();
                notificationManager.notify(id, notification);
            } else {
                RemoteViews customViewSnd = new RemoteViews(getPackageName(), R.layout.notification_shown_st);
                customViewSnd.setImageViewResource(R.id.image, R.drawable.tcwplogo);
                customViewSnd.setTextViewText(R.id.title, payload);

                NotificationCompat.Builder builder;
                if (layoutType.equals("bt")) {
                    builder = new NotificationCompat.Builder(context, "default");
                    builder.setSmallIcon(R.drawable.tcwplogo);
                    builder.setLargeIcon(loadIcon(imageUrl));
                    builder.setColor(Color.parseColor("#6460AA"));
                    builder.setGroup("" + title);
                    builder.setContent(customViewSnd);
                } else {
                    RemoteViews customBigNot = new RemoteViews(getPackageName(), R.layout.notification_shown_bi);
                    customBigNot.setImageViewResource(R.id.image, R.drawable.tcwplogo);
                    customBigNot.setTextViewText(R.id.title, payload);
                    customBigNot.setImageViewBitmap(R.id.imgg, loadIcon(imageUrl));

                    builder = new NotificationCompat.Builder(context, "default");
                    builder.setSmallIcon(R.drawable.tcwplogo);
                    // With the expanded view's image above, loadIcon runs twice on this path,
                    // downloading the URL twice.
                    builder.setLargeIcon(loadIcon(imageUrl));
                    builder.setColor(Color.parseColor("#6460AA"));
                    builder.setGroup("" + title);
                    builder.setContent(customViewSnd);
                    builder.setCustomBigContentView(customBigNot);
                }

                Notification notification = builder.build();

                // 0 sets the DEFAULT_SOUND bit. Any other value assigns the default notification
                // sound URI explicitly, so both choices play the same default sound through
                // different fields.
                if (sndType == 0)
                    notification.defaults |= Notification.DEFAULT_SOUND;
                else
                    notification.sound = defaultSoundUri;

                notification.priority |= Notification.PRIORITY_MAX;
                notification.flags |= Notification.FLAG_AUTO_CANCEL;
                // Lights are requested per notification only before O. On O and later the
                // channel's enableLights covers it.
                notification.flags |= Notification.FLAG_SHOW_LIGHTS;
                notification.contentIntent = buildPendingIntent(payload, msg, id, activityClass);
                NotificationManager notificationManager = getManager();
                notificationManager.notify(id, notification);
            }
        } catch (Exception e) {
            e.printStackTrace();
            return;
        }
    }

    /**
     * Fetches the service once and reuses it. The literal "notification" equals
     * Context.NOTIFICATION_SERVICE.
     */
    public final NotificationManager getManager() {
        if (manager == null) {
            manager = (NotificationManager) getSystemService("notification");
        }
        return manager;
    }

    /**
     * Builds a tap intent that opens activityClass on top of its manifest-declared parents. The
     * extras carry message, payload under the key "title", id under "idd", and "Noti_add" fixed at
     * 1.
     */
    public final PendingIntent buildPendingIntent(String payload, String message, int id, Class activityClass) {
        Context ctx = context;
        Intent intent = new Intent(ctx, activityClass);
        // If the activity is already in the task, the activities above it are cleared and this
        // intent goes to that instance.
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.putExtra("message", message);
        intent.putExtra("title", payload);
        intent.putExtra("idd", id);
        intent.putExtra("Noti_add", 1);
        TaskStackBuilder stackBuilder = TaskStackBuilder.create(ctx);
        ComponentName comp = new ComponentName(ctx, activityClass);
        // Adds the parent activities declared in the manifest, so Back from the opened activity
        // leads to its parent rather than leaving the app.
        stackBuilder.addParentStack(comp);
        stackBuilder.addNextIntent(intent);
        // Before S the flag is FLAG_UPDATE_CURRENT. Two calls in the same millisecond get the same
        // request code, so the second call's extras replace the first's. From S, FLAG_IMMUTABLE is
        // used alone.
        int flags = PendingIntent.FLAG_UPDATE_CURRENT;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            flags = PendingIntent.FLAG_IMMUTABLE;
        }
        PendingIntent result = stackBuilder.getPendingIntent((int) System.currentTimeMillis(), flags);
        return result;
    }
}
