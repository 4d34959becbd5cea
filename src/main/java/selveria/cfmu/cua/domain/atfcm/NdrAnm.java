package selveria.cfmu.cua.domain.atfcm;

import java.io.Serializable;

/**
 * An ATFCM notification message (ANM), by its text, as logged in the NOP log.
 */
public class NdrAnm implements Serializable {

    private final String text;

    public NdrAnm(String text) {
        this.text = text;
    }

    public String getText() {
        return text;
    }
}
