/*
 * Stand-in for a CUA node, which cannot be had here: a small HTTP server that serves a data folder's
 * web resources under /web/, checks a login posted to /login, and answers the calls posted to /cua
 * by dispatching them to its own implementations of the project's interfaces.
 */
package selveria.cfmu.cua.standin;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import selveria.cfmu.common.iem.engine.EngineImpl;
import selveria.cfmu.common.iem.marshaller.MarshallerImpl;
import selveria.cfmu.common.iem.validation.MethodResult;
import selveria.cfmu.cua.store.LoadResult;

import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.Method;
import java.net.HttpURLConnection;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class NodeServer {

    private final Path data;
    private final String[] credentials;
    private final Map<String, Object> services = new HashMap<>();

    private NodeServer(Path data, String[] credentials) {
        this.data = data;
        this.credentials = credentials;
        for (Object service : List.of(new WorkNode(data), new ConfigNode(data), new NOPLogNode(data),
                new CustomisationNode(data), new FaaNode(data))) {
            services.put(service.getClass().getInterfaces()[0].getSimpleName(), service);
        }
    }

    /**
     * Starts a node on the port (0: any free one) over the data folder; with a user and password,
     * /login accepts only those.
     */
    public static HttpServer start(int port, Path data, String user, String password) throws IOException {
        MarshallerImpl.install();
        NodeServer node = new NodeServer(data, user == null ? null : new String[] {user, password});
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/", node::handle);
        server.start();
        return server;
    }

    /**
     * Arguments: port, data folder, and optionally user and password.
     */
    public static void main(String[] args) throws IOException {
        HttpServer server = start(Integer.parseInt(args[0]), Path.of(args[1]), args.length > 3 ? args[2] : null, args.length > 3 ? args[3] : null);
        System.out.println("CUA node stand-in on http://127.0.0.1:" + server.getAddress().getPort() + "/ over " + args[1]);
    }

    private void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        byte[] request;
        try (InputStream in = exchange.getRequestBody()) {
            request = in.readAllBytes();
        }
        byte[] answer = null;
        try {
            if (path.startsWith("/web/")) {
                Path file = data.resolve("web").resolve(path.substring("/web/".length()));
                answer = Files.isRegularFile(file) ? Files.readAllBytes(file) : null;
            } else if (path.equals("/login")) {
                Object given = MarshallerImpl.get().unmarshall(request);
                answer = credentials == null || Arrays.equals(credentials, (String[]) given) ? new byte[0] : null;
            } else if (path.equals("/cua")) {
                answer = MarshallerImpl.get().marshall(call((EngineImpl.Call) MarshallerImpl.get().unmarshall(request)));
            }
        } catch (Exception e) {
            e.printStackTrace();
            exchange.sendResponseHeaders(HttpURLConnection.HTTP_INTERNAL_ERROR, -1);
            exchange.close();
            return;
        }
        if (answer == null) {
            exchange.sendResponseHeaders(path.equals("/login") ? HttpURLConnection.HTTP_UNAUTHORIZED : HttpURLConnection.HTTP_NOT_FOUND, -1);
        } else {
            exchange.sendResponseHeaders(HttpURLConnection.HTTP_OK, answer.length == 0 ? -1 : answer.length);
            exchange.getResponseBody().write(answer);
        }
        exchange.close();
    }

    /**
     * Runs the operation that the call names on this node's implementation of its interface, with
     * the call's unmarshalled arguments and its context.
     */
    private MethodResult<?> call(EngineImpl.Call call) throws Exception {
        Object service = services.get(call.interfaceName);
        if (service != null) {
            for (Method method : service.getClass().getInterfaces()[0].getMethods()) {
                if (method.getName().equals(call.methodId) && method.getParameterCount() == call.arguments.length + 1) {
                    Object[] arguments = new Object[call.arguments.length + 1];
                    for (int i = 0; i < call.arguments.length; i++) {
                        arguments[i] = MarshallerImpl.get().unmarshall(call.arguments[i]);
                    }
                    arguments[call.arguments.length] = call.context;
                    return (MethodResult<?>) method.invoke(service, arguments);
                }
            }
        }
        return MethodResult.failure("No operation " + call.interfaceName + "." + call.methodId + " on this node");
    }

    /**
     * An I/O step of an operation; its failure becomes the operation's reason.
     */
    interface Step<T> {
        T run() throws IOException;
    }

    static <T> MethodResult<T> attempt(Step<T> step) {
        try {
            return MethodResult.success(step.run());
        } catch (IOException e) {
            return MethodResult.failure(e.toString());
        }
    }

    /**
     * Whether the file changed after lastLoad (milliseconds): the rule for every lastLoad of a node.
     */
    static boolean changedAfter(Path file, long lastLoad) throws IOException {
        return Files.getLastModifiedTime(file).toMillis() > lastLoad;
    }

    /**
     * A file's content and last-modified time, the content only where it changed after lastLoad.
     */
    static MethodResult<LoadResult> load(Path file, long lastLoad) {
        return attempt(() -> {
            long lastModified = Files.getLastModifiedTime(file).toMillis();
            return new LoadResult(lastModified > lastLoad ? Files.readAllBytes(file) : null, lastModified);
        });
    }
}
