package selveria.cfmu.cua.client;

/**
 * The profile server of a client, drawing on the client's own connections.
 */
public interface RemoteProfileServer {
}
