// Stands in for the school's server: its chat methods (see SchoolServer).
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.List;

import static server.SchoolServer.num;
import static server.SchoolServer.str;

/**
 * Chats, oldest first: group messages have ClassId and SectionId, the others a ReceiverId (a
 * student's id stands for the parent, a faculty Id for a teacher). Stored ones get their SentDate
 * from Day (from today) and Time.
 */
class ChatHandlers {

    static void register(SchoolServer s) {
        for (JsonElement e : s.list("chats")) {
            JsonObject m = e.getAsJsonObject();
            m.addProperty("SentDate", LocalDate.now().plusDays((long) num(m, "Day")) + " " + str(m, "Time"));
        }

        // The student's teachers, each with its unread messages to the student counted.
        s.on("GetChatFaculty", (b, me) -> {
            JsonObject st = s.find("students", "Id", str(b, "StudentId"));
            JsonArray out = new JsonArray();
            for (JsonObject f : s.where("faculty", "ClassId", str(st, "ClassId"), "SectionId", str(st, "SectionId"))) {
                JsonObject r = f.deepCopy();
                if (f.has("Photo")) r.addProperty("Photo", s.url(str(f, "Photo")));
                r.addProperty("NewNotificationCount", s.where("chats", "SenderId", str(f, "Id"), "ReceiverId", str(st, "Id"), "Read", "").size());
                out.add(r);
            }
            return out;
        });

        s.on("ChatGroup", (b, me) -> {
            String[] c = classOf(s, b);
            return page(s, b, s.where("chats", "ClassId", c[0], "SectionId", c[1], "ReceiverId", ""));
        });

        // Marks the messages to the reader read.
        s.on("ChatIndividual", (b, me) -> {
            String a = str(b, "SenderId"), o = str(b, "ReceiverId");
            List<JsonObject> l = new ArrayList<>();
            for (JsonElement e : s.list("chats")) {
                JsonObject m = e.getAsJsonObject();
                String from = str(m, "SenderId"), to = str(m, "ReceiverId");
                if (from.equals(o) && to.equals(a)) m.addProperty("Read", "1");
                if (from.equals(o) && to.equals(a) || from.equals(a) && to.equals(o)) l.add(m);
            }
            return page(s, b, l);
        });

        s.on("ChatSave", (b, me) -> {
            if (str(b, "Message").isEmpty()) throw new SchoolServer.Reply("Please enter message");
            String[] c = classOf(s, b);
            JsonObject m = b.deepCopy();
            m.addProperty("ClassId", c[0]);
            m.addProperty("SectionId", c[1]);
            m.addProperty("SentDate", LocalDateTime.now().format(DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm")));
            s.list("chats").add(m);
            return new SchoolServer.Msg("Message sent", null);
        });

        s.on("GetChatClassSection", (b, me) -> classSections(s, me));
    }

    /** The class-sections the teacher teaches. */
    static JsonArray classSections(SchoolServer s, SchoolServer.Session me) {
        JsonArray out = new JsonArray();
        for (JsonObject f : s.where("faculty", "Id", str(me.user, "Id")))
            out.add(ParentHandlers.classOf(s, f));
        return out;
    }

    /** Page PageNo (1 is the newest) of PageSize messages, oldest first, as SenderId reads them. */
    static JsonArray page(SchoolServer s, JsonObject b, List<JsonObject> l) {
        int size = (int) num(b, "PageSize"), end = l.size() - ((int) num(b, "PageNo") - 1) * size;
        JsonArray out = new JsonArray();
        for (int i = Math.max(0, end - size); i < Math.min(end, l.size()); i++) {
            JsonObject m = l.get(i).deepCopy(), f = s.find("faculty", "Id", str(m, "SenderId"));
            String text = str(m, "Message"), type = str(m, "MediaType");
            if (!type.isEmpty() && !type.equals("link")) m.addProperty("Message", s.url(text));
            m.addProperty("MessageType", type.equals("document") ? text.substring(text.lastIndexOf('.') + 1) : "text");
            m.addProperty("FromMe", str(m, "SenderId").equals(str(b, "SenderId")) ? 2 : 1);
            m.addProperty("ReceiverName", str(f != null ? f : s.find("students", "Id", str(m, "SenderId")), "Name"));
            m.addProperty("SentTime", str(m, "SentDate").substring(11));
            out.add(m);
        }
        return out;
    }

    /** The request's class and section, or the sending student's when none is sent. */
    static String[] classOf(SchoolServer s, JsonObject b) {
        JsonObject c = str(b, "ClassId").isEmpty() ? s.find("students", "Id", str(b, "SenderId")) : b;
        return new String[]{str(c, "ClassId"), str(c, "SectionId")};
    }
}
