package com.rensalix.dobutsu;

import board.PieceBoard;
import com.rensalix.serializable.dobutsu.DobutsuPieceMove;
import com.rensalix.serializable.dobutsu.DobutsuPieceType;
import com.rensalix.serializable.dobutsu.DobutsuPieceTypeNoColor;
import com.rensalix.serializable.move.PieceMove;
import com.rensalix.serializable.side.GameSide;
import com.rensalix.serializable.tile.Cell;
import com.rensalix.serializable.tile.Dimension;
import com.google.common.base.Preconditions;
import com.google.common.collect.ImmutableList;
import chess.engine.Context;
import chess.engine.EngineContext;
import chess.engine.FairyBoard;
import chess.engine.GameSession;
import chess.engine.Int128;
import chess.engine.MathUtil;
import chess.engine.MoveGenerator;
import chess.engine.PositionEvaluator;
import chess.engine.Position;
import chess.engine.GameState;
import game.AbstractGame;
import geometry.Bounds;
import board.Directions;
import moves.Orientation;
import holder.ValueHolder;
import logging.EngineBuilder;
import logging.EngineBuilderFactory;
import piece.Piece;
import piece.PieceSideResolver;
import result.GameResult;

import java.util.ArrayList;
import java.util.EnumMap;
import java.util.Iterator;
import java.util.List;
import java.util.NoSuchElementException;

public class DobutsuGameState extends AbstractGame<DobutsuPieceType, DobutsuPieceMove, DobutsuBoard> implements DobutsuBoard {

	/**
	 * Six rows by three columns. Rows 0 and the last row fail isValidRow, so pieces kept there
	 * count as hand pieces in initPosition and getDroppedPiece.
	 */
	public static final Dimension BOARD_DIMENSION = Dimension.of(6, 3);
	public final BoardLoader positionLoader;
	public final EngineBuilder logger;
	// The object stored in this list holds all the fields from the Game State class in a previous point in time
	public final List<StartConfig> snapshots;
	public GameSide sideToMove;
	public boolean kingCellKnown;
	public List<Cell> dropCells;
	/**
	 * Holds the pieces offered after a DECIDING move and is returned by getPieceTypes. Every path
	 * that ends a choice resets it.
	 */
	public List<DobutsuPieceType> promotionOptions;
	// Initial board rows; when set, reset() loads them instead of the default start position
	public String[] initialSfen;
	public ValueHolder firstKingHolder;
	public ValueHolder secondKingHolder;
	public EnumMap<DobutsuPieceType, Integer> handCounts;
	public GameResult checkState;
	public GameSession sfenEngine;
	public EngineContext engineContext;

	/**
	 * Creates a new dobutsu game logic.
	 *
	 * @param loader A position loader which fills the board from row strings.
	 * @param sideResolver Resolves the side a piece belongs to.
	 * @param engineBuilderFactory Creates the logger used by this game.
	 */
	public DobutsuGameState(
			BoardLoader loader,
			PieceSideResolver<DobutsuPieceType> sideResolver,
			EngineBuilderFactory engineBuilderFactory) {
		super(sideResolver, new PieceBoard<>(new DobutsuPieceType.Factory(), BOARD_DIMENSION), new ArrayList<>());
		promotionOptions = ImmutableList.of();
		snapshots = new ArrayList<>();
		initialSfen = null;
		positionLoader = loader;
		logger = engineBuilderFactory.create(DobutsuGameState.class);
		sideToMove = GameSide.FIRST;
		kingCellKnown = false;
		dropCells = ImmutableList.of();
		firstKingHolder = new ValueHolder();
		secondKingHolder = new ValueHolder();
		handCounts = new EnumMap<>(DobutsuPieceType.class);
		checkState = GameResult.ONGOING;
	}

	/**
	 * Creates a copy of the given game state.
	 *
	 * @param copy The game state to copy.
	 */
	public DobutsuGameState(DobutsuGameState copy) {
		super(copy.sideResolver, copy.board.copy(), new ArrayList<>(copy.moveHistory));
		promotionOptions = ImmutableList.of();
		snapshots = new ArrayList<>();
		initialSfen = null;
		positionLoader = copy.positionLoader;
		logger = copy.logger;
		sideToMove = copy.sideToMove;
		kingCellKnown = copy.kingCellKnown;
		dropCells = new ArrayList<>(copy.dropCells);
		// The copy keeps the source's initial rows, so its reset() reloads the same position.
		initialSfen = copy.initialSfen;
		// Only the list is new. The StartConfig entries are the same objects as in the source.
		snapshots.addAll(copy.snapshots);
		firstKingHolder = copy.firstKingHolder.copy();
		secondKingHolder = copy.secondKingHolder.copy();
		handCounts = copy.handCounts.clone();
		checkState = copy.checkState;
		sfenEngine = new GameSession(copy.sfenEngine);
		engineContext = sfenEngine.position;
	}
	/**
	 * Returns true if the cell specified is a valid cell to place a dobutsu piece.
	 *
	 * @param cell Cell to check.
	 * @return True if the cell is valid, false otherwise.
	 */
	public static boolean isOnBoard(Cell cell) {
		return BOARD_DIMENSION.isValid(cell) && isValidRow(cell.getRow());
	}

	/**
	 * Returns true if the row is a valid row to place dobutsu pieces.
	 *
	 * @param row Row index to check.
	 * @return True if the row is valid to place dobutsu pieces, false otherwise.
	 */
	public static boolean isValidRow(int row) {
		// With six rows this accepts rows 1 to 4, the same rows isPawnPromotionMove treats as the
		// far ends.
		return row >= 1 && row <= BOARD_DIMENSION.getNumberOfRows() - 2;
	}


