// Stand-in for the store server the app talks to (it cannot be had here): its in-memory state and rules.
package storestub;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;

import java.io.IOException;
import java.io.Reader;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Stand-in for the store server's data and rules (the real store server can't be had here).
 * The catalogue (categories, products, cities, countries, pages, rating codes, banners, rails,
 * colour scheme) comes from the data file; customers, quotes (carts), wishlists, reviews, orders
 * and visitors live in memory, so every reply is computed from the current state. Each endpoint
 * method returns the "response" part of the reply or throws {@link Fail}. All public methods are
 * synchronized: one instance serves one {@link StoreServer}.
 */
public final class Store {

    /** A refused request: the reply's "response" part and the HTTP status it goes out with. */
    public static final class Fail extends RuntimeException {
        private static final long serialVersionUID = 1L;
        final JsonElement response;
        final int status;

        Fail(String message) {
            this(new JsonPrimitive(message), 200);
        }

        Fail(JsonElement response, int status) {
            super(response.toString());
            this.response = response;
            this.status = status;
        }
    }

    /** Request parameters. A blank value, or the text "null" the app sends for unset prefs, is absent. */
    public static final class Params {
        final Map<String, String> map;

        public Params(Map<String, String> map) {
            this.map = map;
        }

        String get(String key) {
            String v = map.get(key);
            v = v == null ? "" : v.trim();
            return v.equalsIgnoreCase("null") ? "" : v;
        }

        /** Passwords are taken as sent, untrimmed. */
        String raw(String key) {
            String v = map.get(key);
            return v == null ? "" : v;
        }

        String need(String key, String label) {
            String v = get(key);
            if (v.isEmpty()) throw new Fail(label + " is required.");
            return v;
        }

        int num(String key, int def) {
            try {
                return Integer.parseInt(get(key));
            } catch (NumberFormatException e) {
                return def;
            }
        }
    }

    public static final class Customer {
        public final String id;
        public String firstname, lastname, email, password, fbId = "", gmailId = "", deviceId = "";
        public int resetRequests;
        public final List<WishItem> wishlist = new ArrayList<>();

        Customer(String id) {
            this.id = id;
        }
    }

    public static final class WishItem {
        public final String id, productId, addedAt;
        public int qty;

        WishItem(String id, String productId, int qty, String addedAt) {
            this.id = id;
            this.productId = productId;
            this.qty = qty;
            this.addedAt = addedAt;
        }
    }

    /** A cart. custId is null for a guest quote; a quote turned into an order is no longer active. */
    public static final class Quote {
        public final String id;
        public String custId;
        public boolean active = true;
        public final List<Line> items = new ArrayList<>();

        Quote(String id, String custId) {
            this.id = id;
            this.custId = custId;
        }

        public int count() {
            return items.size();
        }
    }

    /** One product line of a quote or an order; price is the unit price. */
    public static final class Line {
        private static int lastId;
        /** The cart item id the app sends back to change or remove the line. */
        public final String id = String.valueOf(++lastId);
        public final String productId;
        public int qty;
        public double price;
        /** The options chosen on the product page, option title to the chosen value. */
        public final Map<String, String> options = new LinkedHashMap<>();

        Line(String productId, int qty, double price) {
            this.productId = productId;
            this.qty = qty;
            this.price = price;
        }
    }

    public static final class Order {
        public final String id, custId, createdAt;
        public String status;
        public final List<Line> lines = new ArrayList<>();
        /** The addresses the order was placed with (firstname, lastname, street, city, region, postcode, country_id, telephone); null when none. */
        public JsonObject billingAddress, shippingAddress;
        /** The checkout totals the order was placed with (subtotal, delivery, discount, tax, cod_fee, grandtotal). */
        public JsonObject totals;

        Order(String id, String custId, String createdAt, String status) {
            this.id = id;
            this.custId = custId;
            this.createdAt = createdAt;
            this.status = status;
        }
    }

    public static final class Review {
        public final String id, productId, custId, nickname, title, detail, createdAt;
        /** rating_id to option_id, in the order of the rating codes. */
        public final Map<String, String> ratings;

        Review(String id, String productId, String custId, String nickname, String title, String detail,
               String createdAt, Map<String, String> ratings) {
            this.id = id;
            this.productId = productId;
            this.custId = custId;
            this.nickname = nickname;
            this.title = title;
            this.detail = detail;
            this.createdAt = createdAt;
            this.ratings = ratings;
        }
    }

    private static final Pattern EMAIL = Pattern.compile("^[^@\\s]+@[^@\\s]+\\.[^@\\s]+$");
    private static final Pattern RATING_KEY = Pattern.compile("^ratings\\[(.+)]$");

    private final String base;
    private final JsonObject cat;
    private final Map<String, JsonObject> categories = new LinkedHashMap<>();
    private final Map<String, JsonObject> products = new LinkedHashMap<>();
    private final Map<String, JsonObject> ratingCodes = new LinkedHashMap<>();
    private final Map<String, Integer> stock = new HashMap<>();
    private final Map<String, Customer> customers = new LinkedHashMap<>();
    private final Map<String, Quote> quotes = new LinkedHashMap<>();
    private final List<Order> orders = new ArrayList<>();
    private final List<Review> reviews = new ArrayList<>();
    private final Map<String, LinkedList<String>> visitors = new HashMap<>();
    private int nextCustomer = 1, nextQuote = 1, nextWishItem = 1, nextReview = 1, nextOrder = 100000001, nextVisitor = 1001;

    /** Reads the data file; base is the server's base URL, ending in "/". */
    public static Store load(Path file, String base) throws IOException {
        try (Reader r = Files.newBufferedReader(file, StandardCharsets.UTF_8)) {
            return new Store(JsonParser.parseReader(r).getAsJsonObject(), base);
        }
    }

    Store(JsonObject catalogue, String base) {
        this.cat = catalogue;
        this.base = base;
        for (JsonElement e : cat.getAsJsonArray("categories")) {
            JsonObject c = e.getAsJsonObject();
            categories.put(str(c, "category_id"), c);
        }
        for (JsonElement e : cat.getAsJsonArray("products")) {
            JsonObject p = e.getAsJsonObject();
            products.put(str(p, "id"), p);
            stock.put(str(p, "id"), p.get("qty").getAsInt());
        }
        for (JsonElement e : cat.getAsJsonArray("rating_codes")) {
            ratingCodes.put(str(e.getAsJsonObject(), "rating_id"), e.getAsJsonObject());
        }
        seed(cat.getAsJsonObject("seed"));
    }

    private void seed(JsonObject seed) {
        if (seed == null) return;
        for (JsonElement e : seed.getAsJsonArray("customers")) {
            JsonObject s = e.getAsJsonObject();
            Customer c = newCustomer(str(s, "firstname"), str(s, "lastname"), str(s, "email"), str(s, "password"));
            for (JsonElement w : array(s, "wishlist")) {
                JsonObject o = w.getAsJsonObject();
                c.wishlist.add(new WishItem(String.valueOf(nextWishItem++), str(o, "product_id"), o.get("qty").getAsInt(), str(o, "added_at")));
            }
            for (JsonElement o : array(s, "orders")) {
                JsonObject so = o.getAsJsonObject();
                Order order = new Order(String.valueOf(nextOrder++), c.id, str(so, "created_at"), str(so, "status"));
                if (s.has("address")) order.billingAddress = order.shippingAddress = s.getAsJsonObject("address");
                Quote placed = new Quote(null, c.id);
                for (JsonElement i : array(so, "items")) {
                    JsonObject item = i.getAsJsonObject();
                    placed.items.add(new Line(str(item, "product_id"), item.get("qty").getAsInt(), finalPrice(product(str(item, "product_id")))));
                }
                order.lines.addAll(placed.items);
                order.totals = checkoutTotals(placed);
                orders.add(order);
            }
        }
        for (JsonElement e : array(seed, "reviews")) {
            JsonObject r = e.getAsJsonObject();
            Map<String, String> ratings = new LinkedHashMap<>();
            for (Map.Entry<String, JsonElement> v : r.getAsJsonObject("ratings").entrySet()) ratings.put(v.getKey(), v.getValue().getAsString());
            reviews.add(new Review(String.valueOf(nextReview++), str(r, "product_id"), null, str(r, "nickname"), str(r, "title"),
                    str(r, "detail"), str(r, "created_at"), ratings));
        }
    }

    // ---------------------------------------------------------------- home, categories, lists

    /** homePage: banners, the eight rails plus recently viewed, cities; makes a visitor id when none is sent. */
    public synchronized JsonElement homePage(Params p) {
        String visitor = p.get("visitor_id");
        if (visitor.isEmpty()) {
            while (visitors.containsKey(String.valueOf(nextVisitor))) nextVisitor++;
            visitor = String.valueOf(nextVisitor++);
        }
        if (!visitors.containsKey(visitor)) visitors.put(visitor, new LinkedList<String>());
        String city = p.get("city_id");
        int limit = cat.get("rail_limit").getAsInt();

        JsonObject r = new JsonObject();
        r.addProperty("visitor_id", visitor);
        r.addProperty("currency_symbol", currency());
        r.add("subscription", cat.getAsJsonObject("subscription").deepCopy());
        JsonObject ads = cat.getAsJsonObject("sps_ads");
        JsonObject spsAds = new JsonObject();
        spsAds.addProperty("img_url", image(str(ads, "image")));
        spsAds.addProperty("ads_link", expand(str(ads, "ads_link")));
        r.add("sps_ads", spsAds);
        r.add("slider", banners("slider"));
        r.add("custom_banner", banners("custom_banner"));
        JsonArray rails = new JsonArray();
        for (JsonElement e : cat.getAsJsonArray("rails")) {
            JsonObject rail = e.getAsJsonObject();
            List<JsonObject> list = railProducts(rail.getAsJsonObject("rule"), city);
            rails.add(rail(str(rail, "type_id"), str(rail, "type"), list.subList(0, Math.min(limit, list.size()))));
        }
        JsonObject recent = cat.getAsJsonObject("recently_viewed");
        rails.add(rail(str(recent, "type_id"), str(recent, "type"), recentlyViewed(visitor, city)));
        r.add("product_slider", rails);
        JsonArray cities = new JsonArray();
        for (JsonElement e : cat.getAsJsonArray("cities")) {
            JsonObject c = new JsonObject();
            c.addProperty("city_label", str(e.getAsJsonObject(), "city_label"));
            c.addProperty("city_id", str(e.getAsJsonObject(), "city_id"));
            cities.add(c);
        }
        r.add("city", cities);
        return r;
    }

