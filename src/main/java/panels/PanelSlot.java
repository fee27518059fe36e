package panels;

/**
 * Where on the screen a panel goes.
 */
public class PanelSlot {
}
