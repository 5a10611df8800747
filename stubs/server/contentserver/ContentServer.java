/*
 * Stand-in for the app's remote hosts, which can't be had here: one small HTTP server (the JDK's
 * com.sun.net.httpserver) that answers every remote API the app calls from the files of a data
 * folder (stubs/data), read at each request:
 *   /remoteconfig                      Remote Config parameters for the stand-in FirebaseRemoteConfig
 *   /keyboard/app_services_v3.php      MAIN_KEYBOARD_API: theme categories and their templates
 *   /keyboard/new_arrival_api.php      NEW_ARRIVAL_KEYBOARD_API: {"New_Arrival":[newest templates]}
 *   /sticker/data/getAllImages.php     MAIN_STICKER_API: the folders under sticker/data, as they are
 *                                      (without a Thumbs folder, no "Thumbs" key)
 *   /sticker/data/..., /sticker/Data_Api/...   the files themselves
 *   /unsplash/photos/, /unsplash/search/photos/, /unsplash/images/...   UNSPLASH_URL
 *   /giphy/v1/gifs/trending, /giphy/v1/stickers/trending, /giphy/media/...   GIF_URL
 *   /ads/adflags.php?package_name=...  the ad-config flags (APIBASEURL + adSecondHalfUrl); the system
 *                                      property contentserver.ads.FLAG, where set, gives FLAG's value
 * Start: java -cp build/app/target/test-classes:GSON_JAR contentserver.ContentServer [port] [data folder]
 */
