// Stands in for the school's server: the teacher's chapter, topic and submitted homework methods (see SchoolServer).
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;
import java.util.List;

import static server.SchoolServer.str;

class ChapterHandlers {

    static void register(SchoolServer s) {
        // The teacher's subjects, in the shape of the parent's syllabus drop-down.
        s.on("SyllabusDropTeacher", (b, me) -> {
            JsonObject d = new JsonObject();
            d.add("SubjectList", SchoolServer.gson.toJsonTree(s.where("subjects", "TeacherId", str(me.user, "Id"))));
            return d;
        });
        s.on("GetChapterTeacher", (b, me) -> s.where("chapters", "SubjectId", str(b, "SubjectId")));
        s.on("GetTopicTeacher", (b, me) -> s.where("topics", "ChapterId", str(b, "ChapterId")));
        s.on("SaveChapterTeacher", (b, me) -> add(s, "chapters", "SubjectId", b, "Chapter added"));
        s.on("SaveTopicTeacher", (b, me) -> add(s, "topics", "ChapterId", b, "Topic added"));
        s.on("UpdateChapterTeacher", (b, me) -> rename(s, "chapters", b, "Chapter updated"));
        s.on("UpdateTopicTeacher", (b, me) -> rename(s, "topics", b, "Topic updated"));
        // Type "Chapter" deletes a chapter with its topics, else a topic.
        s.on("DeleteTopicTeacher", (b, me) -> {
            boolean chapter = str(b, "Type").equals("Chapter");
            String key = chapter ? "chapters" : "topics";
            s.list(key).remove(find(s, key, b));
            if (chapter) for (JsonObject t : s.where("topics", "ChapterId", str(b, "Id"))) s.list("topics").remove(t);
            return new SchoolServer.Msg(chapter ? "Chapter deleted" : "Topic deleted", null);
        });

        // The students of the classes the teacher gave homework to.
        s.on("SubmittedHomeWorkTeacher", (b, me) -> {
            JsonArray out = new JsonArray();
            for (JsonElement st : s.list("students")) if (!homework(s, me, st.getAsJsonObject()).isEmpty()) out.add(st);
            return out;
        });
        // The student's homework from this teacher, submitted with its files or pending.
        s.on("SubmittedHomeWorkDetailTeacher", (b, me) -> {
            JsonArray out = new JsonArray();
            for (JsonObject h : homework(s, me, s.find("students", "Id", str(b, "StudentId")))) {
                JsonObject sub = s.find("submissions", "HomeworkId", str(h, "Id"), "StudentId", str(b, "StudentId")), r = h.deepCopy();
                r.addProperty("Status", sub == null ? "Pending" : "Submitted");
                r.addProperty("IsPending", sub == null);
                r.addProperty("FilePath", s.url("files/"));
                if (sub != null) r.add("Attachments", sub.get("Attachments"));
                out.add(r);
            }
            return out;
        });
        for (JsonObject sub : s.where("submissions"))
            for (JsonElement a : sub.getAsJsonArray("Attachments")) {
                boolean pdf = a.getAsString().endsWith(".pdf");
                s.serve("files/" + a.getAsString(), pdf ? "application/pdf" : "text/plain",
                        ((pdf ? "%PDF-1.4\n% " : "") + "Homework answers\n").getBytes(StandardCharsets.UTF_8));
            }
    }

    private static Object add(SchoolServer s, String key, String parentKey, JsonObject b, String message) {
        JsonObject o = new JsonObject();
        o.addProperty("Id", s.newId());
        o.addProperty(parentKey, str(b, parentKey));
        o.addProperty("Name", str(b, "Name"));
        s.list(key).add(o);
        return new SchoolServer.Msg(message, null);
    }

    private static Object rename(SchoolServer s, String key, JsonObject b, String message) throws SchoolServer.Reply {
        find(s, key, b).addProperty("Name", str(b, "Name"));
        return new SchoolServer.Msg(message, null);
    }

    /** The record of list(key) with the body's Id. */
    private static JsonObject find(SchoolServer s, String key, JsonObject b) throws SchoolServer.Reply {
        JsonObject o = s.find(key, "Id", str(b, "Id"));
        if (o == null) throw new SchoolServer.Reply("Not found");
        return o;
    }

    /** This teacher's homework for the student's class and section. */
    private static List<JsonObject> homework(SchoolServer s, SchoolServer.Session me, JsonObject student) {
        return s.where("homework", "TeacherId", str(me.user, "Id"), "ClassId", str(student, "ClassId"), "SectionId", str(student, "SectionId"));
    }
}
