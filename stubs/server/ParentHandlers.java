// Stands in for the school's server: the parent methods (sign-in, OTP, dashboard, activity, syllabus).
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import static server.SchoolServer.num;
import static server.SchoolServer.str;

class ParentHandlers {

    static void register(SchoolServer s) {
        Map<String, String> otps = new HashMap<>();

        // Password sign-in, or OTP sign-in when Otp is sent; an OTP is good once.
        s.open("StudentLogin", (b, me) -> {
            String name = str(b, "UserName"), otp = str(b, "Otp");
            JsonObject p = s.find("parents", "UserName", name);
            if (!otp.isEmpty()) {
                if (p == null || !otp.equals(otps.get(name))) throw new SchoolServer.Reply("Invalid OTP");
                otps.remove(name);
            } else if (p == null || !str(p, "Password").equals(str(b, "Password"))) {
                throw new SchoolServer.Reply("Invalid user id or password");
            }
            List<JsonObject> kids = s.where("students", "ParentId", str(p, "Id"));
            JsonArray sessions = s.list("sessions");
            return user(s, p, s.login(p).token, kids.isEmpty() ? "" : str(kids.get(0), "Id"),
                    sessions.size() == 0 ? "" : str(sessions.get(sessions.size() - 1).getAsJsonObject(), "Id"));
        });

        // The log line is the SMS.
        s.open("GetOtp", (b, me) -> {
            String name = str(b, "UserName");
            if (s.find("parents", "UserName", name) == null) throw new SchoolServer.Reply("Invalid user id");
            String otp = String.format("%06d", s.random.nextInt(1000000));
            otps.put(name, otp);
            System.out.println("OTP for " + name + ": " + otp);
            return new SchoolServer.Msg("OTP sent", null);
        });

        s.open("AppWebLink", (b, me) -> {
            JsonObject link = s.data.getAsJsonObject("appLink").deepCopy();
            link.addProperty("ButtonLink", s.url(str(link, "ButtonLink")));
            return link;
        });

        s.on("GetDashBoard", (b, me) -> user(s, me.user, me.token, str(b, "StudentId"), str(b, "SessionId")));

        s.on("GetActivity", (b, me) -> s.where("activities", "StudentId", str(b, "StudentId"), "SessionId", str(b, "SessionId")));

        s.on("SyllabusDrop", (b, me) -> {
            JsonArray subjects = new JsonArray(), chapters = new JsonArray();
            for (JsonObject sub : s.where("subjects", "ClassId", str(s.find("students", "Id", str(b, "StudentId")), "ClassId"))) {
                subjects.add(sub);
                for (JsonObject c : s.where("chapters", "SubjectId", str(sub, "Id"))) chapters.add(c);
            }
            JsonObject d = new JsonObject();
            d.add("SubjectList", subjects);
            d.add("ChepterList", chapters);
            return d;
        });

        // The rows are the chapter's topics; the overall percent is their rounded average.
        s.on("Syllabus", (b, me) -> {
            JsonArray rows = new JsonArray();
            double sum = 0;
            for (JsonObject t : s.where("topics", "ChapterId", str(b, "ChepterId"))) {
                JsonObject r = t.deepCopy();
                links(s, r);
                rows.add(r);
                sum += num(t, "Percent");
            }
            JsonObject d = new JsonObject();
            JsonObject c = s.find("chapters", "Id", str(b, "ChepterId"));
            if (c != null) d.add("VideoLinks", links(s, c.deepCopy()));
            d.addProperty("OverAllPercent", String.valueOf(Math.round(rows.size() == 0 ? 0 : sum / rows.size())));
            d.add("Chepter", rows);
            return d;
        });

        s.on("ChapterCount", (b, me) -> {
            JsonObject t = s.find("topics", "Id", str(b, "Id"));
            if (t == null) throw new SchoolServer.Reply("Unknown chapter");
            t.addProperty("Views", num(t, "Views") + 1);
            return null;
        });
    }

    /** The record's VideoLinks, with links starting with "/" made links to this server. */
    static JsonArray links(SchoolServer s, JsonObject o) {
        JsonArray l = o.has("VideoLinks") ? o.getAsJsonArray("VideoLinks") : new JsonArray();
        for (JsonElement e : l) {
            String link = str(e.getAsJsonObject(), "Link");
            if (link.startsWith("/")) e.getAsJsonObject().addProperty("Link", s.url(link.substring(1)));
        }
        return l;
    }

    /** The UserModel of parent p for this student and session, with its figures summed from the records. */
    static JsonObject user(SchoolServer s, JsonObject p, String token, String studentId, String sessionId) {
        JsonObject u = new JsonObject();
        JsonObject inst = s.find("institutes", "Id", str(p, "InstituteId"));
        u.addProperty("id", str(p, "Id"));
        u.addProperty("token", token);
        u.addProperty("defaultInstituteId", str(p, "InstituteId"));
        u.addProperty("defaultBranchId", str(p, "BranchId"));
        u.addProperty("defaultSessionId", sessionId);
        u.addProperty("defaultStudentId", studentId);
        u.addProperty("InstituteName", str(inst, "Name"));
        u.addProperty("BranchName", str(s.find("branches", "Id", str(p, "BranchId")), "Name"));
        u.addProperty("BackGroundImage", s.url(str(inst, "BackGroundImage")));
        u.add("Session", s.list("sessions"));
        JsonArray kids = new JsonArray();
        for (JsonObject k : s.where("students", "ParentId", str(p, "Id"))) {
            JsonObject m = new JsonObject();
            m.addProperty("Id", str(k, "Id"));
            m.addProperty("Name", str(k, "Name"));
            kids.add(m);
        }
        u.add("Student", kids);
        JsonObject cls = classOf(s, s.find("students", "Id", studentId));
        u.addProperty("ClassSection", str(cls, "ClassSection"));
        u.addProperty("ClassTeacherName", str(cls, "ClassTeacherName"));
        double days = 0, present = 0, annual = 0, paid = 0;
        for (JsonObject a : s.where("attendance", "StudentId", studentId, "SessionId", sessionId)) {
            days += num(a, "Days");
            present += num(a, "Present");
        }
        for (JsonObject f : s.where("fees", "StudentId", studentId, "SessionId", sessionId)) {
            annual += num(f, "Annual");
            paid += num(f, "Paid");
        }
        JsonObject att = new JsonObject(), fee = new JsonObject();
        att.addProperty("TotalDays", days);
        att.addProperty("Present", present);
        att.addProperty("Absent", days - present);
        fee.addProperty("Annual", annual);
        fee.addProperty("Deposited", paid);
        fee.addProperty("CurrentDue", annual - paid);
        u.add("Attendance", att);
        u.add("Fee", fee);
        return u;
    }

    static JsonObject classOf(SchoolServer s, JsonObject student) {
        return s.find("classes", "ClassId", str(student, "ClassId"), "SectionId", str(student, "SectionId"));
    }
}
