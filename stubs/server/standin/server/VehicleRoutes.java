// Part of the server stand-in: vehicles, drivers, owners, companies and truck bosses.
package standin.server;

class VehicleRoutes {
    private final StandInServer server;

    VehicleRoutes(StandInServer server) {
        this.server = server;
    }

    void register() {
    }
}
