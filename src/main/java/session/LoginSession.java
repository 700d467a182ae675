package session;

public final class LoginSession {

    private LoginSession() {
    }

    /**
     * The token of the signed-in user when it is held in memory.
     */
    public static String token;
}