	public static int cellToIndex(Cell cell) {
		// Twelve slots per row, with row 1 at index 0. For example, row 2, column 1 gives 1 * 12 +
		// 1 = 13.
		return (cell.getRow() - 1) * 12 + cell.getColumn();
	}

	public static Cell indexToCell(int index) {
		// Inverse of cellToIndex for columns 0 to 11. For example, 13 gives row 13 / 12 + 1 = 2
		// and column 13 % 12 = 1.
		return Cell.of(index / 12 + 1, index % 12);
	}

	/**
	 * The engine's text for board rows as the loader reads them: the four board rows from the top,
	 * runs of empty cells as counts, then the pieces of both hand rows, FIRST to move.
	 */
	public static String sfenOf(String[] rows) {
		StringBuilder ranks = new StringBuilder();
		for (int row = 1; row < rows.length - 1; row++) {
			ranks.append(row > 1 ? "/" : "").append(rows[row].replace("...", "3").replace("..", "2").replace(".", "1"));
		}
		return ranks + "[" + (rows[0] + rows[rows.length - 1]).replace(".", "") + "] w 0 1";
	}


	/**
	 * Returns the piece a captured piece becomes in the capturing player's hand.
	 * The following corresponding dobutsu pieces are:
	 * <ul>
	 * <li> {@code FIRST_PAWN} to {@code SECOND_PAWN}
	 * <li> {@code FIRST_GOLD} to {@code SECOND_PAWN}
	 * <li> {@code SECOND_PAWN} to {@code FIRST_PAWN}
	 * <li> {@code SECOND_GOLD} to {@code FIRST_PAWN}
	 * <li> {@code FIRST_FERS} to {@code SECOND_FERS}
	 * <li> {@code SECOND_FERS} to {@code FIRST_FERS}
	 * <li> {@code FIRST_WAZIR} to {@code SECOND_WAZIR}
	 * <li> {@code SECOND_WAZIR} to {@code FIRST_WAZIR}
	 * </ul>
	 * Note that the terms first and second refer to which player's perspective the piece is from.
	 * For a king this method returns null.
	 *
	 * @param piece The type of piece.
	 * @return The corresponding dobutsu piece for the "other" color.
	 */
	public static DobutsuPieceType getOtherColorPiece(DobutsuPieceType piece) {
		switch (piece) {
		case FIRST_WAZIR:
			return DobutsuPieceType.SECOND_WAZIR;
		case FIRST_FERS:
			return DobutsuPieceType.SECOND_FERS;
		case FIRST_PAWN:
		case FIRST_GOLD:
			return DobutsuPieceType.SECOND_PAWN;
		case SECOND_WAZIR:
			return DobutsuPieceType.FIRST_WAZIR;
		case SECOND_FERS:
			return DobutsuPieceType.FIRST_FERS;
		case SECOND_PAWN:
		case SECOND_GOLD:
			return DobutsuPieceType.FIRST_PAWN;
		case FIRST_KING:
		case SECOND_KING:
		default:
			return null;
		}
	}

	/**
	 * Returns true if the move is valid in a dobutsu game.  A promotion choice is only
	 * valid right after a deciding move; any other move must land on the board and be
	 * legal for the engine.
	 *
	 * @param move The move to check.
	 * @return True if the move is valid, false otherwise.
	 */
	public boolean isValidMove(final DobutsuPieceMove move) {
		final DobutsuPieceMove lastMove = getLastMove();
		if (lastMove != null && lastMove.getPromotionStatus() == DobutsuPieceMove.PromotionStatus.DECIDING) {
			// A promotion move cannot exist by itself, and must always follow a corresponding
			// deciding move.  As such, for this to be valid, the given move must be of the promotion flavor
			return move.getPromotedPiece() != null;
		}

		if (move.getPromotedPiece() != null) {
			// If we're doing a promotion move that's not a following move,
			// then it's always invalid
			return false;
		}

		if (!isOnBoard(move.getToCell())) {
			return false;
		}

		if (move.isDropMove()) {
			// Drops are checked only by the engine, after the target cell passed the on-board test
			// above.
			return sfenEngine.containsMove(encodeMove(move, null));
		} else {
			final DobutsuPieceType pieceType = board.get(move.getFromCell());
			if (isPawnPromotionMove(move, pieceType) || move.getPromotionStatus() == DobutsuPieceMove.PromotionStatus.YES) {
				final List<DobutsuPieceType> promotionOptions = getPromotionOptions(pieceType);
				// A move marked YES for a piece with no promotion options is rejected before
				// asking the engine.
				if (promotionOptions.size() == 0) {
					return false;
				}
				// Only the first option is used. encodeMove only checks that a promotion piece
				// exists, not which one.
				return sfenEngine.containsMove(encodeMove(move, promotionOptions.size() > 0 ? promotionOptions.get(0) : null));
			} else {
				return sfenEngine.containsMove(encodeMove(move, null));
			}
		}
	}

	public final void saveSnapshot() {
		// Side is recomputed from the history so a pending DECIDING move keeps the same player to
		// move.
		sideToMove = computeSideToMove();
		dropCells = new ArrayList<>();
		// This is a part of check logic
		kingCellKnown = sfenEngine.engine.state.checkers.any();
		// The dropCells list is handed to the snapshot as is. undo copies it back out.
		snapshots.add(new StartConfig(board.copy(), firstKingHolder.copy(), secondKingHolder.copy(), handCounts.clone(), kingCellKnown, dropCells));
	}

