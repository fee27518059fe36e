package app.callbacks;

import io.reactivex.Maybe;
import io.reactivex.MaybeSource;
import io.reactivex.functions.Function;

/**
 * Stand-in for In-App Messaging's filterAlreadyImpressed, merged by the code shrinker (kind 3, the
 * one used): a campaign passes unless it has been shown already.
 */
public final class k_2 implements Function<Object, MaybeSource<Object>> {
    public final x8.h0_2 streamManager;

    public k_2(x8.h0_2 streamManager, int kind) {
        this.streamManager = streamManager;
    }

    @Override
    public MaybeSource<Object> apply(Object campaign) {
        String id = ((w9.c_2) campaign).id;
        // Read errors propagate; In-App Messaging treats them as not shown.
        return streamManager.g.a().<Object>flatMap(impressions -> impressions.ids.contains(id) ? Maybe.empty() : Maybe.just(campaign));
    }
}
