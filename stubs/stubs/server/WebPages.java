/*
 * Backend stand-in server: the web host's media files (the open-screen videos) from data.json
 * "webFiles" (path -> a file of the checkout, relative to data.json's folder); the stand-in answers
 * a GET of such a path with the file instead of the API envelope. Its pages are WebRoutes'.
 */
package stubs.server;

import com.google.gson.JsonObject;

final class WebPages {
    private WebPages() {}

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
}