	/** Initializes the king cell holder. */
	public final void initPosition() {
		// Both holders are filled by scanning all cells, including the off-board rows.
		firstKingHolder.value = findKingCell(GameSide.FIRST);
		secondKingHolder.value = findKingCell(GameSide.SECOND);
		for (Cell cell : BOARD_DIMENSION) {
			DobutsuPieceType piece = board.get(cell);
			if (piece == null) {
				continue;
			}
			if (!isOnBoard(cell)) {
				// pockets are in this cells states
				handCounts.put(piece, countOf(piece) + 1);
			}
		}
	}

	/**
	 * Encode move for {@link GameSession}
	 */
	public final int encodeMove(DobutsuPieceMove move, DobutsuPieceType promotionPieceType) {
		int typeMask;
		if (move.isDropMove()) {
			DobutsuPieceTypeNoColor draggedPiece = DobutsuPieceTypeNoColor.from(getDroppedPiece(move));
			switch (draggedPiece) {
				case FERS:
					// Each hand piece kind maps to a fixed bit set, and the same mask is passed
					// twice.
					typeMask = 1 << 1 | 1 << 2;
					break;
				case WAZIR:
					typeMask = 1 << 1 | 1 << 5;
					break;
				case PAWN:
					typeMask = 1 << 0 | 1 << 1 | 1 << 4;
					break;
				case GOLD:
					typeMask = 1 << 1 | 1 << 2 | 1 << 4;
					break;
				case KING:
					typeMask = 1 << 0 | 1 << 1 | 1 << 2 | 1 << 3 | 1 << 4 | 1 << 5;
					break;
				default:
					typeMask = 0;
					break;
			}
			return Orientation.encodeDrop(cellToIndex(move.getToCell()), typeMask, typeMask);
		}

		// A promoted piece stored on the move wins over the argument.
		final DobutsuPieceType promotedPiece = move.getPromotedPiece() != null ? move.getPromotedPiece() : promotionPieceType;
		if (promotedPiece != null) {
			// Promotions get their own encoding. The chosen piece does not affect the value.
			return Orientation.encodeSimple(81920, cellToIndex(move.getFromCell()), cellToIndex(move.getToCell()));
		}

		// Plain move: from index times 128 plus to index. On-board indexes stay at or below 3 * 12
		// + 2 = 38, so the two parts never overlap. For example, from 13 to 1 gives 13 * 128 + 1 =
		// 1665.
		return (cellToIndex(move.getFromCell()) << 7) + cellToIndex(move.getToCell());
	}

	@Override
	public GameSide getSideToMove() {
		return sideToMove;
	}

	/**
	 * Undo last action if there is moves, else do nothing.
	 * 
	 * @return true if undo is successful, false otherwise
	 */
	@Override
	public boolean undo() {
		if (moveHistory.isEmpty()) {
			return false;
		}

		final DobutsuPieceMove lastMove = moveHistory.get(moveHistory.size() - 1);
		final int lastMoveIndex = moveHistory.size() - 1;
		moveHistory.remove(lastMoveIndex);
		// snapshots always has one more entry than moveHistory, because reset() saves the start
		// position. Removing the top leaves the state before the last move.
		snapshots.remove(snapshots.size() - 1);

		// No base snapshot means the two lists fell out of step. Undo stops here instead of
		// reading a missing entry.
		if (snapshots.isEmpty()) {
			throw new NoSuchElementException();
		}
		StartConfig previousSnapshot = snapshots.get(snapshots.size() - 1);
		PieceBoard previousBoard = previousSnapshot.board;
		Preconditions.checkState(board.dimension == previousBoard.dimension);
		// Contents are copied into the existing board so every holder of the board reference sees
		// the restored position.
		board.nextId = previousBoard.nextId;
		board.pieces.copyFrom(previousBoard.pieces);
		board.ids.copyFrom(previousBoard.ids);
		// The holders are copied so moves made after the undo cannot change the stored snapshot.
		firstKingHolder = previousSnapshot.firstKingHolder.copy();
		secondKingHolder = previousSnapshot.secondKingHolder.copy();
		handCounts = previousSnapshot.handCounts.clone();
		kingCellKnown = previousSnapshot.kingCellKnown;
		dropCells = new ArrayList<>(previousSnapshot.dropCells);

		// reset status
		checkState = GameResult.ONGOING;
		sideToMove = computeSideToMove();
		promotionOptions = ImmutableList.of();
		// The engine is undone too, so engine legality matches the display board again.
		sfenEngine.undoMove();
		return true;
	}

	/**
	 * A deep copy of this object.
	 *
	 * @return A copy of this Board object.
	 */
	@Override
	public DobutsuBoard copy() {
		return new DobutsuGameState(this);
	}

	/**
	 * Returns the pieces the given piece can promote to.
	 *
	 * @param pieceType The piece that moved.
	 * @return A list of possible promotions.
	 */
	public final List<DobutsuPieceType> getPromotionOptions(final DobutsuPieceType pieceType) {
		// Only pawns promote. FIRST_PAWN becomes FIRST_GOLD and SECOND_PAWN becomes SECOND_GOLD.
		switch (pieceType) {
		case FIRST_PAWN:
			return ImmutableList.of(DobutsuPieceType.FIRST_GOLD);
		case SECOND_PAWN:
			return ImmutableList.of(DobutsuPieceType.SECOND_GOLD);
		// No promotion options for all other kinds of pieces (including fers wazir and kings)
		default:
			return ImmutableList.of();
		}
	}

	@Override
	public List<DobutsuPieceType> getPieceTypes() {
		return promotionOptions;
	}

