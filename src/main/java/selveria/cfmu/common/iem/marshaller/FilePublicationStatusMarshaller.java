/*
 * Shared marshaller for FilePublicationStatus constants; a value of any other type is refused with
 * a ClassCastException.
 */
package selveria.cfmu.common.iem.marshaller;

import selveria.cfmu.common.iem.FilePublicationStatus;

public final class FilePublicationStatusMarshaller extends ClassTypeMarshaller {

    public static final FilePublicationStatusMarshaller instance = new FilePublicationStatusMarshaller();

    private FilePublicationStatusMarshaller() {
        super(FilePublicationStatus.class);
    }
}
