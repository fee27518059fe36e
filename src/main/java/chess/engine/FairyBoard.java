/*
 * Builds and queries 128-bit bitboard attack tables for a board 12 files wide with 0x78 squares,
 * where square index = rank * 12 + file. The static masks and helpers cut the board into ranks,
 * files and bounded regions. buildAttackTables turns each piece's pattern maps into per-side flag
 * words and empty-board ray and leap tables. buildMagics fills one magic table per flag bit, and
 * rayAttacks and sliderAttacks combine stored leaps with those magic lookups. distanceGrid and
 * attackCache must be filled, and the tables built, before any query, since every ray walk and
 * lookup reads them.
 */
package chess.engine;

import ranges.IntRanges;
import com.google.common.collect.ImmutableMap;
import geometry.Bounds;
import moves.Orientation;
import util.Counter;

import java.util.Iterator;
import java.util.Map;
import java.util.Objects;

public class FairyBoard {
  public static final Int128 PATTERN_A = new Int128(0xAAA555AAA555AAL, 0xA555AAA555AAA555L);
  /**
   * Despite the name, high holds 56 set bits and low holds 64, so this covers bits 0..119: every
   * one of the 120 squares.
   */
  public static final Int128 LOW_56_BITS = new Int128(-1L >>> 8, -1L << (64 - 8) | -1L >>> 8);

  /**
   * Twelve bits, one per file, so rank r is this value shifted left by r * 12.
   */
  public static final Int128 RANK_0 = new Int128(0b111111111111);
  public static final Int128 RANK_1 = RANK_0.shiftLeft(12);
  public static final Int128 RANK_2 = RANK_0.shiftLeft(12 * 2);
  public static final Int128 RANK_3 = RANK_0.shiftLeft(12 * 3);
  public static final Int128 RANK_4 = RANK_0.shiftLeft(12 * 4);
  public static final Int128 RANK_5 = RANK_0.shiftLeft(12 * 5);
  public static final Int128 RANK_6 = RANK_0.shiftLeft(12 * 6);
  public static final Int128 RANK_7 = RANK_0.shiftLeft(12 * 7);
  public static final Int128 FILE_0 = new Int128(0x100100100100L, 0x1001001001001001L);
  public static final Int128 FILE_7;
  public static final Int128 MASK_F;
  public static final Int128 MASK_G;
  public static final Int128 MASK_H;
  public static final Int128 MASK_I;
  public static final Int128[] PIECE_MASKS;

  static {
    Int128 file1 = FILE_0.shiftLeft(1);
    Int128 file2 = FILE_0.shiftLeft(2);
    Int128 file3 = FILE_0.shiftLeft(3);
    Int128 file4 = FILE_0.shiftLeft(4);
    Int128 file5 = FILE_0.shiftLeft(5);
    Int128 file6 = FILE_0.shiftLeft(6);
    FILE_7 = FILE_0.shiftLeft(7);
    MASK_F = FILE_0.or(file1).or(file2).or(file3);
    MASK_G = file2.or(file3).or(file4).or(file5);
    MASK_H = file4.or(file5).or(file6).or(FILE_7);
    MASK_I = file3.or(file4).and(RANK_3.or(RANK_4));
    // Entry 0 is files 0-2, entries 1-2 files 0-3, entries 3-4 files 2-5, entries 5-6 files 4-7,
    // and entry 7 files 5-7.
    PIECE_MASKS =
        new Int128[] {MASK_F.andNot(file3), MASK_F, MASK_F, MASK_G, MASK_G, MASK_H, MASK_H, MASK_H.andNot(file4)};
  }

