/*
 * Gathers several unrelated callbacks into one class that implements many single-method
 * interfaces. Each method casts the owner given at construction to the type it needs, and kind
 * picks the body only in accept and then, so one instance makes sense only for the interface its
 * caller uses with a matching owner. The apply method builds an RxJava pipeline that serves
 * campaigns either from a time-checked cache, falling back to a service fetch, or straight from
 * the service. The then method handles finished Tasks, either deleting an enqueued report's file
 * or clearing activated config state and passing on parsed experiments.
 */
package app.callbacks;

import android.app.Activity;
import android.util.Log;

import com.badlogic.gdx.utils.Json;
import com.badlogic.gdx.utils.JsonValue;
import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.rensalix.dobutsu.DispatchingRunnable;
import com.rensalix.dobutsu.InventoryLabels;
import com.rensalix.dobutsu.DobutsuBoardView;
import com.rensalix.serializable.settings.AIDifficulty;
import com.rensalix.serializable.side.GameSide;

import i6.n4_2;

import io.reactivex.Flowable;
import io.reactivex.Maybe;
import io.reactivex.MaybeSource;
import io.reactivex.Scheduler;
import io.reactivex.functions.Function;
import io.reactivex.internal.functions.Functions;
import io.reactivex.internal.fuseable.FuseToFlowable;
import io.reactivex.internal.operators.maybe.MaybeCreate;
import io.reactivex.internal.operators.maybe.MaybeEmpty;
import io.reactivex.internal.operators.maybe.MaybeFromCallable;
import io.reactivex.internal.operators.maybe.MaybeObserveOn;
import io.reactivex.internal.operators.maybe.MaybeToFlowable;
import io.reactivex.internal.operators.maybe.MaybeZipArray;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.concurrent.Executor;

import app.board2.Choice;

import org.json.JSONArray;
import org.json.JSONException;

import t7.k0_2;

import x8.c0_2;
import x8.f0_2;
import x8.h0_2;

