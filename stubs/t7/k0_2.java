package t7;

/**
 * Stand-in for Crashlytics' SessionReportingCoordinator, the owner of the report-sent callback.
 */
public class k0_2 {
}
