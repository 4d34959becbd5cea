package selveria.cfmu.cua;

import java.io.Serializable;

/**
 * The interface version that a client context declares to the node.
 */
public final class NMVersion implements Serializable {

    public static final NMVersion CURRENT_VERSION = new NMVersion("1.0");

    private final String version;

    public NMVersion(String version) {
        this.version = version;
    }

    @Override
    public String toString() {
        return version;
    }
}
