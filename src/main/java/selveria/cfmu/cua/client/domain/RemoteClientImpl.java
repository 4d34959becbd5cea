/*
 * Provides the shared base for remote clients. The constructors build a load balancer from either
 * a cell class or a node class, keep it with the client name, and hand both to a profile server
 * built alongside them. Login and web resource fetches use the first connection the balancer
 * reports as available, and any failure is wrapped in RemoteCUAExceptionImpl. The many context
 * factory methods do no network work: they build authenticated or unauthenticated client contexts
 * stamped with this client's name. Shorter overloads fill in NMVersion.CURRENT_VERSION and a null
 * routing context.
 */
package selveria.cfmu.cua.client.domain;

import selveria.cfmu.common.iem.RoutingContext;
import selveria.cfmu.common.iem.engine.EngineImpl;
import selveria.cfmu.common.iem.marshaller.MarshallerImpl;
import selveria.cfmu.cua.NMVersion;
import selveria.cfmu.cua.RemoteCUAException;
import selveria.cfmu.cua.RemoteCUAExceptionImpl;
import selveria.cfmu.cua.client.AbstractLoadBalancer;
import selveria.cfmu.cua.client.AuthenticatedCUAConnection;
import selveria.cfmu.cua.client.AuthenticatedRemoteClientContextImpl;
import selveria.cfmu.cua.client.CUAConnection;
import selveria.cfmu.cua.client.CUAConnectionException;
import selveria.cfmu.cua.client.CellClassLoadBalancer;
import selveria.cfmu.cua.client.NodeClassLoadBalancer;
import selveria.cfmu.cua.client.RemoteCallParameters;
import selveria.cfmu.cua.client.RemoteClientContext;
import selveria.cfmu.cua.client.RemoteNodeState;
import selveria.cfmu.cua.client.RemoteProfileServer;
import selveria.cfmu.cua.client.RemoteProfileServerImpl;
import selveria.cfmu.cua.client.ServiceSlice;
import selveria.cfmu.cua.client.UnauthenticatedRemoteClientContextImpl;
import selveria.cfmu.cua.config.CellClass;
import selveria.cfmu.cua.config.CellConnectionParametersProvider;
import selveria.cfmu.cua.config.NodeClass;
import selveria.cfmu.cua.config.NodeConnectionParametersProvider;

import java.util.List;

public abstract class RemoteClientImpl implements RemoteClient {

    static {
        // Install the default runtime
        EngineImpl.install();
        // Both installs run once, when the class is initialised, before any constructor of this
        // class or a subclass runs.
        MarshallerImpl.install();
    }

    /**
     * Name stamped into every client context built here and passed to the profile server; it is
     * protected so subclasses can hand it to their stubs, as RemoteDOMAINClientImpl does.
     */
    protected final String clientName;
    /**
     * Chosen once by the public constructors and shared by the profile server, by login and
     * getWebResource, and by subclass stubs, so all of them go through the same balancer.
     */
    protected final AbstractLoadBalancer loadBalancer;

    /**
     * Built in the constructor from the same name and balancer and returned unchanged by
     * getProfileServer; it is never replaced.
     */
    private final RemoteProfileServerImpl profileServer;

    /**
     * Both public constructors funnel here after building their balancer. The fields are assigned
     * before the profile server is created because it is built from them. initialiseInterfaces is
     * private, so a subclass method of the same name does not override it; subclasses call their
     * own after super returns, when loadBalancer is already set.
     */
    private RemoteClientImpl(String clientName, AbstractLoadBalancer loadBalancer) {

        this.clientName = clientName;
        this.loadBalancer = loadBalancer;
        this.profileServer = new RemoteProfileServerImpl(clientName, loadBalancer);

        initialiseInterfaces();
    }

    /**
     * A cell class yields a CellClassLoadBalancer built with the given connection parameters
     * provider.
     */
    protected RemoteClientImpl(String clientName, CellClass cellClass, CellConnectionParametersProvider ccpProvider) {
        this(clientName, new CellClassLoadBalancer(cellClass, ccpProvider));
    }

    /**
     * A node class yields a NodeClassLoadBalancer; apart from that it matches the cell-class
     * constructor.
     */
    protected RemoteClientImpl(String clientName, NodeClass nodeClass, NodeConnectionParametersProvider ncpProvider) {
        this(clientName, new NodeClassLoadBalancer(nodeClass, ncpProvider));
    }

