/*
 * Concrete RemoteCUAException wrapping a cause; when no message is given, the cause's own message
 * is reused.
 */
package selveria.cfmu.cua;

public class RemoteCUAExceptionImpl extends RemoteCUAException {

    public RemoteCUAExceptionImpl(Exception cause) {
        super(cause.getMessage(), cause);
    }

    public RemoteCUAExceptionImpl(String message, Exception cause) {
        super(message, cause);
    }
}
