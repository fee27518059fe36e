package app.callbacks;

import android.util.Log;

import com.google.android.gms.tasks.Task;

import io.reactivex.Maybe;
import io.reactivex.MaybeEmitter;
import io.reactivex.MaybeOnSubscribe;
import io.reactivex.MaybeSource;
import io.reactivex.functions.Function;

import java.util.Locale;
import java.util.Map;
import java.util.concurrent.Executor;

/**
 * Stand-in for three lambdas of In-App Messaging's stream manager that the code shrinker merged;
 * kind picks one. 3 (owner the stream manager, argument the event): a campaign passes unless the
 * event is the app-foreground one and its rate limit is reached. 4 (argument the installation):
 * fetches the campaigns for the impressions so far; a failure is logged and gives nothing. 5
 * (owner a task, argument an executor): emits the task's result, or its exception, on the executor.
 */
public final class m_2 implements Function<Object, MaybeSource<Object>>, MaybeOnSubscribe<Object> {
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
    public MaybeSource<Object> apply(Object value) {
        x8.h0_2 streamManager = (x8.h0_2) owner;
        switch (kind) {
            case 3:
                return Maybe.fromCallable(() -> "ON_FOREGROUND".equals(argument) && streamManager.rateLimiter.isRateLimited() ? null : value);
            default:
                x9.b_2 impressions = (x9.b_2) value;
                return ((Maybe<Map.Entry<String, d9.j_2>>) argument)
                        .<Object>flatMap(installation -> Maybe.fromCallable(() -> streamManager.apiClient.apply(installation, impressions)))
                        .doOnSuccess(response -> i6.n4_2.U(String.format(Locale.US, "Successfully fetched %d messages from backend", ((x9.e_2) response).messages.size())))
                        .doOnError(e -> Log.w("FIAM.Headless", "Service fetch error: " + e.getMessage()))
                        .onErrorResumeNext(Maybe.empty());
        }
    }

    @Override
    public void subscribe(MaybeEmitter<Object> emitter) {
        Task<?> task = (Task<?>) owner;
        // A cancelled task reaches onError here with a null exception; In-App Messaging's version
        // listens only for success and failure, so a cancelled task signals nothing there.
        task.addOnCompleteListener((Executor) argument, completed -> {
            if (!completed.isSuccessful()) {
                emitter.onError(completed.getException());
            } else if (completed.getResult() != null) {
                emitter.onSuccess(completed.getResult());
            } else {
                emitter.onComplete();
            }
        });
    }
}
