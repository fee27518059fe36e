/*
 * Tracks one game: a Position, the moves played, and three memoized move lists from MoveGenerator
 * in modes 4, 5 and 6. Making or undoing a move updates the Position and history, and refreshMoves
 * then replaces all three suppliers, so each list is generated at most once per position, on first
 * get.
 */
package chess.engine;

import com.google.common.base.Supplier;
import com.google.common.base.Suppliers;

import java.util.ArrayList;
import java.util.List;

public class GameSession {

    public final EngineContext position;
    /**
     * Left null by the single-argument constructor, as are the suppliers, until something else
     * sets them.
     */
    public Position engine;
    public List<Integer> moveHistory;
    public Supplier<List<ExtMove>> pseudoLegalMoves;
    public Supplier<List<ExtMove>> legalMoves;
    public Supplier<List<ExtMove>> checkMoves;

    public GameSession(EngineContext position) {
        this.moveHistory = new ArrayList<Integer>();
        this.position = position;
    }

    /**
     * The copy gets its own Position and a new PositionState linked both ways, fills the state's
     * entries from mode 6 moves, and shares the other session's tables.
     */
    public GameSession(GameSession other) {
        this.engine = new Position(other.engine);
        GameState.PositionState state = new GameState.PositionState();
        state.reset();
        EngineContext copy = new EngineContext(other.position, state);
        this.engine.worker = state;
        state.position = this.engine;
        state.entries.clear();

        for (ExtMove move : (ArrayList<ExtMove>) MoveGenerator.generate(
            copy.attackTables, copy.moveTable, copy.zobrist, 6, this.engine
        )) {
            state.entries.add(new GameState.Entry(move.move));
        }

        this.position = copy;
        this.moveHistory = new ArrayList<Integer>(other.moveHistory);
        refreshMoves();
    }

    public boolean containsMove(int move) {
        return MathUtil.containsValue(checkMoves.get(), move);
    }

    public void makeMove(int move) {
        this.engine.applyMove(
            this.position.attackTables,
            this.position.moveTable,
            this.position.zobrist,
            move,
            new Position.MoveUndo()
        );
        this.moveHistory.add(move);
        refreshMoves();
    }

    public final void refreshMoves() {
        this.pseudoLegalMoves = Suppliers.memoize(new PseudoLegalMovesSupplier(this));
        this.legalMoves = Suppliers.memoize(new LegalMovesSupplier(this));
        this.checkMoves = Suppliers.memoize(new CheckMovesSupplier(this));
    }

    /**
     * Undoes the last recorded move; with an empty history, get(-1) throws.
     */
    public void undoMove() {
        this.engine.unmakeMove(
            this.position.attackTables,
            this.position.moveTable,
            this.moveHistory.get(this.moveHistory.size() - 1)
        );
        this.moveHistory.remove(this.moveHistory.size() - 1);
        refreshMoves();
    }
}
