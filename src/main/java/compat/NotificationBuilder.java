/*
 * Wraps an Android Notification.Builder on one channel. Callers set the title, text and
 * auto-cancel and may assign contentIntent; then build adds the app's small icon and that intent.
 */
package compat;

import android.app.Activity;
import android.app.Notification;
import android.app.PendingIntent;

/**
 * Builds a notification of the app's channel, with the app's small icon.
 */
public class NotificationBuilder {
  public final Notification.Builder builder;
  public PendingIntent contentIntent;

  public NotificationBuilder(Activity activity, String channelId) {
    this.builder = new Notification.Builder(activity, channelId);
  }

  public void setContentTitle(String title) {
    builder.setContentTitle(title);
  }

  public void setContentText(String text) {
    builder.setContentText(text);
  }

  public void setAutoCancel(boolean autoCancel) {
    builder.setAutoCancel(autoCancel);
  }

  public Notification build() {
    // contentIntent is read only here, so it has to be assigned before build to take effect.
    return builder.setSmallIcon(com.rensalix.R.drawable.notification_icon).setContentIntent(contentIntent).build();
  }
}
