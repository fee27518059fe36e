/*
 * Shows a notification by title and text, tagged with a numeric id.
 */
package platform;

/**
 * Shows the app's notifications.
 */
public interface NotificationSink {
  void showNotification(String title, String content, long notificationId);
}
