/*
 * Keeps a fixed layout mode, a set of hidden sides and one result group per side. Nothing here
 * adds to the set, so isHidden stays false until a caller adds a side.
 */
package app.board;

import com.rensalix.serializable.side.GameSide;

import java.util.EnumMap;
import java.util.EnumSet;
import java.util.Map;
import java.util.Set;

import actors.BoardGroup;

/**
 * What the board screen keeps of its panels: their layout, the sides that are hidden and the
 * groups that show each side's results.
 */
public class GameState {
    public final int layoutMode;
    public final Set<GameSide> hidden = EnumSet.noneOf(GameSide.class);
    public final Map<GameSide, BoardGroup> resultGroups = new EnumMap<>(GameSide.class);

    public GameState(int layoutMode) {
        this.layoutMode = layoutMode;
    }

    public int getLayoutMode() {
        return layoutMode;
    }

    public boolean isHidden(GameSide side) {
        return hidden.contains(side);
    }

    /**
     * A second group for the same side replaces the first, and EnumMap rejects a null side.
     */
    public void storeResultGroup(GameSide side, BoardGroup group) {
        resultGroups.put(side, group);
    }
}