	/**
	 * The last move of this game if it exists.
	 * If the last move doesn't exist, then it will return null.
	 *
	 * @return The last move, if it exists.
	 */
	public final DobutsuPieceMove getLastMove() {
		if (moveHistory.isEmpty()) {
			return null;
		}
		return moveHistory.get(moveHistory.size() - 1);
	}

	@Override
	public GameResult getCheckState() {
		return checkState;
	}

	@Override
	public boolean isValid(PieceMove move) {
		return isValidMove((DobutsuPieceMove) move);
	}

	@Override
	public void reset() {
		Integer zero = 0;
		// The engine is created once and reused by later resets. Only its position is rebuilt
		// below.
		if (engineContext == null) {
			logger.log("Init PokoBrainContext Dobutsu.");
			// boot engine
			engineContext = new EngineContext(logger, "dobutsu");
			sfenEngine = new GameSession(engineContext);
			logger.log("Done init PokoBrainContext Dobutsu.");
		}

		String[] initialRows = this.initialSfen;
		// With initial rows set, the engine starts from them as the display board does.
		String sfen = initialRows != null ? sfenOf(initialRows) : sfenEngine.position.variant.startFen;
		sfenEngine.engine = new Position();
		sfenEngine.moveHistory.clear();
		Position position = sfenEngine.engine;
		EngineContext engineContext = sfenEngine.position;
		Position.ZobristKeys zobrist = engineContext.zobrist;
		FairyBoard tables = engineContext.attackTables;
		PositionEvaluator pieceValues = engineContext.moveTable;
		Context context = engineContext.variant;
		Position.State state = new Position.State();
		GameState.PositionState worker = sfenEngine.position.state;
		position.state = state;
		position.context = context;
		// Parsing starts at file 0 of the top rank and walks down rank by rank.
		int squareIndex = context.maxRank * 12 + 0;
		MathUtil.FenReader fenReader = new MathUtil.FenReader(sfen);

		// Board part of the sfen
		Character kar;
		while (true) {
			kar = fenReader.next();
			if (kar == null || Character.isWhitespace(kar)) {
				break;
			}
			if (Character.isDigit(kar)) {
				// Empty-square counts can have two digits. For example, "10" advances 1 * 10 + 0 =
				// 10 squares.
				if (Character.isDigit(fenReader.peek())) {
					squareIndex += (kar - '0') * 10 * 1;
					kar = fenReader.next();
				}
				squareIndex += (kar - '0') * 1;
				continue;
			}
			if (kar != '/') {
				int pieceType = position.context.pieceToChar.indexOf(kar);
				// Unknown characters are skipped, except that '[' ends the board part and starts
				// the hand part.
				if (pieceType == -1 && (pieceType = position.context.pieceToCharSynonyms.indexOf(kar)) == -1) {
					int unpromoted;
					if (kar != '+' || (unpromoted = position.context.pieceToChar.indexOf(fenReader.peek())) == -1) {
						if (kar == '[') {
							break;
						}
						continue;
					}
					fenReader.next();
					// The shift pair keeps the colour bits and swaps in the promoted type. For
					// example, 65 becomes 64 plus promotedPieceType(1).
					position.putPiece(tables, pieceValues, (unpromoted >> 6 << 6) + position.promotedPieceType(unpromoted & 0x3f), squareIndex, true, unpromoted);
				} else {
					// A trailing '~' marks the piece just read as promoted.
					if (fenReader.peek() == '~') {
						kar = fenReader.next();
					}
					position.putPiece(tables, pieceValues, pieceType, squareIndex, kar == '~', 0);
				}
				squareIndex++;
				continue;
			}
			// Moves from one past the last file to the start of the rank below. For example, with
			// maxFile 2 on rank 4: 51 + 9 - 24 = 36, which is 3 * 12.
			squareIndex += (11 - position.context.maxFile) * 1 - 24;
			if (!Bounds.isOnBoard(squareIndex)) {
				break;
			}
		}

		// Pieces in hand
		if (!Character.isWhitespace(kar)) {
			while (true) {
				Character handChar = fenReader.next();
				if (handChar == null || Character.isWhitespace(handChar)) {
					break;
				}
				if (handChar == ']') {
					continue;
				}
				int pieceType = position.context.pieceToChar.indexOf(handChar);
				if (pieceType != -1) {
					position.addToHand(pieceValues, pieceType);
				}
			}
		}

		// Only 'b' selects side 1. Any other character gives side 0.
		position.sideToMove = fenReader.next() != 'b' ? 0 : 1;
		fenReader.next();
		state.epSquare = 120;
		int[] castlingKingSquare = state.castlingKingSquare;
		castlingKingSquare[0] = 120;
		castlingKingSquare[1] = 120;
		// A digit here means the castling and en passant fields are absent.
		if (!Character.isDigit(fenReader.peek())) {
			// Castling rights
			while (true) {
				Character castlingChar = fenReader.next();
				if (castlingChar == null || Character.isWhitespace(castlingChar)) {
					break;
				}
				int side = Character.isLowerCase(castlingChar) ? 1 : 0;
				int rook = position.context.castlingRookPiece + (side << 6);
				Character up = Character.toUpperCase(castlingChar);
				int rookSquare;
				// 'K' searches from file 11 downward for the rook, and 'Q' searches from file 0
				// upward. Other letters name the rook file directly.
				if (up == 'K') {
					for (rookSquare = position.castlingRank(side) * 12 + 11; position.board[rookSquare] != rook; rookSquare--) {
					}
				} else if (up == 'Q') {
					for (rookSquare = position.castlingRank(side) * 12; position.board[rookSquare] != rook; rookSquare++) {
					}
				} else {
					if (up < 'A' || up > position.context.maxFile + 'A') {
						continue;
					}
					rookSquare = position.castlingRank(side) * 12 + (up - 'A');
				}

				// The castling king square is fixed on the first castling letter for each side. A
				// single king on the castling rank is used if there is one; otherwise the
				// variant's default file is used.
				if (position.context.castling && position.state.castlingKingSquare[side] == 120) {
					Int128 squareBB = position.pieces(side, context.castlingKingPiece).and(FairyBoard.rankMask(position.castlingRank(side)));
					position.state.castlingKingSquare[side] = squareBB.any() && !FairyBoard.hasMultipleBits(squareBB)
							? FairyBoard.lowestBitIndex(squareBB)
							: position.castlingRank(side) * 12 + context.castlingKingFile;
				}

				// A castling right is set only when the rook was actually found on that square.
				if (position.context.castling && position.board[rookSquare] == rook) {
					position.setCastlingRight(tables, side, rookSquare);
				}
			}

			// When a counting rule applies, a digit here is the counting limit and no en passant
			// field is read.
			if (MathUtil.isNonZero(context.countingRule) && Character.isDigit(fenReader.peek())) {
				state.countingLimit = fenReader.nextInt();
			} else {
				// En passant square, kept only when a capture onto it is possible
				Character fileChar = fenReader.next();
				if (fileChar != null && fileChar >= 'a' && fileChar <= position.context.maxFile + 'a') {
					Character rankChar = fenReader.next();
					if (rankChar != null && rankChar >= '1' && rankChar <= position.context.maxRank + '1') {
						int file = fileChar - 'a';
						state.epSquare = (rankChar - '1') * 12 + file;
						boolean epValid = false;
						if (tables.fileAttacks(position.sideToMove ^ 1, position.state.epSquare).and(position.pieces(position.sideToMove, 1)).any()) {
							Int128 enemyPawns = position.pieces(position.sideToMove ^ 1, 1);
							Int128[] squareBB = tables.attackCache;
							int epSquare = position.state.epSquare;
							if (enemyPawns.and(squareBB[Directions.step(position.sideToMove ^ 1) + epSquare]).any()) {
								Int128 allPieces = position.pieceMasks[0];
								int epSquare2 = position.state.epSquare;
								if (!allPieces.and(squareBB[epSquare2].or(squareBB[Directions.step(position.sideToMove) + epSquare2])).any()) {
									epValid = true;
								}
							}
						}
						if (!epValid) {
							position.state.epSquare = 120;
						}
					}
				}
			}
		}
		fenReader.skipWhitespace();
		char nextChar = fenReader.next();
		// Reads one character and steps back, so the next read sees the same character. The text
		// is written back unchanged.
		int charIndex = --fenReader.pos;
		fenReader.text.setCharAt(charIndex, nextChar);
		fenReader.skipWhitespace();
		state.rule50 = fenReader.nextInt();
		position.gamePly = fenReader.nextInt();
		// Converts the full-move number to plies. For example, "3" with side 0 gives 4, and "1"
		// with side 1 gives 1. Math.max keeps "0" from going negative.
		position.gamePly = Math.max((position.gamePly - 1) * 2, 0) + (position.sideToMove == 1 ? 1 : 0);
		// Under counting, the half-move field is reused as the counting ply and the fifty-move
		// counter restarts.
		if (MathUtil.isNonZero(position.state.countingLimit) && MathUtil.isNonZero(position.state.rule50)) {
			position.state.countingPly = position.state.rule50;
			position.state.rule50 = 0;
		}
		position.chess960 = context.chess960;
		position.tsumeMode = false;
		position.worker = worker;

		// Recompute the hash keys and material of the new position
		state.materialKey = 0L;
		// Keys and material are zeroed before the loop below XORs and sums into them.
		state.key = 0L;
		state.pawnKey = zobrist.noPawns;
		int[] nonPawnMaterial = state.nonPawnMaterial;
		nonPawnMaterial[1] = 0;
		nonPawnMaterial[0] = 0;
		// Checkers are computed only when the side to move has a piece of type 63. Otherwise they
		// stay empty.
		state.checkers = MathUtil.isNonZero(position.pieceCount(position.sideToMove, 63))
				? position.attackersTo(tables, position.squareOf(63, position.sideToMove), position.sideToMove ^ 1)
				: new Int128(0L);
		state.move = 0;
		position.setCheckInfo(tables, state);

		// popLsb consumes bits from bb, so the loop works on a copy and the position's bitboard
		// stays intact.
		for (Int128 bb = new Int128(position.pieceMasks[0]); bb.any(); ) {
			int sq = FairyBoard.popLowestBit(bb);
			int pc = position.board[sq];
			long[][] psq = zobrist.pieceSquareKeys;
			state.key ^= psq[pc][sq];
			int pt = pc & 0x3f;
			// Type 1 pieces feed only the pawn key and are left out of non-pawn material.
			if (pt == 1) {
				state.pawnKey ^= psq[pc][sq];
				continue;
			}
			if (pt != 63) {
				state.nonPawnMaterial[pc >> 6] += pieceValues.scores[0][pc];
			}
		}
		int epSquare = state.epSquare;
		if (epSquare != 120) {
			// The en passant key depends only on the file. For example, square 26 uses entry 26 %
			// 12 = 2.
			state.key ^= zobrist.enpassant[epSquare % 12];
		}

		if (position.sideToMove == 1) {
			state.key ^= zobrist.sideToMoveKey;
		}
		state.key ^= zobrist.castlingKeys[state.castlingRights];

		Iterator iterator = ImmutableList.of(zero, 1).iterator();
		while (iterator.hasNext()) {
			int side = (Integer) iterator.next();
			for (int pt = 1; pt <= 63; pt++) {
				// Piece code is side times 64 plus type. For example, side 1 with type 1 gives 65.
				int pc = (side << 6) + pt;
				for (int k = 0; k < position.pieceCounts[pc]; k++) {
					// The material key depends on piece counts only, not on squares.
					state.materialKey ^= zobrist.pieceSquareKeys[pc][k];
				}
				if (position.context.pieceDrops) {
					// Hand counts enter the main key only in variants with drops.
					state.key ^= zobrist.inHand[pc][position.pieceCountInHand[side][pt]];
				}
			}
		}

		sfenEngine.refreshMoves();

		moveHistory.clear();
		snapshots.clear();
		sideToMove = GameSide.FIRST;
		// Validation reads pieces from this board but asks the engine about legality, so both must
		// start from the same position.
		positionLoader.loadBoard(board, initialRows != null ? initialRows : new String[]{"...", "gle", ".c.", ".C.", "ELG", "..."});
		checkState = GameResult.ONGOING;
		kingCellKnown = false;
		dropCells = ImmutableList.of();

		for (DobutsuPieceType pieceType : DobutsuPieceType.CACHED_VALUES) {
			handCounts.put(pieceType, zero);
		}
		// Counts the pieces on the hand rows into the cleared hands.
		initPosition();
		saveSnapshot();

	}

