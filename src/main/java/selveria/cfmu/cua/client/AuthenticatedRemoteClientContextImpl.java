/*
 * Client context for a caller known from the login. It adds no user id and no simulation flag, so
 * isSimulation keeps the base class's false.
 */
package selveria.cfmu.cua.client;

import selveria.cfmu.common.iem.RoutingContext;
import selveria.cfmu.cua.NMVersion;

/**
 * The context of a caller whom the node knows from the login.
 */
public class AuthenticatedRemoteClientContextImpl extends RemoteClientContext {

    public AuthenticatedRemoteClientContextImpl(NMVersion version, String clientName, String domain, String role,
                                                String sessionId, String machineName, String serviceName, boolean inDmz,
                                                String clientCallId, RemoteCallParameters params, ServiceSlice[] actorStack,
                                                RoutingContext routingContext) {
        // Every argument is passed straight to RemoteClientContext in the same order;
        // routingContext may be null when a context is built without one.
        super(version, clientName, domain, role, sessionId, machineName, serviceName, inDmz, clientCallId, params, actorStack, routingContext);
    }
}
