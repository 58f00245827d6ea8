// Stands in for the school's server: its chat methods (see SchoolServer).
package server;

class ChatHandlers {

    static void register(SchoolServer s) {
    }
}
