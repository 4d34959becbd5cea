package selveria.cfmu.common.iem;

import java.io.Serializable;

/**
 * Routing information carried, when given, in a client context with every call.
 */
public class RoutingContext implements Serializable {
}
