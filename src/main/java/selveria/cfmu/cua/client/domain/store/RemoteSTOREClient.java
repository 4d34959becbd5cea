package selveria.cfmu.cua.client.domain.store;

import selveria.cfmu.cua.client.domain.RemoteClient;

/**
 * A client of the STORE interfaces of CUA nodes.
 */
public interface RemoteSTOREClient extends RemoteClient {

    Config getConfig();

    CustomisationManager getCustomisationManager();

    NOPLogManager getNOPLogManager();

    Work getWork();
}
