/*
 * When run, posts one notification with the given title and content. It first creates a channel
 * whose id is the package name, labelled with the app's channel string, at default importance.
 */
package app.runtime;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;

/**
 * Posts one notification in the app's channel, which it makes first; value is its id.
 */
public class NotificationTask implements Runnable {
    public final AndroidNotifier notifier;
    public final String title;
    public final String content;
    public final long value;

    public NotificationTask(AndroidNotifier notifier, String title, String content, long value) {
        this.notifier = notifier;
        this.title = title;
        this.content = content;
        this.value = value;
    }

    @Override
    public void run() {
        NotificationManager manager = (NotificationManager) notifier.activity.getSystemService(Context.NOTIFICATION_SERVICE);
        // Creating a channel whose id already exists does not add a second one, so repeating this
        // on every run is harmless.
        manager.createNotificationChannel(new NotificationChannel(notifier.activity.getPackageName(),
                notifier.activity.getString(com.rensalix.R.string.notification_channel), NotificationManager.IMPORTANCE_DEFAULT));
        // The long is cast to int, which keeps only its low 32 bits; e.g. 4294967297 becomes 1. A
        // later post with the same id replaces the earlier notification.
        manager.notify((int) value, notifier.buildNotification(title, content));
    }
}
