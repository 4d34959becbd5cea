/*
 * Type marshaller for EAup values, kept as one shared instance and serialized through the
 * installed MarshallerImpl.
 */
package selveria.cfmu.airspace.iem.marshaller.fua;

import selveria.cfmu.common.iem.marshaller.ClassTypeMarshaller;
import selveria.cfmu.airspace.iem.fua.EAup;

public final class EAupMarshaller extends ClassTypeMarshaller {

    public static final EAupMarshaller instance = new EAupMarshaller();

    private EAupMarshaller() {
        super(EAup.class);
    }
}
