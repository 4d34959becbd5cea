package selveria.cfmu.cua.config;

import java.io.Serializable;

/**
 * A class of cells, by name; a cell class's nodes are reached through its connection parameters.
 */
public final class CellClass implements Serializable {

    private final String name;

    public CellClass(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }
}