	@Override
	public PieceMove promoteMove(final Piece pieceType) {
		return DobutsuPieceMove.promoteTo((DobutsuPieceType) pieceType);
	}

	@Override
	public void doMove(final PieceMove move) {
		final DobutsuPieceMove dobutsuMove = (DobutsuPieceMove) move;
		if (dobutsuMove.getPromotedPiece() != null) {
			final DobutsuPieceType promotedPiece = dobutsuMove.getPromotedPiece();
			// A promotion choice only applies right after a DECIDING move. Otherwise it is
			// ignored.
			if (!moveHistory.isEmpty() && moveHistory.get(moveHistory.size() - 1).getPromotionStatus() == DobutsuPieceMove.PromotionStatus.DECIDING) {
				// Overrides the previous pawn move
				DobutsuPieceMove previousMove = moveHistory.get(moveHistory.size() - 1);
				DobutsuPieceType pieceAfterMove = board.get(previousMove.getToCell());
	
				// The engine move, history entry and snapshot are rolled back, but the display
				// board is not. Only the destination piece is updated below.
				sfenEngine.undoMove();
				moveHistory.remove(moveHistory.size() - 1);
				snapshots.remove(snapshots.size() - 1);
	
				// Choosing the piece already on the cell is replayed as a non-promoting move.
				if (pieceAfterMove == promotedPiece) {
					sfenEngine.makeMove(encodeMove(previousMove, null));
					moveHistory.add(previousMove.withPromotionStatus(DobutsuPieceMove.PromotionStatus.NO));
				} else {
					sfenEngine.makeMove(encodeMove(previousMove, promotedPiece));
					board.replace(previousMove.getToCell(), promotedPiece);
					moveHistory.add(previousMove.withPromotionStatus(DobutsuPieceMove.PromotionStatus.YES));
				}
	
				promotionOptions = ImmutableList.of();
				saveSnapshot();
			}
			// otherwise, do nothing since this promoted move is invalid.
		} else {
			Integer encodedMove = encodeMove(dobutsuMove, null);
			if (!dobutsuMove.isDropMove()) {
				final DobutsuPieceType pieceType = board.get(dobutsuMove.getFromCell());
				if (isPawnPromotionMove(dobutsuMove, pieceType) || dobutsuMove.getPromotionStatus() == DobutsuPieceMove.PromotionStatus.YES) {
					final List<DobutsuPieceType> promotionOptions = getPromotionOptions(pieceType);
					encodedMove = encodeMove(dobutsuMove, promotionOptions.size() > 0 ? promotionOptions.get(0) : null);
				}
			}
			sfenEngine.makeMove(encodedMove);

			DobutsuPieceType droppedPiece = getDroppedPiece(dobutsuMove);
			if (droppedPiece != null) {
				Cell virtualPieceCell = DobutsuPieceMove.getInventoryCell(droppedPiece);
				Preconditions.checkState(board.isEmpty(dobutsuMove.getToCell()));
				board.move(virtualPieceCell, dobutsuMove.getToCell());
				// countOf returns 0 for a missing entry, so the first drop of a kind is counted
				// from 0.
				handCounts.put(droppedPiece, countOf(droppedPiece) - 1);
				promotionOptions = ImmutableList.of();
				// The inventory cell holds one marker per kind and is refilled while any pieces
				// remain.
				if (countOf(droppedPiece) > 0) {
					board.put(virtualPieceCell, droppedPiece);
				}
			} else {
				DobutsuPieceType currentPiece = board.get(dobutsuMove.getToCell());
				if (currentPiece != null) {
					/* The captured piece which is to be put back to the inventory */
					// The capturer's version goes to hand, so a captured gold returns as a pawn.
					DobutsuPieceType capturedAndConverted = getOtherColorPiece(currentPiece);
					// Kings have no hand form, so capturing one stops here.
					if (capturedAndConverted == null) {
						throw new RuntimeException(
								"Captured piece to drop is null. This should never happen, piece = " + currentPiece + " sfen = " + sfenEngine.engine.fen(sfenEngine.position.attackTables, true, false, 0, "-"));
					}
					handCounts.put(capturedAndConverted, countOf(capturedAndConverted) + 1);

					/* virtualCellToFill is destination where the captured non-inventory piece should be */
					Cell virtualCellToFill = DobutsuPieceMove.getInventoryCell(getOtherColorPiece(currentPiece));
					// The inventory cell is cleared first so the captured piece can move onto it.
					if (!board.isEmpty(virtualCellToFill)) {
						board.clear(virtualCellToFill);
					}

					Preconditions.checkState(board.isEmpty(virtualCellToFill));
					board.move(dobutsuMove.getToCell(), virtualCellToFill);
					board.replace(virtualCellToFill, getOtherColorPiece(currentPiece));
				}

				board.move(dobutsuMove.getFromCell(), dobutsuMove.getToCell());
				final DobutsuPieceType pieceType = board.get(dobutsuMove.getToCell());
				// Both bounds are the same row, so the range tests reduce to equality: row 4 for
				// FIRST and row 1 for SECOND.
				int topRow = sideToMove == GameSide.FIRST ? BOARD_DIMENSION.getNumberOfRows() - 2 : 1;
				int bottomRow = sideToMove == GameSide.FIRST ? BOARD_DIMENSION.getNumberOfRows() - 2 : 1;
				boolean aboveOrWithinPromotionLine = dobutsuMove.getFromCell().getRow() <= topRow && dobutsuMove.getFromCell().getRow() >= bottomRow;
				boolean withinPromotionLine = dobutsuMove.getToCell().getRow() <= topRow && dobutsuMove.getToCell().getRow() >= bottomRow;
				// The list holds the current piece, unless this is a forced pawn promotion, plus
				// its promotions. A single entry is applied at once.
				if (aboveOrWithinPromotionLine || withinPromotionLine) {
					promotionOptions = new ArrayList<>();
					if (!isPawnPromotionMove(dobutsuMove, pieceType)) {
						promotionOptions.add(pieceType);
					}
					promotionOptions.addAll(getPromotionOptions(pieceType));
				} else {
					promotionOptions = ImmutableList.of();
				}

				if (promotionOptions != null && promotionOptions.size() == 1) {
					board.replace(dobutsuMove.getToCell(), promotionOptions.get(0));
				}
			}

			DobutsuPieceType current = board.get(dobutsuMove.getToCell());
			if (current == DobutsuPieceType.FIRST_KING) {
				firstKingHolder.value = dobutsuMove.getToCell();
			}
			if (current == DobutsuPieceType.SECOND_KING) {
				secondKingHolder.value = dobutsuMove.getToCell();
			}

			// A move keeps its own status only while a choice is still open. Otherwise it is
			// recorded as NO.
			if (promotionOptions != null && promotionOptions.size() > 1) {
				moveHistory.add(dobutsuMove);
			} else {
				moveHistory.add(dobutsuMove.withPromotionStatus(DobutsuPieceMove.PromotionStatus.NO));
			}

			// A DECIDING move keeps promotionOptions so getPieceTypes can offer them until the
			// promotion move arrives.
			if (dobutsuMove.getPromotionStatus() != DobutsuPieceMove.PromotionStatus.DECIDING) {
				if (dobutsuMove.getPromotionStatus() == DobutsuPieceMove.PromotionStatus.YES) {
					// For YES with a choice, index 1 is the first promotion after the current
					// piece.
					if (promotionOptions.size() > 1) {
						board.replace(dobutsuMove.getToCell(), promotionOptions.get(1));
					}
				}

				promotionOptions = ImmutableList.of();
			}

			saveSnapshot();

		}

		// Decide whether the game has ended and who won
		EngineContext context = sfenEngine.position;
		Position.GameEnd gameEnd = sfenEngine.engine.checkGameEnd(context.attackTables, context.moveTable, context.zobrist, 0);
		boolean isGameOver = gameEnd.gameEnded;
		int result = gameEnd.score;
		// A position where both sides lack mating material is scored as a draw.
		if (!isGameOver && Position.hasInsufficientMaterial(sfenEngine.position.attackTables, sfenEngine.engine, 0)
				&& Position.hasInsufficientMaterial(sfenEngine.position.attackTables, sfenEngine.engine, 1)) {
			isGameOver = true;
			result = 0;
		}
		// No legal moves left
		if (!gameEnd.gameEnded) {
			EngineContext moveContext = sfenEngine.position;
			// With no legal moves, the result is the checkmate value when in check and the
			// stalemate value otherwise.
			if (MoveGenerator.generate(moveContext.attackTables, moveContext.moveTable, moveContext.zobrist, 6, sfenEngine.engine).size() == 0) {
				result = sfenEngine.engine.state.checkers.any()
						? sfenEngine.engine.checkmateValue(sfenEngine.position.moveTable)
						: sfenEngine.engine.stalemateValue(sfenEngine.position.attackTables);
				isGameOver = true;
			}
		}

		// 1: game goes on, 2: draw, 3: first side wins, 4: second side wins
		int outcome;
		resolve:
		{
			if (!isGameOver) {
				outcome = 1;
			} else {
				if (result == 0) {
					int adjusted = 0;
					sfenEngine.engine.countingResult();
					if (!MathUtil.isNonZero(0)) {
						adjusted = result;
					}
					if (adjusted == 0) {
						outcome = 2;
						break resolve;
					}
					result = adjusted;
				}
				// The score is from the side to move's view. It is negated for side 1, so positive
				// means FIRST wins. For example, side 1 to move with score -500 gives 500, a FIRST
				// win.
				if ((sfenEngine.engine.sideToMove == 1 ? -result : result) > 0) {
					outcome = 3;
				} else {
					outcome = 4;
				}
			}
		}

		GameResult check;
		if (outcome == 1) {
			check = GameResult.ONGOING;
		} else if (outcome == 2) {
			check = GameResult.DRAW;
		} else if (outcome == 3) {
			check = GameResult.winner(GameSide.FIRST);
		} else {
			// Outcomes are only ever 1 to 4, so this branch guards against new values.
			if (outcome != 4) {
				throw new RuntimeException("Bad Check");
			}
			check = GameResult.winner(GameSide.SECOND);
		}

		checkState = check;
	}

