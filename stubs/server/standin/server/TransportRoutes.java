// Part of the server stand-in: the transport home, cargo, waybills, invoices, receipts, contracts, tracking and messages.
package standin.server;

class TransportRoutes {
    private final StandInServer server;

    TransportRoutes(StandInServer server) {
        this.server = server;
    }

    void register() {
    }
}
