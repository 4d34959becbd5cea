/*
 * Load balancer whose node URLs and credentials the provider gives for one node class.
 */
package selveria.cfmu.cua.client;

import selveria.cfmu.cua.config.NodeClass;
import selveria.cfmu.cua.config.NodeConnectionParametersProvider;

/**
 * Balances over the nodes of one node class.
 */
public class NodeClassLoadBalancer extends AbstractLoadBalancer {

    public NodeClassLoadBalancer(NodeClass nodeClass, NodeConnectionParametersProvider provider) {
        // Both lookups use the same node class; null credentials give plain connections with no
        // login required.
        super(provider.getNodeUrls(nodeClass), provider.getCredentials(nodeClass));
    }
}
