// Stands in for the school's server: its chapter methods (see SchoolServer).
package server;

class ChapterHandlers {

    static void register(SchoolServer s) {
    }
}
