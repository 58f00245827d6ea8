// Stands in for the school's server: its notification methods (see SchoolServer).
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import static server.SchoolServer.str;

class NotificationHandlers {

    static void register(SchoolServer s) {
        s.on("GetNotificationDropTeacher", (b, me) -> ChatHandlers.classSections(s, me));

        s.on("GetStudentList", (b, me) -> {
            JsonArray out = new JsonArray();
            for (JsonObject st : s.where("students", "ClassId", str(b, "ClassId"), "SectionId", str(b, "SectionId"), "BranchId", str(b, "BranchId"))) {
                JsonObject m = new JsonObject();
                m.addProperty("StudentId", str(st, "Id"));
                for (String k : new String[]{"Name", "Rollno", "SRNo", "MobileNo"}) m.addProperty(k, str(st, k));
                out.add(m);
            }
            return out;
        });

        // Kept as one record for all its students.
        s.on("SaveNotification", (b, me) -> {
            JsonArray ids = b.has("StudentIds") ? b.getAsJsonArray("StudentIds") : new JsonArray();
            if (ids.size() == 0) throw new SchoolServer.Reply("Please select a student");
            if (str(b, "Message").trim().isEmpty()) throw new SchoolServer.Reply("Please enter a message");
            JsonObject n = new JsonObject();
            n.addProperty("Id", s.newId());
            n.addProperty("TeacherId", str(me.user, "Id"));
            n.addProperty("Message", str(b, "Message").trim());
            n.add("StudentIds", ids);
            s.list("notifications").add(n);
            return new SchoolServer.Msg("Sent to " + ids.size() + (ids.size() == 1 ? " student" : " students"), null);
        });
    }
}
