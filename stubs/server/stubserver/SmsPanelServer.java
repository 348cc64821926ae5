/*
 * A stand-in replacement of the remote SMS-panel web service, for running and testing the app on
 * this machine. Written from the calls the app makes; it keeps its own state in memory, seeded
 * from seed.json (accounts, lines, credit, bulks, phone books, area counts, inbox, news).
 * Run: java -cp <test classes>:<gson jar> stubserver.SmsPanelServer [port]; in-process: start(0).
 * Calls are matched by the end of the path; services.jspd and api/select are one entry that reads
 * the body (multipart form, url-encoded form or JSON) and dispatches on op.
 */
package stubserver;

import com.google.gson.*;
import com.sun.net.httpserver.*;

import java.io.*;
import java.net.*;
import java.nio.charset.StandardCharsets;
import java.nio.file.*;
import java.time.*;
import java.time.format.*;
import java.time.temporal.ChronoUnit;
import java.util.*;
import java.util.regex.*;

public final class SmsPanelServer {
    private static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();
    private static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");
    private static final String JSON = "application/json; charset=utf-8";
    private static final String TEXT = "text/plain; charset=utf-8";
    private static final Pattern MOBILE = Pattern.compile("09\\d{9}");
    private static final Pattern DIGITS = Pattern.compile("\\d+");
    private static final Pattern TOKEN = Pattern.compile("[^\\[\\]\",\\s]+");
    private static final Pattern NUMBER_ID = Pattern.compile("phonebook/numbers/(\\d+)$");
    private static final Pattern PART_NAME = Pattern.compile("(?i)[;\\s]name=\"([^\"]*)\"");
    private static final Pattern BOUNDARY = Pattern.compile("(?i)boundary=\"?([^\";]+)\"?");
    private static final int MAX_RECIPIENTS = 100_000;

    private final HttpServer http;
    private final String seedText;
    private Seed seed;
    private long nextBulk, nextBook, nextNumber, nextTicket;

    // ---------------------------------------------------------------- state, filled by Gson from seed.json

    static final class Seed {
        long smsPrice = 150, voicePrice = 300;
        int reviewDelaySeconds = 2;
        JsonObject signup = new JsonObject();
        List<String> blacklist = new ArrayList<>(), rejectWords = new ArrayList<>();
        List<Account> accounts = new ArrayList<>();
        List<Area> provinces = new ArrayList<>(), jobs = new ArrayList<>();
        List<Postal> postalCodes = new ArrayList<>();
        JsonArray news = new JsonArray();
    }

    static final class Account {
        String user = "", pass = "", name = "", mobile = "", accessKey = "", expire;
        Integer expireInDays;
        long credit;
        boolean parentOk = true, autoApprove;
        List<String> lines = new ArrayList<>();
        List<JsonObject> inbox = new ArrayList<>();
        transient int inboxHanded;
        List<Book> books = new ArrayList<>();
        transient List<Bulk> bulks = new ArrayList<>();
        transient List<Map<String, String>> tickets = new ArrayList<>();
    }

    /** A province with cities or a job with trends; a city counts credit and fixed SIM numbers, a trend its count. */
    static final class Area {
        int id;
        String title = "";
        long credit, fixed, count;
        List<Area> cities = new ArrayList<>(), trends = new ArrayList<>();
    }

    /** Counts of a postal code per operator, each as [men, women]. */
    static final class Postal {
        String code = "";
        long[] mtn = {0, 0}, tci = {0, 0};
    }

    static final class Book {
        long id;
        String title = "";
        List<Entry> numbers = new ArrayList<>();
    }

    static final class Entry {
        long id;
        String number = "", name = "";
    }

    static final class Bulk {
        long id, cost;
        boolean rejected;
        String from, message;
        List<String> to;
        LocalDateTime approveAt, deliverAt;
    }

    private record Reply(int code, String type, String body) { }

    // ---------------------------------------------------------------- life cycle

