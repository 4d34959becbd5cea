package selveria.cfmu.cua.store;

import java.io.Serializable;

/**
 * A file's content and its last-modified time (milliseconds); no content where the file has not
 * changed since the caller's last load.
 */
public class LoadResult implements Serializable {

    private final byte[] content;
    private final long lastModified;

    public LoadResult(byte[] content, long lastModified) {
        this.content = content;
        this.lastModified = lastModified;
    }

    public byte[] getContent() {
        return content;
    }

    public long getLastModified() {
        return lastModified;
    }
}
