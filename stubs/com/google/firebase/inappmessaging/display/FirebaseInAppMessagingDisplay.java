package com.google.firebase.inappmessaging.display;

/**
 * Stand-in for In-App Messaging's display, which shows the messages of the headless in-app
 * messaging.
 */
public class FirebaseInAppMessagingDisplay {
  /**
   * The headless argument is dropped and nothing is set up, unlike the real display, which keeps
   * it to show messages.
   */
  public FirebaseInAppMessagingDisplay(x8.h0_2 headless) {
  }
}
