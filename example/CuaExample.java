/*
 * Runs a sample session against one node, with the node's URL and optional login taken from the
 * command-line arguments through an inline connection-parameters provider. The same provider and
 * node class feed two clients, a STORE client and a DOMAIN client, and each logs in once. One
 * unauthenticated context is built from the STORE client and reused for every call: write a work
 * file, read it back, list its directory, log an AIM event, then submit an FAA TFM message on the
 * DOMAIN client. Each MethodResult is printed as its value or, when invalid, as its list of
 * errors.
 */
import selveria.cfmu.common.iem.validation.MethodResult;
import selveria.cfmu.cua.client.RemoteCallParameters;
import selveria.cfmu.cua.client.RemoteClientContext;
import selveria.cfmu.cua.client.ServiceSlice;
import selveria.cfmu.cua.client.domain.domain.RemoteDOMAINClient;
import selveria.cfmu.cua.client.domain.domain.RemoteDOMAINClientFactory;
import selveria.cfmu.cua.client.domain.store.RemoteSTOREClient;
import selveria.cfmu.cua.client.domain.store.RemoteSTOREClientFactory;
import selveria.cfmu.cua.config.NodeClass;
import selveria.cfmu.cua.config.NodeConnectionParametersProvider;
import selveria.cfmu.cua.store.DirectoryContentResult;
import selveria.cfmu.cua.store.FileStatus;
import selveria.cfmu.cua.store.LoadResult;
import selveria.cfmu.nop.iem.NOPLogEvent_AIM;

import java.net.PasswordAuthentication;
import java.nio.charset.StandardCharsets;
import java.util.List;

/**
 * Calls a CUA node as a client would. Arguments: the node's base URL, and optionally the user and
 * password to log in with.
 */
public class CuaExample {

    public static void main(String[] args) throws Exception {
        NodeConnectionParametersProvider provider = new NodeConnectionParametersProvider() {
            public List<String> getNodeUrls(NodeClass nodeClass) {
                // Every node class maps to the single URL given as the first argument; with no
                // arguments this throws ArrayIndexOutOfBoundsException on first use.
                return List.of(args[0]);
            }

            public PasswordAuthentication getCredentials(NodeClass nodeClass) {
                // Credentials are built only when both user and password are given; with just a
                // user, null comes back and the user is ignored.
                return args.length > 2 ? new PasswordAuthentication(args[1], args[2].toCharArray()) : null;
            }
        };
        NodeClass store = new NodeClass("STORE");

        RemoteSTOREClient client = RemoteSTOREClientFactory.create("example-client", store, provider);
        client.login();
        // In order: user id "operator", domain, role, session id, machine, service, not in a DMZ,
        // call id, any-node parameters and an empty actor stack; the version and routing context
        // take the interface's defaults.
        RemoteClientContext context = client.getUnauthenticatedClientContext("operator", "domain", "role", "session-1",
                "localhost", "example", false, "call-1", RemoteCallParameters.createAnyNode(false), new ServiceSlice[0]);

        print("writeWorkFile", client.getWork().writeWorkFile(store, "example/hello.txt", "Hello, node".getBytes(StandardCharsets.UTF_8), context));
        MethodResult<LoadResult> read = client.getWork().readWorkFile(store, "example/hello.txt", 0, context);
        // The bytes are decoded as UTF-8, matching how they were encoded for the write above.
        System.out.println("readWorkFile: " + (read.isValid() ? new String(read.getResult().getContent(), StandardCharsets.UTF_8) : read.getErrors()));
        MethodResult<DirectoryContentResult> listing = client.getWork().getWorkDirContent(store, "example", 0, context);
        if (listing.isValid()) {
            for (FileStatus entry : listing.getResult().getEntries()) {
                System.out.println("getWorkDirContent: " + entry.getName() + " " + entry.getSize() + " bytes");
            }
        } else {
            System.out.println("getWorkDirContent: " + listing.getErrors());
        }
        print("logAIMEvent", client.getNOPLogManager().logAIMEvent(new NOPLogEvent_AIM("example AIM event"), context));

        // Same client name, node class and provider as the STORE client, so it gets the same node
        // URL and the same credentials.
        RemoteDOMAINClient domain = RemoteDOMAINClientFactory.create("example-client", store, provider);
        domain.login();
        // Reuses the context built by the STORE client rather than building one of its own.
        MethodResult<String> submitted = domain.getfaa().submitFaaTFMData("FAA TFM example message", context);
        System.out.println("submitFaaTFMData: " + (submitted.isValid() ? "stored as " + submitted.getResult() : submitted.getErrors()));
    }

    /**
     * Used for calls whose result value is not worth showing: it prints "done", or the node's
     * error list when the result is invalid.
     */
    private static void print(String operation, MethodResult<?> result) {
        System.out.println(operation + ": " + (result.isValid() ? "done" : result.getErrors()));
    }
}