    /** getCategories: the tree of active categories, top level first, children by position. */
    public synchronized JsonElement categoryTree() {
        return children("0");
    }

    public String pkgType() {
        return str(cat, "pkg_type");
    }

    /** getSubCategoryDetails: every product of a category and its sub-categories; unknown ids get HTTP 404. */
    public synchronized JsonElement subCategoryDetails(Params p) {
        String id = p.get("sub_cat_id");
        if (!isActiveCategory(id)) throw new Fail(new JsonPrimitive("Category " + id + " does not exist."), 404);
        JsonArray list = new JsonArray();
        for (JsonObject prod : productsIn(id)) list.add(entity(prod));
        JsonObject r = new JsonObject();
        r.add("product", list);
        r.addProperty("currency_symbol", currency());
        return r;
    }

    /** productlist: a category with its sub-categories, sorted and paged by page_id. */
    public synchronized JsonElement productList(Params p) {
        String id = p.need("cat_id", "Category id");
        if (!isActiveCategory(id)) throw new Fail("Category " + id + " does not exist.");
        return page(productsIn(id), p.num("page_id", 1), p.get("sort"));
    }

    /** getmore: a home rail by its type_id (all of its products), sorted and paged by page_no. */
    public synchronized JsonElement getMore(Params p) {
        String type = p.need("type", "List type");
        JsonObject recent = cat.getAsJsonObject("recently_viewed");
        if (type.equals(str(recent, "type_id"))) return page(recentlyViewed(p.get("visitor_id"), ""), p.num("page_no", 1), p.get("sort"));
        for (JsonElement e : cat.getAsJsonArray("rails")) {
            JsonObject rail = e.getAsJsonObject();
            if (type.equals(str(rail, "type_id"))) return page(railProducts(rail.getAsJsonObject("rule"), ""), p.num("page_no", 1), p.get("sort"));
        }
        throw new Fail("There is no product list of type " + type + ".");
    }

    public synchronized JsonElement countries() {
        JsonArray list = new JsonArray();
        for (JsonElement e : cat.getAsJsonArray("countries")) {
            JsonObject c = e.getAsJsonObject(), o = new JsonObject();
            for (String k : new String[]{"country_id", "iso2_code", "iso3_code", "name"}) o.addProperty(k, str(c, k));
            list.add(o);
        }
        return list;
    }

    public synchronized JsonElement staticPages() {
        JsonArray list = new JsonArray();
        for (JsonElement e : cat.getAsJsonArray("static_pages")) {
            JsonObject s = e.getAsJsonObject(), o = new JsonObject();
            o.addProperty("page_id", str(s, "page_id"));
            o.addProperty("title", str(s, "title"));
            o.addProperty("content", expand(str(s, "content")));
            list.add(o);
        }
        return list;
    }

    /** The HTML a page link (base + "pages/" + page_id) opens, or null for an unknown page. */
    public synchronized String pageHtml(String pageId) {
        for (JsonElement e : cat.getAsJsonArray("static_pages")) {
            JsonObject s = e.getAsJsonObject();
            if (str(s, "page_id").equals(pageId)) {
                return "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>" + str(s, "title") + "</title></head><body>"
                        + expand(str(s, "content")) + "</body></html>";
            }
        }
        return null;
    }

    public synchronized JsonElement colorScheme() {
        return cat.getAsJsonObject("color_scheme").deepCopy();
    }

    // ---------------------------------------------------------------- customers

    public synchronized JsonElement login(Params p) {
        String type = p.get("login_type").toLowerCase(Locale.US);
        boolean social = type.equals("fb") || type.equals("gmail");
        String email = p.need("email", "Email");
        Customer c;
        if (social) {
            String socialId = p.need("social_id", "Social id");
            c = customerByEmail(email);
            if (c == null) throw new Fail("There is no account with the email " + email + ". Please sign up first.");
            String known = type.equals("fb") ? c.fbId : c.gmailId;
            // the provider's account id; an account holding none yet, or only the id older app versions derived from its email, takes this one
            if (!socialId.equals(known) && !known.isEmpty() && !known.equals(socialId(type, email))) throw new Fail("Social login failed for " + email + ".");
            if (type.equals("fb")) c.fbId = socialId;
            else c.gmailId = socialId;
        } else {
            String password = p.raw("password");
            if (password.isEmpty()) throw new Fail("Password is required.");
            c = customerByEmail(email);
            if (c == null) throw new Fail("There is no account with the email " + email + ".");
            if (!password.equals(c.password)) throw new Fail("Invalid login or password.");
        }
        if (!p.get("device_id").isEmpty()) c.deviceId = p.get("device_id");
        Quote guest = quotes.get(p.get("quote_id"));
        if (guest != null && guest.active && guest.custId == null) claim(c, guest);
        Quote q = activeQuote(c.id);
        JsonObject r = customerJson(c);
        r.addProperty("quote_id", q == null ? "" : q.id);
        r.addProperty("quote_count", String.valueOf(q == null ? 0 : q.count()));
        return r;
    }

    /** registration: the email form (password needed) or the social form (login_type fb/gmail, no password). */
    public synchronized JsonElement registration(Params p) {
        String type = p.get("login_type").toLowerCase(Locale.US);
        boolean social = type.equals("fb") || type.equals("gmail");
        String email = validEmail(p.need("email", "Email"));
        String first = p.need("firstname", "First name");
        String last = p.need("lastname", "Last name");
        String password = p.raw("password");
        if (!social) {
            if (password.isEmpty()) throw new Fail("Password is required.");
            if (password.length() < 6) throw new Fail("The password must have at least 6 characters.");
        }
        if (customerByEmail(email) != null) throw new Fail("This customer email already exists");
        Customer c = newCustomer(first, last, email, password);
        c.fbId = p.get("fb_social_id");
        c.gmailId = p.get("gmail_social_id");
        c.deviceId = p.get("device_id");
        return customerJson(c);
    }

    public synchronized JsonElement resetPassword(Params p) {
        String email = validEmail(p.need("email", "Email"));
        Customer c = customerByEmail(email);
        if (c == null) throw new Fail("There is no account with the email " + email + ".");
        // Nothing is mailed in this stub: the request is only counted in resetRequests, though the
        // reply tells of a link sent to the address.
        c.resetRequests++;
        return new JsonPrimitive("A link to reset your password has been sent to " + c.email + ".");
    }

    public synchronized JsonElement userInfo(Params p) {
        return customerJson(customer(p, "cust_id"));
    }

    /** updateUserInfo: names and email; a new password only with the right current_pass. */
    public synchronized JsonElement updateUserInfo(Params p) {
        Customer c = customer(p, "cust_id");
        String first = p.need("firstname", "First name");
        String last = p.need("lastname", "Last name");
        String email = validEmail(p.need("email", "Email"));
        Customer other = customerByEmail(email);
        if (other != null && other != c) throw new Fail("A customer with the email " + email + " already exists.");
        String password = p.raw("password");
        if (!password.isEmpty()) {
            if (!p.raw("current_pass").equals(c.password)) throw new Fail("The current password is incorrect.");
            if (password.length() < 6) throw new Fail("The password must have at least 6 characters.");
        }
        c.firstname = first;
        c.lastname = last;
        c.email = email;
        if (!password.isEmpty()) c.password = password;
        return new JsonPrimitive("The account information has been saved.");
    }

    // ---------------------------------------------------------------- orders

    /** orderList: the customer's orders (uid), newest first, paged by page_no; a guest (no uid) has none. */
    public synchronized JsonElement orderList(Params p) {
        List<Order> mine = p.get("uid").isEmpty() ? new ArrayList<Order>() : orders(customer(p, "uid").id);
        int size = cat.get("order_page_size").getAsInt(), page = Math.max(1, p.num("page_no", 1));
        int from = Math.min((page - 1) * size, mine.size()), to = Math.min(from + size, mine.size());
        JsonArray list = new JsonArray();
        for (Order o : mine.subList(from, to)) {
            JsonObject j = new JsonObject();
            j.addProperty("order_id", o.id);
            j.addProperty("created_at", o.createdAt);
            j.addProperty("status", o.status);
            j.addProperty("grand_total", str(o.totals, "grandtotal"));
            JsonArray lines = new JsonArray();
            for (Line l : o.lines) {
                JsonObject prod = product(l.productId), lj = new JsonObject();
                lj.addProperty("id", l.productId);
                lj.addProperty("name", str(prod, "name"));
                lj.addProperty("price", money(l.price));
                lj.addProperty("qty", String.valueOf(l.qty));
                lj.addProperty("image", image(str(prod, "image")));
                lines.add(lj);
            }
            j.add("products", lines);
            list.add(j);
        }
        JsonObject r = new JsonObject();
        r.addProperty("more", to < mine.size() ? 1 : 0);
        r.add("order", list);
        return r;
    }

    public synchronized JsonElement orderSuccess(Params p) {
        String id = p.need("order_id", "Order id");
        for (Order o : orders) {
            if (o.id.equals(id)) return new JsonPrimitive("Thank you! Your order #" + o.id + " has been placed.");
        }
        throw new Fail("Order #" + id + " was not found.");
    }

    /** Turns the customer's active quote into a pending order with its checkout totals; returns the order id. */
    public synchronized String placeOrder(String custId) {
        Quote q = activeQuote(custId);
        if (q == null || q.items.isEmpty()) throw new Fail("The cart is empty.");
        Order o = new Order(String.valueOf(nextOrder++), custId, now(), "pending");
        for (Line l : q.items) {
            o.lines.add(new Line(l.productId, l.qty, l.price));
            stock.put(l.productId, Math.max(0, stock.get(l.productId) - l.qty));
        }
        o.totals = checkoutTotals(q);
        q.active = false;
        orders.add(o);
        return o.id;
    }

