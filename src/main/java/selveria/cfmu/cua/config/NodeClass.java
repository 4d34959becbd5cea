package selveria.cfmu.cua.config;

import java.io.Serializable;

/**
 * A class of nodes, by name; a node class's nodes are reached through its connection parameters.
 */
public final class NodeClass implements Serializable {

    private final String name;

    public NodeClass(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }
}
