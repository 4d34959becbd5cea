/*
 * A single shared marshaller, binding ClassTypeMarshaller to NOPLogEvent_AIM. The private
 * constructor prevents any other instance.
 */
package selveria.cfmu.nop.iem.marshaller;

import selveria.cfmu.common.iem.marshaller.ClassTypeMarshaller;
import selveria.cfmu.nop.iem.NOPLogEvent_AIM;

public final class NOPLogEvent_AIMMarshaller extends ClassTypeMarshaller {

    public static final NOPLogEvent_AIMMarshaller instance = new NOPLogEvent_AIMMarshaller();

    private NOPLogEvent_AIMMarshaller() {
        super(NOPLogEvent_AIM.class);
    }
}