    // ---------------------------------------------------------------- reviews

    public synchronized JsonElement listProductReviews(Params p) {
        String id = p.need("prod_id", "Product id");
        if (!products.containsKey(id)) throw new Fail("Product " + id + " does not exist.");
        List<Review> list = reviews(id);
        int size = cat.get("review_page_size").getAsInt(), page = Math.max(1, p.num("page_id", 1));
        int from = Math.min((page - 1) * size, list.size()), to = Math.min(from + size, list.size());
        JsonArray items = new JsonArray();
        for (Review r : list.subList(from, to)) {
            JsonObject j = new JsonObject();
            j.addProperty("review_id", r.id);
            j.addProperty("title", r.title);
            j.addProperty("detail", r.detail);
            j.addProperty("nickname", r.nickname);
            j.addProperty("created_at", r.createdAt);
            JsonArray votes = new JsonArray();
            for (Map.Entry<String, String> v : r.ratings.entrySet()) {
                JsonObject vote = new JsonObject();
                vote.addProperty("rating_id", v.getKey());
                vote.addProperty("rating_code", str(ratingCodes.get(v.getKey()), "rating_code"));
                vote.addProperty("option_id", v.getValue());
                vote.addProperty("value", String.valueOf(optionValue(v.getKey(), v.getValue())));
                vote.addProperty("percent", String.valueOf(optionValue(v.getKey(), v.getValue()) * 20));
                votes.add(vote);
            }
            j.addProperty("has_votes", votes.size() > 0 ? 1 : 0);
            j.add("votes", votes);
            items.add(j);
        }
        double sum = 0;
        for (Review r : list) sum += percent(r);
        JsonObject res = new JsonObject();
        res.addProperty("total_reviews", list.size());
        res.addProperty("overall_rating", list.isEmpty() ? 0.0 : Math.round(sum / list.size() * 10) / 10.0);
        res.addProperty("more", to < list.size() ? 1 : 0);
        res.add("reviews", items);
        return res;
    }

    public synchronized JsonElement ratingCodes() {
        JsonArray list = new JsonArray();
        for (JsonObject code : ratingCodes.values()) {
            JsonObject j = new JsonObject();
            j.addProperty("rating_id", str(code, "rating_id"));
            j.addProperty("rating_code", str(code, "rating_code"));
            JsonArray options = new JsonArray();
            for (JsonElement o : code.getAsJsonArray("options")) {
                JsonObject oj = new JsonObject();
                oj.addProperty("option_id", str(o.getAsJsonObject(), "option_id"));
                oj.addProperty("value", str(o.getAsJsonObject(), "value"));
                options.add(oj);
            }
            j.add("options", options);
            list.add(j);
        }
        JsonObject r = new JsonObject();
        r.add("rating_codes", list);
        return r;
    }

    /** addProductReview: needs every rating code answered (ratings[rating_id]=option_id) and the three texts. */
    public synchronized JsonElement addProductReview(Params p) {
        String id = p.need("prod_id", "Product id");
        if (!products.containsKey(id)) throw new Fail("Product " + id + " does not exist.");
        String detail = p.need("review_field", "Review");
        String title = p.need("summary_field", "Summary");
        String nickname = p.need("nickname_field", "Nickname");
        Map<String, String> given = new HashMap<>();
        for (String key : p.map.keySet()) {
            Matcher m = RATING_KEY.matcher(key);
            if (m.matches()) given.put(m.group(1), p.get(key));
        }
        Map<String, String> ratings = new LinkedHashMap<>();
        for (String ratingId : ratingCodes.keySet()) {
            String option = given.remove(ratingId);
            if (option == null || option.isEmpty()) throw new Fail("Please select one of each of the ratings above.");
            if (optionValue(ratingId, option) == 0) throw new Fail("Option " + option + " is not valid for rating " + ratingId + ".");
            ratings.put(ratingId, option);
        }
        if (!given.isEmpty()) throw new Fail("Unknown rating " + given.keySet().iterator().next() + ".");
        String custId = p.get("cust_id");
        if (!custId.isEmpty() && !customers.containsKey(custId)) throw new Fail("Customer " + custId + " does not exist.");
        Review r = new Review(String.valueOf(nextReview++), id, custId.isEmpty() ? null : custId, nickname, title, detail, now(), ratings);
        reviews.add(r);
        JsonObject res = new JsonObject();
        res.addProperty("msg", "Your review has been accepted.");
        res.addProperty("review_id", r.id);
        return res;
    }

    // ---------------------------------------------------------------- wishlist and quotes

    public synchronized JsonElement wishlistItems(Params p) {
        Customer c = customer(p, "cust_id");
        JsonArray list = new JsonArray();
        for (WishItem w : c.wishlist) {
            JsonObject prod = product(w.productId), j = new JsonObject();
            j.addProperty("wishlist_item_id", w.id);
            j.addProperty("product_id", w.productId);
            j.addProperty("product_name", str(prod, "name"));
            j.addProperty("product_type", str(prod, "type"));
            j.addProperty("has_options", hasOptions(prod) ? "1" : "0");
            j.addProperty("added_at", w.addedAt);
            j.addProperty("price", money(finalPrice(prod)));
            j.addProperty("qty", String.valueOf(w.qty));
            j.addProperty("product_image", image(str(prod, "image")));
            j.addProperty("in_stock", inStock(prod));
            list.add(j);
        }
        JsonObject r = new JsonObject();
        r.add("wishlist_items", list);
        return r;
    }

    /** addToWishlist: cust_id, product_id, optional qty; adding a listed product again raises its qty. */
    public synchronized JsonElement addToWishlist(Params p) {
        Customer c = customer(p, "cust_id");
        JsonObject prod = existingProduct(p.need("product_id", "Product id"));
        int qty = p.num("qty", 1);
        if (qty < 1) throw new Fail("Please enter a quantity of at least 1.");
        WishItem item = null;
        for (WishItem w : c.wishlist) if (w.productId.equals(str(prod, "id"))) item = w;
        if (item != null) item.qty += qty;
        else c.wishlist.add(item = new WishItem(String.valueOf(nextWishItem++), str(prod, "id"), qty, now()));
        JsonObject r = new JsonObject();
        r.addProperty("msg", str(prod, "name") + " has been added to your wishlist.");
        r.addProperty("wishlist_item_id", item.id);
        r.addProperty("wishlist_count", c.wishlist.size());
        return r;
    }

    /** addWItemToCart: moves a wishlist item into the customer's quote. Failures answer {"msg": ...}. */
    public synchronized JsonElement addWItemToCart(Params p) {
        try {
            return moveToCart(p);
        } catch (Fail f) {
            JsonObject o = new JsonObject();
            o.add("msg", f.response);
            throw new Fail(o, f.status);
        }
    }

    private JsonElement moveToCart(Params p) {
        Customer c = customer(p, "cust_id");
        String itemId = p.need("item_id", "Wishlist item id");
        WishItem item = null;
        for (WishItem w : c.wishlist) if (w.id.equals(itemId)) item = w;
        if (item == null) throw new Fail("This item is not in your wishlist.");
        int qty = p.num("qty", item.qty);
        if (qty < 1) throw new Fail("Please enter a quantity of at least 1.");
        JsonObject prod = product(item.productId);
        if (hasOptions(prod)) throw new Fail("Please specify the options of " + str(prod, "name") + ".");
        if (!inStock(prod)) throw new Fail(str(prod, "name") + " is out of stock.");

        Quote q;
        String quoteId = p.get("quote_id");
        if (!quoteId.isEmpty()) {
            q = quotes.get(quoteId);
            if (q == null || !q.active) throw new Fail("Cart is de-activated. Please add the item again.");
            if (q.custId != null && !q.custId.equals(c.id)) throw new Fail("This cart belongs to another customer.");
            if (q.custId == null) q = claim(c, q);
        } else {
            q = activeQuote(c.id);
            if (q == null) q = newQuote(c.id);
        }
        Line line = null;
        for (Line l : q.items) if (l.productId.equals(item.productId)) line = l;
        int inCart = line == null ? 0 : line.qty;
        if (inCart + qty > stock.get(item.productId)) throw new Fail("The requested quantity of " + str(prod, "name") + " is not available.");
        if (line == null) q.items.add(new Line(item.productId, qty, finalPrice(prod)));
        else line.qty += qty;
        c.wishlist.remove(item);

        JsonObject r = new JsonObject();
        r.addProperty("msg", str(prod, "name") + " has been added to your cart.");
        r.addProperty("quote_id", q.id);
        r.addProperty("quote_count", q.count());
        return r;
    }

    public synchronized JsonElement removeWishListItem(Params p) {
        Customer c = customer(p, "cust_id");
        String itemId = p.need("wishlist_item_id", "Wishlist item id");
        for (WishItem w : c.wishlist) {
            if (w.id.equals(itemId)) {
                c.wishlist.remove(w);
                return new JsonPrimitive(str(product(w.productId), "name") + " has been removed from your wishlist.");
            }
        }
        throw new Fail("This item is not in your wishlist.");
    }

    // ---- product list and cart ----

    /** Quote id to the code of the coupon applied to it. */
    private final Map<String, String> coupons = new HashMap<>();

    /** getCartItems: quote_id; the lines and totals. No quote, or one no longer active, is an empty cart. */
    public synchronized JsonElement cartItems(Params p) {
        Quote q = quotes.get(p.get("quote_id"));
        return cart(q != null && q.active ? q : null);
    }

    /** updateCartItem: quote_id, item_id, qty (at least 1, at most the stock); replies the cart. */
    public synchronized JsonElement updateCartItem(Params p) {
        Quote q = activeCart(p);
        Line line = cartLine(q, p);
        int qty = p.num("qty", 0);
        if (qty < 1) throw new Fail("Please enter a quantity of at least 1.");
        if (qty > stock(line.productId)) throw new Fail("The requested quantity of " + str(product(line.productId), "name") + " is not available.");
        line.qty = qty;
        return cart(q);
    }