    private void initialiseInterfaces() {
    }

    /**
     * Authenticates on one connection only, the first the balancer reports as available. When the
     * balancer needs no authentication, no connection is looked up, and the method returns without
     * error even if none is available.
     */
    public void login() throws RemoteCUAException {

        // Authenticate through any available connection
        try {
            // When authentication is required, the chosen connection is cast to
            // AuthenticatedCUAConnection; a connection of another type would raise
            // ClassCastException, which the second catch wraps like any other failure.
            if (loadBalancer.requiresAuthentication()) {
                ((AuthenticatedCUAConnection)getAnyConnection()).authenticate();
            }
        } catch (CUAConnectionException e) {
            // A missing connection arrives here as SERVICE_UNAVAILABLE from getAnyConnection; it
            // and every other exception leave as RemoteCUAExceptionImpl, so callers see a single
            // checked type.
            throw new RemoteCUAExceptionImpl(e);
        } catch (Exception e) {
            throw new RemoteCUAExceptionImpl(e);
        }
    }

    /**
     * Fetches the bytes at path from whichever connection getAnyConnection returns, with no
     * attempt on a second connection; failures are wrapped as in login.
     */
    public byte[] getWebResource(String path) throws RemoteCUAException {
        try {
            return getAnyConnection().getWebResource(path);

        } catch (CUAConnectionException e) {
            throw new RemoteCUAExceptionImpl(e);

        } catch (Exception e) {
            throw new RemoteCUAExceptionImpl(e);
        }
    }

    /**
     * Shared by login and getWebResource. It asks the balancer for connections usable by any node
     * and always takes index 0, so the order the balancer returns decides which node serves the
     * call.
     */
    private CUAConnection getAnyConnection() throws CUAConnectionException {

        List<RemoteNodeState> availableConnections = loadBalancer.getAvailableConnections(RemoteCallParameters.createAnyNode(false), false);

        if (availableConnections.isEmpty()) {
            // An empty list becomes a SERVICE_UNAVAILABLE connection exception rather than an
            // IndexOutOfBoundsException from get(0).
            throw new CUAConnectionException(CUAConnectionException.Type.SERVICE_UNAVAILABLE, "No connection available");
        }
        return availableConnections.get(0).connection;
    }

    public RemoteProfileServer getProfileServer() {
        return profileServer;
    }

    /**
     * Supplies NMVersion.CURRENT_VERSION and a null routing context, then delegates to the
     * overload that takes both a version and a routing context.
     */
    public RemoteClientContext getAuthenticatedClientContext(String domain,
                                                             String role,
                                                             String sessionId,
                                                             String machineName,
                                                             String serviceName,
                                                             boolean inDmz,
                                                             String clientCallId,
                                                             RemoteCallParameters params,
                                                             ServiceSlice[] stack) {
        return getAuthenticatedClientContext(NMVersion.CURRENT_VERSION, domain, role, sessionId, machineName, serviceName, inDmz, clientCallId, params, stack, null);
    }

    /**
     * Keeps the caller's version; only the routing context defaults to null before delegating.
     */
    public RemoteClientContext getAuthenticatedClientContext(NMVersion version,
                                                             String domain,
                                                             String role,
                                                             String sessionId,
                                                             String machineName,
                                                             String serviceName,
                                                             boolean inDmz,
                                                             String clientCallId,
                                                             RemoteCallParameters params,
                                                             ServiceSlice[] stack) {
        return getAuthenticatedClientContext(version, domain, role, sessionId, machineName, serviceName, inDmz, clientCallId, params, stack, null);
    }

    /**
     * Unauthenticated counterpart of the short overload: it uses the current version and a null
     * routing context and delegates to the fullest overload without a simulation flag.
     */
    public RemoteClientContext getUnauthenticatedClientContext(String userId,
                                                               String domain,
                                                               String role,
                                                               String sessionId,
                                                               String machineName,
                                                               String serviceName,
                                                               boolean inDmz,
                                                               String clientCallId,
                                                               RemoteCallParameters params,
                                                               ServiceSlice[] stack) {
        return getUnauthenticatedClientContext(NMVersion.CURRENT_VERSION, userId, domain, role, sessionId, machineName, serviceName, inDmz, clientCallId, params, stack, null);
    }

