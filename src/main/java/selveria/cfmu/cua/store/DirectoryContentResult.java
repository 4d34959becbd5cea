package selveria.cfmu.cua.store;

import java.io.Serializable;
import java.util.List;

/**
 * The status of each entry of a directory; no entries where the directory has not changed since
 * the caller's last load.
 */
public class DirectoryContentResult implements Serializable {

    private final List<FileStatus> entries;

    public DirectoryContentResult(List<FileStatus> entries) {
        this.entries = entries;
    }

    public List<FileStatus> getEntries() {
        return entries;
    }
}