    /** removeCartItem: quote_id, item_id; replies the cart. */
    public synchronized JsonElement removeCartItem(Params p) {
        Quote q = activeCart(p);
        q.items.remove(cartLine(q, p));
        return cart(q);
    }

    /** applyCoupon: quote_id, coupon_code; a catalogue code whose min_subtotal the cart meets. Replies the totals. */
    public synchronized JsonElement applyCoupon(Params p) {
        Quote q = activeCart(p);
        String code = p.need("coupon_code", "Coupon code");
        JsonObject c = coupon(code);
        if (c == null) throw new Fail("The coupon code \"" + code + "\" is not valid.");
        if (subtotal(q) < minSubtotal(c)) throw new Fail("The coupon code \"" + code + "\" needs a subtotal of at least " + money(minSubtotal(c)) + ".");
        coupons.put(q.id, str(c, "code"));
        JsonObject r = totals(q);
        r.addProperty("applied", true);
        return r;
    }

    /** removeCoupon: quote_id; replies the totals without the coupon. */
    public synchronized JsonElement removeCoupon(Params p) {
        Quote q = activeCart(p);
        if (coupons.remove(q.id) == null) throw new Fail("No coupon is applied to this cart.");
        JsonObject r = totals(q);
        r.addProperty("removed", true);
        return r;
    }

    /**
     * Puts a product in a cart, for setup: the customer's active quote (made when missing), or a new guest quote when
     * custId is null. options lists the chosen options as "Title: value" pairs separated by ";", or is empty.
     */
    public synchronized Quote putInCart(String custId, String productId, int qty, String options) {
        Quote q = custId == null ? null : activeQuote(custId);
        if (q == null) q = newQuote(custId);
        Line line = new Line(productId, qty, finalPrice(existingProduct(productId)));
        for (String pair : options.split(";")) {
            if (pair.contains(":")) line.options.put(pair.split(":", 2)[0].trim(), pair.split(":", 2)[1].trim());
        }
        q.items.add(line);
        return q;
    }

    private Quote activeCart(Params p) {
        Quote q = quotes.get(p.need("quote_id", "Cart id"));
        if (q == null || !q.active) throw new Fail("Cart is de-activated.");
        return q;
    }

    private static Line cartLine(Quote q, Params p) {
        String id = p.need("item_id", "Cart item id");
        for (Line l : q.items) if (l.id.equals(id)) return l;
        throw new Fail("This item is not in your cart.");
    }

    /** The cart reply: quote_id, quote_count, the lines (products) and the totals; q null is an empty cart. */
    private JsonObject cart(Quote q) {
        JsonArray list = new JsonArray();
        for (Line l : q == null ? new ArrayList<Line>() : q.items) {
            JsonObject prod = product(l.productId), j = new JsonObject();
            j.addProperty("item_id", l.id);
            j.addProperty("product_id", l.productId);
            j.addProperty("type_id", str(prod, "type"));
            j.addProperty("name", str(prod, "name"));
            j.addProperty("image", image(str(prod, "image")));
            j.addProperty("price", money(l.price));
            j.addProperty("qty", l.qty);
            StringBuilder options = new StringBuilder();
            for (Map.Entry<String, String> o : l.options.entrySet()) {
                options.append(options.length() == 0 ? "" : "<br>").append(o.getKey()).append(": <b>").append(o.getValue()).append("</b>");
            }
            j.addProperty("options", options.toString());
            j.addProperty("isSalable", inStock(prod) && l.qty <= stock(l.productId) ? 1 : 0);
            list.add(j);
        }
        JsonObject r = totals(q);
        r.addProperty("quote_id", q == null ? "" : q.id);
        r.addProperty("quote_count", q == null ? 0 : q.count());
        r.add("products", list);
        return r;
    }

    /** subtotal, discount (the coupon's, while the cart meets its min_subtotal), tax (the catalogue sets no rate), grandtotal, coupon_code. */
    private JsonObject totals(Quote q) {
        double subtotal = q == null ? 0 : subtotal(q), discount = 0;
        JsonObject c = q == null ? null : coupon(coupons.get(q.id));
        if (c != null && subtotal >= minSubtotal(c)) {
            double amount = num(c, "amount");
            discount = str(c, "type").equals("percent") ? Math.round(subtotal * amount) / 100.0 : Math.min(amount, subtotal);
        }
        double tax = 0;
        JsonObject r = new JsonObject();
        r.addProperty("subtotal", money(subtotal));
        r.addProperty("discount", money(discount));
        r.addProperty("tax", money(tax));
        r.addProperty("grandtotal", money(subtotal - discount + tax));
        r.addProperty("coupon_code", c == null ? "" : str(c, "code"));
        return r;
    }

    private static double subtotal(Quote q) {
        double t = 0;
        for (Line l : q.items) t += l.price * l.qty;
        return t;
    }

    /** A catalogue coupon by its code, ignoring case; null when there is none. */
    private JsonObject coupon(String code) {
        for (JsonElement e : cat.getAsJsonArray("coupons")) {
            if (str(e.getAsJsonObject(), "code").equalsIgnoreCase(code == null ? "" : code)) return e.getAsJsonObject();
        }
        return null;
    }

    private static double minSubtotal(JsonObject coupon) {
        return coupon.has("min_subtotal") ? num(coupon, "min_subtotal") : 0;
    }

    // ---- product detail ----

    /**
     * productDetail: one product with its gallery, texts, options of its type, related products and
     * the detail banner; with cust_id it tells whether the product is on the wishlist, with
     * visitor_id it records the view for the recently viewed rail.
     */
    public synchronized JsonElement productDetail(Params p) {
        JsonObject prod = existingProduct(p.need("prod_id", "Product id"));
        String id = str(prod, "id");
        JsonObject page = productPage(id);
        if (!p.get("visitor_id").isEmpty()) recordView(p.get("visitor_id"), id);

        JsonObject r = entity(prod);
        r.addProperty("currency_symbol", currency());
        r.addProperty("description", str(prod, "description"));
        r.addProperty("fine_print", str(page, "fine_print"));
        r.addProperty("review_count", reviews(id).size());
        r.addProperty("custom_banner", image(str(cat.getAsJsonObject("product_pages"), "custom_banner")));
        String wishItem = "";
        if (!p.get("cust_id").isEmpty()) {
            for (WishItem w : customer(p, "cust_id").wishlist) if (w.productId.equals(id)) wishItem = w.id;
        }
        r.addProperty("wishlist_item_id", wishItem);

        JsonArray images = new JsonArray();
        images.add(image(str(prod, "image")));
        for (JsonElement e : array(page, "images")) images.add(image(e.getAsString()));
        r.add("images", images);

        JsonArray spec = new JsonArray();
        JsonObject sku = new JsonObject();
        sku.addProperty("label", "SKU");
        sku.addProperty("value", str(prod, "sku"));
        spec.add(sku);
        for (JsonElement e : array(page, "specification")) spec.add(e.deepCopy());
        r.add("specification", spec);

        JsonArray attributes = new JsonArray();
        for (JsonElement e : array(prod, "configurable_options")) {
            JsonObject a = e.getAsJsonObject(), aj = new JsonObject();
            aj.addProperty("attribute_id", str(a, "attribute_id"));
            aj.addProperty("attribute_label", str(a, "attribute_label"));
            JsonArray options = new JsonArray();
            for (JsonElement o : a.getAsJsonArray("options")) {
                JsonObject oj = o.getAsJsonObject().deepCopy();
                oj.addProperty("option_products", str(oj, "option_products"));
                options.add(oj);
            }
            aj.add("options", options);
            attributes.add(aj);
        }
        r.add("configurable_options", attributes);

        JsonArray bundle = new JsonArray();
        for (JsonElement e : array(prod, "bundle_options")) {
            JsonObject o = e.getAsJsonObject(), oj = new JsonObject();
            oj.addProperty("option_id", str(o, "option_id"));
            oj.addProperty("title", str(o, "title"));
            oj.addProperty("required", bool(o, "required"));
            JsonArray selections = new JsonArray();
            for (JsonElement s : o.getAsJsonArray("selections")) {
                JsonObject sel = s.getAsJsonObject(), sj = new JsonObject();
                sj.addProperty("selection_id", str(sel, "selection_id"));
                sj.addProperty("selection_bundle_name", str(sel, "name"));
                sj.addProperty("selection_bundle_price", str(sel, "price"));
                sj.addProperty("selection_is_Salable", str(sel, "is_salable"));
                sj.addProperty("selection_is_in_stock", str(sel, "is_in_stock"));
                selections.add(sj);
            }
            oj.add("selections", selections);
            bundle.add(oj);
        }
        r.add("bundle_options", bundle);

        JsonArray custom = new JsonArray();
        for (JsonElement e : array(page, "custom_options")) {
            JsonObject o = e.getAsJsonObject(), oj = new JsonObject();
            oj.addProperty("option_id", str(o, "option_id"));
            oj.addProperty("title", str(o, "title"));
            oj.addProperty("required", bool(o, "required"));
            JsonArray values = new JsonArray();
            for (JsonElement v : o.getAsJsonArray("values")) {
                JsonObject vj = new JsonObject();
                vj.addProperty("additionalField_id", str(v.getAsJsonObject(), "value_id"));
                vj.addProperty("additionalField_title", str(v.getAsJsonObject(), "title"));
                vj.addProperty("additionalField_price", str(v.getAsJsonObject(), "price"));
                values.add(vj);
            }
            oj.add("values", values);
            custom.add(oj);
        }
        r.add("custom_options", custom);

        JsonArray associated = new JsonArray();
        for (JsonElement e : array(prod, "grouped_products")) associated.add(entity(product(e.getAsString())));
        r.add("associated_products", associated);

        JsonArray samples = new JsonArray();
        for (JsonElement e : array(prod, "samples")) {
            JsonObject s = e.getAsJsonObject(), sj = new JsonObject();
            sj.addProperty("samples_title", "Samples");
            sj.addProperty("samples_sample_id", str(s, "sample_id"));
            sj.addProperty("samples_product_id", id);
            sj.addProperty("samples_sample_url", image(str(s, "sample_file")));
            sj.addProperty("samples_sample_file", str(s, "sample_file"));
            sj.addProperty("samples_sample_type", "url");
            sj.addProperty("samples_sort_order", String.valueOf(samples.size() + 1));
            sj.addProperty("samples_rows_title", str(s, "title"));
            samples.add(sj);
        }
        r.add("samples", samples);

        // the products sharing its most specific category
        JsonArray categories = prod.getAsJsonArray("categories");
        String leaf = categories.get(categories.size() - 1).getAsString();
        JsonArray related = new JsonArray();
        for (JsonObject other : products.values()) {
            if (!str(other, "id").equals(id) && inAny(other, Collections.singleton(leaf)) && related.size() < cat.get("rail_limit").getAsInt()) related.add(entity(other));
        }
        r.add("related_products", related);
        return r;
    }

