package selveria.cfmu.cua.client.domain.domain;

import selveria.cfmu.cua.client.domain.RemoteClient;

/**
 * A client of the DOMAIN interfaces of CUA nodes.
 */
public interface RemoteDOMAINClient extends RemoteClient {

    faa getfaa();
}
