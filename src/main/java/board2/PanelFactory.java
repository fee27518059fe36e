/*
 * Builds one Panel from a screen slot and the side shown there.
 */
package board2;

/**
 * Makes the panel for a slot of the screen and the side it shows.
 */
public interface PanelFactory {
  Panel create(panels.PanelSlot slot, sides.SideInfo side);
}