    /**
     * addToCart: prod_id and qty (default 1) into the quote quote_id, or the customer's (cust_id)
     * active quote, or a new one (also when quote_id is no longer active). Options by type:
     * super_attribute[attribute_id]=option_id (configurable), bundle_option[option_id]=selection_id
     * (bundle), options[option_id]=value_id (custom options), super_group[product_id]=qty (grouped:
     * each product with a qty goes in as its own line). A customer's wishlist_item_id leaves the
     * wishlist, as with addWItemToCart.
     */
    public synchronized JsonElement addToCart(Params p) {
        JsonObject prod = existingProduct(p.need("prod_id", "Product id"));
        Customer c = p.get("cust_id").isEmpty() ? null : customer(p, "cust_id");
        int qty = p.num("qty", 1);
        if (qty < 1) throw new Fail("Please enter a quantity of at least 1.");
        if (!inStock(prod)) throw new Fail(str(prod, "name") + " is out of stock.");

        List<Line> lines = new ArrayList<>();
        if (str(prod, "type").equals("grouped")) {
            for (JsonElement e : array(prod, "grouped_products")) {
                JsonObject child = product(e.getAsString());
                int childQty = p.num("super_group[" + str(child, "id") + "]", 0);
                if (childQty < 1) continue;
                if (!inStock(child)) throw new Fail(str(child, "name") + " is out of stock.");
                lines.add(new Line(str(child, "id"), childQty, finalPrice(child)));
            }
            if (lines.isEmpty()) throw new Fail("Please specify the quantity of product(s).");
        } else {
            Line line = new Line(str(prod, "id"), qty, finalPrice(prod));
            for (JsonElement e : array(prod, "configurable_options")) {
                JsonObject a = e.getAsJsonObject();
                JsonObject chosen = chosen(a.getAsJsonArray("options"), "option_id", p.get("super_attribute[" + str(a, "attribute_id") + "]"), str(a, "attribute_label"), true);
                line.options.put(str(a, "attribute_label"), str(chosen, "option_label"));
                line.price += num(chosen, "option_price");
            }
            for (JsonElement e : array(prod, "bundle_options")) {
                JsonObject o = e.getAsJsonObject();
                JsonObject chosen = chosen(o.getAsJsonArray("selections"), "selection_id", p.get("bundle_option[" + str(o, "option_id") + "]"), str(o, "title"), bool(o, "required"));
                if (chosen == null) continue;
                if (!str(chosen, "is_salable").equals("1") || !str(chosen, "is_in_stock").equals("1")) throw new Fail(str(chosen, "name") + " is not available.");
                line.options.put(str(o, "title"), str(chosen, "name"));
            }
            for (JsonElement e : array(productPage(str(prod, "id")), "custom_options")) {
                JsonObject o = e.getAsJsonObject();
                JsonObject chosen = chosen(o.getAsJsonArray("values"), "value_id", p.get("options[" + str(o, "option_id") + "]"), str(o, "title"), bool(o, "required"));
                if (chosen == null) continue;
                line.options.put(str(o, "title"), str(chosen, "title"));
                line.price += num(chosen, "price");
            }
            lines.add(line);
        }

        Quote q = quotes.get(p.get("quote_id"));
        if (q != null && q.active && q.custId != null && (c == null || !q.custId.equals(c.id))) throw new Fail("This cart belongs to another customer.");
        if (q == null || !q.active) q = c == null ? null : activeQuote(c.id);
        if (q == null) q = newQuote(c == null ? null : c.id);
        else if (c != null && q.custId == null) q = claim(c, q);
        for (Line add : lines) {
            Line same = null;
            for (Line l : q.items) if (l.productId.equals(add.productId) && l.options.equals(add.options)) same = l;
            int inCart = 0;
            for (Line l : q.items) if (l.productId.equals(add.productId)) inCart += l.qty;
            if (inCart + add.qty > stock(add.productId)) throw new Fail("The requested quantity of " + str(product(add.productId), "name") + " is not available.");
            if (same == null) q.items.add(add);
            else same.qty += add.qty;
        }
        if (c != null) c.wishlist.removeIf(w -> w.id.equals(p.get("wishlist_item_id")));

        JsonObject r = new JsonObject();
        r.addProperty("msg", str(prod, "name") + " has been added to your cart.");
        r.addProperty("quote_id", q.id);
        r.addProperty("quote_count", q.count());
        return r;
    }

    /** checkDelivery: whether the product is delivered to a pincode, by the delivery areas of its city. */
    public synchronized JsonElement checkDelivery(Params p) {
        JsonObject prod = existingProduct(p.need("prod_id", "Product id"));
        String pincode = p.need("pincode", "Pincode");
        if (!pincode.matches("\\d{5,6}")) throw new Fail("Please enter a valid pincode.");
        JsonObject r = new JsonObject();
        if (str(prod, "city_id").isEmpty()) {
            r.addProperty("deliverable", "1");
            r.addProperty("msg", str(prod, "name") + " is delivered online.");
            return r;
        }
        for (JsonElement e : cat.getAsJsonObject("product_pages").getAsJsonArray("delivery")) {
            JsonObject area = e.getAsJsonObject();
            if (str(area, "city_id").equals(str(prod, "city_id")) && area.getAsJsonArray("pincodes").contains(new JsonPrimitive(pincode))) {
                r.addProperty("deliverable", "1");
                r.addProperty("msg", "Delivery to " + pincode + " in " + str(area, "days") + " days.");
                return r;
            }
        }
        r.addProperty("deliverable", "0");
        r.addProperty("msg", "Sorry, we do not deliver to " + pincode + " yet.");
        return r;
    }

    /** The catalogue's extra detail-page data of a product (gallery, fine print, specification, custom options); empty when it has none. */
    private JsonObject productPage(String id) {
        JsonObject page = cat.getAsJsonObject("product_pages").getAsJsonObject("products").getAsJsonObject(id);
        return page == null ? new JsonObject() : page;
    }

    /** The entry whose key matches the chosen value; null when an optional choice is left out. */
    private static JsonObject chosen(JsonArray entries, String key, String value, String title, boolean required) {
        if (value.isEmpty()) {
            if (required) throw new Fail("Please specify the product's " + title + ".");
            return null;
        }
        for (JsonElement e : entries) if (str(e.getAsJsonObject(), key).equals(value)) return e.getAsJsonObject();
        throw new Fail(value + " is not a valid choice of " + title + ".");
    }


    // ---- account, wishlist, orders ----

    /** orderDetail: one order of the customer (cust_id, order_id) with its lines, addresses, totals and status. */
    public synchronized JsonElement orderDetail(Params p) {
        Order o = order(customer(p, "cust_id"), p.need("order_id", "Order id"));
        JsonObject r = new JsonObject();
        r.addProperty("order_id", o.id);
        r.addProperty("created_at", o.createdAt);
        r.addProperty("status", o.status);
        r.addProperty("can_cancel", canCancel(o) ? "1" : "0");
        JsonArray lines = new JsonArray();
        for (Line l : o.lines) {
            JsonObject prod = product(l.productId), lj = new JsonObject();
            lj.addProperty("id", l.productId);
            lj.addProperty("name", str(prod, "name"));
            lj.addProperty("price", money(l.price));
            lj.addProperty("qty", String.valueOf(l.qty));
            lj.addProperty("row_total", money(l.price * l.qty));
            lj.addProperty("image", image(str(prod, "image")));
            lines.add(lj);
        }
        r.add("products", lines);
        for (String k : new String[]{"subtotal", "delivery", "discount", "tax", "cod_fee"}) r.addProperty(k, str(o.totals, k));
        r.addProperty("grand_total", str(o.totals, "grandtotal"));
        r.add("billing_address", address(o.billingAddress));
        r.add("shipping_address", address(o.shippingAddress));
        return r;
    }

    /** cancelOrder: a pending or processing order of the customer becomes canceled and its stock returns. */
    public synchronized JsonElement cancelOrder(Params p) {
        Order o = order(customer(p, "cust_id"), p.need("order_id", "Order id"));
        if (!canCancel(o)) throw new Fail("Order #" + o.id + " is " + o.status + " and can no longer be canceled.");
        o.status = "canceled";
        for (Line l : o.lines) stock.put(l.productId, stock.get(l.productId) + l.qty);
        return new JsonPrimitive(true);
    }

    public synchronized Order order(String orderId) {
        for (Order o : orders) if (o.id.equals(orderId)) return o;
        return null;
    }

    private Order order(Customer c, String orderId) {
        Order o = order(orderId);
        if (o == null || !o.custId.equals(c.id)) throw new Fail("Order #" + orderId + " was not found.");
        return o;
    }

    private static boolean canCancel(Order o) {
        return o.status.equals("pending") || o.status.equals("processing");
    }

    private static JsonObject address(JsonObject a) {
        JsonObject r = new JsonObject();
        for (String k : new String[]{"firstname", "lastname", "street", "city", "region", "postcode", "country_id", "telephone"}) r.addProperty(k, str(a, k));
        return r;
    }

    // ---- reviews and search ----

    /** Drops every rating code, so that a product cannot be rated. */
    public synchronized void clearRatingCodes() {
        ratingCodes.clear();
    }

