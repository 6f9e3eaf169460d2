/*
 * Unchecked error for a refused session deletion; it carries the id of the session concerned.
 */
package sessions;

public final class SessionDeleteException extends RuntimeException {
    public final int sessionId;

    public SessionDeleteException(String message, int sessionId) {
        super(message);
        this.sessionId = sessionId;
    }
}
