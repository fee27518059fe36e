/*
 * Runs one of two deferred jobs, chosen by the kind that each constructor fixes. Kind 0 registers
 * a MultiCallback with the owner's f, then either queues an h_2 task or calls the owner's a
 * method, depending on whether the device has a connected network, and finishes with the
 * completion callback in a finally block. Kind 1 creates a piece actor for a cell and installs it
 * in the board's piece layer, grid, actor map and position. The four fields are untyped so both
 * jobs can share one object, and run casts them back to the types that the matching constructor
 * stored.
 */
package app.callbacks;

import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.rensalix.serializable.tile.Cell;
import com.rensalix.serializable.tile.Dimension;

import java.util.List;
import java.util.Objects;

// Two deferred jobs share this class; kind selects which one runs.
public final class DeferredTask implements Runnable {
    /**
     * Only 0 (first constructor) or 1 (second constructor) is ever stored, and run treats any
     * value other than 0 as the board job.
     */
    public final int kind;
    public final Object owner;

    /**
     * What these mean depends on kind. For kind 0, argument is the history object, index is the
     * position passed with it, and callback is the Runnable run at the end. For kind 1, argument
     * is the Cell, callback is the PieceModel, and index is the key for the new actor.
     */
    public final Object argument;
    public final int index;
    public final Object callback;

    public DeferredTask(r_2 owner, b4.q_2 dobutsuLogs, int argExecMove, Runnable runnable) {
        this.kind = 0;
        this.owner = owner;
        argument = dobutsuLogs;
        index = argExecMove;
        callback = runnable;
    }

    public DeferredTask(boardview.GridBoardGroup owner, Cell cell, zb.PieceModel animator, int piece) {
        this.kind = 1;
        this.owner = owner;
        argument = cell;
        callback = animator;
        index = piece;
    }

    @Override
    public void run() {
        switch (kind) {
            case 0:
                r_2 old = (r_2) owner;
                b4.q_2 history = (b4.q_2) argument;
                int idx = index;
                Runnable done = (Runnable) callback;

                // This check sits before the try, so a null owner throws without running the
                // completion callback.
                Objects.requireNonNull(old);
                try {
                    j4.b_2 config = old.f;
                    i4.d_2 context = old.c;
                    Objects.requireNonNull(context);
                    MultiCallback cb = new MultiCallback(context, 0);
                    config.f(cb);
                    // A null NetworkInfo counts as not connected, so with no active network the
                    // h_2 task is queued instead of calling a directly.
                    NetworkInfo networkInfo = ((ConnectivityManager) old.a.getSystemService("connectivity"))
                        .getActiveNetworkInfo();
                    boolean connected = false;
                    if (networkInfo != null && networkInfo.isConnected()) {
                        connected = true;
                    }
                    if (!connected) {
                        j4.b_2 config_2 = old.f;
                        h_2 task = new h_2(old, history, idx);
                        config_2.f(task);
                    } else {
                        old.a(history, idx);
                    }
                } catch (j4.a_2 unused) {
                    old.d.b(history, idx + 1);
                } finally {
                    // Runs after success, after the j4.a_2 path, and also when any other exception
                    // escapes the try.
                    done.run();
                }
                return;
            default:
                boardview.GridBoardGroup board = (boardview.GridBoardGroup) owner;
                Cell coordinate = (Cell) argument;
                zb.PieceModel dialog = (zb.PieceModel) callback;
                int pieceType = index;

                app.board.PieceLayer manager = board.pieceLayer;
                aa.PieceActor dialogActor = new aa.PieceActor<>(manager.context.assets, dialog);
                b1.e_2 grid = manager.grid;
                // Turns the cell into a flat slot of grid.p, using grid.o as the Dimension, and
                // the new actor overwrites that slot with set, so the list keeps its size.
                int slot = a2.e_2.u(coordinate, (Dimension) grid.o);
                ((List) grid.p).set(slot, dialogActor);
                manager.actorsById.put(pieceType, dialogActor);
                manager.addActor(dialogActor);
                // The actor is registered under pieceType before being added to the layer, and is
                // only then positioned at the cell with the theme's piece style.
                manager.placeActor(coordinate, dialogActor, ((jb.BoardTheme) manager.style).pieceStyle);
                return;
        }
    }
}