    /** getSearchData: the names the search screen suggests: the active categories (id, name) and every product's name. */
    public synchronized JsonElement searchData() {
        JsonArray cats = new JsonArray();
        for (JsonObject c : categories.values()) {
            if (!isActiveCategory(str(c, "category_id"))) continue;
            JsonObject j = new JsonObject();
            j.addProperty("category_id", str(c, "category_id"));
            j.addProperty("name", str(c, "name"));
            cats.add(j);
        }
        JsonArray names = new JsonArray();
        for (JsonObject prod : products.values()) names.add(str(prod, "name"));
        JsonObject r = new JsonObject();
        r.add("categories", cats);
        r.add("products", names);
        return r;
    }

    /** search: the products whose name contains q (any case), as the product lists give them; none is an empty list. */
    public synchronized JsonElement search(Params p) {
        String q = p.need("q", "Search text").toLowerCase(Locale.US);
        JsonArray list = new JsonArray();
        for (JsonObject prod : products.values()) {
            if (str(prod, "name").toLowerCase(Locale.US).contains(q)) list.add(entity(prod));
        }
        return list;
    }

    // ---- settings and push ----

    /** Notifications sent, oldest first: cust_id names the customer, or is null for an offer to everyone. */
    private final List<JsonObject> notifications = new ArrayList<>();

    /** getStoreViews: the store views (languages) the store offers; code is what the app sends as cstore. */
    public synchronized JsonElement storeViews() {
        JsonArray list = new JsonArray();
        for (JsonElement e : cat.getAsJsonArray("store_views")) {
            JsonObject v = e.getAsJsonObject(), o = new JsonObject();
            for (String k : new String[]{"code", "name", "language"}) o.addProperty(k, str(v, k));
            list.add(o);
        }
        return list;
    }

    /** getStaticpages in the store view that cstore names: its own page titles where it has them. */
    public synchronized JsonElement staticPages(Params p) {
        JsonObject titles = null;
        for (JsonElement e : cat.getAsJsonArray("store_views")) {
            if (str(e.getAsJsonObject(), "code").equals(p.get("cstore"))) titles = e.getAsJsonObject().getAsJsonObject("page_titles");
        }
        JsonArray list = staticPages().getAsJsonArray();
        for (JsonElement e : list) {
            JsonObject page = e.getAsJsonObject();
            if (titles != null && titles.has(str(page, "page_id"))) page.addProperty("title", str(titles, str(page, "page_id")));
        }
        return list;
    }

    /** Sends a notification to a customer, or an offer to everyone when custId is null. */
    public synchronized void sendNotification(String custId, String msg, String itemType, String itemValue, String itemTitle) {
        JsonObject n = new JsonObject();
        n.addProperty("cust_id", custId);
        n.addProperty("msg", msg);
        n.addProperty("item_type", itemType);
        n.addProperty("item_value", expand(itemValue));
        n.addProperty("item_title", itemTitle);
        n.addProperty("created_at", now());
        notifications.add(n);
    }

    /** getCustomerNotifications: the customer's (cust_id) notifications and the offers, newest first; a guest gets the offers. */
    public synchronized JsonElement customerNotifications(Params p) {
        String custId = p.get("cust_id");
        if (!custId.isEmpty() && !customers.containsKey(custId)) throw new Fail("Customer " + custId + " does not exist.");
        JsonArray items = new JsonArray();
        for (int i = notifications.size() - 1; i >= 0; i--) {
            JsonObject n = notifications.get(i), item = n.deepCopy();
            boolean offer = n.get("cust_id").isJsonNull();
            if (!offer && !str(n, "cust_id").equals(custId)) continue;
            item.remove("cust_id");
            item.addProperty("is_offer", offer ? "1" : "0");
            items.add(item);
        }
        JsonObject r = new JsonObject();
        r.add("items", items);
        return r;
    }

    // ---- checkout ----

    /** The payment service PayPal, PayU and card payments are checked with: whether a payment went through. */
    public interface PaymentService {
        boolean paid(String method, String reference);
    }

    /** The stand-in charges nothing, so no PayPal, PayU or card payment is ever paid. */
    private PaymentService payments = (method, reference) -> false;
    /** Quote id to the billing and shipping address set on it, and to its shipping and payment method. */
    private final Map<String, JsonObject> quoteBilling = new HashMap<>(), quoteShipping = new HashMap<>();
    private final Map<String, String> quoteShippingMethod = new HashMap<>(), quotePaymentMethod = new HashMap<>();
    /** PayPal token to the quote it was issued for. */
    private final Map<String, String> paypalTokens = new HashMap<>();
    private int nextPaypalToken = 1;

    /** Sets the payment service's answers (a test's own). */
    public synchronized void setPaymentService(PaymentService service) {
        payments = service;
    }

    /** getRegions: country_id; the country's regions (region_id, code, name), none for a country without. */
    public synchronized JsonElement regions(Params p) {
        return array(country(p.need("country_id", "Country")), "regions").deepCopy();
    }

    /**
     * setQuoteAddress: quote_id, cust_id and, for billing_ and shipping_, firstname, lastname, street1, street2,
     * city, region (typed) or region_id (where the country has regions), postcode, country_id, telephone, email.
     */
    public synchronized JsonElement setQuoteAddress(Params p) {
        Quote q = customerCart(p);
        JsonObject billing = quoteAddress(p, "billing", "Billing"), shipping = quoteAddress(p, "shipping", "Shipping");
        quoteBilling.put(q.id, billing);
        quoteShipping.put(q.id, shipping);
        return new JsonPrimitive(true);
    }

    /**
     * getOrderReview: quote_id, cust_id, and shipping_method / payment_method to choose them for the quote. The
     * addresses, the shipping and payment methods offered for the cart, the chosen shipping method and the totals
     * (subtotal, delivery, discount, tax, cod_fee, grandtotal).
     */
    public synchronized JsonElement orderReview(Params p) {
        Quote q = customerCart(p);
        if (!quoteBilling.containsKey(q.id)) throw new Fail("Please enter the billing and shipping address first.");
        JsonArray shippingMethods = shippingMethods(q), paymentMethods = paymentMethods(q);
        String shipping = p.get("shipping_method"), payment = p.get("payment_method");
        if (!shipping.isEmpty() && method(shippingMethods, shipping) == null) throw new Fail("The shipping method " + shipping + " is not available.");
        if (!payment.isEmpty() && method(paymentMethods, payment) == null) throw new Fail("The payment method " + payment + " is not available.");
        if (!shipping.isEmpty()) quoteShippingMethod.put(q.id, shipping);
        else if (method(shippingMethods, quoteShippingMethod.get(q.id)) == null) quoteShippingMethod.put(q.id, str(shippingMethods.get(0).getAsJsonObject(), "code"));
        if (!payment.isEmpty()) quotePaymentMethod.put(q.id, payment);
        JsonObject r = checkoutTotals(q);
        r.add("billing_address", quoteBilling.get(q.id).deepCopy());
        r.add("shipping_address", quoteShipping.get(q.id).deepCopy());
        r.add("shipping_methods", shippingMethods);
        r.addProperty("shipping_method", quoteShippingMethod.get(q.id));
        r.add("payment_methods", paymentMethods);
        return r;
    }

    /** placeOrder: quote_id, cust_id, payment_method (PayPal adds token and payer_id); the quote becomes an order. Replies {order_id}. */
    public synchronized JsonElement placeOrder(Params p) {
        JsonObject r = new JsonObject();
        r.addProperty("order_id", placeQuote(p, p.need("payment_method", "Payment method")));
        return r;
    }

    /** processPayuResponse: quote_id, cust_id; the order, once PayU has the cart paid. Replies {order_id, payment_status}. */
    public synchronized JsonElement payuResponse(Params p) {
        JsonObject r = new JsonObject();
        r.addProperty("order_id", placeQuote(p, "payucheckout_shared"));
        r.addProperty("payment_status", "success");
        return r;
    }

    /** getPaypalToken: quote_id, cust_id; PayPal's NVP answer, TOKEN first, or ACK=Failure with the message. */
    public synchronized String paypalToken(Params p) {
        try {
            Quote q = customerCart(p);
            if (method(paymentMethods(q), "paypal_express") == null) throw new Fail("PayPal is not available for this cart.");
            // The token is made here from a counter ("EC-" and 17 digits) rather than got from
            // PayPal, so only this Store's paypalPage and placeQuote know it, and each works with
            // it only while its quote is still active.
            String token = "EC-" + String.format(Locale.US, "%017d", nextPaypalToken++);
            paypalTokens.put(token, q.id);
            return "TOKEN=" + token + "&TIMESTAMP=" + now().replace(' ', 'T') + "Z&ACK=Success";
        } catch (Fail f) {
            try {
                return "ACK=Failure&L_LONGMESSAGE0=" + URLEncoder.encode(f.response.getAsString(), "UTF-8");
            } catch (UnsupportedEncodingException e) {
                throw new IllegalStateException(e);
            }
        }
    }

    /** webscr?cmd=_express-checkout&token=...: the PayPal approval page; its button hands the token and payer id to the app. */
    public synchronized String paypalPage(Params p) {
        String token = p.get("token");
        Quote q = quotes.get(paypalTokens.get(token));
        // Unlike PayPal's approval page, there is no sign-in here. The button hands the token, and
        // a payer id made of "PAYER" and the customer id, straight to Android.paymentResult.
        String body = q == null || !q.active ? "<p>This PayPal payment has expired.</p>"
                : "<p>Pay " + currency() + str(checkoutTotals(q), "grandtotal") + " to the store.</p>"
                + "<button id=\"pay\" onclick=\"Android.paymentResult('" + token + "', 'PAYER" + q.custId + "')\">Pay now</button>";
        return "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>PayPal</title></head><body>" + body + "</body></html>";
    }