    private SmsPanelServer(int port) throws IOException {
        seedText = readSeed();
        reset();
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        http.createContext("/", this::handle);
        http.start();
    }

    public static void main(String[] args) {
        SmsPanelServer server = start(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
        System.out.println("SMS-panel stand-in listening on " + server.url());
    }

    /** Starts a server on 127.0.0.1; port 0 picks a free port. */
    public static SmsPanelServer start(int port) {
        try {
            return new SmsPanelServer(port);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    public int port() {
        return http.getAddress().getPort();
    }

    public String url() {
        return "http://127.0.0.1:" + port();
    }

    public void stop() {
        http.stop(0);
    }

    /** Reloads the seed, dropping every bulk, ticket, sign-up and phone-book change. */
    public synchronized void reset() {
        seed = GSON.fromJson(seedText, Seed.class);
        nextBulk = 100001;
        nextBook = 101;
        nextNumber = 1;
        nextTicket = 1;
        seed.accounts.forEach(this::settle);
    }

    private static String readSeed() throws IOException {
        try (InputStream in = SmsPanelServer.class.getResourceAsStream("/seed.json")) {
            if (in != null) {
                return new String(in.readAllBytes(), StandardCharsets.UTF_8);
            }
        }
        return Files.readString(Path.of("stubs/server/seed.json"), StandardCharsets.UTF_8);
    }

    /** Gives a loaded or new account its expiry date and ids for its books and numbers. */
    private void settle(Account a) {
        if (a.expireInDays != null || a.expire == null) {
            int days = a.expireInDays == null ? 365 : a.expireInDays;
            a.expire = LocalDate.now().plusDays(days).atStartOfDay().format(TIME);
        }
        for (Book b : a.books) {
            b.id = nextBook++;
            b.numbers.forEach(e -> e.id = nextNumber++);
        }
    }

    // ---------------------------------------------------------------- HTTP

    private void handle(HttpExchange ex) throws IOException {
        Reply reply;
        try {
            Map<String, String> params = params(ex, ex.getRequestBody().readAllBytes());
            String path = ex.getRequestURI().getPath().replaceAll("/+$", "");
            synchronized (this) {
                reply = route(ex, path, params);
            }
        } catch (RuntimeException e) {
            reply = json(500, array("500", "server error: " + e));
        }
        byte[] out = reply.body().getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", reply.type());
        ex.sendResponseHeaders(reply.code(), out.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(out);
        }
    }

    private Reply route(HttpExchange ex, String path, Map<String, String> p) {
        String method = ex.getRequestMethod();
        if (path.endsWith("services.jspd") || path.endsWith("api/select")) {
            return op(p);
        }
        if (path.endsWith("parent/farazsms")) {
            Account a = login(p.get("username"), p.get("password"));
            return json(200, obj("message", a != null && a.parentOk));
        }
        if (path.endsWith("newuser/app.php")) {
            return signup(p);
        }
        Account a = byKey(ex.getRequestHeaders().getFirst("Authorization"));
        if (a == null && (path.endsWith("v1/user") || path.contains("phonebook/"))) {
            return new Reply(401, JSON, GSON.toJson(obj("error", "Unauthorized")));
        }
        Matcher m = NUMBER_ID.matcher(path);
        if (path.endsWith("v1/user")) {
            return json(200, obj("data", obj("user", obj("user_name", a.user, "expire", a.expire))));
        } else if (m.find() && method.equals("DELETE")) {
            return deleteNumber(a, m.group(1));
        } else if (path.endsWith("phonebook/numbers-add-list") && method.equals("POST")) {
            return addNumbers(a, p.get("list"));
        } else if (path.endsWith("phonebook/numbers") && method.equals("GET")) {
            return listNumbers(a, p);
        } else if (path.endsWith("phonebook/phonebooks") && method.equals("POST")) {
            return createBook(a, p.getOrDefault("title", "").trim());
        }
        return json(404, array("404", "no such call: " + method + " " + path));
    }

    // ---------------------------------------------------------------- op calls (services.jspd, api/select)

    private Reply op(Map<String, String> p) {
        Account a = login(p.get("uname"), p.get("pass"));
        if (a == null) {
            return ok("962", "the username or password is incorrect");
        }
        String op = p.getOrDefault("op", "");
        switch (op) {
            case "credit":
                return ok("0", String.valueOf(a.credit));
            case "lines": {
                JsonArray lines = new JsonArray();
                a.lines.forEach(line -> lines.add(GSON.toJson(obj("number", line))));
                return ok("0", lines);
            }
            case "countrystateV2": {
                JsonArray data = new JsonArray();
                seed.provinces.forEach(x -> data.add(obj("country_state_id", String.valueOf(x.id), "title", x.title)));
                return json(200, obj("status", obj("code", 200, "errorMessage", "", "level", 0), "data", data));
            }
            case "countrycity": {
                Area province = find(seed.provinces, p.get("state_id"));
                return ok("0", GSON.toJson(titles(province == null ? List.of() : province.cities)));
            }
            case "countrycount": {
                Area city = find(seed.provinces.stream().flatMap(x -> x.cities.stream()).toList(), p.get("city_id"));
                String type = p.getOrDefault("number_type", "");
                long count = city == null ? 0 : type.equals("credit") ? city.credit
                        : type.equals("fixed") ? city.fixed : 0;
                return ok("0", String.valueOf(count));
            }
            case "jobslist":
                return ok("0", titles(seed.jobs));
            case "jobstrendlist": {
                Area job = find(seed.jobs, p.get("jobsid"));
                return ok("0", GSON.toJson(titles(job == null ? List.of() : job.trends)));
            }
            case "jobscount": {
                List<Long> ids = ids(p.get("trendid"));
                long count = seed.jobs.stream().flatMap(x -> x.trends.stream())
                        .filter(t -> ids.contains((long) t.id)).mapToLong(t -> t.count).sum();
                return ok("0", String.valueOf(count));
            }
            case "postalcodecount": {
                Long count = postalCount(p.getOrDefault("postalcode", "").trim(), p.get("type"), p.get("gender"));
                return ok("0", count == null ? null : String.valueOf(count));
            }
            case "send", "countrysend", "jobssend", "postalcodesend", "booksend", "sendvoice":
                return send(a, op, p);
            case "checkmessage": {
                Bulk b = bulk(a, p.get("messageid"));
                String status = b == null ? "notfound"
                        : LocalDateTime.now().isBefore(b.approveAt) ? "notconfirm" : b.rejected ? "reject" : "approve";
                return json(200, obj("validMessage", status));
            }
            case "delivery": {
                Bulk b = bulk(a, p.get("uinqid"));
                JsonArray items = new JsonArray();
                LocalDateTime now = LocalDateTime.now();
                if (b != null) {
                    b.to.forEach(n -> items.add(n + ":" + deliveryStatus(b, n, now)));
                }
                return ok("0", GSON.toJson(items));
            }
            case "report":
                return ok("0", report(a));
            case "inboxlist": { // each received message is handed once
                String fresh = GSON.toJson(a.inbox.subList(a.inboxHanded, a.inbox.size()));
                a.inboxHanded = a.inbox.size();
                return ok("0", fresh);
            }
            case "news":
                return ok("0", GSON.toJson(seed.news));
            case "booklistV2": {
                JsonArray books = new JsonArray();
                a.books.forEach(b -> books.add(obj("title", b.title, "phoneBookId", b.id)));
                return json(200, obj("status", obj("code", 200), "data", obj("phoneBook", books)));
            }
            case "ticketadd":
                a.tickets.add(Map.of("id", String.valueOf(nextTicket), "subject", p.getOrDefault("subject", ""),
                        "description", p.getOrDefault("description", ""), "time", LocalDateTime.now().format(TIME)));
                return ok("0", String.valueOf(nextTicket++));
            default:
                return json(400, array("400", "unknown op: " + op));
        }
    }

    /** Charges and stores a bulk, or refuses it with the keyword the app maps (assign, past, credit). */
    private Reply send(Account a, String op, Map<String, String> p) {
        boolean voice = op.equals("sendvoice");
        String from = voice ? "+98voice" : p.getOrDefault("from", "");
        if (!a.lines.contains(from)) {
            return ok("14", "the sender line is not assigned to this user");
        }
        LocalDateTime now = LocalDateTime.now();
        String time = p.getOrDefault("time", "").trim();
        LocalDateTime at;
        try {
            at = time.isEmpty() ? now : LocalDateTime.parse(time, TIME);
        } catch (DateTimeParseException e) {
            return json(400, array("400", "time must be yyyy-MM-dd HH:mm:ss"));
        }
        if (at.isBefore(now.truncatedTo(ChronoUnit.MINUTES))) {
            return ok("16", "the send time is in the past");
        }
        String message = p.getOrDefault(voice ? "fileUrl" : "message", "");
        List<String> to = null;
        if (op.equals("send") || voice) {
            to = numbers(p.get("to"));
        } else if (op.equals("booksend")) {
            Book book = book(a, first(p.get("bookid")));
            to = book == null ? List.of() : book.numbers.stream().map(e -> e.number).toList();
        }
        long count = to != null ? to.size() : number(p.get("count_send"), 0);
        if (message.isBlank() || count <= 0 || count > MAX_RECIPIENTS) {
            return json(400, array("400", "the bulk needs a text and 1 to " + MAX_RECIPIENTS + " recipients"));
        }
        List<String> texts = pointToPoint(message, (int) count);
        long cost = 0;
        for (int i = 0; i < count; i++) {
            cost += voice ? seed.voicePrice : seed.smsPrice * pages(texts == null ? message : texts.get(i));
        }
        if (cost > a.credit) {
            return ok("12", "not enough credit: the bulk costs " + cost + " rials, the balance is " + a.credit);
        }
        Bulk b = new Bulk();
        b.id = nextBulk++;
        b.from = from;
        b.message = message;
        b.to = to != null ? to : area(op, p, count);
        b.cost = cost;
        LocalDateTime base = at.isAfter(now) ? at : now;
        b.approveAt = a.autoApprove ? now : base.plusSeconds(seed.reviewDelaySeconds);
        b.rejected = !a.autoApprove && seed.rejectWords.stream().anyMatch(message::contains);
        b.deliverAt = base.isAfter(b.approveAt) ? base : b.approveAt;
        a.credit -= cost;
        a.bulks.add(b);
        return ok("0", String.valueOf(b.id));
    }

    /** The recipients of an area send: the panel's numbers of that city, job trend or postal code. */
    private static List<String> area(String op, Map<String, String> p, long count) {
        String prefix = "mtn".equals(p.get("type")) || "credit".equals(p.get("number_type")) ? "0935" : "0912";
        long base = switch (op) {
            case "countrysend" -> number(p.get("city_id"), 0);
            case "jobssend" -> first(p.get("trendid"));
            default -> number(p.get("postalcode"), 0) % 1000;
        };
        long row = Math.max(0, number(p.get("from_row"), 0));
        List<String> to = new ArrayList<>();
        for (long i = 0; i < count; i++) {
            to.add(prefix + String.format("%07d", Math.abs(base * 10_000 + row + i) % 10_000_000));
        }
        return to;
    }

    /** One text per recipient when the message is a JSON array of as many strings (point to point), else null. */
    private static List<String> pointToPoint(String message, int count) {
        try {
            JsonArray items = message.startsWith("[") ? JsonParser.parseString(message).getAsJsonArray() : null;
            if (items == null || items.size() != count) {
                return null;
            }
            List<String> texts = new ArrayList<>();
            items.forEach(e -> texts.add(e.getAsString()));
            return texts;
        } catch (RuntimeException e) {
            return null;
        }
    }

    /** SMS pages of a text: 160, or 153 per page, for ASCII; 70, or 67 per page, otherwise. */
    private static long pages(String text) {
        boolean ascii = text.chars().allMatch(c -> c < 128);
        int single = ascii ? 160 : 70;
        int part = ascii ? 153 : 67;
        return text.length() <= single ? 1 : (text.length() + part - 1) / part;
    }

    private String deliveryStatus(Bulk b, String number, LocalDateTime now) {
        return b.rejected || now.isBefore(b.deliverAt) ? "notsync" : seed.blacklist.contains(number) ? "discarded"
                : MOBILE.matcher(number).matches() ? "delivered" : "failed";
    }

    private JsonArray report(Account a) {
        JsonArray items = new JsonArray();
        LocalDateTime now = LocalDateTime.now();
        for (int i = a.bulks.size() - 1; i >= 0; i--) {
            Bulk b = a.bulks.get(i);
            long delivered = b.to.stream().filter(n -> deliveryStatus(b, n, now).equals("delivered")).count();
            long returned = b.to.stream().filter(n -> deliveryStatus(b, n, now).matches("failed|discarded")).count();
            items.add(GSON.toJson(obj("id", String.valueOf(b.id), "message", b.message, "number", b.from,
                    "exit", String.valueOf(b.to.size()), "cost", String.valueOf(b.cost),
                    "time_send", b.deliverAt.format(TIME), "deliver", String.valueOf(delivered),
                    "return", String.valueOf(returned))));
        }
        return items;
    }

    /** Sums the postal codes that start with the typed text; null when none does. */
    private Long postalCount(String code, String type, String gender) {
        Long sum = null;
        for (Postal pc : seed.postalCodes) {
            if (!code.isEmpty() && pc.code.startsWith(code)) {
                long[] c = "tci".equals(type) ? pc.tci : "mtn".equals(type) ? pc.mtn : new long[] {0, 0};
                sum = (sum == null ? 0 : sum) + ("1".equals(gender) ? c[0] : "2".equals(gender) ? c[1] : c[0] + c[1]);
            }
        }
        return sum;
    }

    private static JsonArray titles(List<Area> areas) {
        JsonArray list = new JsonArray();
        areas.forEach(x -> list.add(obj("id", x.id, "title", x.title)));
        return list;
    }

    private static Area find(List<Area> areas, String id) {
        return areas.stream().filter(x -> String.valueOf(x.id).equals(id)).findFirst().orElse(null);
    }

    // ---------------------------------------------------------------- sign-up (GET newuser/app.php)

    private Reply signup(Map<String, String> q) {
        String user = q.getOrDefault("user_name", "").trim();
        String pass = q.getOrDefault("user_pass", "");
        String mobile = q.getOrDefault("mobile", "").trim();
        JsonArray reply;
        if (!q.getOrDefault("national_id", "").trim().matches("\\d{10}")) {
            reply = array("1006", "the national code must have 10 digits");
        } else if (!MOBILE.matcher(mobile).matches()) {
            reply = array("312", "the mobile must be 09 followed by 9 digits");
        } else if (user.isEmpty() || pass.isEmpty()) {
            reply = array("302", "user_name and user_pass are required");
        } else if (seed.accounts.stream().anyMatch(a -> a.user.equals(user) || a.mobile.equals(mobile))) {
            reply = array("304", "this mobile is already registered");
        } else {
            Account a = GSON.fromJson(seed.signup, Account.class);
            a.user = user;
            a.pass = pass;
            a.mobile = mobile;
            a.name = q.getOrDefault("uname", "");
            settle(a);
            seed.accounts.add(a);
            reply = array("0", "user " + user + " registered successfull");
        }
        return new Reply(200, TEXT, GSON.toJson(reply));
    }

    // ---------------------------------------------------------------- phone-book REST (access key)

    private Reply createBook(Account a, String title) {
        if (title.isEmpty()) {
            return json(400, obj("error", "title is empty"));
        }
        Book b = new Book();
        b.id = nextBook++;
        b.title = title;
        a.books.add(b);
        return json(200, obj("data", obj("id", b.id, "title", b.title)));
    }

    /** One page (1-based) of a book's numbers; per_page 0 or less gives an empty page. */
    private Reply listNumbers(Account a, Map<String, String> p) {
        Book b = book(a, number(p.get("phonebook"), -1));
        if (b == null) {
            return json(404, obj("error", "phone book not found"));
        }
        long page = Math.max(1, number(p.get("page"), 1));
        long perPage = number(p.get("per_page"), 20);
        JsonArray data = new JsonArray();
        for (long i = (page - 1) * perPage; perPage > 0 && i < Math.min(b.numbers.size(), page * perPage); i++) {
            Entry e = b.numbers.get((int) i);
            data.add(obj("id", String.valueOf(e.id), "number", e.number, "name", e.name));
        }
        return json(200, obj("data", data, "meta", obj("total", b.numbers.size(), "page", page, "per_page", perPage)));
    }

    private Reply deleteNumber(Account a, String id) {
        for (Book b : a.books) {
            if (b.numbers.removeIf(e -> String.valueOf(e.id).equals(id))) {
                return json(200, obj("data", obj("id", id)));
            }
        }
        return json(404, obj("error", "number not found"));
    }

    /** Adds each listed number to its book of this account, skipping unknown books and numbers already there. */
    private Reply addNumbers(Account a, String list) {
        JsonArray items;
        try {
            items = JsonParser.parseString(list == null ? "[]" : list).getAsJsonArray();
        } catch (RuntimeException e) {
            return json(400, obj("error", "list must be an array"));
        }
        int added = 0;
        for (JsonElement item : items) {
            Map<String, String> f = item.isJsonObject() ? fields(item.getAsJsonObject()) : Map.of();
            Book b = book(a, number(f.get("phonebook_id"), -1));
            String number = f.getOrDefault("number", "").trim();
            if (b != null && !number.isEmpty() && b.numbers.stream().noneMatch(e -> e.number.equals(number))) {
                Entry e = new Entry();
                e.id = nextNumber++;
                e.number = number;
                e.name = f.getOrDefault("name", "");
                b.numbers.add(e);
                added++;
            }
        }
        return json(200, obj("data", obj("count", added)));
    }

    // ---------------------------------------------------------------- lookups

    private Account login(String user, String pass) {
        return seed.accounts.stream().filter(a -> a.user.equals(user) && a.pass.equals(pass)).findFirst().orElse(null);
    }

    /** The account whose access key is the header value, bare or after "AccessKey ". */
    private Account byKey(String header) {
        String key = header == null ? "" : header.trim().replaceFirst("(?i)^AccessKey\\s+", "");
        return seed.accounts.stream().filter(a -> !key.isEmpty() && a.accessKey.equals(key)).findFirst().orElse(null);
    }

    private static Book book(Account a, long id) {
        return a.books.stream().filter(b -> b.id == id).findFirst().orElse(null);
    }

    private static Bulk bulk(Account a, String id) {
        String key = String.valueOf(id).trim();
        return a.bulks.stream().filter(b -> String.valueOf(b.id).equals(key)).findFirst().orElse(null);
    }

    // ---------------------------------------------------------------- request parsing

    /** Query parameters plus the body fields (multipart form, url-encoded form or JSON object). */
    private static Map<String, String> params(HttpExchange ex, byte[] body) {
        Map<String, String> p = urlEncoded(ex.getRequestURI().getRawQuery());
        String type = String.valueOf(ex.getRequestHeaders().getFirst("Content-Type"));
        String text = new String(body, StandardCharsets.UTF_8).trim();
        if (type.toLowerCase().startsWith("multipart/form-data")) {
            p.putAll(multipart(body, type));
        } else if (type.toLowerCase().contains("json") || text.startsWith("{")) {
            try {
                JsonElement e = JsonParser.parseString(text);
                p.putAll(e.isJsonObject() ? fields(e.getAsJsonObject()) : Map.of());
            } catch (JsonParseException e) {
                // A body that is not JSON carries no fields, so the call fails its login.
            }
        } else {
            p.putAll(urlEncoded(text));
        }
        return p;
    }

    /** Splits a multipart/form-data body on its boundary; each part has headers, a blank line and a UTF-8 value. */
    private static Map<String, String> multipart(byte[] body, String contentType) {
        Map<String, String> p = new LinkedHashMap<>();
        Matcher boundary = BOUNDARY.matcher(contentType);
        String raw = new String(body, StandardCharsets.ISO_8859_1);
        for (String part : boundary.find() ? raw.split(Pattern.quote("--" + boundary.group(1))) : new String[0]) {
            int split = part.indexOf("\r\n\r\n");
            Matcher name = PART_NAME.matcher(split < 0 ? "" : part.substring(0, split));
            if (name.find()) {
                String value = part.substring(split + 4).replaceFirst("\r\n$", "");
                p.put(name.group(1), new String(value.getBytes(StandardCharsets.ISO_8859_1), StandardCharsets.UTF_8));
            }
        }
        return p;
    }

    private static Map<String, String> urlEncoded(String text) {
        Map<String, String> p = new LinkedHashMap<>();
        for (String pair : text == null ? new String[0] : text.split("&")) {
            int eq = pair.indexOf('=');
            if (eq != 0 && !pair.isEmpty()) {
                p.put(URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), StandardCharsets.UTF_8),
                        eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
            }
        }
        return p;
    }

    /** The members of a JSON object as text: primitives as their value, arrays and objects as JSON. */
    private static Map<String, String> fields(JsonObject o) {
        Map<String, String> p = new LinkedHashMap<>();
        for (Map.Entry<String, JsonElement> e : o.entrySet()) {
            JsonElement v = e.getValue();
            if (!v.isJsonNull()) {
                p.put(e.getKey(), v.isJsonPrimitive() ? v.getAsString() : GSON.toJson(v));
            }
        }
        return p;
    }

    /** The numbers of a "to" field such as ["0912...","0935..."] or [0912...,0935...]. */
    private static List<String> numbers(String to) {
        return TOKEN.matcher(to == null ? "" : to).results().map(MatchResult::group).toList();
    }

    private static List<Long> ids(String text) {
        return DIGITS.matcher(text == null ? "" : text).results().map(m -> number(m.group(), -1)).toList();
    }

    private static long first(String text) {
        return ids(text).stream().findFirst().orElse(-1L);
    }

    private static long number(String text, long fallback) {
        try {
            return Long.parseLong(text.trim());
        } catch (RuntimeException e) {
            return fallback;
        }
    }

    // ---------------------------------------------------------------- replies

    /** A JSON array of the items: null as JSON null, JSON elements as they are, anything else as a string. */
    private static JsonArray array(Object... items) {
        JsonArray a = new JsonArray();
        for (Object item : items) {
            a.add(item == null ? JsonNull.INSTANCE
                    : item instanceof JsonElement e ? e : new JsonPrimitive(String.valueOf(item)));
        }
        return a;
    }

    /** A JSON object of key/value pairs; numbers and booleans stay JSON numbers and booleans. */
    private static JsonObject obj(Object... pairs) {
        JsonObject o = new JsonObject();
        for (int i = 0; i < pairs.length; i += 2) {
            Object v = pairs[i + 1];
            o.add((String) pairs[i], v instanceof JsonElement e ? e : v instanceof Number n ? new JsonPrimitive(n)
                    : v instanceof Boolean b ? new JsonPrimitive(b) : new JsonPrimitive(String.valueOf(v)));
        }
        return o;
    }

    private static Reply ok(Object... items) {
        return json(200, array(items));
    }

    private static Reply json(int code, JsonElement body) {
        return new Reply(code, JSON, GSON.toJson(body));
    }
}
