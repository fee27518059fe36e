package x8;

import io.reactivex.Maybe;
import io.reactivex.MaybeSource;
import io.reactivex.functions.Function;

/**
 * Stand-in for In-App Messaging's selectThickContent: from a response, the first campaign that is
 * live (TaggedCallback's test), that the event triggers and that the filters pass (not yet shown,
 * not rate-limited, displayable).
 */
public final class f0_2 implements Function<Object, MaybeSource<Object>> {
  public final h0_2 streamManager;
  public final String event;
  public final app.callbacks.k_2 shownFilter;
  public final app.callbacks.m_2 rateLimitFilter;
  public final i4.o displayableFilter;

  public f0_2(h0_2 streamManager, String event, app.callbacks.k_2 shownFilter, app.callbacks.m_2 rateLimitFilter, i4.o displayableFilter) {
    this.streamManager = streamManager;
    this.event = event;
    this.shownFilter = shownFilter;
    this.rateLimitFilter = rateLimitFilter;
    this.displayableFilter = displayableFilter;
  }

  @Override
  public MaybeSource<Object> apply(Object response) {
    return Maybe.fromCallable(() -> {
      app.callbacks.TaggedCallback live = new app.callbacks.TaggedCallback(streamManager, 4);
      // Campaigns are tried in list order and the first that passes wins; the real stream manager
      // sorts the passing campaigns by priority before it picks one.
      for (w9.c_2 campaign : ((x9.e_2) response).messages) {
        if (live.test(campaign) && event.equals(campaign.trigger)) {
          Object shown = Maybe.<Object>just(campaign).flatMap(shownFilter).flatMap(rateLimitFilter).flatMap(displayableFilter).blockingGet();
          if (shown != null) {
            return shown;
          }
        }
      }
      return null;
    });
  }
}
