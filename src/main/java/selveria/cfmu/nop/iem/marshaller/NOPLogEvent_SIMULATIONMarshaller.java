/*
 * A single shared marshaller, binding ClassTypeMarshaller to NOPLogEvent_SIMULATION. The private
 * constructor prevents other instances, so callers use the instance field.
 */
package selveria.cfmu.nop.iem.marshaller;

import selveria.cfmu.common.iem.marshaller.ClassTypeMarshaller;
import selveria.cfmu.nop.iem.NOPLogEvent_SIMULATION;

public final class NOPLogEvent_SIMULATIONMarshaller extends ClassTypeMarshaller {

    public static final NOPLogEvent_SIMULATIONMarshaller instance = new NOPLogEvent_SIMULATIONMarshaller();

    private NOPLogEvent_SIMULATIONMarshaller() {
        super(NOPLogEvent_SIMULATION.class);
    }
}