    /** Turns the customer's quote into an order with its addresses, once a PayPal, PayU or card payment is paid. */
    private String placeQuote(Params p, String method) {
        Quote q = customerCart(p);
        if (!quoteShippingMethod.containsKey(q.id)) throw new Fail("Please select a shipping method.");
        if (method(paymentMethods(q), method) == null) throw new Fail("The payment method " + method + " is not available.");
        if (method.equals("paypal_express")) {
            String token = p.need("token", "PayPal token");
            p.need("payer_id", "PayPal payer id");
            if (!q.id.equals(paypalTokens.get(token))) throw new Fail("This PayPal payment has expired. Please try again.");
            if (!payments.paid(method, token)) throw new Fail("PayPal did not confirm the payment.");
        } else if (method.equals("payucheckout_shared") && !payments.paid(method, q.id)) {
            throw new Fail("PayU declined the payment.");
        } else if (method.equals("ccsave") && !payments.paid(method, q.id)) {
            throw new Fail("The card payment was declined.");
        }
        Order o = order(placeOrder(q.custId));
        o.billingAddress = quoteBilling.get(q.id);
        o.shippingAddress = quoteShipping.get(q.id);
        return o.id;
    }

    /** The active quote (quote_id) of the customer (cust_id) checking out. */
    private Quote customerCart(Params p) {
        Customer c = customer(p, "cust_id");
        Quote q = activeCart(p);
        if (!c.id.equals(q.custId)) throw new Fail("This cart belongs to another customer.");
        if (q.items.isEmpty()) throw new Fail("The cart is empty.");
        return q;
    }

    private JsonObject quoteAddress(Params p, String prefix, String label) {
        JsonObject a = new JsonObject();
        a.addProperty("firstname", p.need(prefix + "_firstname", label + " first name"));
        a.addProperty("lastname", p.need(prefix + "_lastname", label + " last name"));
        String street2 = p.get(prefix + "_street2");
        a.addProperty("street", p.need(prefix + "_street1", label + " address") + (street2.isEmpty() ? "" : ", " + street2));
        a.addProperty("city", p.need(prefix + "_city", label + " city"));
        JsonObject country = country(p.need(prefix + "_country_id", label + " country"));
        String region = p.get(prefix + "_region");
        if (array(country, "regions").size() > 0) {
            JsonObject r = method(array(country, "regions"), p.get(prefix + "_region_id"), "region_id");
            if (r == null) throw new Fail("Please select the state of the " + prefix + " address.");
            region = str(r, "name");
        }
        a.addProperty("region", region);
        a.addProperty("postcode", p.need(prefix + "_postcode", label + " postcode"));
        a.addProperty("country_id", str(country, "country_id"));
        a.addProperty("telephone", p.need(prefix + "_telephone", label + " phone"));
        a.addProperty("email", validEmail(p.need(prefix + "_email", label + " email")));
        return a;
    }

    private JsonObject country(String id) {
        JsonObject c = method(cat.getAsJsonArray("countries"), id, "country_id");
        if (c == null) throw new Fail("The store does not deliver to " + id + ".");
        return c;
    }

    /** Shipping methods (code, title, price) for the cart: those whose min_subtotal it meets. */
    private JsonArray shippingMethods(Quote q) {
        JsonArray list = new JsonArray();
        for (JsonElement e : cat.getAsJsonArray("shipping_methods")) {
            JsonObject m = e.getAsJsonObject(), j = new JsonObject();
            if (subtotal(q) < minSubtotal(m)) continue;
            j.addProperty("code", str(m, "code"));
            j.addProperty("title", str(m, "title"));
            j.addProperty("price", money(num(m, "price")));
            list.add(j);
        }
        return list;
    }

    /** Payment methods (code, title) for the cart: a zero_total_only one when nothing is to pay, the others otherwise. */
    private JsonArray paymentMethods(Quote q) {
        boolean nothingToPay = Double.parseDouble(str(totals(q), "grandtotal")) == 0;
        JsonArray list = new JsonArray();
        for (JsonElement e : cat.getAsJsonArray("payment_methods")) {
            JsonObject m = e.getAsJsonObject(), j = new JsonObject();
            if (bool(m, "zero_total_only") != nothingToPay) continue;
            j.addProperty("code", str(m, "code"));
            j.addProperty("title", str(m, "title"));
            list.add(j);
        }
        return list;
    }

    /** The cart's totals with the chosen shipping method's price (delivery) and the chosen payment method's fee (cod_fee). */
    private JsonObject checkoutTotals(Quote q) {
        JsonObject r = totals(q);
        JsonObject shipping = method(shippingMethods(q), quoteShippingMethod.get(q.id));
        JsonObject payment = method(cat.getAsJsonArray("payment_methods"), quotePaymentMethod.get(q.id));
        double delivery = shipping == null ? 0 : num(shipping, "price"), fee = payment == null || !payment.has("fee") ? 0 : num(payment, "fee");
        r.addProperty("delivery", money(delivery));
        r.addProperty("cod_fee", money(fee));
        r.addProperty("grandtotal", money(Double.parseDouble(str(r, "grandtotal")) + delivery + fee));
        return r;
    }

    private static JsonObject method(JsonArray list, String code) {
        return method(list, code, "code");
    }

    /** The entry of the list whose key has the value, or null. */
    private static JsonObject method(JsonArray list, String value, String key) {
        for (JsonElement e : list) if (str(e.getAsJsonObject(), key).equals(value)) return e.getAsJsonObject();
        return null;
    }


    /** Opens or closes the store's subscription, which the home page reports. */
    public synchronized void setSubscriptionClosed(boolean closed) {
        cat.getAsJsonObject("subscription").addProperty("subs_closed", closed);
    }

    /** Sets the store's package type ("101" turns the sponsor ads on). */
    public synchronized void setPkgType(String pkgType) {
        cat.addProperty("pkg_type", pkgType);
    }

    public synchronized Customer customerByEmail(String email) {
        for (Customer c : customers.values()) if (c.email.equalsIgnoreCase(email.trim())) return c;
        return null;
    }

    public synchronized Customer customerById(String id) {
        return customers.get(id);
    }

    public synchronized Quote activeQuote(String custId) {
        for (Quote q : quotes.values()) if (q.active && custId.equals(q.custId)) return q;
        return null;
    }

    public synchronized Quote quote(String quoteId) {
        return quotes.get(quoteId);
    }

    /** Orders of a customer, newest first. */
    public synchronized List<Order> orders(String custId) {
        List<Order> mine = new ArrayList<>();
        for (Order o : orders) if (o.custId.equals(custId)) mine.add(o);
        Collections.reverse(mine);
        mine.sort((a, b) -> b.createdAt.compareTo(a.createdAt));
        return mine;
    }

    /** Reviews of a product, newest first. */
    public synchronized List<Review> reviews(String productId) {
        List<Review> list = new ArrayList<>();
        for (Review r : reviews) if (r.productId.equals(productId)) list.add(0, r);
        return list;
    }

    /** Records that a visitor looked at a product: it heads the visitor's recently viewed rail. */
    public synchronized void recordView(String visitorId, String productId) {
        if (!products.containsKey(productId)) return;
        LinkedList<String> seen = visitors.get(visitorId);
        if (seen == null) visitors.put(visitorId, seen = new LinkedList<>());
        seen.remove(productId);
        seen.addFirst(productId);
    }

    public synchronized List<String> visitorHistory(String visitorId) {
        LinkedList<String> seen = visitors.get(visitorId);
        return seen == null ? new ArrayList<String>() : new ArrayList<>(seen);
    }

    public synchronized int stock(String productId) {
        Integer s = stock.get(productId);
        return s == null ? 0 : s;
    }

    // ---------------------------------------------------------------- helpers

    private Customer newCustomer(String first, String last, String email, String password) {
        Customer c = new Customer(String.valueOf(nextCustomer++));
        c.firstname = first;
        c.lastname = last;
        c.email = email;
        c.password = password;
        customers.put(c.id, c);
        return c;
    }

    private Customer customer(Params p, String key) {
        String id = p.get(key);
        if (id.isEmpty()) throw new Fail("Please log in first.");
        Customer c = customers.get(id);
        if (c == null) throw new Fail("Customer " + id + " does not exist.");
        return c;
    }

    private static JsonObject customerJson(Customer c) {
        JsonObject r = new JsonObject();
        r.addProperty("cust_id", c.id);
        r.addProperty("firstname", c.firstname);
        r.addProperty("lastname", c.lastname);
        r.addProperty("email", c.email);
        return r;
    }

    private static String validEmail(String email) {
        if (!EMAIL.matcher(email).matches()) throw new Fail("Please enter a valid email address.");
        return email;
    }

    static String socialId(String type, String email) {
        return md5(md5(type + "_" + email));
    }

