// Part of the server stand-in: identity, roles and certification.
package standin.server;

class CertificationRoutes {
    private final StandInServer server;

    CertificationRoutes(StandInServer server) {
        this.server = server;
    }

    void register() {
    }
}
