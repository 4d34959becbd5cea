package selveria.cfmu.cua.client;

import selveria.cfmu.common.iem.RoutingContext;
import selveria.cfmu.cua.NMVersion;

import java.io.Serializable;

/**
 * What travels with every call about who makes it and how: the version, the calling client's
 * name, the caller's domain, role, session, machine and service, the call id and parameters, the
 * actor stack and the routing context.
 */
public abstract class RemoteClientContext implements Serializable {

    private final NMVersion version;
    private final String clientName;
    private final String domain;
    private final String role;
    private final String sessionId;
    private final String machineName;
    private final String serviceName;
    private final boolean inDmz;
    private final String clientCallId;
    private final RemoteCallParameters params;
    private final ServiceSlice[] actorStack;
    private final RoutingContext routingContext;

    protected RemoteClientContext(NMVersion version, String clientName, String domain, String role, String sessionId,
                                  String machineName, String serviceName, boolean inDmz, String clientCallId,
                                  RemoteCallParameters params, ServiceSlice[] actorStack, RoutingContext routingContext) {
        this.version = version;
        this.clientName = clientName;
        this.domain = domain;
        this.role = role;
        this.sessionId = sessionId;
        this.machineName = machineName;
        this.serviceName = serviceName;
        this.inDmz = inDmz;
        this.clientCallId = clientCallId;
        this.params = params;
        this.actorStack = actorStack;
        this.routingContext = routingContext;
    }

    public NMVersion getVersion() {
        return version;
    }

    public String getClientName() {
        return clientName;
    }

    public RoutingContext getRoutingContext() {
        return routingContext;
    }

    public boolean isSimulation() {
        return false;
    }
}
