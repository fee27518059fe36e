/*
 * Positions piece actors on a board's cells through a slot list indexed by cell, an id map for
 * lookup and a shared Context that supplies cell size and positions. placeAll re-centres every
 * actor, so it must run after the cell mapper reflects the new board size.
 */
package app.board;

import com.badlogic.gdx.assets.AssetManager;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.rensalix.serializable.tile.Cell;
import com.rensalix.serializable.tile.Dimension;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import aa.PieceActor;
import geometry.CellMapper;
import geometry.Position;

/**
 * The layer of piece actors on a board: one slot per cell, and each actor by its piece's id.
 */
public class PieceLayer extends Group {
    public final Context context;
    public final b1.e_2 grid;
    public final Map<Integer, PieceActor<?>> actorsById = new HashMap<>();
    public final jb.BoardTheme style;

    public PieceLayer(Context context, Dimension dimension, jb.BoardTheme style) {
        this.context = context;
        this.grid = new b1.e_2(dimension);
        this.style = style;
        // With touch disabled, neither the layer nor its piece actors receive touch events.
        setTouchable(com.badlogic.gdx.scenes.scene2d.Touchable.disabled);
    }

    /** Puts the actor on the cell, filling the style's share of it. */
    public void placeActor(Cell cell, Actor actor, style.PieceStyle pieceStyle) {
        // A cell size of 80 with a style scale of 0.9 gives a 72-pixel square whose corner sits 36
        // left of and 36 below the cell centre; this method does not add the actor to the group.
        float size = context.cellMapper.cellSize * pieceStyle.scale;
        Position position = context.cellMapper.toPosition(cell.getRow(), cell.getColumn());
        actor.setBounds(position.x - size / 2, position.y - size / 2, size, size);
    }

    /** Puts every actor back on its cell, as after the board changed size. */
    @SuppressWarnings("unchecked")
    public void placeAll() {
        List<Object> slots = grid.p;
        for (int slot = 0; slot < slots.size(); slot++) {
            if (slots.get(slot) != null) {
                // Slot 7 on a 3-column board is row 2, column 1, and every non-null slot must hold
                // an Actor for the cast to work.
                placeActor(Cell.of(slot / grid.o.getNumberOfColumns(), slot % grid.o.getNumberOfColumns()), (Actor) slots.get(slot), style.pieceStyle);
            }
        }
    }

    /** The images and the cell geometry that the layer draws with. */
    public static class Context {
        public final AssetManager assets;
        public final CellMapper cellMapper;

        public Context(AssetManager assets, CellMapper cellMapper) {
            this.assets = assets;
            this.cellMapper = cellMapper;
        }
    }
}
