// Stands in for the school's server: its library methods (see SchoolServer).
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import static server.SchoolServer.str;

class LibraryHandlers {

    static void register(SchoolServer s) {
        // The books issued to the teacher, with their dates and whether they are back.
        s.on("GetLibraryTeacher", (b, me) -> {
            JsonArray rows = new JsonArray();
            for (JsonObject i : s.where("bookIssues", "TeacherId", str(me.user, "Id"))) {
                JsonObject r = s.find("books", "Id", str(i, "BookId")).deepCopy();
                for (String k : new String[]{"IssueDate", "ReturnDate", "IsReturned"}) r.add(k, i.get(k));
                rows.add(r);
            }
            return rows;
        });

        // Books whose title or author holds the text, in any case.
        s.on("GetLibraryBookSearchTeacher", (b, me) -> {
            String text = str(b, "SearchText").trim().toLowerCase();
            JsonArray rows = new JsonArray();
            for (JsonElement e : s.list("books")) {
                JsonObject book = e.getAsJsonObject();
                if (str(book, "BookName").toLowerCase().contains(text) || str(book, "Auther").toLowerCase().contains(text)) rows.add(book);
            }
            return rows;
        });

        // A book already in the teacher's cart is not added again.
        s.on("AddToCartTeacher", (b, me) -> {
            JsonArray ids = b.has("BookId") ? b.getAsJsonArray("BookId") : new JsonArray();
            if (ids.size() == 0) throw new SchoolServer.Reply("Please select a book");
            for (JsonElement id : ids) {
                if (s.find("cart", "TeacherId", str(me.user, "Id"), "BookId", id.getAsString()) != null) continue;
                JsonObject c = new JsonObject();
                c.addProperty("Id", s.newId());
                c.addProperty("TeacherId", str(me.user, "Id"));
                c.addProperty("BookId", id.getAsString());
                s.list("cart").add(c);
            }
            return new SchoolServer.Msg("Added to cart", null);
        });

        // The student's cart; Id is the cart entry.
        s.on("GetCartList", (b, me) -> {
            JsonArray rows = new JsonArray();
            for (JsonObject c : s.where("cart", "StudentId", str(b, "StudentId"))) {
                JsonObject r = s.find("books", "Id", str(c, "BookId")).deepCopy();
                r.addProperty("Id", str(c, "Id"));
                rows.add(r);
            }
            return rows;
        });

        s.on("RemoveToCart", (b, me) -> {
            if (!s.list("cart").remove(s.find("cart", "Id", str(b, "Id")))) throw new SchoolServer.Reply("Book is not in the cart");
            return new SchoolServer.Msg("Removed from cart", null);
        });
    }
}
