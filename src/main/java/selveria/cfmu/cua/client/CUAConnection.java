package selveria.cfmu.cua.client;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * An HTTP connection to one node, under its base URL.
 */
public class CUAConnection {

    private final String baseUrl;

    public CUAConnection(String baseUrl) {
        this.baseUrl = baseUrl.endsWith("/") ? baseUrl : baseUrl + "/";
    }

    /**
     * The bytes of a web resource of the node, at the given path under its /web/.
     */
    public byte[] getWebResource(String path) throws CUAConnectionException {
        return exchange("web/" + (path.startsWith("/") ? path.substring(1) : path), null);
    }

    /**
     * Posts the body to the given path of the node and returns the answer's body.
     */
    public byte[] post(String path, byte[] body) throws CUAConnectionException {
        return exchange(path, body);
    }

    private byte[] exchange(String path, byte[] body) throws CUAConnectionException {
        HttpURLConnection http = null;
        try {
            http = (HttpURLConnection) new URL(baseUrl + path).openConnection();
            if (body != null) {
                http.setRequestMethod("POST");
                http.setDoOutput(true);
                try (OutputStream out = http.getOutputStream()) {
                    out.write(body);
                }
            }
            int status = http.getResponseCode();
            if (status != HttpURLConnection.HTTP_OK) {
                throw new CUAConnectionException(CUAConnectionException.Type.REFUSED, baseUrl + path + ": HTTP " + status);
            }
            try (InputStream in = http.getInputStream()) {
                return in.readAllBytes();
            }
        } catch (IOException e) {
            throw new CUAConnectionException(CUAConnectionException.Type.SERVICE_UNAVAILABLE, baseUrl + path + ": " + e);
        } finally {
            if (http != null) {
                http.disconnect();
            }
        }
    }
}
