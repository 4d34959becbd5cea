package selveria.cfmu.cua;

/**
 * Raised by every remote operation that could not reach a node or get its answer.
 */
public abstract class RemoteCUAException extends Exception {

    protected RemoteCUAException(String message, Throwable cause) {
        super(message, cause);
    }
}
