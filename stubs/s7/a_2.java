package s7;

/**
 * Stand-in for Crashlytics' BreadcrumbHandler, which a breadcrumb source is given.
 */
public interface a_2 {
}
