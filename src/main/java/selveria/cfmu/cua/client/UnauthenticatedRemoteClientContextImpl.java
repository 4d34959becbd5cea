/*
 * Client context for a caller who names its own user id. It carries an optional simulation flag
 * that overrides the base class's isSimulation, which always returns false. The shorter
 * constructor delegates to the longer one with simulation off.
 */
package selveria.cfmu.cua.client;

import selveria.cfmu.common.iem.RoutingContext;
import selveria.cfmu.cua.NMVersion;

/**
 * The context of a caller who names its own user id, and may run in simulation.
 */
public class UnauthenticatedRemoteClientContextImpl extends RemoteClientContext {

    /**
     * Kept here because the base context has no field for the caller's own id.
     */
    private final String userId;
    /**
     * Fixed at construction; it is true only when the fourteen-argument constructor is given true.
     */
    private final boolean simulation;

    public UnauthenticatedRemoteClientContextImpl(NMVersion version, String userId, String clientName, String domain,
                                                  String role, String sessionId, String machineName, String serviceName,
                                                  boolean inDmz, String clientCallId, RemoteCallParameters params,
                                                  ServiceSlice[] actorStack, RoutingContext routingContext) {
        // Delegates with simulation set to false, so contexts built through this constructor never
        // report simulation.
        this(version, userId, clientName, domain, role, sessionId, machineName, serviceName, inDmz, clientCallId, params, actorStack, routingContext, false);
    }

    public UnauthenticatedRemoteClientContextImpl(NMVersion version, String userId, String clientName, String domain,
                                                  String role, String sessionId, String machineName, String serviceName,
                                                  boolean inDmz, String clientCallId, RemoteCallParameters params,
                                                  ServiceSlice[] actorStack, RoutingContext routingContext, boolean simulation) {
        // The base constructor takes no userId; the other twelve arguments go to it in the same
        // order.
        super(version, clientName, domain, role, sessionId, machineName, serviceName, inDmz, clientCallId, params, actorStack, routingContext);
        this.userId = userId;
        this.simulation = simulation;
    }

    @Override
    public boolean isSimulation() {
        return simulation;
    }
}
