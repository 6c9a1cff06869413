// Stand-in for the store server the app talks to (it cannot be had here): the HTTP side, on 127.0.0.1.
package storestub;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UncheckedIOException;
import java.io.UnsupportedEncodingException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Stand-in for the store server the app talks to (the real one can't be had here): a small
 * working replacement on the JDK's HttpServer, bound to 127.0.0.1. It answers
 * {@code <baseUrl><endpoint>} with parameters from the query string or a form body, in the
 * envelope {@code {"response": ..., "returnCode": {"result": 1, "resultText": "success"}}}
 * (failure: result 0, resultText "fail"); unknown endpoints get HTTP 404. It also serves the
 * placeholder images ({@code images/<name>.png}) and the static pages ({@code pages/<page_id>})
 * that its replies link to. The catalogue is read from {@code stubs/store/catalogue.json}
 * (relative to the working directory; system property {@code store.catalogue} overrides), the
 * images from the {@code images} folder beside it. Each instance has its own {@link Store}.
 */
public final class StoreServer {

    private interface Endpoint {
        JsonObject reply(Store.Params p);
    }

    /** An endpoint that answers in a format of its own (PayPal's NVP text, a page) instead of the envelope. */
    private interface TextEndpoint {
        String reply(Store.Params p);
    }

    private static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();

    private final HttpServer http;
    private final ExecutorService pool;
    private final Store store;
    private final Path images;
    private final String baseUrl;
    private final Map<String, Endpoint> endpoints = new HashMap<>();
    private final Map<String, TextEndpoint> textEndpoints = new HashMap<>();
    private final Map<String, String> textTypes = new HashMap<>();

    /** Starts a server on the port (0 = a free one) with a fresh store. */
    public static StoreServer start(int port) {
        try {
            return new StoreServer(port);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    public static void main(String[] args) throws InterruptedException {
        StoreServer server = start(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
        System.out.println(server.baseUrl());
        Runtime.getRuntime().addShutdownHook(new Thread(server::stop));
        Thread.currentThread().join();
    }

    private StoreServer(int port) throws IOException {
        Path catalogue = Paths.get(System.getProperty("store.catalogue", "stubs/store/catalogue.json")).toAbsolutePath();
        images = catalogue.getParent().resolve("images");
        http = HttpServer.create(new InetSocketAddress(InetAddress.getByName("127.0.0.1"), port), 0);
        baseUrl = "http://127.0.0.1:" + http.getAddress().getPort() + "/";
        try {
            store = Store.load(catalogue, baseUrl);
        } catch (IOException | RuntimeException e) {
            http.stop(0);
            throw e;
        }
        register();
        pool = Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "store-stub");
            t.setDaemon(true);
            return t;
        });
        http.setExecutor(pool);
        http.createContext("/", this::handle);
        http.start();
    }

    /** {@code http://127.0.0.1:<port>/}; the app appends the endpoint name straight after it. */
    public String baseUrl() {
        return baseUrl;
    }

    /** The in-memory state, for tests to set up or check. */
    public Store store() {
        return store;
    }

    public void stop() {
        http.stop(0);
        pool.shutdownNow();
    }

    private void register() {
        final Store s = store;
        endpoints.put("homePage", p -> ok(s.homePage(p)));
        endpoints.put("getCategories", p -> {
            JsonObject body = ok(s.categoryTree());
            body.addProperty("pkg_type", s.pkgType());
            return body;
        });
        endpoints.put("getSubCategoryDetails", p -> ok(s.subCategoryDetails(p)));
        endpoints.put("productlist", p -> ok(s.productList(p)));
        endpoints.put("getmore", p -> ok(s.getMore(p)));
        endpoints.put("getCountry", p -> ok(s.countries()));
        endpoints.put("getStaticpages", p -> ok(s.staticPages(p)));
        endpoints.put("getColorScheme", p -> ok(s.colorScheme()));
        endpoints.put("login", p -> ok(s.login(p)));
        endpoints.put("registration", p -> ok(s.registration(p)));
        endpoints.put("resetPassword", p -> ok(s.resetPassword(p)));
        endpoints.put("userInfo", p -> ok(s.userInfo(p)));
        endpoints.put("updateUserInfo", p -> ok(s.updateUserInfo(p)));
        endpoints.put("orderList", p -> ok(s.orderList(p)));
        endpoints.put("orderSucess", p -> ok(s.orderSuccess(p)));
        endpoints.put("listProductReviews", p -> ok(s.listProductReviews(p)));
        endpoints.put("getReviewRatingCodes", p -> ok(s.ratingCodes()));
        endpoints.put("addProductReview", p -> ok(s.addProductReview(p)));
        endpoints.put("getWishlistItems", p -> ok(s.wishlistItems(p)));
        endpoints.put("addToWishlist", p -> ok(s.addToWishlist(p)));
        endpoints.put("addWItemToCart", p -> ok(s.addWItemToCart(p)));
        endpoints.put("removeWishListItem", p -> ok(s.removeWishListItem(p)));

        // product list and cart
        endpoints.put("getCartItems", p -> ok(s.cartItems(p)));
        endpoints.put("updateCartItem", p -> ok(s.updateCartItem(p)));
        endpoints.put("removeCartItem", p -> ok(s.removeCartItem(p)));
        endpoints.put("applyCoupon", p -> ok(s.applyCoupon(p)));
        endpoints.put("removeCoupon", p -> ok(s.removeCoupon(p)));

        // product detail
        endpoints.put("productDetail", p -> ok(s.productDetail(p)));
        endpoints.put("addToCart", p -> ok(s.addToCart(p)));
        endpoints.put("checkDelivery", p -> ok(s.checkDelivery(p)));

        // account, wishlist, orders
        endpoints.put("orderDetail", p -> ok(s.orderDetail(p)));
        endpoints.put("cancelOrder", p -> ok(s.cancelOrder(p)));

        // reviews and search
        endpoints.put("getSearchData", p -> ok(s.searchData()));
        endpoints.put("search", p -> ok(s.search(p)));

        // settings and push
        endpoints.put("getStoreViews", p -> ok(s.storeViews()));
        endpoints.put("getCustomerNotifications", p -> ok(s.customerNotifications(p)));

        // checkout
        endpoints.put("getRegions", p -> ok(s.regions(p)));
        endpoints.put("setQuoteAddress", p -> ok(s.setQuoteAddress(p)));
        endpoints.put("getOrderReview", p -> ok(s.orderReview(p)));
        endpoints.put("placeOrder", p -> ok(s.placeOrder(p)));
        endpoints.put("processPayuResponse", p -> ok(s.payuResponse(p)));
        text("getPaypalToken", "text/plain; charset=utf-8", s::paypalToken);
        text("webscr", "text/html; charset=utf-8", s::paypalPage);
    }

    private void text(String name, String contentType, TextEndpoint endpoint) {
        textEndpoints.put(name, endpoint);
        textTypes.put(name, contentType);
    }

    private void handle(HttpExchange ex) throws IOException {
        try {
            String name = ex.getRequestURI().getPath().substring(1);
            if (name.startsWith("images/")) {
                Path file = images.resolve(name.substring("images/".length()));
                if (name.matches("images/[A-Za-z0-9_-]+\\.png") && Files.isRegularFile(file)) {
                    send(ex, 200, "image/png", Files.readAllBytes(file));
                } else {
                    send(ex, 404, "text/plain; charset=utf-8", "No such image".getBytes(StandardCharsets.UTF_8));
                }
                return;
            }
            if (name.startsWith("pages/")) {
                String html = store.pageHtml(name.substring("pages/".length()));
                if (html != null) send(ex, 200, "text/html; charset=utf-8", html.getBytes(StandardCharsets.UTF_8));
                else send(ex, 404, "text/plain; charset=utf-8", "No such page".getBytes(StandardCharsets.UTF_8));
                return;
            }
            if (textEndpoints.containsKey(name)) {
                send(ex, 200, textTypes.get(name), textEndpoints.get(name).reply(params(ex)).getBytes(StandardCharsets.UTF_8));
                return;
            }
            Endpoint endpoint = endpoints.get(name);
            if (endpoint == null) {
                sendJson(ex, 404, fail(new JsonPrimitive("Unknown endpoint: " + name)));
                return;
            }
            Store.Params params = params(ex);
            try {
                sendJson(ex, 200, endpoint.reply(params));
            } catch (Store.Fail f) {
                sendJson(ex, f.status, fail(f.response));
            }
        } catch (RuntimeException e) {
            sendJson(ex, 500, fail(new JsonPrimitive("Server error: " + e)));
        } finally {
            ex.close();
        }
    }

    /** Query string first, then an application/x-www-form-urlencoded body (its values win). */
    private static Store.Params params(HttpExchange ex) throws IOException {
        Map<String, String> map = new LinkedHashMap<>();
        parse(ex.getRequestURI().getRawQuery(), map);
        String type = ex.getRequestHeaders().getFirst("Content-Type");
        byte[] body = readAll(ex.getRequestBody());
        if (body.length > 0 && (type == null || type.toLowerCase().startsWith("application/x-www-form-urlencoded"))) {
            parse(new String(body, StandardCharsets.UTF_8), map);
        }
        return new Store.Params(map);
    }

    private static void parse(String raw, Map<String, String> into) {
        if (raw == null || raw.isEmpty()) return;
        for (String pair : raw.split("&")) {
            if (pair.isEmpty()) continue;
            int eq = pair.indexOf('=');
            into.put(decode(eq < 0 ? pair : pair.substring(0, eq)), eq < 0 ? "" : decode(pair.substring(eq + 1)));
        }
    }

    /** The app leaves most values unencoded, so a stray '%' is kept as it is. */
    private static String decode(String s) {
        try {
            return URLDecoder.decode(s, "UTF-8");
        } catch (IllegalArgumentException | UnsupportedEncodingException e) {
            return s;
        }
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        for (int n; (n = in.read(buf)) > 0; ) out.write(buf, 0, n);
        return out.toByteArray();
    }

    private static JsonObject ok(JsonElement response) {
        return envelope(response, 1, "success");
    }

    private static JsonObject fail(JsonElement response) {
        return envelope(response, 0, "fail");
    }

    private static JsonObject envelope(JsonElement response, int result, String text) {
        JsonObject code = new JsonObject();
        code.addProperty("result", result);
        code.addProperty("resultText", text);
        JsonObject body = new JsonObject();
        body.add("response", response);
        body.add("returnCode", code);
        return body;
    }

    private static void sendJson(HttpExchange ex, int status, JsonObject body) throws IOException {
        send(ex, status, "application/json; charset=utf-8", GSON.toJson(body).getBytes(StandardCharsets.UTF_8));
    }

    private static void send(HttpExchange ex, int status, String type, byte[] bytes) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, bytes.length == 0 ? -1 : bytes.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(bytes);
        }
    }
}
