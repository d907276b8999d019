/*
 * Stand-in for Yamyapay's API server. The real server routes recharges, bills and transfers to operators and
 * banks; it is not rebuilt here. This plain stand-in lets the app's code run on this machine: a JDK HTTP server on
 * 127.0.0.1, in memory, answering each ApiInterface path the jobs call with answers computed from the request and
 * its state (users, tokens, devices, OTPs, wallets, transactions). Reference data comes from seed.json beside it.
 * Paths are matched case-insensitively, with "//" folded to "/", as the app's mixed spellings need.
 */
package backend;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.Set;
import java.util.function.Function;

public class Backend {

    public static class User {
        public String id, name, password, pin, type, shop, email, parent, kyc = "1";
        public double main, bill, dmt, aeps, credit;
        public final Set<String> devices = new LinkedHashSet<>();
        /** Services switched off for this user (the log-in answer marks them IsActive "false"). */
        public final Set<String> inactive = new LinkedHashSet<>();
    }

    public static class Txn {
        public String id, user, kind, number, operator, status, date, note = "";
        public double amount, charge, opening, closing;
    }

    public static class Req {
        public final String path;
        final Map<String, List<String>> fields = new HashMap<>();
        public JsonObject json;

        Req(String path) { this.path = path; }

        /** A form, query or JSON field, its name matched without case; "" when absent. */
        public String f(String name) {
            List<String> v = fields.get(name.toLowerCase());
            return v == null || v.isEmpty() ? "" : v.get(0);
        }

        public List<String> all(String name) {
            List<String> v = fields.get(name.toLowerCase());
            return v == null ? new ArrayList<>() : v;
        }

        public double num(String name) {
            try { return Double.parseDouble(f(name).trim()); } catch (NumberFormatException e) { return 0; }
        }
    }

    final Gson gson = new Gson();
    public final JsonObject seed;
    final Map<String, Function<Req, Object>> routes = new HashMap<>();
    public final Map<String, User> users = new LinkedHashMap<>();
    public final Map<String, User> tokens = new HashMap<>();
    /** OTPs sent, by mobile number (the SMS gateway is a host: they are printed and kept here). */
    public final Map<String, String> otps = new HashMap<>();
    public final List<Txn> txns = new ArrayList<>();
    final Random random = new Random();
    HttpServer server;

    public Backend(String seedFile) throws IOException {
        seed = JsonParser.parseString(new String(Files.readAllBytes(Paths.get(seedFile)), StandardCharsets.UTF_8)).getAsJsonObject();
        for (JsonElement e : seed.getAsJsonArray("users")) {
            User u = gson.fromJson(e, User.class);
            for (JsonElement d : e.getAsJsonObject().getAsJsonArray("knownDevices")) u.devices.add(d.getAsString());
            users.put(u.name, u);
        }
        Session.register(this);
        Account.register(this);
        Recharge.register(this);
        Bills.register(this);
        Dmt.register(this);
        Aeps.register(this);
        MicroAtm.register(this);
        Funds.register(this);
        Dealer.register(this);
        Reports.register(this);
    }

    /** Starts the stand-in on 127.0.0.1 (port 0: any free port) with the seed file beside this source. */
    public static Backend start(int port) throws IOException {
        Backend b = new Backend("stubs/backend/seed.json");
        b.server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        b.server.createContext("/", b::handle);
        b.server.start();
        return b;
    }

    public String url() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    public void stop() {
        server.stop(0);
    }

    void route(String path, Function<Req, Object> handler) {
        routes.put(key(path), handler);
    }

    static String key(String path) {
        return path.replaceAll("/+", "/").replaceAll("^/", "").toLowerCase();
    }

    void handle(HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getPath();
        Req r = new Req(key(path));
        parseForm(r, ex.getRequestURI().getRawQuery());
        String type = String.valueOf(ex.getRequestHeaders().getFirst("Content-Type"));
        String body = new String(readAll(ex.getRequestBody()), StandardCharsets.UTF_8);
        if (type.startsWith("application/x-www-form-urlencoded")) parseForm(r, body);
        else if (type.startsWith("application/json") && !body.isEmpty()) {
            r.json = JsonParser.parseString(body).getAsJsonObject();
            for (Map.Entry<String, JsonElement> e : r.json.entrySet())
                if (e.getValue().isJsonPrimitive()) add(r, e.getKey(), e.getValue().getAsString());
        } else if (type.startsWith("multipart/form-data")) parseMultipart(r, body, type);
        Function<Req, Object> h = routes.get(r.path);
        Object answer = h == null ? null : h.apply(r);
        byte[] out = (answer == null ? "" : answer instanceof String ? (String) answer : gson.toJson(answer)).getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().add("Content-Type", "application/json");
        ex.sendResponseHeaders(h == null ? 404 : 200, out.length == 0 ? -1 : out.length);
        try (OutputStream os = ex.getResponseBody()) { os.write(out); }
    }

