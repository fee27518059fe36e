package app.callbacks;

import android.util.Log;

import java.util.Locale;
import java.util.Map;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.Executor;
import java.util.function.Consumer;

/**
 * Stand-in for three lambdas of In-App Messaging's stream manager that the code shrinker merged;
 * kind picks one. 3 (owner the stream manager, argument the event): a campaign passes unless the
 * event is the app-foreground one and its rate limit is reached. 4 (argument the installation):
 * fetches the campaigns for the impressions so far; a failure is logged and gives nothing. 5
 * (owner a task, argument an executor): emits the task's result, or its exception, on the executor.
 */
public final class m_2 implements ud.c_2<Object, pd.k_2<Object>>, Consumer<CompletableFuture<Object>> {
    public final Object owner;
    public final Object argument;
    public final int kind;

    public m_2(Object owner, Object argument, int kind) {
        this.owner = owner;
        this.argument = argument;
        this.kind = kind;
    }

    @Override
    @SuppressWarnings("unchecked")
    public pd.k_2<Object> apply(Object value) {
        x8.h0_2 streamManager = (x8.h0_2) owner;
        switch (kind) {
            case 3:
                return new be.i_2<>(() -> "ON_FOREGROUND".equals(argument) && streamManager.rateLimiter.isRateLimited() ? null : value);
            default:
                x9.b_2 impressions = (x9.b_2) value;
                return ((pd.h_2<Map.Entry<String, d9.j_2>>) argument)
                        .<Object>g(installation -> pd.h_2.i(streamManager.apiClient.apply(installation, impressions)))
                        .e(response -> i6.n4_2.U(String.format(Locale.US, "Successfully fetched %d messages from backend", ((x9.e_2) response).messages.size())))
                        .d(e -> Log.w("FIAM.Headless", "Service fetch error: " + e.getMessage()))
                        .j(new be.i_2<>(() -> null));
        }
    }

    @Override
    public void accept(CompletableFuture<Object> emitter) {
        t6.i_2<?> task = (t6.i_2<?>) owner;
        task.addOnCompleteListener((Executor) argument, () -> {
            if (task.q()) {
                emitter.complete(task.m());
            } else {
                emitter.completeExceptionally(task.l());
            }
        });
    }
}
