package i9;

/**
 * Stand-in for Firebase Messaging's GmsRpc, the owner of the register-response callback.
 */
public class q_2 {
}
