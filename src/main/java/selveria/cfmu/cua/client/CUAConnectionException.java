package selveria.cfmu.cua.client;

/**
 * A node could not be reached, or it refused what was asked of it.
 */
public class CUAConnectionException extends Exception {

    public enum Type {
        /** No node could be reached. */
        SERVICE_UNAVAILABLE,
        /** The node answered with a refusal: a failed login, a missing resource. */
        REFUSED
    }

    private final Type type;

    public CUAConnectionException(Type type, String message) {
        super(message);
        this.type = type;
    }

    public Type getType() {
        return type;
    }
}