    private static String md5(String s) {
        try {
            StringBuilder sb = new StringBuilder();
            for (byte b : MessageDigest.getInstance("MD5").digest(s.getBytes(StandardCharsets.UTF_8))) sb.append(String.format("%02x", b & 0xff));
            return sb.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    private Quote newQuote(String custId) {
        Quote q = new Quote(String.valueOf(nextQuote++), custId);
        quotes.put(q.id, q);
        return q;
    }

    /** Gives a guest quote to a customer, or merges it into the customer's active quote. */
    private Quote claim(Customer c, Quote guest) {
        Quote mine = activeQuote(c.id);
        if (mine == null) {
            guest.custId = c.id;
            return guest;
        }
        for (Line g : guest.items) {
            Line same = null;
            for (Line l : mine.items) if (l.productId.equals(g.productId)) same = l;
            if (same == null) mine.items.add(g);
            else same.qty += g.qty;
        }
        guest.active = false;
        return mine;
    }

    private JsonArray banners(String key) {
        JsonArray list = new JsonArray();
        for (JsonElement e : cat.getAsJsonArray(key)) {
            JsonObject b = e.getAsJsonObject(), j = new JsonObject();
            j.addProperty("img", image(str(b, "image")));
            j.addProperty("has_link", !str(b, "link_type").isEmpty());
            j.addProperty("link_type", str(b, "link_type"));
            j.addProperty("link_val", expand(str(b, "link_val")));
            list.add(j);
        }
        return list;
    }

    private JsonObject rail(String typeId, String title, List<JsonObject> list) {
        JsonObject r = new JsonObject();
        r.addProperty("type_id", typeId);
        r.addProperty("type", title);
        JsonArray items = new JsonArray();
        for (JsonObject prod : list) items.add(entity(prod));
        r.add("product", items);
        return r;
    }

    /** The products a rail rule picks: category subtree, flag, min_discount, min_rating, newest N. */
    private List<JsonObject> railProducts(JsonObject rule, String city) {
        Set<String> cats = rule.has("category") ? subtree(str(rule, "category")) : null;
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject prod : products.values()) {
            if (cats != null && !inAny(prod, cats)) continue;
            if (rule.has("flag") && !bool(prod, str(rule, "flag"))) continue;
            if (rule.has("min_discount") && discount(prod) < rule.get("min_discount").getAsInt()) continue;
            if (rule.has("min_rating") && rating(prod) < rule.get("min_rating").getAsInt()) continue;
            if (!inCity(prod, city)) continue;
            list.add(prod);
        }
        if (rule.has("min_discount")) list.sort((a, b) -> discount(b) - discount(a));
        if (rule.has("min_rating")) list.sort((a, b) -> rating(b) - rating(a));
        if (rule.has("newest")) {
            list.sort((a, b) -> str(b, "created").compareTo(str(a, "created")));
            list = new ArrayList<>(list.subList(0, Math.min(rule.get("newest").getAsInt(), list.size())));
        }
        return list;
    }

    private List<JsonObject> recentlyViewed(String visitor, String city) {
        List<JsonObject> list = new ArrayList<>();
        int limit = cat.getAsJsonObject("recently_viewed").get("limit").getAsInt();
        for (String id : visitorHistory(visitor)) {
            JsonObject prod = products.get(id);
            if (inCity(prod, city) && list.size() < limit) list.add(prod);
        }
        return list;
    }

    /** A productlist/getmore page: more ("1" while a further page exists), currency_symbol, product. */
    private JsonObject page(List<JsonObject> all, int page, String sort) {
        List<JsonObject> list = new ArrayList<>(all);
        Comparator<JsonObject> byName = (a, b) -> str(a, "name").compareToIgnoreCase(str(b, "name"));
        Comparator<JsonObject> byPrice = (a, b) -> Double.compare(finalPrice(a), finalPrice(b));
        if (sort.equals("name_asc")) list.sort(byName);
        else if (sort.equals("name_desc")) list.sort(Collections.reverseOrder(byName));
        else if (sort.equals("price_asc")) list.sort(byPrice);
        else if (sort.equals("price_desc")) list.sort(Collections.reverseOrder(byPrice));
        int size = cat.get("page_size").getAsInt();
        int from = Math.min((Math.max(1, page) - 1) * size, list.size()), to = Math.min(from + size, list.size());
        JsonArray items = new JsonArray();
        for (JsonObject prod : list.subList(from, to)) items.add(entity(prod));
        JsonObject r = new JsonObject();
        r.addProperty("more", to < list.size() ? "1" : "0");
        r.addProperty("currency_symbol", currency());
        r.addProperty("total", list.size());
        r.add("product", items);
        return r;
    }

    /** The product entry every list uses (keys of HomeScreenResponse's ProductEntity and ProductListConst). */
    private JsonObject entity(JsonObject prod) {
        JsonObject e = new JsonObject();
        e.addProperty("product_id", str(prod, "id"));
        e.addProperty("type_id", str(prod, "type"));
        e.addProperty("sku", str(prod, "sku"));
        e.addProperty("name", str(prod, "name"));
        e.addProperty("price", money(num(prod, "price")));
        e.addProperty("final_price", money(finalPrice(prod)));
        e.addProperty("final_disc", String.valueOf(discount(prod)));
        e.addProperty("price_html", priceHtml(prod));
        e.addProperty("image", image(str(prod, "image")));
        e.addProperty("in_stock", inStock(prod));
        e.addProperty("created", str(prod, "created"));
        e.addProperty("rating", rating(prod));
        e.addProperty("discription", str(prod, "short_description"));
        e.addProperty("place", str(prod, "place"));
        e.addProperty("city_id", str(prod, "city_id"));
        e.addProperty("has_options", hasOptions(prod) ? "1" : "0");
        return e;
    }

    private String priceHtml(JsonObject prod) {
        if (prod.has("price_html")) return str(prod, "price_html");
        String cur = currency(), type = str(prod, "type");
        if (type.equals("bundle") || type.equals("grouped")) {
            return "<span class=\"price-label\">Starting at:</span> <span class=\"price\">" + cur + money(finalPrice(prod)) + "</span>";
        }
        if (finalPrice(prod) < num(prod, "price")) {
            return "<span class=\"old-price\">" + cur + money(num(prod, "price")) + "</span> <span class=\"special-price\">" + cur + money(finalPrice(prod)) + "</span>";
        }
        return "<span class=\"price\">" + cur + money(num(prod, "price")) + "</span>";
    }

    private JsonObject product(String id) {
        return products.get(id);
    }

    private JsonObject existingProduct(String id) {
        JsonObject prod = products.get(id);
        if (prod == null) throw new Fail("Product " + id + " does not exist.");
        return prod;
    }

    private static double finalPrice(JsonObject prod) {
        return prod.has("final_price") ? num(prod, "final_price") : num(prod, "price");
    }

    /** The discount in whole percent of the regular price. */
    private static int discount(JsonObject prod) {
        double price = num(prod, "price");
        return price <= 0 ? 0 : (int) Math.round((price - finalPrice(prod)) * 100 / price);
    }

    private boolean inStock(JsonObject prod) {
        return stock(str(prod, "id")) > 0 && !(prod.has("is_in_stock") && !bool(prod, "is_in_stock"));
    }

    /** Options must be chosen on the product page for these types (or when the catalogue says so). */
    private static boolean hasOptions(JsonObject prod) {
        if (prod.has("has_options")) return bool(prod, "has_options");
        String type = str(prod, "type");
        return type.equals("configurable") || type.equals("bundle") || type.equals("grouped") || type.equals("downloadable");
    }

    /** 0-100: the average of the product's reviews, or the catalogue's rating while it has none. */
    private int rating(JsonObject prod) {
        List<Review> list = reviews(str(prod, "id"));
        if (list.isEmpty()) return prod.get("rating").getAsInt();
        double sum = 0;
        for (Review r : list) sum += percent(r);
        return (int) Math.round(sum / list.size());
    }

    private double percent(Review r) {
        double sum = 0;
        for (Map.Entry<String, String> v : r.ratings.entrySet()) sum += optionValue(v.getKey(), v.getValue()) * 20;
        return r.ratings.isEmpty() ? 0 : sum / r.ratings.size();
    }

    /** The 1-5 value of an option of a rating code, 0 when the pair is unknown. */
    private int optionValue(String ratingId, String optionId) {
        JsonObject code = ratingCodes.get(ratingId);
        if (code == null) return 0;
        for (JsonElement o : code.getAsJsonArray("options")) {
            if (str(o.getAsJsonObject(), "option_id").equals(optionId)) return o.getAsJsonObject().get("value").getAsInt();
        }
        return 0;
    }

    private boolean isActiveCategory(String id) {
        JsonObject c = categories.get(id);
        return c != null && str(c, "is_active").equals("1");
    }

    /** A category and all its active descendants. */
    private Set<String> subtree(String id) {
        Set<String> ids = new HashSet<>();
        if (!isActiveCategory(id)) return ids;
        ids.add(id);
        boolean grew = true;
        while (grew) {
            grew = false;
            for (JsonObject c : categories.values()) {
                if (ids.contains(str(c, "parent_id")) && isActiveCategory(str(c, "category_id")) && ids.add(str(c, "category_id"))) grew = true;
            }
        }
        return ids;
    }

    private List<JsonObject> productsIn(String categoryId) {
        Set<String> ids = subtree(categoryId);
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject prod : products.values()) if (inAny(prod, ids)) list.add(prod);
        return list;
    }

    private static boolean inAny(JsonObject prod, Set<String> categoryIds) {
        for (JsonElement e : prod.getAsJsonArray("categories")) if (categoryIds.contains(e.getAsString())) return true;
        return false;
    }

    /** A product with no city_id is offered in every city. */
    private static boolean inCity(JsonObject prod, String city) {
        return city.isEmpty() || str(prod, "city_id").isEmpty() || str(prod, "city_id").equals(city);
    }

    private JsonArray children(String parentId) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject c : categories.values()) {
            if (str(c, "parent_id").equals(parentId) && isActiveCategory(str(c, "category_id"))) list.add(c);
        }
        list.sort((a, b) -> Integer.parseInt(str(a, "position")) - Integer.parseInt(str(b, "position")));
        JsonArray tree = new JsonArray();
        for (JsonObject c : list) {
            JsonObject node = new JsonObject();
            for (String k : new String[]{"category_id", "parent_id", "name", "is_active", "position", "level"}) node.addProperty(k, str(c, k));
            node.add("children", children(str(c, "category_id")));
            tree.add(node);
        }
        return tree;
    }

    private String currency() {
        return str(cat, "currency_symbol");
    }

    private String image(String name) {
        return name.isEmpty() ? "" : base + "images/" + name + ".png";
    }

    private String expand(String s) {
        return s.replace("{base}", base);
    }

    private static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).format(new Date());
    }

    static String money(double v) {
        return String.format(Locale.US, "%.2f", v);
    }

    static String str(JsonObject o, String key) {
        JsonElement e = o == null ? null : o.get(key);
        return e == null || e.isJsonNull() ? "" : e.getAsString();
    }

    private static double num(JsonObject o, String key) {
        return o.get(key).getAsDouble();
    }

    private static boolean bool(JsonObject o, String key) {
        JsonElement e = o.get(key);
        if (e == null || e.isJsonNull()) return false;
        String s = e.getAsString();
        return s.equalsIgnoreCase("true") || s.equals("1");
    }

    private static JsonArray array(JsonObject o, String key) {
        return o.has(key) ? o.getAsJsonArray(key) : new JsonArray();
    }
}