	/**
	 * Retrieves the number of pieces of a certain type in the player's hand.
	 *
	 * @param pieceType The type of piece to look for.
	 * @return The number of pieces of a certain type in the player's hand.
	 */
	@Override
	public int countOf(DobutsuPieceType pieceType) {
		// A missing entry counts as zero pieces in hand.
		if (handCounts.containsKey(pieceType)) {
			return handCounts.get(pieceType);
		}

		return 0;
	}

	/**
	 * Returns all valid moves of the side to move.
	 */
	@Override
	public List<DobutsuPieceMove> generateMoves() {
		List<DobutsuPieceMove> allMoves = new ArrayList<>();

		for (Cell fromCell : BOARD_DIMENSION) {
			DobutsuPieceType pieceType = board.get(fromCell);
			if (pieceType == null || sideResolver.sideOf(pieceType) != sideToMove) {
				continue;
			}

			for (Cell toCell : BOARD_DIMENSION) {
				// All 18 by 18 cell pairs are tried, including the off-board rows, so drops are
				// included. That is up to 36 checks per from cell.
				final DobutsuPieceMove newMove = DobutsuPieceMove.deciding(fromCell, toCell);
				Iterator iterator = ImmutableList.of(DobutsuPieceMove.PromotionStatus.YES, DobutsuPieceMove.PromotionStatus.NO).iterator();
				while (iterator.hasNext()) {
					DobutsuPieceMove.PromotionStatus status = (DobutsuPieceMove.PromotionStatus) iterator.next();
					if (newMove.isDropMove() && status == DobutsuPieceMove.PromotionStatus.YES) {
						// Drop moves never promote.
						continue;
					}
					final DobutsuPieceMove moveWithStatus = newMove.withPromotionStatus(status);
					if (isValidMove(moveWithStatus)) {
						allMoves.add(moveWithStatus);
					}
				}
			}
		}

		return allMoves;
	}

