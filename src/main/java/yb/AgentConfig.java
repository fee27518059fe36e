package yb;

/**
 * How a computer player is set up.
 */
public class AgentConfig {
}
