// Stands in for the school's server: its teacher methods (see SchoolServer).
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import static server.SchoolServer.num;
import static server.SchoolServer.str;

class TeacherHandlers {

    static void register(SchoolServer s) {
        // Institute code and user id ignore case; the teacher opens on the first branch.
        s.open("TeacherLogin", (b, me) -> {
            JsonObject t = s.find("teachers", "UserName", str(b, "UserName").toLowerCase());
            JsonObject inst = t == null ? null : s.find("institutes", "Id", str(t, "InstituteId"));
            if (inst == null || !str(inst, "Code").equalsIgnoreCase(str(b, "Code"))
                    || !str(t, "Password").equals(str(b, "Password")))
                throw new SchoolServer.Reply("Invalid institute code, user id or password");
            JsonArray branches = branches(s, t);
            JsonObject first = branches.get(0).getAsJsonObject();
            JsonObject m = new JsonObject();
            m.addProperty("id", str(t, "Id"));
            m.addProperty("token", s.login(t).token);
            m.addProperty("Name", str(t, "Name"));
            m.addProperty("BranchName", str(first, "Name"));
            m.addProperty("defaultBranchId", str(first, "Id"));
            m.add("Branch", branches);
            return m;
        });

        // Days summed from the teacher's attendance records in the branch.
        s.on("GetTeacherDashBoard", (b, me) -> {
            double days = 0, present = 0;
            for (JsonObject a : s.where("teacherAttendance", "TeacherId", str(me.user, "Id"), "BranchId", str(profile(s, b, me), "BranchId"))) {
                days += num(a, "Days");
                present += num(a, "Present");
            }
            JsonObject d = new JsonObject();
            d.addProperty("WorkingDay", String.valueOf(days));
            d.addProperty("PresentDay", String.valueOf(present));
            d.addProperty("Absent", String.valueOf(days - present));
            d.add("Session", s.list("sessions"));
            d.add("Branch", branches(s, me.user));
            return d;
        });

        s.on("GetTeacherProfile", (b, me) -> profile(s, b, me));

        s.on("AwsUser", (b, me) -> new JsonObject());
    }

    /** The teacher's branches (those it has a profile in) as {Id, Name}. */
    static JsonArray branches(SchoolServer s, JsonObject t) {
        JsonArray l = new JsonArray();
        for (JsonObject p : s.where("teacherProfiles", "TeacherId", str(t, "Id"))) {
            JsonObject m = new JsonObject();
            m.addProperty("Id", str(p, "BranchId"));
            m.addProperty("Name", str(s.find("branches", "Id", str(p, "BranchId")), "Name"));
            l.add(m);
        }
        return l;
    }

    /** The teacher's profile in the requested branchid, if it is one of the teacher's. */
    static JsonObject profile(SchoolServer s, JsonObject b, SchoolServer.Session me) throws SchoolServer.Reply {
        JsonObject p = s.find("teacherProfiles", "TeacherId", str(me.user, "Id"), "BranchId", str(b, "branchid"));
        if (p == null)
            throw new SchoolServer.Reply("Unknown branch");
        return p;
    }
}
