package b4;

/**
 * Stand-in for DataTransport's TransportContext, the destination that events wait for; only its
 * identity matters here.
 */
public final class q_2 {
}
