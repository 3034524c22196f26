/*
 * Backend stand-in server: the web host's H5 pages (the garden's 灵感之窗 and online exhibition),
 * served as HTML from data.json "webPages" (path -> {title, paragraphs}); the stand-in answers a
 * GET of such a path with the page instead of the API envelope.
 */
package stubs.server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

final class WebPages {
    private WebPages() {}

    /** The page at path, or null when the data has none there. */
    static String html(State state, String path) {
        JsonObject pages = state.seed.getAsJsonObject("webPages");
        if (pages == null || !pages.has(path)) return null;
        JsonObject page = pages.getAsJsonObject(path);
        StringBuilder sb = new StringBuilder("<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>")
                .append(escape(page.get("title").getAsString())).append("</title></head><body><h1>")
                .append(escape(page.get("title").getAsString())).append("</h1>");
        for (JsonElement p : page.getAsJsonArray("paragraphs")) sb.append("<p>").append(escape(p.getAsString())).append("</p>");
        return sb.append("</body></html>").toString();
    }

    private static String escape(String s) {
        return s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;");
    }
}
