/*
 * Backend stand-in server: the paths it serves. Each handler group (AccountRoutes, MallRoutes,
 * GroupRoutes, GameRoutes, AiRoutes, WebRoutes, LegacyRoutes,
 * BlackboardRoutes) registers its paths here; a handler computes its answer from the request and the
 * in-memory State, following the app's Retrofit interfaces and beans. StubServer wraps each
 * result in {code, message, model, totalRecord}.
 */
package stubs.server;

import java.util.HashMap;
import java.util.Map;
import stubs.server.StubServer.Req;

final class Routes {
    interface Handler {
        Object handle(Req r);
    }

    static final class Route {
        final Handler handler;
        final boolean auth;

        Route(Handler handler, boolean auth) {
            this.handler = handler;
            this.auth = auth;
        }
    }

    final State state;
    /** the store's group, whose coupons the other groups give out */
    final MallRoutes mall;
    final LegacyShopRoutes legacyShop;
    private final Map<String, Route> routes = new HashMap<>();

    Routes(State state) {
        this.state = state;
        new AccountRoutes(this);
        mall = new MallRoutes(this);
        new GroupRoutes(this);
        new GameRoutes(this);
        new AiRoutes(this);
        new CreditRoutes(this);
        new ActivityRoutes(this);
        legacyShop = new LegacyShopRoutes(this);
        new WebRoutes(this);
        new LegacyRoutes(this);
        new BlackboardRoutes(this);
        new StoreRoutes(this);
        new MallActivityRoutes(this);
        new RecycleRoutes(this);
    }

    void add(String path, Handler h, boolean auth) { routes.put(path, new Route(h, auth)); }

    Route find(String path) { return routes.get(path); }
}
