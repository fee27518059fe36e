package ec;

/**
 * Is told when a game record changes.
 */
public class RecordObserver {
}
