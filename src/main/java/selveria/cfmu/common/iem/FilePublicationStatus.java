package selveria.cfmu.common.iem;

/**
 * Which publication directory of a work or application directory a file resource is read from.
 */
public enum FilePublicationStatus {
    UNPUBLISHED,
    PUBLISHED
}
