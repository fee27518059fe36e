/*
 * Writes a position as text and reports the format version it used.
 */
package export;

/**
 * Writes a game's position as text.
 */
public interface PositionExporter {

  String exportPosition();

  int formatVersion();
}