  public final MoveBuffer blockerFilter = new MoveBuffer(0b1100, 0b1010);
  /**
   * Indexed [from][to]; ray walks and leaps reject targets whose entry is too large, which stops
   * an index sum from wrapping across a board edge into another rank.
   */
  public final byte[][] distanceGrid = new byte[0x78][0x78];
  /**
   * forwardRays/forwardStore are filled from pattern map set 1 and reverseRays/reverseStore from
   * set 0. The *Rays tables hold a piece's full empty-board reach, and the *Store tables hold only
   * its unguarded leaps.
   */
  public final RayTable forwardRays = new RayTable(0b10, 0x40, 0x78);
  public final RayTable reverseRays = new RayTable(0b10, 0x40, 0x78);
  public final RayTable forwardStore = new RayTable(0b10, 0x40, 0x78);
  public final RayTable reverseStore = new RayTable(0b10, 0x40, 0x78);
  /**
   * Per-piece flag words: set 1 of a piece's pattern maps goes to forwardFlags and set 0 to
   * reverseFlags. Each set bit names one magic table.
   */
  public final int[] forwardFlags = new int[64], reverseFlags = new int[64];
  /**
   * The bitboard contributed by each square; ray walks OR these into results and test them against
   * blockers.
   */
  public final Int128[] attackCache = new Int128[0x78];
  public final MoveBuffer directTable = new MoveBuffer(0x78, 0x78);
  public final MoveBuffer riderTable = new MoveBuffer(0x78, 0x78);
  public final MagicEntry[]
      magicsType1 = new MagicEntry[0x78],
      magicsType2 = new MagicEntry[0x78],
      magicsType0 = new MagicEntry[0x78],
      magicsType3 = new MagicEntry[0x78],
      magicsType4 = new MagicEntry[0x78],
      magicsType5 = new MagicEntry[0x78],
      magicsType6 = new MagicEntry[0x78],
      magicsType7 = new MagicEntry[0x78],
      magicsType8 = new MagicEntry[0x78],
      magicsType9 = new MagicEntry[0x78],
      magicsType10 = new MagicEntry[0x78],
      magicsType11 = new MagicEntry[0x78],
      magicsType12 = new MagicEntry[0x78];

  /**
   * A flag bit's index picks the table: magicLookup maps bit 0x1 to type 0, 0x20 to type 5, and
   * 0x1000 to type 12.
   */
  public MagicEntry[][] magicsByType =
      new MagicEntry[][] {
        magicsType0,
        magicsType1,
        magicsType2,
        magicsType3,
        magicsType4,
        magicsType5,
        magicsType6,
        magicsType7,
        magicsType8,
        magicsType9,
        magicsType10,
        magicsType11,
        magicsType12
      };

  public final int[] blockerIndex = new int[0x10000];
  public BitboardTable slidingTableA = new BitboardTable(0b10001100000000000), slidingTableB = new BitboardTable(0b100100000000000), slidingTableC = new BitboardTable(211968), smallTableF = new BitboardTable(0b10100000000), smallTableG = new BitboardTable(0b10000000000);
  public BitboardTable tableD;
  public BitboardTable tableE;
  public BitboardTable tableH;
  public BitboardTable tableI;
  public BitboardTable tableJ;
  /**
   * Keys are square deltas (+-1 is one file, +-12 one rank), and values are step limits or guard
   * markers. Every map holds each delta together with its negation, so magic tables built from
   * them are symmetric.
   */
  public final Map<Integer, Integer> 
          slideStepsA = ImmutableMap.of(1, 0, -1, 0),
          slideStepsB = ImmutableMap.of(12, 0, -12, 0), leapStepsA =
              ImmutableMap.of(13, 0, -11, 0, -13, 0, 11, 0), leapStepsB =
              ImmutableMap.of(-25, 0, -23, 0, -14, 0, -10, 0, 10, 0, 14, 0, 23, 0, 25, 0), leapStepsC =
              ImmutableMap.of(26, 0, -22, 0, -26, 0, 22, 0), leapStepsD =
              ImmutableMap.of(38, 0, 27, 0, -21, 0, -34, 0, -38, 0, -27, 0, 21, 0, 34, 0), slideStepsC =
              ImmutableMap.of(12, 1, -12, 1), slideStepsD =
              ImmutableMap.of(1, 1, -1, 1), leapStepsE =
              ImmutableMap.of(13, 1, -11, 1, -13, 1, 11, 1);

  public static final Int128 rankMask(int rank) {

    return RANK_0.shiftLeft(rank * 12);
  }

  /**
   * Example: square 30 lies on rank 30 / 12 = 2.
   */
  public static final Int128 rankMaskOfSquare(int square) {
    return rankMask(square / 12);
  }

  public static final Int128 emptyBitboard() {
    return new Int128(0);
  }

  public static final Int128 fileMask(int file) {
    return FILE_0.shiftLeft(file);
  }

  // Side 0 gets the index of the highest set bit, any other side the lowest.
  public static int leadingZeroIndex(int value, Int128 bitboard) {
    // Builds the index of the highest set bit as 127 minus the 128-bit leading-zero count. A
    // single bit at 64 gives 63 ^ 127 = 64.
    return value == 0
        ? (bitboard.shiftRight(64).any() ? Long.numberOfLeadingZeros(bitboard.shiftRight(64).low) : 64 + Long.numberOfLeadingZeros(bitboard.low))
            ^ 0b111_1111
        : lowestBitIndex(bitboard);
  }

