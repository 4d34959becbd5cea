package selveria.cfmu.nop.iem;

import java.io.Serializable;

/**
 * A simulation event, by its text, as logged in the NOP log.
 */
public class NOPLogEvent_SIMULATION implements Serializable {

    private final String text;

    public NOPLogEvent_SIMULATION(String text) {
        this.text = text;
    }

    public String getText() {
        return text;
    }
}
