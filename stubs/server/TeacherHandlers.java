// Stands in for the school's server: its teacher methods (see SchoolServer).
package server;

class TeacherHandlers {

    static void register(SchoolServer s) {
    }
}
