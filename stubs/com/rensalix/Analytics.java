package com.rensalix;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the analytics service: each event is kept in memory as "category/action".
 */
public class Analytics {
  public final List<String> events = new ArrayList<>();

  public void logEvent(String category, String action) {
    events.add(category + "/" + action);
  }
}