    static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream bos = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        for (int n; (n = in.read(buf)) > 0; ) bos.write(buf, 0, n);
        return bos.toByteArray();
    }

    static void add(Req r, String name, String value) {
        r.fields.computeIfAbsent(name.toLowerCase(), k -> new ArrayList<>()).add(value);
    }

    static void parseForm(Req r, String s) {
        if (s == null || s.isEmpty()) return;
        for (String pair : s.split("&")) {
            int i = pair.indexOf('=');
            String k = i < 0 ? pair : pair.substring(0, i), v = i < 0 ? "" : pair.substring(i + 1);
            add(r, URLDecoder.decode(k, StandardCharsets.UTF_8), URLDecoder.decode(v, StandardCharsets.UTF_8));
        }
    }

    /** Keeps the text parts of a multipart body as fields, and each file part's file name under its part name. */
    static void parseMultipart(Req r, String body, String type) {
        String boundary = "--" + type.substring(type.indexOf("boundary=") + 9);
        for (String part : body.split(java.util.regex.Pattern.quote(boundary))) {
            int sep = part.indexOf("\r\n\r\n");
            java.util.regex.Matcher m = java.util.regex.Pattern.compile("name=\"([^\"]*)\"(; filename=\"([^\"]*)\")?").matcher(part);
            if (sep < 0 || !m.find()) continue;
            String value = part.substring(sep + 4).replaceAll("\r\n$", "");
            add(r, m.group(1), m.group(3) != null ? m.group(3) : value);
        }
    }

    // ---- helpers for the handlers ----

    static Map<String, Object> m(Object... kv) {
        Map<String, Object> map = new LinkedHashMap<>();
        for (int i = 0; i < kv.length; i += 2) map.put((String) kv[i], kv[i + 1]);
        return map;
    }

    /** The session-expiry answer, in every status family the app reads ("9" = log in again). */
    static Map<String, Object> expired() {
        return m("ERROR", "9", "Error", "9", "ERRORCODE", "9", "MESSAGE", "Session expired, please login again",
                "Message", "Session expired, please login again");
    }

    User user(Req r) {
        String t = r.f("Tokenid");
        if (t.isEmpty()) t = r.f("AppToken");
        if (t.isEmpty()) t = r.f("ApiToken");
        return tokens.get(t);
    }

    JsonArray seed(String name) {
        return seed.getAsJsonArray(name);
    }

    /** An area's reference data: the seed's object of that name. */
    JsonObject area(String name) {
        return seed.getAsJsonObject(name);
    }

    String otp(String mobile) {
        String otp = String.format("%06d", random.nextInt(1000000));
        otps.put(mobile, otp);
        System.out.println("[backend] OTP for " + mobile + ": " + otp);
        return otp;
    }

    /** A day as the app sends it ("" = none, yyyy-M-d from the range pickers, M/d/yyyy) or a stand-in date. */
    static Date day(String s) {
        s = s.trim();
        try {
            return s.isEmpty() ? null : new SimpleDateFormat(s.contains("-") ? "yyyy-M-d" : s.contains(":") ? "dd/MM/yyyy" : "M/d/yyyy").parse(s);
        } catch (java.text.ParseException e) {
            return null;
        }
    }

    static String money(double v) {
        return String.format("%.2f", v);
    }

    static String today() {
        return new SimpleDateFormat("dd/MM/yyyy HH:mm:ss").format(new Date());
    }

    /** The commission the commission list gives an operator on an amount (Percent or flat Rs); 0 for one not listed. */
    double commission(String operator, double amount) {
        for (JsonElement e : seed("commission")) {
            JsonObject c = e.getAsJsonObject();
            if (c.get("Name").getAsString().equalsIgnoreCase(operator))
                return c.get("Margintype").getAsString().equals("Percent") ? amount * c.get("CommAmt").getAsDouble() / 100 : c.get("CommAmt").getAsDouble();
        }
        return 0;
    }

    /** What a successful recharge or bill earned: the part of its amount that its debit left out. */
    static double earned(Txn t) {
        return t.status.equalsIgnoreCase("Success") && (t.kind.equals("Recharge") || t.kind.equals("Bill"))
                ? Math.max(0, t.amount - t.opening + t.closing) : 0;
    }

    public Txn record(User u, String kind, String number, String operator, double amount, String status) {
        Txn t = new Txn();
        t.id = String.valueOf(100001 + txns.size());
        t.user = u.id; t.kind = kind; t.number = number; t.operator = operator; t.amount = amount;
        t.status = status; t.date = today();
        txns.add(t);
        return t;
    }

    public static void main(String[] args) throws Exception {
        Backend b = start(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
        System.out.println("[backend] listening on " + b.url());
    }
}
