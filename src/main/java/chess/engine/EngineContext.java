/*
 * Builds the full engine setup for one variant. It configures each named variant in a registry and
 * keeps the requested one, then fills a pattern table of piece move strings. It precomputes bit
 * masks, a distance grid, magic and ray tables on a grid twelve squares wide (squares 0 to 119),
 * draws Zobrist keys from a fixed-seed generator, and fills a cuckoo table from the moves of piece
 * ids 2 to 5 and 63. The second constructor makes a context that reuses every table of an existing
 * one and only swaps in a new game state.
 */
package chess.engine;

import config.EngineOptions;
import ranges.IntRanges;

import java.util.Arrays;
import java.util.Iterator;
import java.util.Map;

public class EngineContext {

    public final String variantName;
    /**
     * May be null: the pattern loop checks for it, and table.owner, which holds this value,
     * decides whether the extra HOPPER and lame-leaper tables are built.
     */
    public final Context variant;
    public final FairyBoard attackTables;
    public final PositionEvaluator moveTable;
    public final IntKeyedMap boardCache;
    public final SearchEngine search;
    public final EngineOptions options;
    public final TranspositionHistory history;
    public final Bitboards.BitboardSet boardFlags;
    public final Position.ZobristKeys zobrist;
    public final GameState.PositionState state;

