package qc;

/**
 * The settings of a computer player.
 */
public class AgentSettings {
}
