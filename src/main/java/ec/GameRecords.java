package ec;

/**
 * The records of the games played.
 */
public class GameRecords {
}