  /**
   * Tests low (shiftLeft(64) keeps only low) and falls back to 64 plus high's trailing zeros. An
   * empty bitboard yields 128.
   */
  public static int lowestBitIndex(Int128 bitboard) {
    if (bitboard.shiftLeft(64).any()) {
      return Long.numberOfTrailingZeros(bitboard.low);
    }
    return 64 + Long.numberOfTrailingZeros(bitboard.shiftRight(64).low);
  }

  public static boolean hasMultipleBits(Int128 bitboard) {
    // Forms bitboard - 1 across both halves: high borrows one exactly when low is zero (the
    // unsigned compare with 1). The AND is nonzero only if a second bit survives clearing the
    // lowest one, so an empty board gives false.
    return bitboard.and(new Int128(bitboard.high - 0L - (Long.compare(bitboard.low + Long.MIN_VALUE, Long.MIN_VALUE + 1L) < 0 ? 1 : 0), bitboard.low - 1)).any();
  }

  /**
   * Mutates bits in place, clearing its lowest set bit with the same 128-bit decrement-and-AND
   * used by hasMultipleBits. On empty input it returns 128 and leaves bits zero.
   */
  public static int popLowestBit(Int128 bits) {
    var index = lowestBitIndex(bits);
    long newA = bits.high - 0L - (Long.compare(bits.low + Long.MIN_VALUE, -9223372036854775807L) < 0 ? 1 : 0), newB = bits.low - 1;
    bits.high = newA & bits.high;
    bits.low = newB & bits.low;

    return index;
  }

  /**
   * typeBits must be a single flag bit: its index picks the magic table, and the entry's index is
   * added to the square's table offset to read the stored high and low words. The result is copied
   * so callers can mutate it without touching the table.
   */
  public final Int128 magicLookup(int typeBits, int square, Int128 occupancy) {
    var magicEntry = magicsByType[lowestBitIndex(new Int128(typeBits))][square];
    var offsets = magicEntry.offsets;
    int idx = magicEntry.indexFor(occupancy);
    var store = offsets.table;
    int j = offsets.offset + idx;
    var result = new Int128(store.high[j], store.low[j]);

    return new Int128(result);
  }

  /**
   * Returns the target's bitboard only when the target is on the board and at distanceGrid
   * distance 3 or less; otherwise the result is empty.
   */
  public Int128 pieceMoveAt(int square, int delta) {
    int target = delta + square;
    return (Bounds.isOnBoard(target) && distanceGrid[square][target] <= 3) ? attackCache[target] : new Int128(0);
  }

  /**
   * Walks each delta from square until it leaves the board or a step would jump more than distance
   * 2, which is a wrap. A nonzero side negates every delta. The value for each delta caps the
   * number of added squares, except for UNLIMITED_RIDER, which ignores it.
   */
  public Int128 collectRayAttacks(
      Map<Integer, Integer> deltas, int square, Int128 blockers, int side, PieceType pieceType) {
    var result = new Int128(0);
    // Hoppers only start collecting squares after passing the first blocker.
    var infinite = (pieceType == PieceType.HOPPER) ? 1 : 0;
    for (var entry : deltas.entrySet()) {
      int delta = entry.getKey(), limit = entry.getValue();
      if (side != 0) {
        delta = -delta;
      }
      boolean limited = MathUtil.isNonZero(limit);
      int untilBlocked = infinite, steps = 0;
      for (int target = square + delta;
          Bounds.isOnBoard(target) && squareDistance(target, target - delta) <= 2;
          target += delta) {
        // Example: delta 1 with limit 1 for RIDER adds one square and stops, while UNLIMITED_RIDER
        // keeps going until it is blocked.
        if (untilBlocked == 0) {
          result.orAssign(attackCache[target]);
          if (limited && pieceType != PieceType.UNLIMITED_RIDER && ++steps >= limit) {
            break;
          }
        }
        // The blocker square itself was already added, so captures are included. A hopper's first
        // blocker is only passed over: it clears the counter and is not added, so a hopper
        // collects the squares from after the screen up to and including the next blocker.
        if ((blockers.high & attackCache[target].high) != 0L
            || (attackCache[target].low & blockers.low) != 0L) {
          if (untilBlocked == 0) {
            break;
          }
          untilBlocked = 0;
        }
      }
    }
    return result;
  }

