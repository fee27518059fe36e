package t7;

import java.io.File;

/**
 * Stand-in for Crashlytics' CrashlyticsReportWithSessionId: c() is the session id, b() the report
 * file.
 */
public class c0_2 {
  private final String sessionId;
  private final File reportFile;

  public c0_2(String sessionId, File reportFile) {
    this.sessionId = sessionId;
    this.reportFile = reportFile;
  }

  public String c() {
    return sessionId;
  }

  public File b() {
    return reportFile;
  }
}
