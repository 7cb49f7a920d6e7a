// Part of the server stand-in: the pay password and the cashier.
package standin.server;

class PayRoutes {
    private final StandInServer server;

    PayRoutes(StandInServer server) {
        this.server = server;
    }

    void register() {
    }
}
