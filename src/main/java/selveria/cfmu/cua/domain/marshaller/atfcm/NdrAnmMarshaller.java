/*
 * A single shared marshaller, bound to NdrAnm through ClassTypeMarshaller in its private
 * constructor.
 */
package selveria.cfmu.cua.domain.marshaller.atfcm;

import selveria.cfmu.common.iem.marshaller.ClassTypeMarshaller;
import selveria.cfmu.cua.domain.atfcm.NdrAnm;

public final class NdrAnmMarshaller extends ClassTypeMarshaller {

    public static final NdrAnmMarshaller instance = new NdrAnmMarshaller();

    private NdrAnmMarshaller() {
        super(NdrAnm.class);
    }
}
