package s7;

/**
 * Stand-in for Crashlytics' DisabledBreadcrumbSource: with breadcrumbs off, a handler is dropped.
 */
public class c_2 implements b_2 {

  @Override
  public void a(a_2 handler) {
  }
}
