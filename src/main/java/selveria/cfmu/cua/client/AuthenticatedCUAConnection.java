package selveria.cfmu.cua.client;

import selveria.cfmu.common.iem.marshaller.MarshallerImpl;

import java.net.PasswordAuthentication;

/**
 * A connection to a node that wants a login: authenticate() posts the credentials to its /login.
 */
public class AuthenticatedCUAConnection extends CUAConnection {

    private final PasswordAuthentication credentials;

    public AuthenticatedCUAConnection(String baseUrl, PasswordAuthentication credentials) {
        super(baseUrl);
        this.credentials = credentials;
    }

    public void authenticate() throws CUAConnectionException {
        post("login", MarshallerImpl.get().marshall(new String[] {credentials.getUserName(), new String(credentials.getPassword())}));
    }
}
