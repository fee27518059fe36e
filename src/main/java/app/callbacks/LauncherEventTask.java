/*
 * When run, subscribes two handlers to the game event stream. Game-over events post an AdShowTask,
 * and premium events post an AdViewUpdater, each to the launcher activity's UI thread.
 */
package app.callbacks;

import com.rensalix.AndroidLauncher;

import app.runtime.AdShowTask;
import app.runtime.AdViewUpdater;
import app.runtime.EventTypeFilter;
import app.runtime.PuzzleEventPredicate;
import events.EventSubscription;
import events.GameEvent;
import events.ResultFuture;

/**
 * Asks for a full-screen ad, on the launcher's UI thread, each time a game is over, and takes the
 * banner away once premium is confirmed.
 */
public class LauncherEventTask implements Runnable {
    public final AndroidLauncher.LauncherContext launcher;
    public final ResultFuture<GameEvent> events;

    public LauncherEventTask(AndroidLauncher.LauncherContext launcher, ResultFuture<GameEvent> events, int kind) {
        this.launcher = launcher;
        this.events = events;
    }

    @Override
    @SuppressWarnings("unchecked")
    public void run() {
        // Android views may only be changed on the UI thread, so the tasks are posted there. Every
        // run adds another pair of subscriptions, so a second run makes each event post twice.
        events.subscribe(new EventSubscription<>(PuzzleEventPredicate.GAME_OVER_FILTER,
            () -> launcher.activity.runOnUiThread(new AdShowTask(launcher, 0))));
        events.subscribe(new EventSubscription<>(EventTypeFilter.PREMIUM_FILTER,
            () -> launcher.activity.runOnUiThread(new AdViewUpdater(launcher, 0))));
    }
}
