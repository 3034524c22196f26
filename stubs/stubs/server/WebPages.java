/*
 * Backend stand-in server: the web host's H5 pages (the garden's 灵感之窗 and online exhibition),
 * served as HTML from data.json "webPages" (path -> {title, paragraphs}), and its media files
 * (the open-screen videos) from data.json "webFiles" (path -> a file of the checkout, relative to
 * data.json's folder); the stand-in answers a GET of such a path with the page or file instead of
 * the API envelope.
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

    /** The file at path, or null when the data has none there (or it can't be read). */
    static byte[] file(State state, String path) {
        JsonObject files = state.seed.getAsJsonObject("webFiles");
        if (files == null || !files.has(path)) return null;
        // data.json's folder, found as State.load finds it (-Dstubs.server.data, else up from the working directory)
        String prop = System.getProperty("stubs.server.data");
        java.io.File base = prop != null ? new java.io.File(prop).getAbsoluteFile().getParentFile() : null;
        for (java.io.File dir = new java.io.File("").getAbsoluteFile(); base == null && dir != null; dir = dir.getParentFile()) {
            if (new java.io.File(dir, "stubs/stubs/server/data.json").isFile()) base = new java.io.File(dir, "stubs/stubs/server");
        }
        if (base == null) return null;
        try {
            return java.nio.file.Files.readAllBytes(new java.io.File(base, files.get(path).getAsString()).toPath());
        } catch (java.io.IOException e) {
            return null;
        }
    }

    private static String escape(String s) {
        return s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;");
    }
}
