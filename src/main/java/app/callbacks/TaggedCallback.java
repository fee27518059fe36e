/*
 * Bundles more small callbacks under one class: each interface method casts owner to the type it
 * needs, and kind picks the body in accept, then, c and test. The paths include attaching actors
 * to a game stage, logging a notification permission result, relaying a Task into a
 * TaskCompletionSource, and turning a registration response Bundle into a string or an
 * IOException. Others highlight a board coordinate and filter cached responses and campaigns by
 * time. Exceptions thrown inside then leave unchanged through rethrow.
 */
package app.callbacks;

import android.os.Bundle;
import android.util.Log;

import androidx.activity.result.ActivityResultCallback;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.firebase.inappmessaging.display.FirebaseInAppMessagingDisplayRegistrar;
import com.rensalix.AndroidLauncher;
import com.rensalix.serializable.tile.Coordinate;

import io.reactivex.functions.Predicate;

import java.io.File;
import java.io.IOException;
import java.util.Objects;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.TimeUnit;

import t7.n0_2;

import x8.h0_2;

// Several small callbacks share this class; kind selects which body runs.
public final class TaggedCallback
    implements j4.b_2.a_2, r7.a_2, Continuation, Predicate, ActivityResultCallback, pb.ValueConsumer,
    pb.PairConsumer, pb.ValueSupplier, n7.d_2 {
    /**
     * Selects the body in accept (7, otherwise default), then (2, otherwise default), c (0,
     * otherwise default) and test (3, otherwise the campaign check).
     */
    public final int kind;
    public final Object owner;

    public TaggedCallback(Object owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public void a(String name, Bundle params) {
        ((p7.a_2) owner).b.a(name, params);
    }

    @Override
    public void accept(Object obj) {
        switch (kind) {
            case 7:
                fc.ToggleHost host = (fc.ToggleHost) owner;
                Boolean state = (Boolean) obj;
                fc.ToggleListener listener = host.listener;
                boolean enabled = state.booleanValue();
                Objects.requireNonNull(listener);
                if (enabled) {
                    throw null;
                }
                throw null;
            default:
                Actor actor = (Actor) owner;
                Stage stage = (Stage) obj;
                // Only a GameStage takes the actor; any other Stage leaves it unattached without
                // an error.
                if (stage instanceof rc.GameStage) {
                    ((rc.GameStage) stage).attachActor(actor);
                }
        }
    }

    @Override
    public void onActivityResult(Object obj) {
        Boolean granted = (Boolean) obj;
        AndroidLauncher.LauncherContext launcher = (AndroidLauncher.LauncherContext) owner;
        Objects.requireNonNull(launcher);
        // Unboxing means a null result throws a NullPointerException instead of logging either
        // event.
        if (granted) {
            launcher.analytics.logEvent("appCommon", "pushNotificationGranted");
        } else {
            launcher.analytics.logEvent("appCommon", "pushNotificationDenied");
        }
    }

    @Override
    public Object d() {
        ((r_2) owner).i.c();
        return null;
    }

    @Override
    public Object then(Task task) {
        try {
            switch (kind) {
                case 2:
                    TaskCompletionSource taskSource = (TaskCompletionSource) owner;
                    ExecutorService executorService = n0_2.a;
                    // The task's result goes to taskSource on success and its exception on
                    // failure; an unsuccessful task with no exception gives taskSource nothing.
                    if (task.isSuccessful()) {
                        taskSource.setResult(task.getResult());
                        return null;
                    } else if (task.getException() == null) {
                        return null;
                    } else {
                        taskSource.setException(task.getException());
                        return null;
                    }
                default:
                    // Reads registration_id first, then unregistered, and returns the first one
                    // present. Otherwise error becomes an IOException, with RST mapped to
                    // INSTANCE_ID_RESET, so error=TIMEOUT throws IOException("TIMEOUT"). A null
                    // bundle, or one with none of the three keys, gives SERVICE_NOT_AVAILABLE.
                    Objects.requireNonNull((i9.q_2) owner);
                    // Under the Tasks API, a task that failed with an IOException rethrows it here
                    // unchanged.
                    Bundle bundle = (Bundle) task.getResult(IOException.class);
                    if (bundle == null) {
                        throw new IOException("SERVICE_NOT_AVAILABLE");
                    }
                    String string = bundle.getString("registration_id");
                    if (string != null) {
                        return string;
                    }
                    String string2 = bundle.getString("unregistered");
                    if (string2 != null) {
                        return string2;
                    }
                    String string3 = bundle.getString("error");
                    if ("RST".equals(string3)) {
                        throw new IOException("INSTANCE_ID_RESET");
                    } else if (string3 != null) {
                        throw new IOException(string3);
                    } else {
                        Log.w("FirebaseMessaging", "Unexpected response: " + bundle, new Throwable());
                        throw new IOException("SERVICE_NOT_AVAILABLE");
                    }
            }
        } catch (Throwable thrown) {
            // Every throwable, checked or not, leaves unchanged, so an IOException reaches the
            // Task machinery even though this override declares no exceptions.
            throw rethrow(thrown);
        }
    }

    @Override
    public void accept(Object obj, Object obj2) {
        boardscreen.BoardScreen screen = (boardscreen.BoardScreen) owner;
        Coordinate coordinate = (Coordinate) obj;
        jb.CellState cellState = (jb.CellState) obj2;
        rb.BoardController controller = screen.controller;
        // Only the coordinate is used; the cell state passed alongside is ignored.
        controller.highlighter.highlight(coordinate);
    }

    @Override
    public Object c(n7.b_2 container) {
        // Kind 0 returns owner unchanged; any other kind builds the result through the registrar's
        // static a with the container.
        switch (kind) {
            case 0:
                return owner;
            default:
                return FirebaseInAppMessagingDisplayRegistrar.a((FirebaseInAppMessagingDisplayRegistrar) owner, container);
        }
    }

    @Override
    public Object get() {
        // Returns owner unchanged, whatever the kind.
        return owner;
    }

    @Override
    public boolean test(Object obj) {
        boolean cacheValid = false;
        switch (kind) {
            case 3:
                x8.h_2 cacheClient = (x8.h_2) owner;
                x9.e_2 response = (x9.e_2) obj;
                Objects.requireNonNull(cacheClient);
                // A nonzero expiration decides alone, and the response stays valid while now is
                // before it. With expiration 0, a missing cache file counts as valid, and an
                // existing file is valid for one day after its last change. For example, a file
                // modified at 1,000 ms passes while now < 86,401,000.
                long expiration = response.F();
                long now = cacheClient.c.a();
                File file = new File(cacheClient.b.getApplicationContext().getFilesDir(), "fiam_eligible_campaigns_cache_file");
                if (expiration != 0) {
                    if (now < expiration) {
                        cacheValid = true;
                    }
                    return cacheValid;
                } else if (!file.exists()) {
                    return true;
                } else {
                    long lastModified = file.lastModified();
                    if (now < TimeUnit.DAYS.toMillis(1) + lastModified) {
                        cacheValid = true;
                    }
                    return cacheValid;
                }
            default:
                break;
        }

        w9.c_2 campaign = (w9.c_2) obj;
        h0_2 streamManager = (h0_2) owner;

        // When streamManager.k.b is true, every campaign passes. Otherwise the campaign's type
        // picks the start and end times, and any type other than 1 or 2 is rejected. The window
        // excludes both ends, so with start=100 and end=200, now=150 passes but 100 and 200 fail.
        if (!streamManager.k.b) {
            long start;
            long end;
            if (s.g_2.c(campaign.H(), 1)) {
                start = campaign.K().G();
                end = campaign.K().D();
            } else if (s.g_2.c(campaign.H(), 2)) {
                start = campaign.F().G();
                end = campaign.F().D();
            } else {
                return false;
            }

            a9.a_2 clock = streamManager.d;
            long now = clock.a();
            if (now <= start || now >= end) {
                return false;
            }
        }

        return true;
    }

    // Rethrows a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