    /**
     * Keeps the caller's version; only the routing context defaults to null.
     */
    public RemoteClientContext getUnauthenticatedClientContext(NMVersion version,
                                                               String userId,
                                                               String domain,
                                                               String role,
                                                               String sessionId,
                                                               String machineName,
                                                               String serviceName,
                                                               boolean inDmz,
                                                               String clientCallId,
                                                               RemoteCallParameters params,
                                                               ServiceSlice[] stack) {
        return getUnauthenticatedClientContext(version, userId, domain, role, sessionId, machineName, serviceName, inDmz, clientCallId, params, stack, null);
    }

    /**
     * Builds the context directly rather than delegating, pinning the version to
     * NMVersion.CURRENT_VERSION; clientName is inserted after the version so the context records
     * which client issued it.
     */
    public RemoteClientContext getAuthenticatedClientContext(String domain,
                                                             String role,
                                                             String sessionId,
                                                             String machineName,
                                                             String serviceName,
                                                             boolean inDmz,
                                                             String clientCallId,
                                                             RemoteCallParameters params,
                                                             ServiceSlice[] actorStack,
                                                             RoutingContext routingContext) {
        return new AuthenticatedRemoteClientContextImpl(NMVersion.CURRENT_VERSION, clientName, domain, role, sessionId, machineName, serviceName, inDmz, clientCallId, params, actorStack, routingContext);
    }

    /**
     * The terminal authenticated overload, reached by both shorter authenticated forms; all
     * arguments pass straight to the context constructor.
     */
    public RemoteClientContext getAuthenticatedClientContext(NMVersion version,
                                                             String domain,
                                                             String role,
                                                             String sessionId,
                                                             String machineName,
                                                             String serviceName,
                                                             boolean inDmz,
                                                             String clientCallId,
                                                             RemoteCallParameters params,
                                                             ServiceSlice[] actorStack,
                                                             RoutingContext routingContext) {
        return new AuthenticatedRemoteClientContextImpl(version, clientName, domain, role, sessionId, machineName, serviceName, inDmz, clientCallId, params, actorStack, routingContext);
    }

    /**
     * Like the authenticated form, except that the caller supplies userId, which precedes
     * clientName in the constructor arguments.
     */
    public RemoteClientContext getUnauthenticatedClientContext(String userId,
                                                               String domain,
                                                               String role,
                                                               String sessionId,
                                                               String machineName,
                                                               String serviceName,
                                                               boolean inDmz,
                                                               String clientCallId,
                                                               RemoteCallParameters params,
                                                               ServiceSlice[] actorStack,
                                                               RoutingContext routingContext) {
        return new UnauthenticatedRemoteClientContextImpl(NMVersion.CURRENT_VERSION, userId, clientName, domain, role, sessionId, machineName, serviceName, inDmz, clientCallId, params, actorStack, routingContext);
    }

    /**
     * Terminal target of both shorter unauthenticated overloads; it does not pass a simulation
     * flag.
     */
    public RemoteClientContext getUnauthenticatedClientContext(NMVersion version,
                                                               String userId,
                                                               String domain,
                                                               String role,
                                                               String sessionId,
                                                               String machineName,
                                                               String serviceName,
                                                               boolean inDmz,
                                                               String clientCallId,
                                                               RemoteCallParameters params,
                                                               ServiceSlice[] actorStack,
                                                               RoutingContext routingContext) {
        return new UnauthenticatedRemoteClientContextImpl(version, userId, clientName, domain, role, sessionId, machineName, serviceName, inDmz, clientCallId, params, actorStack, routingContext);
    }

    /**
     * The only overload that forwards the simulation flag; every other unauthenticated overload
     * calls the constructor form without it.
     */
    public RemoteClientContext getUnauthenticatedClientContext(NMVersion version,
                                                               String userId,
                                                               String domain,
                                                               String role,
                                                               String sessionId,
                                                               String machineName,
                                                               String serviceName,
                                                               boolean inDmz,
                                                               String clientCallId,
                                                               RemoteCallParameters params,
                                                               ServiceSlice[] actorStack,
                                                               RoutingContext routingContext, boolean simulation) {
        return new UnauthenticatedRemoteClientContextImpl(version, userId, clientName, domain, role, sessionId, machineName, serviceName, inDmz, clientCallId, params, actorStack, routingContext, simulation);
    }
}
