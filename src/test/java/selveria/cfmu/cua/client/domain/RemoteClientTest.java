/*
 * Checks behaviour common to every client: reaching each interface for node-class and cell-class
 * clients, fetching web resources, what client contexts carry, login, and how connection and
 * protocol failures are reported. Failures are expected as RemoteCUAException whose cause is a
 * CUAConnectionException of a given type, which failureType checks and extracts. Nested classes
 * group the login cases and a client whose provider lists no node.
 */
package selveria.cfmu.cua.client.domain;

import org.junit.jupiter.api.Nested;
import org.junit.jupiter.api.Test;
import selveria.cfmu.common.iem.RoutingContext;
import selveria.cfmu.cua.NMVersion;
import selveria.cfmu.cua.RemoteCUAException;
import selveria.cfmu.cua.client.CUAConnectionException;
import selveria.cfmu.cua.client.RemoteClientContext;
import selveria.cfmu.cua.client.domain.domain.RemoteDOMAINClient;
import selveria.cfmu.cua.client.domain.domain.RemoteDOMAINClientFactory;
import selveria.cfmu.cua.client.domain.store.RemoteSTOREClient;
import selveria.cfmu.cua.client.domain.store.RemoteSTOREClientFactory;
import selveria.cfmu.cua.config.CellClass;

import java.net.PasswordAuthentication;
import java.nio.file.Files;
import java.nio.file.Path;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

class RemoteClientTest extends NodeTestSupport {

    /**
     * This login matches a node started with url("alice"), since url always sets the password
     * secret.
     */
    static final PasswordAuthentication ALICE = new PasswordAuthentication("alice", "secret".toCharArray());

    /**
     * Fails the test unless the cause is a CUAConnectionException, so a RemoteCUAException with
     * any other cause fails rather than yielding a type.
     */
    static CUAConnectionException.Type failureType(RemoteCUAException e) {
        return assertInstanceOf(CUAConnectionException.class, e.getCause()).getType();
    }

    @Test
    void clientsForNodeAndCellClassesReachTheirInterfaces() throws Exception {
        // The cell client reaches a second server over the same data folder, so it sees the sample
        // customisation with language en.
        RemoteSTOREClient cellClient = RemoteSTOREClientFactory.create("cell-client", new CellClass("CELL"), cells(url(null)));
        assertNotNull(client.getConfig());
        assertNotNull(client.getNOPLogManager());
        assertNotNull(client.getWork());
        assertEquals("en", cellClient.getCustomisationManager().retrieveCustomisation(context).getResult().getItem().getProperty("language"));

        RemoteDOMAINClient domain = RemoteDOMAINClientFactory.create("domain-client", new CellClass("CELL"), cells(url(null)));
        // A DOMAIN client over a cell class accepts the same context as the STORE client.
        assertTrue(domain.getfaa().submitFaaTFMData("data", context).isValid());
    }

    @Test
    void webResourceIsTheNodesFileAndAMissingOneIsRefused() throws Exception {
        // The node serves a copy of the sample tree, so the bytes must equal
        // stubs/data/web/index.html.
        assertArrayEquals(Files.readAllBytes(Path.of("stubs/data/web/index.html")), client.getWebResource("index.html"));
        // A reachable node that lacks the file gives REFUSED, not SERVICE_UNAVAILABLE.
        assertEquals(CUAConnectionException.Type.REFUSED,
                failureType(assertThrows(RemoteCUAException.class, () -> client.getWebResource("missing.html"))));
    }

