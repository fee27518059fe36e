/*
 * Keeps one variant's rules as public mutable fields that Position reads: board extent, piece
 * types and letters, promotion targets, hand rules and end scores. Letters sit in pieceToChar, 128
 * characters indexed by piece code side << 6 | type, and pieceKinds lists the mapped types that
 * Position loops over for attacks. The constructor maps the chess pieces; shogiBase calls
 * initPieces, which unmaps all of them, so the variant's own pieces must be mapped afterwards.
 * VariantRegistry keeps finished contexts by name.
 */
package chess.engine;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeSet;

/**
 * The rules of one variant: board size, pieces, promotions, drops and game ends. The default is
 * chess; {@link #shogiBase()} is the base of the shogi family.
 */
public class Context {
    /**
     * Highest rank and file index; fen walks files 0..maxFile and ranks maxRank down to 0, so 7
     * and 7 give an 8 by 8 board.
     */
    public int maxRank = 7;
    public int maxFile = 7;
    public int promotionRank = 7;
    public int doubleStepRankMin = 1;
    public int doubleStepRankMax = 1;
    public int castlingRookPiece = 4;
    public int castlingKingPiece = 63;
    public int castlingKingFile = 4;
    public int countingRule;
    public int extinctionValue = 32002;
    public int stalemateValue;
    public int nFoldRule = 3;
    /**
     * For each type 0..63, the type it promotes to, or 0; Position also scans this table to find
     * the type a promoted piece came from.
     */
    public int[] promotionTargets = new int[64];
    public int[] limits = new int[64];
    public int[][] pieceValueOverrides = new int[2][64];
    /**
     * Type numbers as the constructor maps them: 5 q, 4 r, 3 b, 2 n.
     */
    public List<Integer> promotionPieces = new ArrayList<>(Arrays.asList(5, 4, 3, 2));
    public Set<Integer> pieceKinds = new TreeSet<>();
    public Collection<Integer> extinctionPieceTypes = new ArrayList<>();
    public String startFen = "rnbqkbnr/pppppppp/8/8/8/8/PPPPPPPP/RNBQKBNR w KQkq - 0 1";
    public String pieceToChar = " ".repeat(128);
    public String pieceToCharSynonyms = " ".repeat(128);
    public String[] pieceNames = new String[26];
    public boolean wideMoves;
    public boolean inverted = true;
    public boolean rookStyle = true;
    public boolean shogiStyle;
    public boolean pieceDrops;
    public boolean capturesToHand;
    public boolean castling = true;
    public boolean chess960;
    public boolean checking = true;
    public boolean skipStructure;
    public boolean hasHistory;
    public boolean strict;
    public boolean extraImbalance;
    public boolean hasBonus;

    // Written by the variant blocks only.
    public boolean dropsAllowed;
    public boolean pawnDoubleStep;
    public boolean enPassantAllowed;
    public Int128 startMask;
    public Int128 endMask;
    public boolean hasKings;
    public boolean checkable;
    public int handSize;
    public int moveLimit;
    public int royalKind;
    public int winScore;
    public int maxScore;
    public List<Integer> skipSquares = new ArrayList<>();
    public boolean forcedCapture;
    public boolean castlingAllowed;
    public boolean checkEnabled;
    /**
     * Position.checkInfo reads this as the piece type it looks for inside the promotion zones.
     */
    public int kingSquare;
    /**
     * Left null, the zone test in Position.checkInfo is skipped for that side.
     */
    public Int128 whitePromotionZone;
    public Int128 blackPromotionZone;
    public int drawLimit;
    public boolean pawnPromotion;

    public Context() {
        Arrays.fill(pieceNames, "");
        mapPiece(1, 'p');
        mapPiece(2, 'n');
        mapPiece(3, 'b');
        mapPiece(4, 'r');
        mapPiece(5, 'q');
        mapPiece(63, 'k');
    }

    public static Context withDefaults() {
        return new Context();
    }

    /**
     * The shogi family: drops of captured pieces, no castling, no pawn double steps, a chick
     * (type 19) that promotes to a hen (22), and a side with no legal move loses.
     */
    public static Context shogiBase() {
        Context context = new Context();
        context.initPieces();
        context.promotionPieces.clear();
        context.promotionTargets[19] = 22;
        context.pieceDrops = true;
        context.capturesToHand = true;
        context.castling = false;
        context.rookStyle = false;
        context.startFen = "";
        context.stalemateValue = -32000;
        return context;
    }

    /**
     * Resets only the piece set and the letters; the promotion tables and all other fields stay as
     * they are.
     */
    public void initPieces() {
        pieceKinds.clear();
        pieceToChar = " ".repeat(128);
    }

    /**
     * pt must lie in 0..63, since side 1's letter goes to 64 + pt. Example: mapPiece(2, 'n') puts
     * N at 2 and n at 66 and adds 2 to pieceKinds.
     */
    public void mapPiece(int pt, char c) {
        pieceKinds.add(pt);
        char[] chars = pieceToChar.toCharArray();
        chars[pt] = Character.toUpperCase(c);
        chars[64 + pt] = Character.toLowerCase(c);
        pieceToChar = new String(chars);
    }

    /** Takes piece type pt out of play. */
    public void unmapPiece(int pt) {
        pieceKinds.remove(pt);
        char[] chars = pieceToChar.toCharArray();
        chars[pt] = ' ';
        chars[64 + pt] = ' ';
        pieceToChar = new String(chars);
    }

    /** The variants by name. */
    public static class VariantRegistry {
        /**
         * register replaces an earlier context of the same name; get returns the stored object
         * itself, so changes made through it reach later callers, and it returns null for an
         * unknown name.
         */
        public final Map<String, Context> variants = new HashMap<>();

        public void register(String name, Context context) {
            variants.put(name, context);
        }

        public Context get(String name) {
            return variants.get(name);
        }
    }
}