  /**
   * The low seven bits of square give the square cleared from blockers, and Orientation.toSquare
   * gives the square set instead. A result of 0x78, one past the last square, or an empty square
   * leaves blockers unchanged apart from the copy.
   */
  public Int128 maskBlockedSquare(Int128 blockers, int square) {
    if (Orientation.toSquare(square) != 0x78
        && blockers.and(attackCache[square & 0x7F]).any()) {
      return blockers
          .andNot(attackCache[square & 0x7F])
          .or(attackCache[Orientation.toSquare(square)]);
    }
    return new Int128(blockers);
  }

  public Int128 removeSquare(Int128 mask, int square) {
    var result = mask.andNot(attackCache[square]);
    return result;
  }

  /**
   * The union of lowerBoundMask at the rank chosen by Counter.clampedRank and that rank itself.
   */
  public Int128 leapSquares(int s, int row, int col) {
    return lowerBoundMask(s, Counter.clampedRank(s, row, col)).or(rankMask(Counter.clampedRank(s, row, col)));
  }

  public Int128 intersectWithSquare(Int128 mask, int square) {
    var result = mask.and(attackCache[square]);
    return result;
  }

  public final Int128 leapAttacks(int square, int pieceIndex) {
    return forwardRays.get(0, pieceIndex, square);
  }

  /**
   * Starts from the stored unguarded leaps and ORs one magic lookup per flag bit, peeling bits
   * lowest first. Because the magic tables are symmetric, the final AND with the empty-board reach
   * trims away directions the piece lacks for this side.
   */
  public final Int128 rayAttacks(int side, int pieceIndex, int square, Int128 occupancy) {
        var attacks = forwardStore.get(side, pieceIndex, square);
        for (int flags = forwardFlags[pieceIndex]; MathUtil.isNonZero(flags); flags &= flags - 1) {
      attacks.orAssign(magicLookup(flags & -flags, square, occupancy));
        }
    return attacks.and(forwardRays.get(side, pieceIndex, square));
    }

  /**
   * Index 5 is the union of the index 3 and index 4 lookups. Indices without a case read the
   * side-0 forward reach table and ignore occupancy.
   */
  public final Int128 pieceAttacks(int square, Int128 occupancy, int pieceIndex) {
    return switch (pieceIndex) {
      case 5 -> magicLookup(1, square, occupancy).or(pieceAttacks(square, occupancy, 4));
      case 4 -> magicLookup(2, square, occupancy).or(magicLookup(4, square, occupancy));
      case 3 -> magicLookup(1, square, occupancy);
      default -> forwardRays.get(0, pieceIndex, square);
    };
  }

  public Int128 edgeAttacks(int s, int square) {
    return riderTable.get(s, square);
  }

  public int squareDistance(int s1, int s2) {
    return distanceGrid[s1][s2];
  }

  public final Int128 fileMaskOfSquare(int square) {
    return fileMask(square % 12);
  }

  /**
   * Intersects the bounded region with the file containing square.
   */
  public Int128 moveMaskFor(int s, int square) {
    return upperBoundMask(s, square).and(fileMaskOfSquare(square));
  }

  /**
   * For side 0, the full board minus rank 0, shifted up row ranks, gives the ranks above row (row
   * 0 gives ranks 1-9). For other sides, the board minus rank 9, shifted down, gives the ranks
   * below row (row 9 gives ranks 0-8).
   */
  public Int128 lowerBoundMask(int s, int row) {
    return s == 0 ? LOW_56_BITS.andNot(RANK_0).shiftLeft(row * 12) : LOW_56_BITS.andNot(rankMask(9)).shiftRight((9 - row) * 12);
  }

  /**
   * Same shapes as lowerBoundMask, but the shift comes from Counter.relativeRank for the given
   * side.
   */
  public Int128 upperBoundMask(int s, int row) {
    return s == 0 ? LOW_56_BITS.andNot(RANK_0).shiftLeft(Counter.relativeRank(0, row, 9) * 12) : LOW_56_BITS.andNot(rankMask(9)).shiftRight(Counter.relativeRank(1, row, 9) * 12);
  }

