// Stands in for the school's server: its notification methods (see SchoolServer).
package server;

class NotificationHandlers {

    static void register(SchoolServer s) {
    }
}