    @Test
    void contextsCarryThisClientsNameVersionRoutingAndSimulation() {
        // With no version or routing given, the context takes the client's name, the very
        // NMVersion.CURRENT_VERSION instance and a null routing context.
        RemoteClientContext authenticated = client.getAuthenticatedClientContext("domain", "role", "session", "machine",
                "service", false, "call", null, null);
        assertEquals("store-client", authenticated.getClientName());
        assertSame(NMVersion.CURRENT_VERSION, authenticated.getVersion());
        assertNull(authenticated.getRoutingContext());

        // An explicit version and routing context are kept as the same instances. The form with
        // the trailing flag sets simulation; the form without it gives false.
        NMVersion version = new NMVersion("0.9");
        RoutingContext routing = new RoutingContext();
        RemoteClientContext simulated = client.getUnauthenticatedClientContext(version, "someone", "domain", "role",
                "session", "machine", "service", false, "call", null, null, routing, true);
        assertSame(version, simulated.getVersion());
        assertSame(routing, simulated.getRoutingContext());
        assertTrue(simulated.isSimulation());
        assertFalse(client.getUnauthenticatedClientContext(version, "someone", "domain", "role", "session", "machine",
                "service", false, "call", null, null, routing).isSimulation());
        // The profile server is one instance, returned again on each call.
        assertSame(client.getProfileServer(), client.getProfileServer());
    }

    @Nested
    class Login {

        @Test
        void authenticatesOverTheFirstListedConnection() throws Exception {
            // Login succeeds although the second URL points at loopback port 1, the address the
            // tests use where nothing answers, so the first listed node is enough.
            RemoteSTOREClient secured = RemoteSTOREClientFactory.create("store-client", STORE, nodes(ALICE, url("alice"), "http://127.0.0.1:1"));
            secured.login();
        }

        @Test
        void refusedLoginIsARemoteCUAException() throws Exception {
            // The node accepts only bob, while the client logs in as alice, so the login is
            // REFUSED.
            RemoteSTOREClient wrongUser = RemoteSTOREClientFactory.create("store-client", STORE, nodes(ALICE, url("bob")));
            assertEquals(CUAConnectionException.Type.REFUSED, failureType(assertThrows(RemoteCUAException.class, wrongUser::login)));
        }

        @Test
        void balancerWithoutCredentialsContactsNothing() throws Exception {
            // Without credentials, login returns normally even though the only URL is the port-1
            // address.
            RemoteSTOREClientFactory.create("store-client", STORE, nodes(null, "http://127.0.0.1:1")).login();
        }
    }

    @Test
    void callAnsweredWithAPageInsteadOfAResultIsARemoteCUAException() throws Exception {
        // An HTML file named cua under web, with the client's base URL set to the node's /web
        // path, makes the call get that page back instead of a result.
        Files.writeString(data.resolve("web/cua"), "<html></html>");
        RemoteSTOREClient misdirected = RemoteSTOREClientFactory.create("store-client", STORE, nodes(null, url(null) + "/web"));
        RemoteCUAException call = assertThrows(RemoteCUAException.class,
                () -> misdirected.getWork().readWorkFile(STORE, "a.txt", 0, context));
        // The message starts with the stub class and method name, which lets a failure be traced
        // to the call.
        assertTrue(call.getMessage().startsWith("Work_RemoteClientStub.readWorkFile"), call.getMessage());
    }

    @Nested
    class NoConnection {

        /**
         * nodes(ALICE) with no URLs gives the client an empty node list.
         */
        final RemoteSTOREClient unconnected = RemoteSTOREClientFactory.create("store-client", STORE, nodes(ALICE));

        @Test
        void loginCallAndWebResourceAreServiceUnavailable() {
            // Login, web resource and remote call each report SERVICE_UNAVAILABLE when there is no
            // node, and the call's message still names the stub method.
            assertEquals(CUAConnectionException.Type.SERVICE_UNAVAILABLE, failureType(assertThrows(RemoteCUAException.class, unconnected::login)));
            assertEquals(CUAConnectionException.Type.SERVICE_UNAVAILABLE,
                    failureType(assertThrows(RemoteCUAException.class, () -> unconnected.getWebResource("index.html"))));
            RemoteCUAException call = assertThrows(RemoteCUAException.class,
                    () -> unconnected.getWork().readWorkFile(STORE, "a.txt", 0, context));
            assertEquals(CUAConnectionException.Type.SERVICE_UNAVAILABLE, failureType(call));
            assertTrue(call.getMessage().startsWith("Work_RemoteClientStub.readWorkFile"), call.getMessage());
        }
    }
}
