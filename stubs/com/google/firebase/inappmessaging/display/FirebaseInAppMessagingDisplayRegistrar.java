package com.google.firebase.inappmessaging.display;

/**
 * Stand-in for In-App Messaging's display registrar: a(registrar, container) builds the display for
 * the headless in-app messaging (its stream manager) found in the container.
 */
public class FirebaseInAppMessagingDisplayRegistrar {

  public static FirebaseInAppMessagingDisplay a(FirebaseInAppMessagingDisplayRegistrar registrar, n7.b_2 container) {
    return new FirebaseInAppMessagingDisplay(container.get(x8.h0_2.class));
  }
}
