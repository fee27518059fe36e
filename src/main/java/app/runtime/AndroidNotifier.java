/*
 * Posts system notifications for one activity. showNotification hands a NotificationTask to the UI
 * thread, and buildNotification creates an auto-cancelling notification whose tap reopens the
 * launcher with the current-challenge URI as its data.
 */
package app.runtime;

import android.app.Activity;
import android.app.Notification;
import android.app.PendingIntent;
import android.content.Intent;
import android.net.Uri;

import com.rensalix.AndroidLauncher;

import compat.NotificationBuilder;

import platform.NotificationSink;

public class AndroidNotifier implements NotificationSink {
    public final Activity activity;

    public AndroidNotifier(Activity activity) {
        this.activity = activity;
    }
    @Override
    public void showNotification(String title, String content, long value) {
        // A RuntimeException thrown while posting is caught and dropped, so callers never see it.
        try {
            activity.runOnUiThread(new NotificationTask(this, title, content, value));
        } catch (RuntimeException exception) {
            exception.getMessage();
        }
    }

    public final Notification buildNotification(String title, String content) {
        Intent intent = new Intent(activity, AndroidLauncher.class);
        // The data URI tells the launcher which screen to open. Request code 0 with
        // FLAG_UPDATE_CURRENT reuses a single PendingIntent and refreshes it, and FLAG_IMMUTABLE
        // supplies the explicit mutability flag that recent platform releases require.
        intent.setData(Uri.parse("/notifopen/currentchallenge"));
        PendingIntent pendingIntent = PendingIntent.getActivity(activity, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        NotificationBuilder builder = new NotificationBuilder(activity, activity.getPackageName());
        builder.setContentTitle(title);
        builder.setContentText(content);
        builder.setAutoCancel(true);
        builder.contentIntent = pendingIntent;
        return builder.build();
    }
}