	/**
	 * The checked King cell, if in check.
	 *
	 * @return The checked King cell, or null, if not in check.
	 */
	@Override
	public Cell getCheckedKingCell() {
		if (!kingCellKnown) {
			return null;
		}
		// The reported king is always the side to move's.
		return (Cell) (sideToMove == GameSide.FIRST ? firstKingHolder : secondKingHolder).value;
	}

	@Override
	public boolean canUndo() {
		return moveHistory.size() > 0;
	}

	/** Checks if the move is a pawn promotion move. */
	public final boolean isPawnPromotionMove(final DobutsuPieceMove move, final DobutsuPieceType pieceType) {
		if (pieceType == DobutsuPieceType.FIRST_PAWN) {
			return move.getToCell().getRow() == 4;
		} else if (pieceType == DobutsuPieceType.SECOND_PAWN) {
			return move.getToCell().getRow() == 1;
		}

		return false;
	}

	/** Computes the side to move. */
	public final GameSide computeSideToMove() {
		GameSide side = moveHistory.size() % 2 == 0 ? GameSide.FIRST : GameSide.SECOND;
		DobutsuPieceMove lastMove = getLastMove();
		// A pending DECIDING move keeps the turn with its mover. For example, one move in history
		// gives SECOND, which flips to FIRST.
		if (lastMove != null && lastMove.getPromotionStatus() == DobutsuPieceMove.PromotionStatus.DECIDING) {
			side = side.opponent();
		}
		return side;
	}