  /**
   * Builds one magic entry per square for the given deltas, writing attack sets into table. The
   * offset passed on from each square is its own subset count.
   */
  public void buildMagics(
      BitboardTable table,
      MagicEntry[] magics,
      Map<Integer, Integer> deltas,
      Int128[] magicRands,
      PieceType pieceType) {
    // 1 << 18 slots per buffer, since shift binds looser than subtraction; this must exceed any
    // square's subset count.
    var blockerSubsets = new Int128[1 << 32 - 14];
        var attackSubsets = new Int128[1 << 32 - 14];
        var used = new int[1 << 32 - 14];
    Objects.toString(pieceType);
    int useCount = 0, offset = 0;
    for (int square = 0; square <= 0x78 - 1; square++) {
      // Edge ranks and files, excluding the square's own rank and file. A piece on the edge cannot
      // change a ray's reach, so these bits are dropped from the relevance mask.
      var frame =
              RANK_0
                  .or(rankMask(9))
                  .and(rankMaskOfSquare(square).not())
                  .or(FILE_0.or(fileMask(11)).and(fileMaskOfSquare(square).not()));

      var magic = magics[square] = new MagicEntry();
      Int128 mask;
      // Lame leapers are relevant only on the squares their leaps pass through. Hoppers use an
      // unlimited empty-board ray, because a screen anywhere along the line matters.
      if (pieceType == PieceType.LAME_LEAPER) {
        mask = new Int128(0);
        for (var delta : deltas.keySet()) {
          mask = mask.or(pathBetween(delta, square));
        }
      } else {
        mask = collectRayAttacks(deltas, square, new Int128(0), 0, (pieceType == PieceType.HOPPER) ? PieceType.UNLIMITED_RIDER : pieceType);
      }
      magic.mask = mask.and(frame.not());
      // With n relevant bits, the shift keeps the top n bits of the 128-bit product, giving
      // indices 0..2^n - 1.
      magic.shift = 128 - magic.mask.count();
      // Each square's slots follow the previous square's, shifted by its subset count.
      magic.offsets =
              new MathUtil.SquareOffset(square == 0 ? new MathUtil.SquareOffset(table, 0) : magics[square - 1].offsets, offset);
      int index = 0;

      var subset = new Int128(0);

      // Enumerate every subset of the mask (carry-rippler) with its attack set.
      do {
        blockerSubsets[index] = subset;
        // A leap counts only if it lands on the board within distance 3 and no square on its path
        // is in this blocker subset.
        if (pieceType == PieceType.LAME_LEAPER) {
          var attacks = new Int128(0);
          for (var delta : deltas.keySet()) {
            int targetSquare = square + delta;
            if (Bounds.isOnBoard(targetSquare)
                && squareDistance(square, targetSquare) < 4
                && !pathBetween(delta, square).and(subset).any()) {
              attacks = attacks.or(attackCache[targetSquare]);
            }
          }
          attackSubsets[index] = attacks;
        } else {
          attackSubsets[index] =
              collectRayAttacks(deltas, square, subset, 0, pieceType);
        }
        // Example: a 3-bit mask yields all 8 subsets before wrapping back to zero, which ends the
        // loop.
        subset = subset.subtract(magic.mask).and(magic.mask);
        index++;
      } while (subset.any());
          var total = index;
          // Retry until every subset lands in a free slot or one holding the same attacks.
          int checked = 0;
          while (checked < total) {
            magic.magic = new Int128(0);
            // Accepts a candidate only when at least 10 of the top 20 product bits are set, so the
            // index bits actually depend on the mask.
            while (magic.magic.multiply(magic.mask).shiftRight(108).count() < 10) {
              magic.magic = magicRands[square];
            }
            // A fresh stamp per attempt marks slots as used without clearing used between attempts
            // or squares.
            useCount++;
            for (checked = 0; checked < total; checked++) {
              int i = magic.indexFor(blockerSubsets[checked]);
              // A slot stamped before this attempt counts as free, so it is claimed and its attack
              // set is stored.
              if (used[i] < useCount) {
                used[i] = useCount;
                var store = magic.offsets;

                var offsetIndex = store.offset + i;
                var targetStore = store.table;
                targetStore.high[offsetIndex] = attackSubsets[checked].high;
                targetStore.low[offsetIndex] = attackSubsets[checked].low;

              } else {
                var store = magic.offsets;

                var offsetIndex = store.offset + i;
                var targetStore = store.table;
                long high = targetStore.high[offsetIndex], low = targetStore.low[offsetIndex];
                // Two subsets sharing a slot are allowed only if their attack sets match. Any
                // other clash abandons this multiplier and restarts the outer loop.
                if (!new Int128(high, low).equals(attackSubsets[checked])) {
                  break;
                }
              }
            }
          }

      offset = total;
    }
  }

