/*
 * Contract for a client of CUA nodes. Its context builders come in two families: the authenticated
 * ones take no user id, while the unauthenticated ones take the caller's user id right after the
 * optional version. Within each family, overloads add an NMVersion, a RoutingContext, or both.
 * Only the last unauthenticated builder takes a simulation flag.
 */
package selveria.cfmu.cua.client.domain;

import selveria.cfmu.common.iem.RoutingContext;
import selveria.cfmu.cua.NMVersion;
import selveria.cfmu.cua.RemoteCUAException;
import selveria.cfmu.cua.client.RemoteCallParameters;
import selveria.cfmu.cua.client.RemoteClientContext;
import selveria.cfmu.cua.client.RemoteProfileServer;
import selveria.cfmu.cua.client.ServiceSlice;

/**
 * A client of CUA nodes: it logs in, fetches web resources of a node, hands out its profile server
 * and builds the contexts that go with every call. Where no version is given, the context carries
 * NMVersion.CURRENT_VERSION; where no routing context is given, none.
 */
public interface RemoteClient {

    /**
     * Throws RemoteCUAException when the login cannot be done; the example calls it right after
     * creating each client.
     */
    void login() throws RemoteCUAException;

    /**
     * The path names a resource of the node's web area; a failure comes back as a
     * RemoteCUAException, not as a result.
     */
    byte[] getWebResource(String path) throws RemoteCUAException;

    RemoteProfileServer getProfileServer();

    /**
     * Shortest authenticated form: stack is the actor stack, the version defaults to
     * NMVersion.CURRENT_VERSION, and no routing context is carried.
     */
    RemoteClientContext getAuthenticatedClientContext(String domain, String role, String sessionId, String machineName,
            String serviceName, boolean inDmz, String clientCallId, RemoteCallParameters params, ServiceSlice[] stack);

    /**
     * Same as the shortest form, but with the version given by the caller instead of the default.
     */
    RemoteClientContext getAuthenticatedClientContext(NMVersion version, String domain, String role, String sessionId,
            String machineName, String serviceName, boolean inDmz, String clientCallId, RemoteCallParameters params,
            ServiceSlice[] stack);

    /**
     * Adds a routing context while the version keeps its default.
     */
    RemoteClientContext getAuthenticatedClientContext(String domain, String role, String sessionId, String machineName,
            String serviceName, boolean inDmz, String clientCallId, RemoteCallParameters params, ServiceSlice[] actorStack,
            RoutingContext routingContext);

    /**
     * Fullest authenticated form; each shorter overload stands for this one with a default filled
     * in.
     */
    RemoteClientContext getAuthenticatedClientContext(NMVersion version, String domain, String role, String sessionId,
            String machineName, String serviceName, boolean inDmz, String clientCallId, RemoteCallParameters params,
            ServiceSlice[] actorStack, RoutingContext routingContext);

    /**
     * Takes the same fields as the authenticated form plus userId, the caller's own id; the
     * example passes an empty actor stack here.
     */
    RemoteClientContext getUnauthenticatedClientContext(String userId, String domain, String role, String sessionId,
            String machineName, String serviceName, boolean inDmz, String clientCallId, RemoteCallParameters params,
            ServiceSlice[] stack);

    RemoteClientContext getUnauthenticatedClientContext(NMVersion version, String userId, String domain, String role,
            String sessionId, String machineName, String serviceName, boolean inDmz, String clientCallId,
            RemoteCallParameters params, ServiceSlice[] stack);

    RemoteClientContext getUnauthenticatedClientContext(String userId, String domain, String role, String sessionId,
            String machineName, String serviceName, boolean inDmz, String clientCallId, RemoteCallParameters params,
            ServiceSlice[] actorStack, RoutingContext routingContext);

    /**
     * Fullest unauthenticated form without the simulation flag.
     */
    RemoteClientContext getUnauthenticatedClientContext(NMVersion version, String userId, String domain, String role,
            String sessionId, String machineName, String serviceName, boolean inDmz, String clientCallId,
            RemoteCallParameters params, ServiceSlice[] actorStack, RoutingContext routingContext);

    /**
     * The only builder that takes the simulation flag, which the context then reports through
     * isSimulation.
     */
    RemoteClientContext getUnauthenticatedClientContext(NMVersion version, String userId, String domain, String role,
            String sessionId, String machineName, String serviceName, boolean inDmz, String clientCallId,
            RemoteCallParameters params, ServiceSlice[] actorStack, RoutingContext routingContext, boolean simulation);
}
