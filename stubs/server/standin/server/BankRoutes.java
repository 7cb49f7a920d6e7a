// Part of the server stand-in: bank cards, billing information and receiving addresses.
package standin.server;

class BankRoutes {
    private final StandInServer server;

    BankRoutes(StandInServer server) {
        this.server = server;
    }

    void register() {
    }
}
