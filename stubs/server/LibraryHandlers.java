// Stands in for the school's server: its library methods (see SchoolServer).
package server;

class LibraryHandlers {

    static void register(SchoolServer s) {
    }
}
