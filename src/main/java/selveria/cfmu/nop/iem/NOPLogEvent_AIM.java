package selveria.cfmu.nop.iem;

import java.io.Serializable;

/**
 * An AIM event, by its text, as logged in the NOP log.
 */
public class NOPLogEvent_AIM implements Serializable {

    private final String text;

    public NOPLogEvent_AIM(String text) {
        this.text = text;
    }

    public String getText() {
        return text;
    }
}