    /**
     * Steps depend on this order: the variant before the pattern table that reads its pieceNames,
     * the pattern table before buildAttackTables and updateScores take it, Zobrist keys before the
     * cuckoo loop XORs them, and options before its variantName is set.
     */
    public EngineContext(logging.EngineBuilder builder, String variant) {
        this.variantName = variant;
        this.boardCache = new IntKeyedMap(16);

        // Every variant is built and registered, but only the one whose name was passed in is
        // kept.
        Context.VariantRegistry registry = new Context.VariantRegistry();
        // Both names get separate default contexts with the same settings.
        registry.register("chess", new Context());
        registry.register("normal", new Context());
        {
            // Makruk keeps the withDefaults settings unchanged.
            Context makruk = Context.withDefaults();
            registry.register("makruk", makruk);
        }
        {
            Context shogi = Context.shogiBase();
            // maxRank and maxFile of 8 match the nine squares per row in startFen.
            shogi.maxRank = 8;
            shogi.maxFile = 8;

            // Ids 20 and 21 get letters l and n; the pattern table below parses them as fR and fN.
            shogi.mapPiece(20, 'l');
            shogi.mapPiece(21, 'n');
            shogi.startFen = "lnsgkgsnl/1r5b1/ppppppppp/9/9/9/PPPPPPPPP/1B5R1/LNSGKGSNL[-] w 0 1";
            shogi.promotionRank = 6;
            // Both then promote to id 22, whose pattern is WfF.
            shogi.promotionTargets[20] = 22;
            shogi.promotionTargets[21] = 22;
            registry.register("shogi", shogi);
        }
        {
            Context sittuyin = Context.withDefaults();
            sittuyin.startFen = "8/8/4pppp/pppp4/4PPPP/PPPP4/8/8[KFRRSSNNkfrrssnn] w - - 0 1";
            // Id 6 is unmapped and mapped again to f; limits[6] below caps that same id at 1.
            sittuyin.unmapPiece(6);
            sittuyin.mapPiece(6, 'f');
            sittuyin.dropsAllowed = true;
            sittuyin.pawnDoubleStep = true;
            sittuyin.enPassantAllowed = false;
            // The start mask covers ranks 0 to 2 and the end mask ranks 5 to 7.
            sittuyin.startMask = FairyBoard.RANK_0.or(FairyBoard.RANK_1).or(FairyBoard.RANK_2);
            sittuyin.endMask = FairyBoard.RANK_7.or(FairyBoard.RANK_6).or(FairyBoard.RANK_5);
            sittuyin.hasKings = true;
            sittuyin.checkable = true;
            sittuyin.limits[6] = 1;
            sittuyin.castlingAllowed = false;
            sittuyin.handSize = 3;
            sittuyin.moveLimit = 50;
            registry.register("sittuyin", sittuyin);
        }
        {
            Context antichess = new Context();
            // King id 63 loses its letter, k moves to id 35 (pattern K), and 35 becomes the royal
            // kind.
            antichess.unmapPiece(63);
            antichess.mapPiece(35, 'k');
            antichess.royalKind = 35;
            antichess.promotionPieces.clear();
            // Promotion choices are replaced with ids 35, 5, 4, 3 and 2, in that order.
            antichess.promotionPieces.addAll(Arrays.asList(35, 5, 4, 3, 2));
            antichess.winScore = 32000;
            antichess.maxScore = 32000;
            antichess.skipSquares.clear();
            // skipSquares is left holding only 0.
            antichess.skipSquares.addAll(Arrays.asList(0));
            antichess.forcedCapture = true;
            antichess.startFen = "rnbqkbnr/pppppppp/8/8/8/8/PPPPPPPP/RNBQKBNR w - - 0 1";
            antichess.castling = false;
            registry.register("antichess", antichess);
        }
        {
            Context fischerRandom = new Context();
            fischerRandom.chess960 = true;
            registry.register("fischerandom", fischerRandom);
        }
        {
            Context dobutsu = Context.shogiBase();
            // maxRank 3 and maxFile 2 fit startFen's four rows of three squares; initPieces is
            // called after these bounds are set.
            dobutsu.maxRank = 3;
            dobutsu.maxFile = 2;
            dobutsu.initPieces();
            dobutsu.mapPiece(19, 'c');
            dobutsu.mapPiece(22, 'h');
            dobutsu.mapPiece(6, 'e');
            dobutsu.mapPiece(34, 'g');
            dobutsu.mapPiece(63, 'l');
            dobutsu.startFen = "gle/1c1/1C1/ELG[-] w 0 1";
            dobutsu.promotionRank = 3;
            dobutsu.shogiStyle = true;
            dobutsu.castlingAllowed = false;
            dobutsu.checkEnabled = false;
            // Set to 63, the same id mapped to l above.
            dobutsu.kingSquare = 63;
            dobutsu.whitePromotionZone = FairyBoard.RANK_3;
            dobutsu.blackPromotionZone = FairyBoard.RANK_0;
            dobutsu.drawLimit = 0;
            dobutsu.pawnPromotion = false;
            registry.register("dobutsu", dobutsu);
        }
        this.variant = registry.get(variant);

        // The table belongs to the chosen variant; ids 1 to 36 and 63 get fixed move strings, and
        // ids 37 to 62 come from the variant.
        PatternTable.EntryMap table = new PatternTable.EntryMap();
        table.owner = this.variant;
        table.clear();
        table.addEntry(1, PatternTable.PatternRules.parse("fmWfceF", "pawn"));
        table.addEntry(2, PatternTable.PatternRules.parse("N", "knight"));
        table.addEntry(3, PatternTable.PatternRules.parse("B", "bishop"));
        table.addEntry(4, PatternTable.PatternRules.parse("R", "rook"));
        table.addEntry(5, PatternTable.PatternRules.parse("Q", "queen"));
        table.addEntry(6, PatternTable.PatternRules.parse("F", "fers"));
        table.addEntry(7, PatternTable.PatternRules.parse("A", "alfil"));
        table.addEntry(8, PatternTable.PatternRules.parse("FA", "fersAlfil"));
        table.addEntry(9, PatternTable.PatternRules.parse("FfW", "silver"));
        table.addEntry(10, PatternTable.PatternRules.parse("RNF", "aiwok"));
        table.addEntry(11, PatternTable.PatternRules.parse("RF", "bers"));
        table.addEntry(12, PatternTable.PatternRules.parse("BN", "archbishop"));
        table.addEntry(13, PatternTable.PatternRules.parse("RN", "chancellor"));
        table.addEntry(14, PatternTable.PatternRules.parse("QN", "amazon"));
        table.addEntry(15, PatternTable.PatternRules.parse("mNcB", "knibis"));
        table.addEntry(16, PatternTable.PatternRules.parse("mBcN", "biskni"));
        table.addEntry(17, PatternTable.PatternRules.parse("mNcR", "kniroo"));
        table.addEntry(18, PatternTable.PatternRules.parse("mRcN", "rookni"));
        table.addEntry(19, PatternTable.PatternRules.parse("fW", "shogiPawn"));
        table.addEntry(20, PatternTable.PatternRules.parse("fR", "lance"));
        table.addEntry(21, PatternTable.PatternRules.parse("fN", "shogiKnight"));
        table.addEntry(22, PatternTable.PatternRules.parse("WfF", "gold"));
        table.addEntry(23, PatternTable.PatternRules.parse("BW", "dragonHorse"));
        table.addEntry(24, PatternTable.PatternRules.parse("cW", "clobber"));
        table.addEntry(25, PatternTable.PatternRules.parse("fmWfF", "breakthrough"));
        table.addEntry(26, PatternTable.PatternRules.parse("", "immobile"));
        table.addEntry(27, PatternTable.PatternRules.parse("mRcpR", "cannon"));
        table.addEntry(28, PatternTable.PatternRules.parse("pR", "janggiCannon"));
        table.addEntry(29, PatternTable.PatternRules.parse("fsW", "soldier"));
        table.addEntry(30, PatternTable.PatternRules.parse("nN", "horse"));
        table.addEntry(31, PatternTable.PatternRules.parse("nA", "elephant"));
        table.addEntry(32, PatternTable.PatternRules.parse("nZ", "janggiElephant"));
        table.addEntry(33, PatternTable.PatternRules.parse("RcpRnN", "banner"));
        table.addEntry(34, PatternTable.PatternRules.parse("W", "wazir"));
        table.addEntry(35, PatternTable.PatternRules.parse("K", "commoner"));
        table.addEntry(36, PatternTable.PatternRules.parse("KN", "centaur"));
        // Id 63 uses the same K pattern as id 35.
        table.addEntry(63, PatternTable.PatternRules.parse("K", "king"));

        // The pieceNames index runs from 0 for id 37 up to 25 for id 62; with no variant each of
        // these ids is parsed from an empty string, as id 26 is.
        for (int square = 37; square <= 62; ++square) {
            String pieceCode = (this.variant != null) ? this.variant.pieceNames[square - 37] : "";
            table.addEntry(square, PatternTable.PatternRules.parse(pieceCode, ""));
        }

        this.attackTables = new FairyBoard();
        this.boardFlags = new Bitboards.BitboardSet(false);

        {
            FairyBoard board = this.attackTables;
            // Maps each 16-bit value to its count of set bits, so index 11 (binary 1011) holds 3.
            for (int i = 0; i < 65536; ++i)
                board.blockerIndex[i] = Integer.bitCount(i);

            // Single-square masks split into a high and a low 64-bit word
            for (int from = 0; from <= 0x77; ++from) {
                // For squares 64 to 119 the bit goes in the high word, so square 70 gives high 1L
                // << 6 and low 0; for a square below 64, such as 5, the high word ends up 0 and
                // the low word is 1L << 5.
                long high = 0L;
                if (from >= 64) {
                    high = 1L << (from - 64);
                } else if (from != 0) {
                    high = (0L << from) | (1L >>> (64 - from));
                }
                board.attackCache[from] = new Int128(high, (from >= 64) ? 0L : (1L << from));
            }

            // Entry (r, f) is square r + 12f's move mask and bit, ORed with entry (r - 1, f), so r
            // must rise within each f for the previous entry to exist; entry (2, 1) therefore
            // covers squares 12, 13 and 14 with their masks.
            for (int rDelta = 0; rDelta <= 11; ++rDelta) {
                for (int fDelta = 0; fDelta <= 9; ++fDelta) {
                    board.blockerFilter.put(rDelta, fDelta, board.moveMaskFor(1, rDelta + fDelta * 12).or(board.attackCache[rDelta + fDelta * 12]).or(rDelta > 0 ? board.blockerFilter.get(rDelta - 1, fDelta) : new Int128(0L)));
                }
            }

            for (int x = 0; x <= 0x77; ++x) {
                for (int y = 0; y <= 0x77; ++y) {
                    // Chebyshev distance on the 12-wide grid: x = 0 and y = 25 differ by one
                    // column and two rows, giving 2.
                    board.distanceGrid[x][y] = (byte) Math.max(Math.abs((x % 12) - (y % 12)), Math.abs((x / 12) - (y / 12)));
                }
            }

            BitboardTable slidingA = board.slidingTableA;
            FairyBoard.MagicEntry[] magicsType1 = board.magicsType1;
            Map<Integer, Integer> slideStepsA = board.slideStepsA;
            Int128[] firstTable = KeyTables.firstTable;
            FairyBoard.PieceType rider = FairyBoard.PieceType.RIDER;

            // These RIDER tables and the two lame-leaper tables below are built for every variant;
            // each call takes a target table, an entry array, a step map and one of the KeyTables.
            board.buildMagics(slidingA, magicsType1, slideStepsA, firstTable, rider);
            board.buildMagics(board.slidingTableB, board.magicsType2, board.slideStepsB, KeyTables.secondTable, rider);
            board.buildMagics(board.slidingTableC, board.magicsType0, board.leapStepsA, KeyTables.thirdTable, rider);

            // table.owner is this.variant, so these tables are built only when the variant lookup
            // gave null.
            if (table.owner == null) {
                board.tableD = new BitboardTable(71680);
                board.tableE = new BitboardTable(18432);
                board.buildMagics(board.tableD, board.magicsType3, board.slideStepsA, KeyTables.fourthTable, FairyBoard.PieceType.HOPPER);
                board.buildMagics(board.tableE, board.magicsType4, board.leapStepsA, KeyTables.fifthTable, FairyBoard.PieceType.HOPPER);
            }

            BitboardTable smallTableF = board.smallTableF;
            FairyBoard.MagicEntry[] magicsType5 = board.magicsType5;
            Map<Integer, Integer> leapStepsC = board.leapStepsC;
            Int128[] sixthTable = KeyTables.sixthTable;
            FairyBoard.PieceType lameLeaper = FairyBoard.PieceType.LAME_LEAPER;

            board.buildMagics(smallTableF, magicsType5, board.leapStepsB, sixthTable, lameLeaper);
            board.buildMagics(board.smallTableG, board.magicsType6, board.leapStepsC, KeyTables.seventhTable, lameLeaper);
            if (table.owner == null) {
                board.buildMagics(new BitboardTable(114688), board.magicsType7, board.leapStepsD, KeyTables.eighthTable, lameLeaper);
            }
            if (table.owner == null) {
                board.buildMagics(new BitboardTable(211968), board.magicsType8, board.leapStepsB, KeyTables.ninthTable, FairyBoard.PieceType.HOPPER);
            }
            if (table.owner == null) {
                board.buildMagics(new BitboardTable(459264), board.magicsType9, board.leapStepsC, KeyTables.tenthTable, rider);
            }
            if (table.owner == null) {
                board.tableH = new BitboardTable(71680);
                board.tableI = new BitboardTable(18432);
                board.tableJ = new BitboardTable(211968);
                board.buildMagics(board.tableH, board.magicsType10, board.slideStepsD, KeyTables.eleventhTable, FairyBoard.PieceType.HOPPER);
                board.buildMagics(board.tableI, board.magicsType11, board.slideStepsB, KeyTables.twelfthTable, FairyBoard.PieceType.HOPPER);
                board.buildMagics(board.tableJ, board.magicsType12, board.leapStepsE, KeyTables.thirteenthTable, FairyBoard.PieceType.HOPPER);
            }

            // Runs once every magic table above is built, using the pattern table filled earlier.
            board.buildAttackTables(table);

            for (int from = 0; from <= 0x77; ++from) {
                // For each origin, each ray kind from IntRanges.between(3, 4) is checked against
                // every target square.
                for (Iterator rays = IntRanges.between(3, 4).iterator(); rays.hasNext(); ) {
                    int ray = (Integer) rays.next();
                    for (int to = 0; to <= 0x77; ++to) {
                        // Only when `to` lies on the ray from `from`. directTable gets the squares
                        // between them plus both ends. riderTable gets only the squares between,
                        // each ray being stopped by the other end.
                        if (board.forwardRays.get(0, ray, from).and(board.attackCache[to]).any()) {
                            // The squares between are found as the intersection of the rays cast
                            // from both ends over an empty board.
                            board.directTable.put(from, to, board.rayAttacks(0, ray, from, new Int128(0L)).and(board.rayAttacks(0, ray, to, new Int128(0L))).or(board.attackCache[from]).or(board.attackCache[to]));
                            board.riderTable.put(from, to, board.rayAttacks(0, ray, from, board.attackCache[to]).and(board.rayAttacks(0, ray, to, board.attackCache[from])));
                        }
                        // Runs for every pair, aligned or not, so each riderTable entry includes
                        // its target square; a later ray kind's put overwrites what an earlier one
                        // stored for that pair.
                        MoveBuffer riderTable = board.riderTable;
                        riderTable.put(from, to, riderTable.get(from, to).or(board.attackCache[to]));
                    }
                }
            }

            this.moveTable = new PositionEvaluator();
            // Scores come from the same pattern table and variant.
            this.moveTable.updateScores(table, this.variant);
            this.zobrist = new Position.ZobristKeys();

            // Cuckoo table of 65536 slots: hashKeys holds each stored key and positionMap holds
            // that key's move code at the same index.
            long[] hashKeys = new long[1 << 16];
            int[] positionMap = new int[1 << 16];
            FairyBoard boardRef = this.attackTables;
            // The fixed seed makes every key identical across runs and contexts; keys are drawn in
            // loop order, so reordering or resizing any loop below changes all later keys.
            XorShiftRandom random = new XorShiftRandom(1070372L);
            for (Iterator sides = IntRanges.between(0, 1).iterator(); sides.hasNext(); ) {
                int side = (Integer) sides.next();
                for (int p = 1; p <= 63; ++p) {
                    for (int sq = 0; sq <= 0x77; ++sq) {
                        // The row index is side * 64 + piece, so side 0 uses rows 1 to 63 and side
                        // 1 uses rows 65 to 127.
                        this.zobrist.pieceSquareKeys[(side << 6) + p][sq] = random.next();
                    }
                }
            }
            // Twelve en passant keys, then sixteen castling keys.
            for (int i = 0; i <= 11; ++i)
                this.zobrist.enpassant[i] = random.next();
            for (int i = 0; i <= 15; ++i)
                this.zobrist.castlingKeys[i] = random.next();
            this.zobrist.sideToMoveKey = random.next();
            this.zobrist.noPawns = random.next();
            for (Iterator sides = IntRanges.between(0, 1).iterator(); sides.hasNext(); ) {
                int side = (Integer) sides.next();
                // Eleven pocket keys per side.
                for (int index = 0; index < 11; ++index) {
                    this.zobrist.pocketKeys[side][index] = random.next();
                }
            }
            for (Iterator sides = IntRanges.between(0, 1).iterator(); sides.hasNext(); ) {
                int side = (Integer) sides.next();
                for (int square = 1; square <= 63; ++square) {
                    for (int sq = 0; sq < 120; ++sq) {
                        // inHand rows use the same side * 64 + id layout, with 120 keys each.
                        this.zobrist.inHand[(side << 6) + square][sq] = random.next();
                    }
                }
            }
            Arrays.fill(hashKeys, 0, hashKeys.length, 0L);
            // A slot value of 0 means empty; a stored move code is never 0 because the target
            // square is always above the origin.
            Arrays.fill(positionMap, 0, positionMap.length, 0);

            // Cuckoo hash table keyed by the Zobrist change of each non-pawn move
            for (Iterator sides = IntRanges.between(0, 1).iterator(); sides.hasNext(); ) {
                int side = (Integer) sides.next();
                int piece = 2;
                // Visits ids 2, 3, 4, 5 and then 63; after 63 the step gives 64 and the loop ends.
                while (piece <= 5 || piece == 63) {
                    int combinedPiece = (side << 6) + piece;
                    for (int fromSquare = 0; fromSquare <= 0x77; ++fromSquare) {
                        // Only targets above the origin are tried, so each square pair is stored
                        // once; the XOR key is the same in either direction.
                        for (int toSquare = fromSquare + 1; toSquare <= 0x77; ++toSquare) {
                            int pt = combinedPiece & 63;
                            // Keeps pairs where the piece on fromSquare attacks toSquare on an
                            // empty board.
                            if (pt != 1 && boardRef.rayAttacks(side, pt, fromSquare, FairyBoard.emptyBitboard()).and(boardRef.attackCache[toSquare]).any()) {
                                // The origin sits in bits 7 and up and the target in the low 7
                                // bits: 3 to 10 gives 3 * 128 + 10 = 394.
                                int moveCode = (fromSquare << 7) + toSquare;
                                long key = this.zobrist.pieceSquareKeys[combinedPiece][fromSquare] ^ this.zobrist.pieceSquareKeys[combinedPiece][toSquare];
                                // The XOR of both square keys plus the side key is the hash change
                                // the move makes.
                                long zobristKey = key ^ this.zobrist.sideToMoveKey;
                                int index = Position.bucketOf(zobristKey);
                                // Cuckoo insert: write the new pair, carry out the evicted one and
                                // place it in its other slot, repeating until the evicted move
                                // code is 0, an empty slot.
                                while (true) {
                                    long oldKey = hashKeys[index];
                                    hashKeys[index] = zobristKey;
                                    int oldValue = positionMap[index];
                                    positionMap[index] = moveCode;
                                    moveCode = oldValue;
                                    if (moveCode == 0) {
                                        break;
                                    }
                                    // An evicted key found at its bucketOf slot moves to its
                                    // alternate slot, bits 16 to 30 of the key (0 to 32767);
                                    // otherwise it goes back to its bucketOf slot.
                                    index = (index == Position.bucketOf(oldKey))
                                            ? (int) ((oldKey >> 16) & 0x7fffL)
                                            : Position.bucketOf(oldKey);
                                    zobristKey = oldKey;
                                }
                            }
                        }
                    }
                    if (piece != 5)
                        piece = piece + 1;
                    else
                        piece = 63;
                }
            }

            this.state = new GameState.PositionState();
            this.state.reset();
            this.search = new SearchEngine();
            this.history = new TranspositionHistory();
            this.options = new EngineOptions();
        }
        // Set after the block because options is only created in it.
        this.options.variantName = variant;
    }

    /**
     * Copies every reference from source except state, so both contexts share the same tables,
     * search, history, options and cache objects; only the game state is separate.
     */
    public EngineContext(EngineContext source, GameState.PositionState state) {
        this.variantName = source.variantName;
        this.variant = source.variant;
        this.attackTables = source.attackTables;
        this.moveTable = source.moveTable;
        this.boardCache = source.boardCache;
        this.search = source.search;
        this.options = source.options;
        this.history = source.history;
        this.boardFlags = source.boardFlags;
        this.zobrist = source.zobrist;
        this.state = state;
    }
}
