package s7;

/**
 * Stand-in for Crashlytics' BreadcrumbSource: a(handler) registers a breadcrumb handler.
 */
public interface b_2 {
  void a(a_2 handler);
}
