/*
 * On each get, builds the move list for the session's current Position by calling
 * MoveGenerator.generate in mode 6 with the context's shared tables.
 */
package chess.engine;

import com.google.common.base.Supplier;

public final class CheckMovesSupplier implements Supplier {
   public final GameSession session;

   public CheckMovesSupplier(GameSession session) {
      this.session = session;
   }

   @Override
   public final Object get() {
	      GameSession session = this.session;
	      EngineContext position = session.position;
	      return MoveGenerator.generate(position.attackTables, position.moveTable, position.zobrist, 6, session.engine);
	   }
}