	/** If the given move is a drop move, return its piece, otherwise, return null. */
	public final DobutsuPieceType getDroppedPiece(DobutsuPieceMove move) {
		// Any piece on an off-board cell counts as dropped. An empty off-board cell gives null.
		return isOnBoard(move.getFromCell()) ? null : board.get(move.getFromCell());
	}

	/** Returns the cell of the given side's king, or null if there is none. */
	public Cell findKingCell(GameSide which) {
		// The first king found wins, including on the off-board rows.
		for (Cell cell : BOARD_DIMENSION) {
			DobutsuPieceType pieceType = board.get(cell);
			if (which == GameSide.FIRST && pieceType == DobutsuPieceType.FIRST_KING) {
				return cell;
			}
			if (which == GameSide.SECOND && pieceType == DobutsuPieceType.SECOND_KING) {
				return cell;
			}
		}
		return null;
	}

	@Override
	public List<DobutsuPieceMove> legalMoves() {
		return generateMoves();
	}

	/** A move waiting for its promotion choice fixes the cell that the choice applies to. */
	@Override
	public Cell originCell() {
		final DobutsuPieceMove lastMove = getLastMove();
		return lastMove != null && lastMove.getPromotionStatus() == DobutsuPieceMove.PromotionStatus.DECIDING ? lastMove.getToCell() : null;
	}

	@Override
	public PieceBoard<DobutsuPieceType> position() {
		return board;
	}

	@Override
	public void apply(DobutsuPieceMove move) {
		doMove(move);
	}
}
