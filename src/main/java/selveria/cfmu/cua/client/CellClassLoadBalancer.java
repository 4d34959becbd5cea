/*
 * Load balancer whose node URLs and credentials the provider gives for one cell class.
 */
package selveria.cfmu.cua.client;

import selveria.cfmu.cua.config.CellClass;
import selveria.cfmu.cua.config.CellConnectionParametersProvider;

/**
 * Balances over the nodes of one cell class.
 */
public class CellClassLoadBalancer extends AbstractLoadBalancer {

    public CellClassLoadBalancer(CellClass cellClass, CellConnectionParametersProvider provider) {
        // Both lookups use the same cell class; null credentials give plain connections with no
        // login required.
        super(provider.getNodeUrls(cellClass), provider.getCredentials(cellClass));
    }
}