package contentserver;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.io.RandomAccessFile;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Base64;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class ContentServer {
    /** How many of the newest templates new_arrival_api.php lists and app_services_v3.php marks is_new. */
    static final int NEW_ARRIVALS = 4;
    private static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();

    private final File data;
    private final HttpServer server;
    /**
     * Up to four requests are handled at once. The threads are daemons, so a server left running
     * never keeps the JVM alive once the app or test ends.
     */
    private final ExecutorService executor = Executors.newFixedThreadPool(4, runnable -> {
        Thread thread = new Thread(runnable, "content-server");
        thread.setDaemon(true);
        return thread;
    });

    /** Starts serving data on 127.0.0.1:port; port 0 takes a free one. */
    public ContentServer(File data, int port) throws IOException {
        this.data = data;
        // Bound to the loopback address only, so nothing outside this machine reaches it. A
        // backlog of 0 lets the system choose the queue length.
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        // A single context at "/" sends every path to handle, and route does the real dispatch, so
        // any new endpoint is added there rather than here.
        server.createContext("/", this::handle);
        server.setExecutor(executor);
        // The server is already serving when the constructor returns. stop() must be called to
        // free the port and the pool.
        server.start();
    }

    /**
     * A server on a free port for the app's run, with the settings the app reads (the Remote Config
     * stand-in's address and the ad-config base) pointed at it.
     */
    public static ContentServer forTheApp() throws IOException {
        // Port 0 lets the system choose the port. baseUrl() reads the chosen port back, so the
        // properties below carry the real address.
        ContentServer server = new ContentServer(dataFolder(), 0);
        // These properties are read by the app, so they only take effect if they are set before
        // the app's code first reads them.
        System.setProperty("firebase.remoteconfig.url", server.baseUrl() + "/remoteconfig");
        // The value ends in "/ads/", so appending "adflags.php" to it gives the /ads/adflags.php
        // route.
        System.setProperty("neon.api.base", server.baseUrl() + "/ads/");
        return server;
    }

    public String baseUrl() {
        // getAddress() gives the port actually bound, which is the system-chosen one when port 0
        // was asked for. The host is always written as 127.0.0.1.
        return "http://127.0.0.1:" + server.getAddress().getPort();
    }

    public void stop() {
        // stop(0) closes at once without waiting for open exchanges. shutdownNow() then interrupts
        // the handler threads.
        server.stop(0);
        executor.shutdownNow();
    }

    /** The stubs/data folder of the tree that holds the working directory. */
    public static File dataFolder() {
        // Walks from the working directory up to the filesystem root, and the nearest ancestor
        // holding stubs/data wins; run from <tree>/build/app, this finds <tree>/stubs/data.
        for (File dir = new File(System.getProperty("user.dir")).getAbsoluteFile(); dir != null; dir = dir.getParentFile()) {
            File candidate = new File(dir, "stubs/data");
            if (candidate.isDirectory()) return candidate;
        }
        throw new IllegalStateException("no stubs/data above " + System.getProperty("user.dir"));
    }

    public static void main(String[] args) throws IOException {
        // Port 8080 is the default. A first argument that is not a number throws
        // NumberFormatException before any server starts.
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8080;
        File data = args.length > 1 ? new File(args[1]) : dataFolder();
        ContentServer contentServer = new ContentServer(data, port);
        System.out.println("Content server on " + contentServer.baseUrl() + ", data " + data.getAbsolutePath());
        System.out.println("Point the app at it with -Dfirebase.remoteconfig.url=" + contentServer.baseUrl() + "/remoteconfig");
    }

    /**
     * One answer, built by route and written out by handle. The extra headers are set after
     * Content-Type, in insertion order.
     */
    private static final class Reply {
        final int status;
        final String type;
        final byte[] body;
        final Map<String, String> headers = new LinkedHashMap<>();

        Reply(int status, String type, byte[] body) {
            this.status = status;
            this.type = type;
            this.body = body;
        }
    }

    private static Reply json(int status, Object body) {
        // A JsonElement is written as the tree itself. Anything else, such as the String[] or
        // String of error(), goes through Gson's normal serialization.
        String text = body instanceof JsonElement ? GSON.toJson((JsonElement) body) : GSON.toJson(body);
        return new Reply(status, "application/json; charset=utf-8", text.getBytes(StandardCharsets.UTF_8));
    }

    /**
     * The key differs by API: Unsplash errors use "errors" with an array, GIPHY uses "message",
     * and the ad flags use "error".
     */
    private static Reply error(int status, String key, Object message) {
        JsonObject body = new JsonObject();
        body.add(key, GSON.toJsonTree(message));
        return json(status, body);
    }

    private void handle(HttpExchange exchange) throws IOException {
        Reply reply;
        try {
            String method = exchange.getRequestMethod();
            // HEAD is routed exactly like GET, so its status and headers match. Only the body is
            // dropped, further down.
            if (method.equals("GET") || method.equals("HEAD")) {
                reply = route(exchange.getRequestURI().getPath(), query(exchange.getRequestURI().getRawQuery()));
            } else {
                reply = new Reply(405, "text/plain", "Method Not Allowed".getBytes(StandardCharsets.UTF_8));
                reply.headers.put("Allow", "GET, HEAD");
            }
        } catch (Exception e) {
            // Any exception while routing, such as a missing data file, malformed JSON or an
            // absent field, becomes a 500 carrying the exception's text instead of a dropped
            // connection.
            reply = new Reply(500, "text/plain", ("Internal Server Error: " + e).getBytes(StandardCharsets.UTF_8));
        }
        exchange.getResponseHeaders().set("Content-Type", reply.type);
        reply.headers.forEach((name, value) -> exchange.getResponseHeaders().set(name, value));
        boolean head = exchange.getRequestMethod().equals("HEAD");
        // A length of -1 tells HttpServer that no body follows, which HEAD needs. Otherwise the
        // exact byte count is sent as Content-Length.
        exchange.sendResponseHeaders(reply.status, head ? -1 : reply.body.length);
        if (!head) {
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(reply.body);
            }
        }
        // Ends the exchange also for HEAD, where no response stream was opened and closed above.
        exchange.close();
    }

    /** Query values are percent-decoded; a '+' stays a '+', since the ad-config call sends raw Base64. */
    private static Map<String, String> query(String rawQuery) {
        Map<String, String> values = new HashMap<>();
        if (rawQuery != null) {
            for (String pair : rawQuery.split("&")) {
                int eq = pair.indexOf('=');
                // eq > 0 drops pairs without '=' and pairs with an empty name such as "=x". "a="
                // gives an empty value, and a repeated name keeps its last value.
                if (eq > 0) {
                    values.put(decode(pair.substring(0, eq)), decode(pair.substring(eq + 1)));
                }
            }
        }
        return values;
    }

    private static String decode(String text) {
        // URLDecoder turns '+' into a space, so it is first rewritten as %2B: "ab+c%3D" decodes to
        // "ab+c=". A malformed escape such as "%zz" throws, which gives a 500.
        return URLDecoder.decode(text.replace("+", "%2B"), StandardCharsets.UTF_8);
    }

    private Reply route(String path, Map<String, String> query) throws IOException {
        // Paths must match exactly. Only the Unsplash routes also accept a trailing slash.
        switch (path) {
            case "/remoteconfig":
                return remoteConfig();
            case "/keyboard/app_services_v3.php":
                return keyboardCategories();
            case "/keyboard/new_arrival_api.php":
                return newArrivals();
            case "/sticker/data/getAllImages.php":
                return stickerStore();
            case "/unsplash/photos":
            case "/unsplash/photos/":
                return unsplash(query, false);
            case "/unsplash/search/photos":
            case "/unsplash/search/photos/":
                return unsplash(query, true);
            case "/giphy/v1/gifs/trending":
                return giphy("gifs", query);
            case "/giphy/v1/stickers/trending":
                return giphy("stickers", query);
            case "/ads/adflags.php":
                return adFlags(query);
            default:
                // The exact cases are checked first, so getAllImages.php never reaches here.
                // substring(9) strips "/sticker/", leaving for example "data/Fonts/a.ttf" under
                // data/sticker. 17 and 13 are the lengths of "/unsplash/images/" and
                // "/giphy/media/".
                if (path.startsWith("/sticker/")) return file(new File(data, "sticker"), path.substring(9));
                if (path.startsWith("/unsplash/images/")) return file(new File(data, "unsplash/images"), path.substring(17));
                if (path.startsWith("/giphy/media/")) return file(new File(data, "giphy"), path.substring(13));
                return notFound();
        }
    }

    private static Reply notFound() {
        return new Reply(404, "text/plain", "Not Found".getBytes(StandardCharsets.UTF_8));
    }

    private static Reply file(File root, String relative) throws IOException {
        // Both sides are made canonical, so any "../" or symbolic link is resolved before the
        // check below.
        File base = root.getCanonicalFile();
        File file = new File(base, relative).getCanonicalFile();
        // Path.startsWith compares whole name components, so a request that resolves outside root
        // gives 404, and so does a directory or a missing file.
        if (!file.toPath().startsWith(base.toPath()) || !file.isFile()) return notFound();
        String name = file.getName().toLowerCase(Locale.ROOT);
        String type = "application/octet-stream";
        // The type is chosen by the lowercased suffix, so ".PNG" also gives image/png. Unknown
        // suffixes are sent as application/octet-stream.
        for (String[] known : new String[][] {{".png", "image/png"}, {".gif", "image/gif"}, {".mp4", "video/mp4"},
                {".zip", "application/zip"}, {".ttf", "font/ttf"}, {".json", "application/json"}}) {
            if (name.endsWith(known[0])) type = known[1];
        }
        // The whole file is read into memory for each request.
        return new Reply(200, type, Files.readAllBytes(file.toPath()));
    }

    private JsonElement readJson(String relative) throws IOException {
        // The file is read and parsed on every call, so edits to the data folder show on the next
        // request. A missing file or bad JSON throws, and handle turns that into a 500.
        return JsonParser.parseString(new String(Files.readAllBytes(new File(data, relative).toPath()), StandardCharsets.UTF_8));
    }

    private String fill(String value) {
        return value.replace("{base}", baseUrl());
    }

    // ---- Remote Config ----

    /**
     * The parameters of remoteconfig.json, "{base}" replaced by this server's address. A value
     * given as {"interleaved": text} is sent the way the app's own decoder reads it: the Base64 of
     * the text with a filler character before each of its characters.
     */
    private Reply remoteConfig() throws IOException {
        JsonObject entries = new JsonObject();
        for (Map.Entry<String, JsonElement> parameter : readJson("remoteconfig.json").getAsJsonObject().entrySet()) {
            JsonElement value = parameter.getValue();
            if (value.isJsonObject()) {
                // {base} is filled in before encoding. An object without an "interleaved" field
                // throws a NullPointerException, which gives a 500.
                String encoded = Base64.getEncoder().encodeToString(fill(value.getAsJsonObject().get("interleaved").getAsString())
                        .getBytes(StandardCharsets.UTF_8));
                StringBuilder interleaved = new StringBuilder();
                for (char c : encoded.toCharArray()) {
                    // The filler is always 'x': the text "ab" has the Base64 "YWI=", which is sent
                    // as "xYxWxIx=".
                    interleaved.append('x').append(c);
                }
                entries.addProperty(parameter.getKey(), interleaved.toString());
            } else {
                // Numbers and booleans are sent as their string form, for example true becomes
                // "true".
                entries.addProperty(parameter.getKey(), fill(value.getAsString()));
            }
        }
        JsonObject body = new JsonObject();
        body.add("entries", entries);
        // The answer is {"entries": {...}, "state": "UPDATE"}.
        body.addProperty("state", "UPDATE");
        return json(200, body);
    }

    /** True when key is one of the comma-separated values of the Remote Config parameter. */
    private boolean knownKey(String key, String parameter) throws IOException {
        // remoteconfig.json is re-read on each check. If the parameter is absent this throws,
        // giving a 500. Values are not trimmed: with "a,b" the key "b" matches, but with "a, b" it
        // does not.
        String keys = readJson("remoteconfig.json").getAsJsonObject().get(parameter).getAsString();
        return key != null && Arrays.asList(keys.split(",")).contains(key);
    }

    // ---- keyboard themes ----

    /** The theme entries of keyboard/themes.json as templates with the fields the app parses. */
    private List<JsonObject> templates() throws IOException {
        JsonArray entries = readJson("keyboard/themes.json").getAsJsonArray();
        // Categories and sizes are collected in the order they first appear, and the 1-based
        // position becomes the id: categories "Neon", "Love", "Neon" give cat_id 1, 2, 1. size_id
        // follows the same rule.
        List<String> categories = new ArrayList<>();
        List<String> sizes = new ArrayList<>();
        List<JsonObject> templates = new ArrayList<>();
        for (JsonElement element : entries) {
            JsonObject entry = element.getAsJsonObject();
            String category = entry.get("category").getAsString();
            String size = entry.get("size").getAsString();
            if (!categories.contains(category)) categories.add(category);
            if (!sizes.contains(size)) sizes.add(size);
            JsonObject template = new JsonObject();
            template.addProperty("post_id", entry.get("post_id").getAsString());
            template.addProperty("cat_id", String.valueOf(categories.indexOf(category) + 1));
            template.addProperty("post_name", entry.get("name").getAsString());
            template.addProperty("post_url", entry.get("zip").getAsString());
            template.addProperty("post_thumb", entry.get("thumb").getAsString());
            template.addProperty("keyboard_thumb", entry.get("keyboard_thumb").getAsString());
            // Every field is sent as a string except sorting, which is a number. A missing "paid"
            // field, or any other required field, throws and gives a 500.
            template.addProperty("is_paid", entry.get("paid").getAsBoolean() ? "1" : "0");
            template.addProperty("is_new", "0");
            template.addProperty("size_id", String.valueOf(sizes.indexOf(size) + 1));
            template.addProperty("created_date", entry.get("created").getAsString());
            // An entry without "updated" repeats its created date.
            template.addProperty("updated_date", (entry.has("updated") ? entry.get("updated") : entry.get("created")).getAsString());
            template.addProperty("tag", entry.get("tag").getAsString());
            template.addProperty("is_top", entry.has("top") && entry.get("top").getAsBoolean() ? "1" : "0");
            template.addProperty("sorting", entry.get("sorting").getAsInt());
            // size must look like "WxH": "1080x720" gives sizeW "1080" and sizeH "720". A size
            // without an 'x' throws at index 1.
            template.addProperty("sizeW", size.split("x")[0]);
            template.addProperty("sizeH", size.split("x")[1]);
            // kept out of the answer: where the template is listed
            template.addProperty("category", category);
            if (entry.has("section")) template.addProperty("section", entry.get("section").getAsString());
            templates.add(template);
        }
        // newest() returns the same objects that are in templates, so setting is_new here changes
        // the list that is returned.
        for (JsonObject template : newest(templates)) {
            template.addProperty("is_new", "1");
        }
        return templates;
    }

    private static List<JsonObject> newest(List<JsonObject> templates) {
        List<JsonObject> sorted = new ArrayList<>(templates);
        // created_date is compared as a string, so the order is by date only while every entry
        // uses one sortable format such as yyyy-MM-dd. Reversed puts the newest first. The sort is
        // stable, so equal dates keep file order.
        sorted.sort(Comparator.comparing((JsonObject t) -> t.get("created_date").getAsString()).reversed());
        // With 6 templates this gives the 4 newest. With fewer than NEW_ARRIVALS, all of them are
        // given.
        return sorted.subList(0, Math.min(NEW_ARRIVALS, sorted.size()));
    }

    private static JsonObject answer(JsonObject template) {
        // Works on a deep copy, so the template keeps category and section for the caller while
        // the answer sent out lacks them.
        JsonObject copy = template.deepCopy();
        copy.remove("category");
        copy.remove("section");
        return copy;
    }

    /**
     * A category of its own is a key holding its templates; a category inside a section is a
     * sub-category of that section's object: {is_main, cat_thumb, on_date, sorting, templates}.
     */
    private Reply keyboardCategories() throws IOException {
        // root holds two shapes: a category without a section maps to an array, and a section maps
        // to an object of sub-categories. The same name must not be used as both, or the getAs
        // calls below throw and the request gives a 500.
        JsonObject root = new JsonObject();
        for (JsonObject template : templates()) {
            String category = template.get("category").getAsString();
            if (!template.has("section")) {
                if (!root.has(category)) root.add(category, new JsonArray());
                root.getAsJsonArray(category).add(answer(template));
                continue;
            }
            String section = template.get("section").getAsString();
            if (!root.has(section)) root.add(section, new JsonObject());
            JsonObject subCategories = root.getAsJsonObject(section);
            if (!subCategories.has(category)) {
                JsonObject subCategory = new JsonObject();
                subCategory.addProperty("is_main", "0");
                subCategory.addProperty("cat_thumb", template.get("post_thumb").getAsString());
                subCategory.addProperty("on_date", template.get("created_date").getAsString());
                // sorting is the sub-category's 1-based position within its section in first-seen
                // order. cat_thumb comes from the first template seen for that sub-category.
                subCategory.addProperty("sorting", subCategories.size() + 1);
                subCategory.add("templates", new JsonArray());
                subCategories.add(category, subCategory);
            }
            JsonObject subCategory = subCategories.getAsJsonObject(category);
            // Raises on_date to the latest created_date in the sub-category, compared as strings
            // in the same way as newest().
            if (template.get("created_date").getAsString().compareTo(subCategory.get("on_date").getAsString()) > 0) {
                subCategory.addProperty("on_date", template.get("created_date").getAsString());
            }
            subCategory.getAsJsonArray("templates").add(answer(template));
        }
        return json(200, root);
    }

    private Reply newArrivals() throws IOException {
        JsonArray list = new JsonArray();
        // templates() has already set is_new, so every listed arrival carries is_new "1".
        for (JsonObject template : newest(templates())) {
            list.add(answer(template));
        }
        JsonObject body = new JsonObject();
        body.add("New_Arrival", list);
        return json(200, body);
    }

    // ---- sticker store ----

    private static JsonArray fileNames(File dir) {
        JsonArray names = new JsonArray();
        // Names starting with '.' and anything that is not a regular file are skipped. list()
        // gives null for a missing folder, which yields an empty array. Names are sorted in
        // case-sensitive String order.
        String[] files = dir.list((parent, name) -> !name.startsWith(".") && new File(parent, name).isFile());
        if (files != null) {
            Arrays.sort(files);
            for (String name : files) names.add(name);
        }
        return names;
    }

    /** {folder: [its files]} for each folder of dir. */
    private static JsonObject folders(File dir) {
        JsonObject folders = new JsonObject();
        // A missing folder gives {} rather than an absent key.
        String[] names = dir.list((parent, name) -> !name.startsWith(".") && new File(parent, name).isDirectory());
        if (names != null) {
            Arrays.sort(names);
            for (String name : names) folders.add(name, fileNames(new File(dir, name)));
        }
        return folders;
    }

    private Reply stickerStore() {
        File dir = new File(data, "sticker/data");
        JsonObject body = new JsonObject();
        // A store without a Thumbs folder answers without the key, as a listing of what is there.
        if (new File(dir, "Thumbs").isDirectory()) body.add("Thumbs", fileNames(new File(dir, "Thumbs")));
        // The other keys are always present. A missing folder gives {} or [] for them, unlike
        // Thumbs.
        body.add("Emoji", folders(new File(dir, "Emoji")));
        body.add("Backgrounds", folders(new File(dir, "Backgrounds")));
        body.add("Fonts", fileNames(new File(dir, "Fonts")));
        body.add("NeonAnimated", folders(new File(dir, "NeonAnimated")));
        return json(200, body);
    }

    // ---- Unsplash ----

    private static int number(Map<String, String> query, String name, int fallback, int min, int max) {
        try {
            // The value is clamped to [min, max]: per_page=100 gives 30, and page=0 gives 1. An
            // empty or non-numeric value gives the fallback.
            return Math.max(min, Math.min(max, Integer.parseInt(query.getOrDefault(name, "" + fallback))));
        } catch (NumberFormatException e) {
            return fallback;
        }
    }

    private static List<String> words(String text) {
        List<String> words = new ArrayList<>();
        // Splits on runs of anything but letters and digits, and the empty leading piece is
        // dropped: "Blue-Sky 2" gives [blue, sky, 2].
        for (String word : text.toLowerCase(Locale.ROOT).split("[^\\p{L}\\p{N}]+")) {
            if (!word.isEmpty()) words.add(word);
        }
        return words;
    }

    /**
     * photos/: the list ordered by order_by (latest, oldest, popular), one page of per_page. search/photos/:
     * the photos whose id or description holds every word of query, ordered by relevant or latest,
     * as {total, total_pages, results}.
     */
    private Reply unsplash(Map<String, String> query, boolean search) throws IOException {
        // client_id must be one of unsplash_client_ids in remoteconfig.json, or the request gets a
        // 401 before any photo is read.
        if (!knownKey(query.get("client_id"), "unsplash_client_ids")) {
            return error(401, "errors", new String[] {"OAuth error: The access token is invalid"});
        }
        int perPage = number(query, "per_page", 10, 1, 30);
        int page = number(query, "page", 1, 1, Integer.MAX_VALUE);
        List<JsonObject> photos = new ArrayList<>();
        for (JsonElement element : readJson("unsplash/photos.json").getAsJsonArray()) {
            photos.add(element.getAsJsonObject());
        }
        Comparator<JsonObject> byDate = Comparator.comparing(p -> p.get("created_at").getAsString());
        // Without order_by, a search keeps relevance order and the list defaults to latest.
        String order = query.getOrDefault("order_by", search ? "relevant" : "latest");
        if (search) {
            List<String> wanted = words(query.getOrDefault("query", ""));
            if (wanted.isEmpty()) return error(400, "errors", new String[] {"query is missing"});
            // Matching is by whole words, every query word must be present, and word order is
            // ignored. "relevant" then keeps the photos.json order.
            photos.removeIf(p -> !words(p.get("id").getAsString() + " " + p.get("description").getAsString()).containsAll(wanted));
            if (order.equals("latest")) photos.sort(byDate.reversed());
            else if (!order.equals("relevant")) return error(400, "errors", new String[] {"order_by is invalid"});
        } else if (order.equals("latest")) {
            photos.sort(byDate.reversed());
        } else if (order.equals("oldest")) {
            photos.sort(byDate);
        } else if (order.equals("popular")) {
            photos.sort(Comparator.comparing((JsonObject p) -> p.get("likes").getAsInt()).reversed());
        } else {
            return error(400, "errors", new String[] {"order_by is invalid"});
        }
        JsonArray pageItems = new JsonArray();
        // Computed as a long because page can be as large as Integer.MAX_VALUE. page=3 with
        // per_page=10 gives items 20 to 29; a start past the end gives an empty page.
        long from = (long) (page - 1) * perPage;
        for (int i = (int) Math.min(from, photos.size()); i < Math.min(from + perPage, photos.size()); i++) {
            JsonObject photo = photos.get(i).deepCopy();
            // Every size points at the same file. The ?w= query is not part of the path, so the
            // file route ignores it.
            String image = baseUrl() + "/unsplash/images/" + photo.get("id").getAsString() + ".png";
            JsonObject urls = new JsonObject();
            urls.addProperty("raw", image);
            urls.addProperty("full", image);
            urls.addProperty("regular", image + "?w=1080");
            urls.addProperty("small", image + "?w=400");
            urls.addProperty("thumb", image + "?w=200");
            photo.add("urls", urls);
            pageItems.add(photo);
        }
        if (!search) {
            Reply reply = json(200, pageItems);
            // The list endpoint answers with a bare array and gives the total only in these
            // headers.
            reply.headers.put("X-Total", String.valueOf(photos.size()));
            reply.headers.put("X-Per-Page", String.valueOf(perPage));
            return reply;
        }
        JsonObject body = new JsonObject();
        body.addProperty("total", photos.size());
        // Ceiling division: 25 matches at 10 per page gives 3 pages, and 0 matches gives 0.
        body.addProperty("total_pages", (photos.size() + perPage - 1) / perPage);
        body.add("results", pageItems);
        return json(200, body);
    }

    // ---- GIPHY ----

    /** Width and height from a GIF's logical screen descriptor. */
    private static int[] gifSize(File gif) throws IOException {
        try (RandomAccessFile in = new RandomAccessFile(gif, "r")) {
            byte[] header = new byte[10];
            in.readFully(header);
            // Bytes 6–7 hold the width and 8–9 the height, each a little-endian 16-bit value: 0x40
            // 0x01 gives 320. A file shorter than 10 bytes throws EOFException, giving a 500.
            return new int[] {(header[6] & 0xff) | (header[7] & 0xff) << 8, (header[8] & 0xff) | (header[9] & 0xff) << 8};
        }
    }

    /** The GIFs of giphy/KIND in name order, one page from offset of limit items. */
    private Reply giphy(String kind, Map<String, String> query) throws IOException {
        String key = query.get("api_key");
        // A missing or empty key gives 401, and a key not listed in giphy_keys gives 403.
        if (key == null || key.isEmpty()) return error(401, "message", "No API key found in request");
        if (!knownKey(key, "giphy_keys")) return error(403, "message", "Invalid authentication credentials");
        int offset = number(query, "offset", 0, 0, Integer.MAX_VALUE);
        // limit defaults to 25 and is held between 1 and 50. offset defaults to 0 and never goes
        // below 0.
        int limit = number(query, "limit", 25, 1, 50);
        List<String> gifs = new ArrayList<>();
        for (JsonElement name : fileNames(new File(data, "giphy/" + kind))) {
            if (name.getAsString().endsWith(".gif")) gifs.add(name.getAsString());
        }
        JsonArray items = new JsonArray();
        // An offset past the end gives an empty data array, while total_count still counts every
        // GIF.
        for (int i = offset; i < Math.min(offset + limit, gifs.size()); i++) {
            String name = gifs.get(i);
            // Removes the 4 characters of ".gif", so "happy_cat.gif" gives the id "happy_cat" and,
            // below, the title "happy cat".
            String id = name.substring(0, name.length() - 4);
            int[] size = gifSize(new File(data, "giphy/" + kind + "/" + name));
            String media = baseUrl() + "/giphy/media/" + kind + "/" + id;
            JsonObject images = new JsonObject();
            // Both renditions name the same file with the same size.
            for (String rendition : new String[] {"original", "preview_gif"}) {
                JsonObject image = new JsonObject();
                image.addProperty("url", media + ".gif");
                image.addProperty("width", String.valueOf(size[0]));
                image.addProperty("height", String.valueOf(size[1]));
                images.add(rendition, image);
            }
            // original_mp4 is added only when an .mp4 with the same id sits beside the GIF.
            if (new File(data, "giphy/" + kind + "/" + id + ".mp4").isFile()) {
                JsonObject mp4 = new JsonObject();
                mp4.addProperty("mp4", media + ".mp4");
                mp4.addProperty("width", String.valueOf(size[0]));
                mp4.addProperty("height", String.valueOf(size[1]));
                images.add("original_mp4", mp4);
            }
            JsonObject item = new JsonObject();
            item.addProperty("type", kind.equals("gifs") ? "gif" : "sticker");
            item.addProperty("id", id);
            item.addProperty("title", id.replace('_', ' '));
            item.add("images", images);
            items.add(item);
        }
        JsonObject pagination = new JsonObject();
        pagination.addProperty("total_count", gifs.size());
        pagination.addProperty("count", items.size());
        pagination.addProperty("offset", offset);
        JsonObject meta = new JsonObject();
        meta.addProperty("status", 200);
        meta.addProperty("msg", "OK");
        JsonObject body = new JsonObject();
        body.add("data", items);
        body.add("pagination", pagination);
        body.add("meta", meta);
        return json(200, body);
    }

    // ---- ad-config flags ----

    /** The flags of ads/PACKAGE.json for the Base64 package_name, each as {"value": v}. */
    private Reply adFlags(Map<String, String> query) throws IOException {
        String packageName;
        try {
            // Standard Base64, which is why query() keeps '+'. A missing package_name decodes to
            // "", which fails the pattern below.
            packageName = new String(Base64.getDecoder().decode(query.getOrDefault("package_name", "")), StandardCharsets.UTF_8);
        } catch (IllegalArgumentException e) {
            return error(400, "error", "package_name is not Base64");
        }
        // Requires at least two dot-separated parts made of letters, digits or '_' (for example
        // "com.example.app"). This also keeps '/' and ".." out of the file path built next.
        if (!packageName.matches("[A-Za-z0-9_]+(\\.[A-Za-z0-9_]+)+")) return error(400, "error", "package_name is missing");
        File file = new File(data, "ads/" + packageName + ".json");
        if (!file.isFile()) return error(404, "error", "unknown package " + packageName);
        JsonObject flags = new JsonObject();
        for (Map.Entry<String, JsonElement> flag : readJson("ads/" + packageName + ".json").getAsJsonObject().entrySet()) {
            JsonObject value = new JsonObject();
            // A run may give a flag another value: the system property contentserver.ads.FLAG.
            String chosen = System.getProperty("contentserver.ads." + flag.getKey());
            // The property is parsed as JSON, so -Dcontentserver.ads.FLAG=false yields a boolean
            // and 3 yields a number.
            value.add("value", chosen != null ? JsonParser.parseString(chosen) : flag.getValue());
            flags.add(flag.getKey(), value);
        }
        JsonObject body = new JsonObject();
        // The answer is {"Flags": {name: {"value": v}}}, keeping the flags in file order.
        body.add("Flags", flags);
        return json(200, body);
    }
}
