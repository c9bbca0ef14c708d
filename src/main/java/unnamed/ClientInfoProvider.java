package unnamed;

/**
 * Supplies the client info sent with tracked events (a ClientInfo model of the event API).
 */
public interface ClientInfoProvider {
    Object getClientInfo();
}
