/*
 * An immutable value describing one work-area entry, as returned by the Work status and
 * directory-listing calls. Its fields are set once in the constructor and then only read.
 */
package selveria.cfmu.cua.store;

import java.io.Serializable;

/**
 * The status of one file or directory of a node.
 */
public class FileStatus implements Serializable {

    private final String name;
    private final boolean directory;
    /**
     * Measured in bytes: WorkTest expects 7 for the seven-byte UTF-8 string content.
     */
    private final long size;
    private final long lastModified;

    public FileStatus(String name, boolean directory, long size, long lastModified) {
        this.name = name;
        this.directory = directory;
        this.size = size;
        this.lastModified = lastModified;
    }

    public String getName() {
        return name;
    }

    public boolean isDirectory() {
        return directory;
    }

    public long getSize() {
        return size;
    }

    public long getLastModified() {
        return lastModified;
    }
}
