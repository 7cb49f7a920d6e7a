// Part of the server stand-in: the truck loan.
package standin.server;

class LoanRoutes {
    private final StandInServer server;

    LoanRoutes(StandInServer server) {
        this.server = server;
    }

    void register() {
    }
}
