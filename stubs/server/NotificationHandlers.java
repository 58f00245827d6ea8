// Stands in for the school's server: its notification methods (see SchoolServer).
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import static server.SchoolServer.str;

class NotificationHandlers {

    static void register(SchoolServer s) {
        // The class-sections the teacher teaches.
        s.on("GetNotificationDropTeacher", (b, me) -> {
            JsonArray out = new JsonArray();
            for (JsonObject t : s.where("teaching", "TeacherId", str(me.user, "Id")))
                out.add(s.find("classes", "ClassId", str(t, "ClassId"), "SectionId", str(t, "SectionId")));
            return out;
        });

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