  /**
   * First derives each piece's flag word per pattern set, then fills the reach and leap tables for
   * every side, square and pattern set. Pieces 1..63 are covered; 0 is never built.
   */
  public void buildAttackTables(PatternTable.EntryMap patterns) {
    for (int piece = 1; piece <= 0x40 - 1; piece++) {
      var pattern = patterns.get(piece);
      Iterator sides = IntRanges.between(0, 2 - 1).iterator();
      while (sides.hasNext()) {
        final int s = (Integer) sides.next();
        var flags = 0;
        // Guarded leaps (nonzero value) among the two-step, double-diagonal or three-rank/file
        // leap sets are resolved at query time by magic tables 5, 6 and 7.
        for (var entry : pattern.baseMaps[s].entrySet()) {
          var guarded = MathUtil.isNonZero(entry.getValue());
          int leap = entry.getKey();
          if (guarded && leapStepsB.containsKey(leap)) {
            flags |= 0x20;
          }
          if (guarded && leapStepsC.containsKey(leap)) {
            flags |= 0x40;
          }
          if (guarded && leapStepsD.containsKey(leap)) {
            flags |= 0x80;
          }
        }

        for (var entry : pattern.flagMaps[s].entrySet()) {
          int leap = entry.getKey();
          entry.getValue().intValue();
          if (leapStepsA.containsKey(leap)) {
            flags |= 0x1;
          }
          if (slideStepsA.containsKey(leap)) {
            flags |= 0x2;
          }
          if (slideStepsB.containsKey(leap)) {
            flags |= 0x4;
          }
          if (leapStepsB.containsKey(leap)) {
            flags |= 0x200;
          }
        }
        // A value of 1 picks the second table variant; for example, a file slide with value 1 sets
        // 0x400 (table 10) instead of 0x8 (table 3).
        for (var entry : pattern.groupMaps[s].entrySet()) {
          int leap = entry.getKey();
          final var entrySteps = entry.getValue();
          if (slideStepsA.containsKey(leap)) {
            flags |= entrySteps == 1 ? 0x400 : 0x8;
          }
          if (slideStepsB.containsKey(leap)) {
            flags |= entrySteps == 1 ? 0x800 : 0x10;
          }
          if (leapStepsA.containsKey(leap)) {
            flags |= entrySteps == 1 ? 0x1000 : 0x100;
          }
        }
        if (s == 1) {
          forwardFlags[piece] = flags;
        } else {
          reverseFlags[piece] = flags;
        }
      }
      Iterator builderSides = IntRanges.between(0, 2 - 1).iterator();
      while (builderSides.hasNext()) {
        final int s = (Integer) builderSides.next();
        for (int square = 0; square <= 0x78 - 1; square++) {

          Iterator tableKinds = IntRanges.between(0, 2 - 1).iterator();
          while (tableKinds.hasNext()) {
            final int pieceType = (Integer) tableKinds.next();

            // The loop variable named pieceType is the pattern set: 1 fills the forward tables and
            // 0 the reverse ones, while s only flips the sign of each delta.
            var directBuilder = (pieceType == 1 ? forwardRays : reverseRays).new Cursor(s, piece, square);
                        var attackBuilder = (pieceType == 1 ? forwardStore : reverseStore).new Cursor(s, piece, square);
            directBuilder.fill(0);
            attackBuilder.fill(0);
            // Every leap goes into the full reach, but guarded leaps are left out of the store, so
            // rayAttacks and sliderAttacks can add them only through a magic lookup.
            for (var entry : pattern.baseMaps[pieceType].entrySet()) {
              int offset = entry.getKey();
              var guarded =
                      MathUtil.isNonZero(entry.getValue());
              directBuilder.add(pieceMoveAt(square, s == 0 ? offset : -offset));
              if (guarded) {
                continue;
              }
              if (s != 0) {
                offset = -offset;
              }
              attackBuilder.add(pieceMoveAt(square, offset));
            }

            // Sliders and riders are added as empty-board rays, so the reach table bounds every
            // later magic result.
            directBuilder.add(
                collectRayAttacks(pattern.flagMaps[pieceType], square, new Int128(0), s, PieceType.RIDER));
            directBuilder.add(
                collectRayAttacks(pattern.groupMaps[pieceType], square, new Int128(0), s, PieceType.UNLIMITED_RIDER));
          }
        }
      }
    }
  }

