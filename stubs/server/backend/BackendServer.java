/*
 * Stand-in for the app's backend and for the weather service, which these machines cannot reach:
 * one small HTTP server answering every endpoint a job of the app reaches, computed from its own
 * state (users, tokens, OTPs, ponds and their readings, cameras, aerators, complaints, weather by
 * city) and a seed file (stubs/seed.json). Outcomes go in the body's status_code with HTTP 200, as
 * the app reads them; a wrong or missing Bearer token gets 401. The SMS gateway is a stand-in too:
 * each OTP "sent" is kept in an outbox and printed. Aerator control records the commanded state.
 *
 * Run alone: java backend.BackendServer PORT [SEED]. The backend lives at /, the weather service
 * at /data/2.5/.
 */
package backend;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.security.SecureRandom;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.UUID;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class BackendServer {
    static final String[] PARAMETERS = {"ph", "tds", "temp", "ammonia", "do", "alkalinity", "hardness"};
    static final long MINUTE = 60_000L, DAY = 24 * 60 * MINUTE, OTP_VALIDITY = 5 * MINUTE;
    static final Map<String, Long> PERIODS = Map.of("daily", DAY, "weekly", 7 * DAY, "monthly", 30 * DAY,
            "half-yearly", 182 * DAY, "yearly", 365 * DAY);

    /** One OTP the SMS stand-in "sent". */
    public static class Sms {
        public final String phone, code;
        final long sentAt;
        boolean used;

        Sms(String phone, String code, long sentAt) {
            this.phone = phone;
            this.code = code;
            this.sentAt = sentAt;
        }
    }

    private final HttpServer http;
    private final JsonObject seed;
    private final long startedAt = System.currentTimeMillis();
    private final SecureRandom random = new SecureRandom();
    private final List<JsonObject> users = new ArrayList<>();
    private final Map<String, Integer> tokens = new HashMap<>();
    private final List<Sms> outbox = new ArrayList<>();
    private final List<String> verifiedPhones = new ArrayList<>();
    private final List<Integer> resetAllowed = new ArrayList<>();
    private final Map<Integer, String> aeratorStates = new LinkedHashMap<>();
    private final List<JsonObject> complaints = new ArrayList<>();

    private BackendServer(int port, JsonObject seed) throws IOException {
        this.seed = seed;
        for (JsonElement pond : seed.getAsJsonArray("ponds")) {
            for (JsonElement aerator : pond.getAsJsonObject().getAsJsonArray("aerators")) {
                aeratorStates.put(aerator.getAsJsonObject().get("id").getAsInt(), "OFF");
            }
        }
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        http.createContext("/", this::handle);
        http.start();
    }

    public static BackendServer start(int port, Path seedFile) throws IOException {
        String text = new String(Files.readAllBytes(seedFile), StandardCharsets.UTF_8);
        return new BackendServer(port, new JsonParser().parse(text).getAsJsonObject());
    }

    public static void main(String[] args) throws IOException {
        BackendServer server = start(Integer.parseInt(args[0]), Paths.get(args.length > 1 ? args[1] : "stubs/seed.json"));
        System.out.println("Backend replacement on http://localhost:" + server.port() + "/");
    }

    public int port() {
        return http.getAddress().getPort();
    }

    public void stop() {
        http.stop(0);
    }

    /** The OTPs sent so far, oldest first. */
    public synchronized List<Sms> outbox() {
        return new ArrayList<>(outbox);
    }

    public synchronized String aeratorState(int deviceId) {
        return aeratorStates.get(deviceId);
    }

    public synchronized JsonObject user(String email) {
        for (JsonObject user : users) {
            if (user.get("email").getAsString().equalsIgnoreCase(email)) {
                return user;
            }
        }
        return null;
    }

    public synchronized List<JsonObject> complaints() {
        return new ArrayList<>(complaints);
    }

    // ---- HTTP plumbing ----

    /** An answer: HTTP code and JSON body. */
    static class Reply {
        final int http;
        final JsonElement body;

        Reply(int http, JsonElement body) {
            this.http = http;
            this.body = body;
        }
    }

    static Reply ok(JsonObject body) {
        return new Reply(200, body);
    }

    /** A list or record under "data", the way the app's responses carry it. */
    static Reply data(JsonElement data) {
        JsonObject body = new JsonObject();
        body.add("data", data);
        return ok(body);
    }

    static Reply status(int statusCode, String message) {
        JsonObject body = new JsonObject();
        body.addProperty("status_code", statusCode);
        body.addProperty("message", message);
        return ok(body);
    }

    static Reply error(int http, String message) {
        JsonObject body = new JsonObject();
        body.addProperty("message", message);
        return new Reply(http, body);
    }

    private void handle(HttpExchange exchange) throws IOException {
        Reply reply;
        try {
            byte[] body = exchange.getRequestBody().readAllBytes();
            synchronized (this) {
                reply = route(exchange, body);
            }
        } catch (RuntimeException e) {
            reply = error(400, "Bad request: " + e.getMessage());
        }
        byte[] out = new Gson().toJson(reply.body).getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(reply.http, out.length);
        try (OutputStream os = exchange.getResponseBody()) {
            os.write(out);
        }
    }

    private Reply route(HttpExchange exchange, byte[] raw) {
        String method = exchange.getRequestMethod();
        String path = exchange.getRequestURI().getPath().replaceAll("^/+", "");
        Map<String, String> query = query(exchange.getRequestURI().getRawQuery());
        if (method.equals("GET") && path.equals("data/2.5/weather")) {
            return weather(query);
        }
        String contentType = exchange.getRequestHeaders().getFirst("Content-Type");
        JsonObject json = raw.length > 0 && contentType != null && contentType.startsWith("application/json")
                ? new JsonParser().parse(new String(raw, StandardCharsets.UTF_8)).getAsJsonObject() : new JsonObject();
        String key = method + " " + path;
        switch (key) {
            case "POST auth/registration/":
                return registration(json);
            case "POST auth/login/":
                return login(json);
            case "POST auth/user/existing/check/":
                return user(text(json, "email")) != null ? status(200, "User already exists with this email")
                        : status(404, "User not found");
            case "POST auth/user/otp/send/":
                return sendOtp(text(json, "phone_number"));
            case "POST auth/user/otp/verify/":
                return verifyOtp(json);
            case "POST auth/user/forgot/password/":
                return forgotPassword(json);
            case "POST auth/user/reset/password/":
                return resetPassword(json);
            default:
                break;
        }
        Integer userId = tokens.get(bearer(exchange.getRequestHeaders().getFirst("Authorization")));
        if (userId == null) {
            return error(401, "Invalid or missing token");
        }
        Matcher m;
        if ((m = match("auth/user/details/(\\d+)/", path)) != null) {
            int id = Integer.parseInt(m.group(1));
            if (id != userId) {
                return error(403, "Not your profile");
            }
            return method.equals("POST") ? updateProfile(id, json) : profile(id, null);
        }
        if ((m = match("devices/data/(\\d+)", path)) != null) {
            return graph(Integer.parseInt(m.group(1)), query.get("type"));
        }
        if ((m = match("devices/complain/list/(\\d+)/", path)) != null) {
            return complainList(Integer.parseInt(m.group(1)));
        }
        switch (key) {
            case "POST auth/user/fcm/token/update/":
                users.get(userId - 1).addProperty("fcm_token", text(json, "token"));
                return status(200, "FCM token updated");
            case "POST auth/user/password/change/":
                return changePassword(userId, json);
            case "POST devices/data/with/assets/":
                return pondList();
            case "POST devices/camera/list/with/assets/":
                return cameraList();
            case "POST devices/machine/list/":
                return aeratorList(json.get("asset_id").getAsInt());
            case "POST devices/machine/control/":
                return aeratorControl(json);
            case "GET devices/complain/category/":
                return data(seed.getAsJsonArray("complain_categories").deepCopy());
            case "POST devices/complain/submit/":
                return submitComplaint(userId, contentType, raw);
            default:
                return error(404, "No such endpoint: " + key);
        }
    }

    static Matcher match(String regex, String path) {
        Matcher m = Pattern.compile(regex).matcher(path);
        return m.matches() ? m : null;
    }

    static String bearer(String header) {
        return header != null && header.startsWith("Bearer ") ? header.substring(7) : null;
    }

    static String text(JsonObject json, String name) {
        JsonElement value = json.get(name);
        return value == null || value.isJsonNull() ? "" : value.getAsString();
    }

    static Map<String, String> query(String raw) {
        Map<String, String> query = new HashMap<>();
        if (raw != null) {
            for (String pair : raw.split("&")) {
                String[] kv = pair.split("=", 2);
                query.put(URLDecoder.decode(kv[0], StandardCharsets.UTF_8),
                        kv.length > 1 ? URLDecoder.decode(kv[1], StandardCharsets.UTF_8) : "");
            }
        }
        return query;
    }

    // ---- users, OTPs and passwords ----

    private Reply registration(JsonObject json) {
        String email = text(json, "usr_email"), phone = text(json, "phone");
        if (user(email) != null) {
            return status(400, "User already exists with this email");
        }
        if (!verifiedPhones.remove(phone)) {
            return status(403, "Phone number is not verified");
        }
        JsonObject user = new JsonObject();
        user.addProperty("id", users.size() + 1);
        user.addProperty("first_name", text(json, "first_name"));
        user.addProperty("last_name", text(json, "last_name"));
        user.addProperty("phone", phone);
        user.addProperty("email", email);
        user.addProperty("password", text(json, "password"));
        users.add(user);
        return status(200, "Registration successful");
    }

    private Reply login(JsonObject json) {
        JsonObject user = user(text(json, "usr_email"));
        if (user == null) {
            return status(404, "User not found");
        }
        if (!user.get("password").getAsString().equals(text(json, "password"))) {
            return status(400, "Wrong email or password");
        }
        String token = UUID.randomUUID().toString();
        int id = user.get("id").getAsInt();
        tokens.put(token, id);
        JsonObject body = status(200, "Login successful").body.getAsJsonObject();
        body.addProperty("token", token);
        body.addProperty("user_id", id);
        JsonObject userData = new JsonObject();
        userData.addProperty("first_name", user.get("first_name").getAsString());
        body.add("user_data", userData);
        return ok(body);
    }

    private Reply sendOtp(String phone) {
        if (!phone.matches("\\+[0-9]{10,15}")) {
            return status(400, "Invalid phone number");
        }
        String code = String.valueOf(100000 + random.nextInt(900000));
        outbox.add(new Sms(phone, code, System.currentTimeMillis()));
        System.out.println("SMS to " + phone + ": your OTP is " + code);
        return status(200, "OTP sent to " + phone);
    }

    private Reply verifyOtp(JsonObject json) {
        String code = text(json, "code");
        for (int i = outbox.size() - 1; i >= 0; i--) {
            Sms sms = outbox.get(i);
            if (!sms.used && sms.code.equals(code) && System.currentTimeMillis() - sms.sentAt < OTP_VALIDITY) {
                sms.used = true;
                verifiedPhones.add(sms.phone);
                JsonObject body = status(200, "OTP verified").body.getAsJsonObject();
                JsonObject owner = null;
                for (JsonObject user : users) {
                    if (user.get("phone").getAsString().equals(sms.phone)) {
                        owner = user;
                    }
                }
                if (owner != null) {
                    resetAllowed.add(owner.get("id").getAsInt());
                }
                body.add("user_id", owner == null ? JsonNull.INSTANCE : owner.get("id"));
                return ok(body);
            }
        }
        return status(400, "Invalid or expired OTP");
    }

    private Reply forgotPassword(JsonObject json) {
        String phone = text(json, "phone");
        JsonObject user = user(text(json, "email"));
        if (user == null || !user.get("phone").getAsString().equals(phone)) {
            return status(404, "No user with this phone number and email");
        }
        return sendOtp(phone);
    }

    private Reply resetPassword(JsonObject json) {
        int id = Integer.parseInt(text(json, "user_id"));
        if (!resetAllowed.remove(Integer.valueOf(id))) {
            return status(403, "Verify the OTP first");
        }
        users.get(id - 1).addProperty("password", text(json, "password"));
        return status(200, "Password reset successful");
    }

    private Reply changePassword(int userId, JsonObject json) {
        JsonObject user = users.get(userId - 1);
        if (!user.get("password").getAsString().equals(text(json, "old_password"))) {
            return status(400, "Current password is wrong");
        }
        user.addProperty("password", text(json, "new_password"));
        tokens.values().removeIf(id -> id == userId);
        return status(200, "Password changed, please log in again");
    }

    private Reply profile(int userId, String message) {
        JsonObject user = users.get(userId - 1);
        JsonObject data = new JsonObject();
        data.addProperty("first_name", user.get("first_name").getAsString());
        data.addProperty("last_name", user.get("last_name").getAsString());
        JsonObject phone = new JsonObject();
        phone.addProperty("phn_cell", user.get("phone").getAsString());
        data.add("user_phone", phone);
        JsonObject body = message == null ? new JsonObject() : status(200, message).body.getAsJsonObject();
        body.add("data", data);
        return ok(body);
    }

    private Reply updateProfile(int userId, JsonObject json) {
        JsonObject user = users.get(userId - 1);
        user.addProperty("first_name", text(json, "first_name"));
        user.addProperty("last_name", text(json, "last_name"));
        user.addProperty("phone", text(json, "phn_cell"));
        return profile(userId, "Profile updated successfully");
    }

    // ---- ponds, readings, cameras and aerators ----

    private JsonObject pond(int id) {
        for (JsonElement pond : seed.getAsJsonArray("ponds")) {
            if (pond.getAsJsonObject().get("id").getAsInt() == id) {
                return pond.getAsJsonObject();
            }
        }
        return null;
    }

    private long takenAt(JsonObject reading) {
        return startedAt - reading.get("minutes_ago").getAsLong() * MINUTE;
    }

    /** The device's readings, oldest first. */
    private List<JsonObject> readings(JsonObject device) {
        List<JsonObject> readings = new ArrayList<>();
        for (JsonElement reading : device.getAsJsonArray("readings")) {
            readings.add(reading.getAsJsonObject());
        }
        readings.sort((a, b) -> Long.compare(takenAt(a), takenAt(b)));
        return readings;
    }

    /** Online when its last reading is under an hour old; a reading with a missing value is a sensor problem. */
    private String deviceStatus(JsonObject latest) {
        if (missesValue(latest)) {
            return "Sensor Problem";
        }
        return System.currentTimeMillis() - takenAt(latest) < 60 * MINUTE ? "Online" : "Offline";
    }

    private static boolean missesValue(JsonObject reading) {
        for (String parameter : PARAMETERS) {
            if (!reading.has(parameter) || reading.get(parameter).isJsonNull()) {
                return true;
            }
        }
        return false;
    }

    private String level(String parameter, double value) {
        JsonArray range = seed.getAsJsonObject("ranges").getAsJsonArray(parameter);
        return value < range.get(0).getAsDouble() ? "Low" : value > range.get(1).getAsDouble() ? "High" : "Normal";
    }

    static String format(String pattern, long time) {
        return new SimpleDateFormat(pattern, Locale.US).format(new Date(time));
    }

    static String number(JsonElement value) {
        return value == null || value.isJsonNull() ? "" : value.getAsBigDecimal().stripTrailingZeros().toPlainString();
    }

    /** Every pond of the farm with its newest reading and each value's level. */
    private Reply pondList() {
        JsonArray data = new JsonArray();
        for (JsonElement element : seed.getAsJsonArray("ponds")) {
            JsonObject pond = element.getAsJsonObject(), latest = null;
            for (JsonElement device : pond.getAsJsonArray("devices")) {
                List<JsonObject> readings = readings(device.getAsJsonObject());
                JsonObject last = readings.get(readings.size() - 1);
                if (latest == null || takenAt(last) > takenAt(latest)) {
                    latest = last;
                }
            }
            JsonObject item = new JsonObject();
            item.addProperty("id", pond.get("id").getAsInt());
            item.addProperty("name", pond.get("name").getAsString());
            item.addProperty("ast_address", pond.get("address").getAsString());
            item.addProperty("device_status", deviceStatus(latest));
            item.addProperty("ammonia_time", format("dd MMM yyyy hh:mm a", takenAt(latest)));
            for (String parameter : PARAMETERS) {
                JsonElement value = latest.get(parameter);
                item.addProperty(parameter, number(value));
                item.addProperty(parameter + "_level", value == null || value.isJsonNull() ? "" : level(parameter, value.getAsDouble()));
            }
            data.add(item);
        }
        return data(data);
    }

    /** One entry per device of the pond with readings in the period: their times and values, and its newest status. */
    private Reply graph(int pondId, String type) {
        JsonObject pond = pond(pondId);
        if (pond == null || !PERIODS.containsKey(type)) {
            return error(404, "No pond " + pondId + " or period " + type);
        }
        long from = System.currentTimeMillis() - PERIODS.get(type);
        String timePattern = type.equals("daily") ? "hh:mm a" : "dd MMM";
        JsonArray data = new JsonArray();
        for (JsonElement element : pond.getAsJsonArray("devices")) {
            JsonObject device = element.getAsJsonObject(), item = new JsonObject();
            List<JsonObject> readings = readings(device);
            readings.removeIf(reading -> takenAt(reading) < from);
            if (readings.isEmpty()) {
                continue;
            }
            item.addProperty("status", deviceStatus(readings.get(readings.size() - 1)));
            // The app reads every graph value as a number, so a reading that misses one is left out.
            readings.removeIf(BackendServer::missesValue);
            if (readings.isEmpty()) {
                continue;
            }
            item.addProperty("device_name", device.get("name").getAsString());
            item.addProperty("date_time", format("dd MMM yyyy hh:mm a", takenAt(readings.get(readings.size() - 1))));
            JsonArray times = new JsonArray();
            readings.forEach(reading -> times.add(format(timePattern, takenAt(reading))));
            item.add("time", times);
            for (String parameter : PARAMETERS) {
                JsonArray values = new JsonArray();
                readings.forEach(reading -> values.add(number(reading.get(parameter))));
                item.add(parameter, values);
            }
            data.add(item);
        }
        return data(data);
    }

    private Reply cameraList() {
        JsonArray data = new JsonArray();
        for (JsonElement element : seed.getAsJsonArray("ponds")) {
            JsonObject pond = element.getAsJsonObject();
            if (pond.getAsJsonArray("cameras").size() == 0) {
                continue;
            }
            JsonObject item = new JsonObject();
            item.addProperty("ast_name", pond.get("name").getAsString());
            JsonArray cameras = new JsonArray();
            for (JsonElement camera : pond.getAsJsonArray("cameras")) {
                JsonObject asset = new JsonObject();
                asset.add("camera_name", camera);
                cameras.add(asset);
            }
            item.add("camera_asset", cameras);
            data.add(item);
        }
        return data(data);
    }

    private Reply aeratorList(int pondId) {
        JsonObject pond = pond(pondId);
        if (pond == null) {
            return error(404, "No pond " + pondId);
        }
        JsonArray info = new JsonArray();
        for (JsonElement element : pond.getAsJsonArray("aerators")) {
            JsonObject aerator = element.getAsJsonObject(), item = new JsonObject();
            item.add("device_id", aerator.get("id"));
            item.add("device_name", aerator.get("name"));
            item.addProperty("data", aeratorStates.get(aerator.get("id").getAsInt()));
            info.add(item);
        }
        JsonObject data = new JsonObject();
        data.add("device_info", info);
        return data(data);
    }

    private Reply aeratorControl(JsonObject json) {
        String command = text(json, "message");
        JsonElement id = json.get("device_id");
        if (id == null || id.isJsonNull() || !aeratorStates.containsKey(id.getAsInt())) {
            return status(404, "Aerator not found");
        }
        if (!command.equals("ON") && !command.equals("OFF")) {
            return status(400, "Command must be ON or OFF");
        }
        aeratorStates.put(id.getAsInt(), command);
        return status(200, "Aerator " + id.getAsInt() + " turned " + command);
    }

    // ---- complaints ----

    private Reply complainList(int userId) {
        JsonArray data = new JsonArray();
        for (JsonObject complaint : complaints) {
            if (complaint.get("user_id").getAsInt() == userId) {
                data.add(complaint);
            }
        }
        return data(data);
    }

    private Reply submitComplaint(int userId, String contentType, byte[] raw) {
        Map<String, byte[]> parts = multipart(contentType, raw);
        String category = part(parts, "complain_category");
        if (!seed.getAsJsonArray("complain_categories").contains(new JsonPrimitive(category))) {
            return status(400, "Unknown category");
        }
        JsonObject complaint = new JsonObject();
        complaint.addProperty("id", complaints.size() + 1);
        complaint.addProperty("user_id", userId);
        complaint.addProperty("complain_title", part(parts, "complain_title"));
        complaint.addProperty("complain_desc", part(parts, "complain_desc"));
        complaint.addProperty("complain_category", category);
        complaint.addProperty("created_at", format("dd MMM yyyy hh:mm a", System.currentTimeMillis()));
        complaint.addProperty("status", "Submitted");
        complaint.addProperty("image_bytes", parts.containsKey("complain_img") ? parts.get("complain_img").length : 0);
        complaints.add(complaint);
        return status(200, "Complain submitted successfully");
    }

    static String part(Map<String, byte[]> parts, String name) {
        byte[] value = parts.get(name);
        return value == null ? "" : new String(value, StandardCharsets.UTF_8);
    }

    /** The parts of a multipart/form-data body by their names. */
    static Map<String, byte[]> multipart(String contentType, byte[] raw) {
        Map<String, byte[]> parts = new HashMap<>();
        Matcher b = Pattern.compile("boundary=\"?([^\";]+)").matcher(contentType == null ? "" : contentType);
        if (!b.find()) {
            return parts;
        }
        byte[] delimiter = ("--" + b.group(1)).getBytes(StandardCharsets.ISO_8859_1);
        int start = indexOf(raw, delimiter, 0);
        while (start >= 0) {
            int headersStart = start + delimiter.length + 2;
            int next = indexOf(raw, delimiter, headersStart);
            if (next < 0) {
                break;
            }
            int headersEnd = indexOf(raw, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), headersStart);
            String headers = new String(raw, headersStart, headersEnd - headersStart, StandardCharsets.UTF_8);
            Matcher name = Pattern.compile("name=\"([^\"]*)\"").matcher(headers);
            if (name.find()) {
                int from = headersEnd + 4, to = next - 2;
                byte[] value = new byte[Math.max(0, to - from)];
                System.arraycopy(raw, from, value, 0, value.length);
                parts.put(name.group(1), value);
            }
            start = next;
        }
        return parts;
    }

    static int indexOf(byte[] data, byte[] pattern, int from) {
        outer:
        for (int i = from; i <= data.length - pattern.length; i++) {
            for (int j = 0; j < pattern.length; j++) {
                if (data[i + j] != pattern[j]) {
                    continue outer;
                }
            }
            return i;
        }
        return -1;
    }

    // ---- weather service ----

    /** The weather service's current weather for a city, in the asked units. */
    private Reply weather(Map<String, String> query) {
        // Any non-empty appid is accepted here, unlike the real weather service, which rejects a
        // key it does not know with 401.
        if (query.getOrDefault("appid", "").isEmpty()) {
            return error(401, "Invalid API key");
        }
        JsonObject city = seed.getAsJsonObject("weather").getAsJsonObject(query.getOrDefault("q", ""));
        if (city == null) {
            return error(404, "city not found");
        }
        double celsius = city.get("temp").getAsDouble();
        String units = query.getOrDefault("units", "standard");
        double temp = units.equals("metric") ? celsius : units.equals("imperial") ? celsius * 9 / 5 + 32 : celsius + 273.15;
        // The body carries only main.temp, main.humidity, one weather description and name, far
        // less than the real service's response.
        JsonObject main = new JsonObject(), weather = new JsonObject(), body = new JsonObject();
        main.addProperty("temp", Math.round(temp * 100) / 100.0);
        main.add("humidity", city.get("humidity"));
        weather.add("description", city.get("description"));
        JsonArray list = new JsonArray();
        list.add(weather);
        body.add("main", main);
        body.add("weather", list);
        body.add("name", city.get("name"));
        return ok(body);
    }
}