// Several small callbacks share this class; kind selects which body runs.
public final class MultiCallback
    implements j4.b_2.a_2, s7.b_2, Continuation, Function, pb.ValueConsumer, OnFailureListener,
    pb.PairFunction {
    /**
     * Selects the body in accept (6, 7, 9, 10, otherwise the default) and in then (3, otherwise
     * the default); the other methods ignore it.
     */
    public final int kind;
    public final Object owner;

    /**
     * Nothing checks that owner matches the type its kind expects, so a mismatch surfaces as a
     * ClassCastException only when the callback fires.
     */
    public MultiCallback(Object owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public void a(s7.a_2 listener) {
        p7.a_2 receiver = (p7.a_2) owner;
        // Holding the receiver's lock keeps the instanceof check, the add to d and the
        // registration on c together, so the listener is kept in d only while c is an s7.c_2.
        synchronized (receiver) {
            if (receiver.c instanceof s7.c_2) {
                receiver.d.add(listener);
            }
            receiver.c.a(listener);
        }
    }

    @Override
    public void accept(Object obj) {
        switch (kind) {
            case 6:
                DobutsuBoardView boardView = (DobutsuBoardView) owner;
                boardview.BoardGroup board = (boardview.BoardGroup) obj;
                // Replaces any earlier InventoryLabels with one built from the view's registry,
                // labels and piece styles, plus both the delivered board and the view's own board.
                boardView.inventoryLabels = new InventoryLabels(
                    boardView.registry,
                    boardView.labels,
                    boardView.pieceStyles,
                    board,
                    boardView.board
                );
                return;
            case 7:
                bb.MatchReporter reporter = (bb.MatchReporter) owner;
                lb.MatchListener matchListener = (lb.MatchListener) obj;
                Objects.requireNonNull(reporter);
                // Reads both sides' name, difficulty and level and reports them in one onMatchInfo
                // call; a RuntimeException from settings or the listener ends the callback without
                // a report.
                try {
                    String firstName = reporter.settings.firstPlayerName();
                    AIDifficulty firstDifficulty = reporter.settings.difficulty(GameSide.FIRST);
                    Integer firstLevel = reporter.settings.level(GameSide.FIRST);
                    String secondName = reporter.settings.secondPlayerName();
                    matchListener.onMatchInfo(firstName, firstDifficulty, firstLevel, secondName, reporter.settings.difficulty(GameSide.SECOND), reporter.settings.level(GameSide.SECOND));
                    return;
                } catch (RuntimeException e) {
                    e.getMessage();
                    return;
                }
            case 9:
                ((rb.BoardController) owner).setBoard((boardview.GridBoardGroup) obj);
                return;
            case 10:
                ic.BoardTracker tracker = (ic.BoardTracker) owner;
                boardview.BoardGroup trackedBoard = (boardview.BoardGroup) obj;
                // attached is set once and never cleared here, while the board, the update and a
                // new DispatchingRunnable in the board's listeners happen on every call.
                if (!tracker.attached) {
                    tracker.attached = true;
                }
                tracker.board = (boardview.GridBoardGroup) trackedBoard;
                tracker.update();
                DispatchingRunnable dispatchingRunnable = new DispatchingRunnable(tracker, 2);
                trackedBoard.listeners.add(dispatchingRunnable);
                return;
            default:
                app.board2.ChoiceSetting setting = (app.board2.ChoiceSetting) owner;
                zc.UiContext uiContext = (zc.UiContext) obj;
                Objects.requireNonNull(setting);
                // Starts from defaultValue and replaces it with the stored preference under key()
                // when that read succeeds; a failed read keeps the default. The first choice whose
                // id equals the value is selected, and if none matches, nothing is selected.
                try {
                    String selectedId = setting.defaultValue();
                    try {
                        selectedId = setting.preferences.getString(setting.key(), selectedId);
                    } catch (RuntimeException ignored) {
                    }
                    for (Object item : setting.choices()) {
                        Choice next = (Choice) item;
                        if (next.id().equals(selectedId)) {
                            setting.select(next);
                            return;
                        }
                    }
                    return;
                } catch (RuntimeException e) {
                    e.getMessage();
                    return;
                }
        }
    }

    @Override
    public Object apply(Object obj) {
        // Builds the campaign stream for the trigger name passed in obj.
        h0_2 streamManager = (h0_2) owner;
        String str = (String) obj;
        x8.h_2 cacheClient = streamManager.c;
        Objects.requireNonNull(cacheClient);
        x8.f_2 cacheReader = new x8.f_2(cacheClient);
        // Reads the cache through x8.f_2 and, when that is empty, uses cacheClient.a's source with
        // a p7.c_2 side effect. The filter with TaggedCallback kind 3 then drops an expired
        // response, and any error is logged and turned into an empty result. So a missing, expired
        // or failing cache always reaches the switchIfEmpty below as empty.
        Maybe cachedCampaigns = new MaybeFromCallable<>(cacheReader)
            .switchIfEmpty(cacheClient.a.a(x9.e_2.I()).doOnSuccess(new p7.c_2(cacheClient, 0)))
            .filter(new TaggedCallback(cacheClient, 3))
            .doOnError(new x8.g_2(cacheClient, 0))
            .doOnSuccess(androidx.fragment.app.n_2.o)
            .doOnError(x8.q_2.p)
            .onErrorResumeNext(MaybeEmpty.INSTANCE);
        c0_2 cacheWriter = new c0_2(streamManager, 0);
        k_2 streamCallback = new k_2(streamManager, 3);
        m_2 triggerCallback = new m_2(streamManager, str, 3);
        i4.o fallback = i4.o.v;
        f0_2 campaignsMapper = new f0_2(streamManager, str, streamCallback, triggerCallback, fallback);
        // An empty result and an error both become x9.b_2.F(), so impressions always emits one
        // value for the fetch to start from.
        Maybe impressions = streamManager.g.a().doOnError(androidx.activity.g_2.c).defaultIfEmpty(x9.b_2.F()).onErrorResumeNext(Maybe.just(x9.b_2.F()));
        Task<String> id = streamManager.m.getId();
        Executor executor = streamManager.o;
        m_2 idCallback = new m_2(id, executor, 5);
        MaybeCreate idSource = new MaybeCreate<>(idCallback);
        Task<d9.j_2> tokenTask = streamManager.m.a(false);
        Executor tokenExecutor = streamManager.o;
        m_2 tokenCallback = new m_2(tokenTask, tokenExecutor, 5);
        MaybeCreate tokenSource = new MaybeCreate<>(tokenCallback);
        i0.s_2 combiner = i0.s_2.w;
        Function zipFunction = Functions.toFunction(combiner);
        // The id and token Tasks are each wrapped in a MaybeCreate on the manager's executor and
        // zipped with combiner. Under RxJava's zip rules, fetchCallback gets one combined value
        // only when both emit, and if either is empty the zip completes empty.
        MaybeSource[] sources = {idSource, tokenSource};
        MaybeZipArray zipped = new MaybeZipArray<>(sources, zipFunction);
        Scheduler scheduler = streamManager.f.a;
        Objects.requireNonNull(scheduler, "scheduler is null");
        // The combined id and token are delivered on streamManager.f.a's scheduler.
        MaybeObserveOn observed = new MaybeObserveOn<>(zipped, scheduler);
        m_2 fetchCallback = new m_2(streamManager, observed, 4);
        x8.a1_2 testDeviceHelper = streamManager.k;
        Flowable result;
        // When testDeviceHelper.c is true, the service is forced only for the ON_FOREGROUND
        // trigger; when it is false, testDeviceHelper.b alone decides. For example, c=false and
        // b=true forces every trigger, while c=true and any b forces only ON_FOREGROUND.
        if (testDeviceHelper.c ? str.equals("ON_FOREGROUND") : testDeviceHelper.b) {
            n4_2.U(String.format("Forcing fetch from service rather than cache. Test Device: %s | App Fresh Install: %s",
                    Boolean.valueOf(streamManager.k.b), Boolean.valueOf(streamManager.k.c)));
            // The forced path never consults the cache, and it does not write the fetched response
            // back, because cacheWriter is attached only on the cache path.
            Maybe fetched = impressions.flatMap(fetchCallback).flatMap(campaignsMapper);
            // A FuseToFlowable converts itself; any other Maybe is wrapped in MaybeToFlowable.
            result = fetched instanceof FuseToFlowable ? ((FuseToFlowable) fetched).fuseToFlowable() : new MaybeToFlowable<>(fetched);
        } else {
            n4_2.T("Attempting to fetch campaigns using cache");
            // A valid cached response is mapped directly. Only when the cache is empty does the
            // service fetch run, and its response is stored through cacheWriter before being
            // mapped.
            Maybe fetched = cachedCampaigns.switchIfEmpty(impressions.flatMap(fetchCallback).doOnSuccess(cacheWriter)).flatMap(campaignsMapper);
            result = fetched instanceof FuseToFlowable ? ((FuseToFlowable) fetched).fuseToFlowable() : new MaybeToFlowable<>(fetched);
        }
        return result;
    }

    @Override
    public Object d() {
        return ((i4.d_2) owner).m();
    }

    @Override
    public Object then(Task task) {
        boolean success = true;
        switch (kind) {
            case 3:
                // Returns true exactly when the task succeeded. A report file that cannot be
                // deleted only produces a warning, and the result stays true.
                Objects.requireNonNull((k0_2) owner);
                if (task.isSuccessful()) {
                    t7.c0_2 report = (t7.c0_2) task.getResult();
                    a2.e_2 logger = a2.e_2.w;
                    logger.m("Crashlytics report successfully enqueued to DataTransport: " + report.c());
                    File reportFile = report.b();
                    if (reportFile.delete()) {
                        logger.m("Deleted report file: " + reportFile.getPath());
                    } else {
                        logger.H("Crashlytics could not delete report file: " + reportFile.getPath());
                    }
                } else {
                    Log.w("FirebaseCrashlytics", "Crashlytics report could not be enqueued to DataTransport", task.getException());
                    success = false;
                }
                return success;
            default:
                l9.d_2 remoteConfig = (l9.d_2) owner;
                Objects.requireNonNull(remoteConfig);
                // On success, the activated cache's c is reset to a completed null Task and
                // storage's file b is deleted, each under its own object's lock. Experiments from
                // the result's d array are then passed to remoteConfig.b when it is set. Parse and
                // update errors are only logged and leave the result true, so only an unsuccessful
                // task returns false.
                if (task.isSuccessful()) {
                    m9.b_2 activatedCache = remoteConfig.d;
                    synchronized (activatedCache) {
                        activatedCache.c = Tasks.forResult(null);
                    }
                    m9.h_2 storage = activatedCache.b;
                    synchronized (storage) {
                        storage.a.deleteFile(storage.b);
                    }
                    if (task.getResult() != null) {
                        JSONArray experiments = ((m9.c_2) task.getResult()).d;
                        if (remoteConfig.b != null) {
                            try {
                                List<Map<String, String>> list = l9.d_2.d(experiments);
                                remoteConfig.b.e(list);
                            } catch (JSONException e) {
                                Log.e("FirebaseRemoteConfig", "Could not parse ABT experiments from the JSON response.", e);
                            } catch (h7.a_2 e) {
                                Log.w("FirebaseRemoteConfig", "Could not update ABT experiments.", e);
                            }
                        }
                    } else {
                        Log.e("FirebaseRemoteConfig", "Activated configs written to disk are null.");
                    }
                } else {
                    success = false;
                }
                return success;
        }
    }

    @Override
    public Object loadValue(Object obj, Object obj2) {
        sf.ListReader reader = (sf.ListReader) owner;
        Json json = (Json) obj;
        JsonValue jsonValue = (JsonValue) obj2;
        String key = reader.key;
        ArrayList values = new ArrayList();
        // A missing key gives an empty list rather than null. Each child of the array under
        // reader.key is read with no target class and appended in order.
        if (jsonValue.has(key)) {
            for (JsonValue child = jsonValue.get(key).child(); child != null; child = child.next()) {
                values.add(json.readValue((Class) null, child));
            }
        }
        return values;
    }

    @Override
    public void onFailure(Exception exc) {
        eb.SavedGameLoader loader = (eb.SavedGameLoader) owner;
        loader.messages.show("Saved Game failed to load.");
        yc.MainScreen screen = loader.screen;
        Activity activity = loader.activity;
        // A null screen fails here, on the calling thread, before any work is posted; the screen's
        // follow-up then runs on the activity's UI thread after the failure message is shown.
        Objects.requireNonNull(screen);
        activity.runOnUiThread(new androidx.activity.f_2(screen, 14));
    }
}
