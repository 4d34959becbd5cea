package selveria.cfmu.cua.client;

import java.io.Serializable;

/**
 * One entry of the actor stack carried in a client context.
 */
public class ServiceSlice implements Serializable {
}
