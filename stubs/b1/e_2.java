package b1;

import com.rensalix.serializable.tile.Dimension;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Stand-in for the obfuscated grid container of the game framework: one slot per cell of a
 * dimension (o), row by row, in a list (p).
 */
public class e_2 {
  public final Dimension o;
  public final List<Object> p;

  public e_2(Dimension dimension) {
    this.o = dimension;
    this.p = new ArrayList<>(Collections.nCopies(dimension.getNumberOfRows() * dimension.getNumberOfColumns(), null));
  }
}