  // Squares stepped over on the way from target to target + offset, moving diagonally first.
  public Int128 pathBetween(int offset, int target) {
    // The sign of offset chooses up or down a rank. A file remainder of 6 or more is read as a
    // step the other way, so 23 (two ranks up, one file left) gives curX = -1.
    int toggle = offset > 0 ? 12 : -12, dx = offset % 12;
    int toggle1 = (Math.abs(dx) >= 12 / 2) ? -dx : dx;
    int curX = toggle1 < 0 ? -1 : 1;
    int finalSquare = offset + target;
    var mask = new Int128(0);
    if (Bounds.isOnBoard(finalSquare)) {
      if (squareDistance(target, finalSquare) < 4) {
        while (target != finalSquare) {
          // The axis with the larger remaining gap is stepped first, and a diagonal step is taken
          // only when the gaps match. Offset 25 passes through square + 12; offset 26 passes
          // through square + 13. The final square is never added, and an off-board target or a
          // leap longer than distance 3 gives an empty mask.
          var steps = Math.abs(finalSquare % 12 - target % 12) - Math.abs(finalSquare / 12 - target / 12);
          if (steps > 0) {
            target += curX;
          } else if (steps < 0) {
            target += toggle;
          } else {
            target += curX + toggle;
          }
          if (target != finalSquare) {
            mask = mask.or(attackCache[target]);
          }
        }
      }
    }
    return mask;
  }

  /**
   * The reverse-table counterpart of rayAttacks: stored unguarded leaps plus one magic lookup per
   * reverseFlags bit, trimmed by the reverse reach.
   */
  public Int128 sliderAttacks(int s, int direction, int square, Int128 blockers) {
    var result = reverseStore.get(s, direction, square);
    int flags = reverseFlags[direction];
    while (MathUtil.isNonZero(flags)) {
      var bit = flags & -flags;
      flags = flags & (flags - 1);
      result = result.or(magicLookup(bit, square, blockers));
    }
    return result.and(reverseRays.get(s, direction, square));
  }

  public Int128 addSquare(Int128 mask, int square) {
    return mask.or(attackCache[square]);
  }

  /**
   * The bounded region over the square's own file and the two neighbouring files.
   */
  public Int128 crossMask(int side, int square) {
    return upperBoundMask(side, square).and(moveSetFor(square)).or(upperBoundMask(side, square).and(fileMaskOfSquare(square)));
  }

  public Int128 fileAttacks(int side, int square) {
    return forwardRays.get(side, 1, square);
  }

  /**
   * On a 12-wide board, +11 and +13 are one rank up and one file either way; side 0 moves up and
   * other sides move down.
   */
  public Int128 jumpAttacks(int side, Int128 mask) {
    return side == 0 ? mask.shift(this, 11).or(mask.shift(this, 13)) : mask.shift(this, -13).or(mask.shift(this, -11));
  }

  /**
   * ANDs the two diagonal shifts instead of ORing them, so only squares reached from both
   * directions remain.
   */
  public final Int128 orthogonalPieceMoves(int side, Int128 mask) {
    return side == 0 ? mask.shift(this, 11).and(mask.shift(this, 13)) : mask.shift(this, -13).and(mask.shift(this, -11));
  }

  /**
   * The square's file shifted one file each way, through Int128.shift with this board.
   */
  public final Int128 moveSetFor(int square) {
    return fileMaskOfSquare(square).shift(this, 1).or(fileMaskOfSquare(square).shift(this, -1));
  }

  public enum PieceType {
    RIDER,
    HOPPER,
    LAME_LEAPER,
    UNLIMITED_RIDER;
  }

  public class MagicEntry {
    public Int128 mask;
    public Int128 magic;
    public MathUtil.SquareOffset offsets;
  public int shift;

    /**
     * Only the masked blocker bits enter the product, and the top bits of the product form the
     * index. For example, a 10-bit mask gives shift 118 and indices 0..1023.
     */
    public int indexFor(Int128 blockers) {
      return (int) blockers.and(mask).multiply(magic).shiftRight(shift).low;
    }

    @Override
    public String toString() {
      return "Magic{" + "mask=" + mask + ", magic=" + magic + ", shift=" + shift + '}';
    }
  }
}
