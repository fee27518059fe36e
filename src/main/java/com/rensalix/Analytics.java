package com.rensalix;

import java.util.ArrayList;
import java.util.List;

/**
 * The app's analytics, a stand-in that keeps each event in memory as "category/action".
 */
public class Analytics {
  public final List<String> events = new ArrayList<>();

  public void logEvent(String category, String action) {
    events.add(category + "/" + action);
  }
}
