package selveria.cfmu.common.iem;

import java.io.Serializable;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.HexFormat;

/**
 * Signs content that passed a virus scan with the SHA-256 digest (hex) of that content, so that
 * the node can tell whether the content it is asked to store is the content that was scanned.
 */
public class FileVirusScanSignature implements Serializable {

    private final String digest;

    public FileVirusScanSignature(byte[] scannedContent) {
        try {
            this.digest = HexFormat.of().formatHex(MessageDigest.getInstance("SHA-256").digest(scannedContent));
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    public String getDigest() {
        return digest;
    }
}
