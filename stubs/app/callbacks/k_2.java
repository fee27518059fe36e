package app.callbacks;

/**
 * Stand-in for In-App Messaging's filterAlreadyImpressed, merged by the code shrinker (kind 3, the
 * one used): a campaign passes unless it has been shown already.
 */
public final class k_2 implements ud.c_2<Object, pd.k_2<Object>> {
    public final x8.h0_2 streamManager;

    public k_2(x8.h0_2 streamManager, int kind) {
        this.streamManager = streamManager;
    }

    @Override
    public pd.k_2<Object> apply(Object campaign) {
        String id = ((w9.c_2) campaign).id;
        return streamManager.g.a().<Object>g(impressions -> pd.h_2.i(impressions.ids.contains(id) ? null : campaign));
    }
}
