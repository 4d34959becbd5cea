package selveria.cfmu.airspace.iem.fua;

import java.io.Serializable;

/**
 * An EAUP (European airspace use plan), by its text, as logged in the NOP log.
 */
public class EAup implements Serializable {

    private final String text;

    public EAup(String text) {
        this.text = text;
    }

    public String getText() {
        return text;
    }
}
