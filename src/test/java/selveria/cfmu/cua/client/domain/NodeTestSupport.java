/*
 * Before each test, a fresh temporary folder receives the sample files, one node server is started
 * over it, and the shared STORE client and context are built against that node. Each later call to
 * url starts another server over the same folder and adds it to the same list. After the test,
 * every listed server is stopped, so a test can start extra nodes without cleaning up.
 */
package selveria.cfmu.cua.client.domain;

import com.sun.net.httpserver.HttpServer;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.io.TempDir;
import selveria.cfmu.cua.client.RemoteCallParameters;
import selveria.cfmu.cua.client.RemoteClientContext;
import selveria.cfmu.cua.client.ServiceSlice;
import selveria.cfmu.cua.client.domain.store.RemoteSTOREClient;
import selveria.cfmu.cua.client.domain.store.RemoteSTOREClientFactory;
import selveria.cfmu.cua.config.CellClass;
import selveria.cfmu.cua.config.CellConnectionParametersProvider;
import selveria.cfmu.cua.config.NodeClass;
import selveria.cfmu.cua.config.NodeConnectionParametersProvider;
import selveria.cfmu.cua.standin.NodeServer;

import java.io.IOException;
import java.net.PasswordAuthentication;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.StandardCopyOption;
import java.util.ArrayList;
import java.util.List;
import java.util.stream.Stream;

/**
 * Starts the node stand-in on a free loopback port over a copy of the sample data, and makes
 * clients of node class STORE that reach it.
 */
abstract class NodeTestSupport {

    static final NodeClass STORE = new NodeClass("STORE");

    @TempDir
    Path data;
    final List<HttpServer> servers = new ArrayList<>();
    RemoteSTOREClient client;
    RemoteClientContext context;

    @BeforeEach
    void startNode() throws IOException {
        // Files.walk visits a directory before its contents, so each directory is copied, as an
        // empty one, before the files inside it. The first path is stubs/data itself, which maps
        // onto the temporary folder; REPLACE_EXISTING lets that copy succeed over the folder while
        // it is still empty. Closing the stream releases the walk's directory handles.
        try (Stream<Path> sample = Files.walk(Path.of("stubs/data"))) {
            for (Path file : (Iterable<Path>) sample::iterator) {
                Files.copy(file, data.resolve(Path.of("stubs/data").relativize(file).toString()), StandardCopyOption.REPLACE_EXISTING);
            }
        }
        // The default client has no credentials and one node URL.
        client = RemoteSTOREClientFactory.create("store-client", STORE, nodes(null, url(null)));
        // Tests reuse this one context with other clients too, such as the cell-class and DOMAIN
        // clients.
        context = client.getUnauthenticatedClientContext("someone", "domain", "role", "session", "machine", "service",
                false, "call", RemoteCallParameters.createAnyNode(false), new ServiceSlice[0]);
    }

    @AfterEach
    void stopNodes() {
        servers.forEach(server -> server.stop(0));
    }

    /**
     * The URL of a new node over the data folder, wanting that login where a user is given.
     */
    String url(String user) throws IOException {
        // Port 0 lets the system pick a free port, which is then read back from the server
        // address. Every node serves the same data folder. With user null no login is needed;
        // otherwise the node accepts that user with password secret.
        HttpServer server = NodeServer.start(0, data, user, "secret");
        servers.add(server);
        return "http://127.0.0.1:" + server.getAddress().getPort();
    }

    /**
     * The provider gives the same URLs and credentials for any node class. Called with no URLs it
     * gives an empty list, which RemoteClientTest uses for the no-connection case.
     */
    static NodeConnectionParametersProvider nodes(PasswordAuthentication credentials, String... urls) {
        return new NodeConnectionParametersProvider() {
            public List<String> getNodeUrls(NodeClass nodeClass) {
                return List.of(urls);
            }

            public PasswordAuthentication getCredentials(NodeClass nodeClass) {
                return credentials;
            }
        };
    }

    /**
     * Cell-class providers never carry credentials here.
     */
    static CellConnectionParametersProvider cells(String... urls) {
        return new CellConnectionParametersProvider() {
            public List<String> getNodeUrls(CellClass cellClass) {
                return List.of(urls);
            }

            public PasswordAuthentication getCredentials(CellClass cellClass) {
                return null;
            }
        };
    }
}
