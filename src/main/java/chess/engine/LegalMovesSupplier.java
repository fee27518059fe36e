/*
 * On each get, builds the move list for the session's current Position by calling
 * MoveGenerator.generate in mode 5 with the context's shared tables.
 */
package chess.engine;

import com.google.common.base.Supplier;

public final class LegalMovesSupplier implements Supplier {
   public final GameSession session;

   public LegalMovesSupplier(GameSession session) {
      this.session = session;
   }

   @Override
   public final Object get() {
	      GameSession session = this.session;
	      EngineContext position = session.position;
	      return MoveGenerator.generate(position.attackTables, position.moveTable, position.zobrist, 5, session.engine);
	   }
}
