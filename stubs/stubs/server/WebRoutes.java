/*
 * Backend stand-in server: the web pages the app's web screens load (the hybrid H5 pages of the
 * hybrid host, with their JS bridge on the app's side, and the CMS pages: rules, agreements, level
 * descriptions). Plain HTML pages from the seed's "webPages" (by path) and "cmsPages" (by mark).
 */
package stubs.server;

import com.google.gson.JsonObject;
import java.util.Map;
import stubs.server.StubServer.Fail;
import stubs.server.StubServer.Page;
import stubs.server.StubServer.Req;

final class WebRoutes extends Handlers {
    WebRoutes(Routes routes) {
        super(routes);
        for (Map.Entry<String, com.google.gson.JsonElement> e : s.seed.getAsJsonObject("webPages").entrySet()) {
            JsonObject page = e.getValue().getAsJsonObject();
            open(e.getKey(), r -> page(page));
        }
        open("app/cms/view", this::cms);
    }

    /** A CMS page by its mark (app/cms/view?mark=...). */
    private Object cms(Req r) {
        JsonObject page = s.seed.getAsJsonObject("cmsPages").getAsJsonObject(r.str("mark"));
        if (page == null) throw new Fail("404", "no such page: " + r.str("mark"));
        return page(page);
    }

    private static Page page(JsonObject page) {
        String title = str(page, "title");
        return new Page("<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>" + title + "</title></head>"
                + "<body><h1>" + title + "</h1><p>" + str(page, "text") + "</p></body></html>");
    }
}
