// Part of the stand-in for the app's backend (see StubServer): the server's state, built up by the
// app's requests (users, sessions, SMS codes, orders, reservations, comments, uploads...). Kept in
// memory for the life of one server; every handler runs under the Backend's lock.
package stubs.server;

import com.google.gson.JsonObject;

import java.security.SecureRandom;
import java.time.ZoneId;
import java.time.ZonedDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

final class Store {
    static final ZoneId ZONE = ZoneId.of("Asia/Shanghai");
    static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");
    private static final SecureRandom RANDOM = new SecureRandom();

    static final class User {
        final int id;
        String phone = "";
        String name = "";
        String image = "";
        String gender = "";
        String wxUnionid = "";
        String wxOpenid = "";
        int points;
        String vipStatus = "0";
        String vipTime = "";
        /** The bound counsellor's salesman_no, and when the binding was made (epoch ms). */
        String brokerCode;
        long boundAt;
        final List<JsonObject> family = new ArrayList<>();
        final Set<String> reservedNotices = new LinkedHashSet<>();
        /** Consult messages shown by consultPlanner (reservations made with customerConsult). */
        final List<JsonObject> messages = new ArrayList<>();

        User(int id) {
            this.id = id;
        }
    }

    final Map<Integer, User> users = new LinkedHashMap<>();
    final Map<String, Integer> tokens = new HashMap<>();
    /** phone -> {code, expiry epoch ms} of the last code sendSms issued. */
    final Map<String, Object[]> smsCodes = new HashMap<>();
    /** Point orders of every user, newest last. */
    final List<JsonObject> orders = new ArrayList<>();
    /** Goods stock left, by goods_id (starts from the content file). */
    final Map<String, Integer> stock = new HashMap<>();
    /** Comments posted with counselorRemark, by salesman_no, newest first. */
    final Map<String, List<JsonObject>> remarks = new HashMap<>();
    /** Push client ids by owner ("u:<uid>" for a user, "d:<deviceId>" for a logged-out device). */
    final Map<String, Set<String>> pushClients = new LinkedHashMap<>();
    final List<JsonObject> tracking = new ArrayList<>();
    final Map<String, Integer> reports = new HashMap<>();
    final Map<String, Integer> shares = new HashMap<>();
    final Map<String, Integer> roomViews = new HashMap<>();
    /** Uploaded files by name: {media type, bytes}. */
    final Map<String, Object[]> uploads = new HashMap<>();
    private int nextUserId = 10001;
    private int nextSeq = 1;

    User newUser() {
        User u = new User(nextUserId++);
        users.put(u.id, u);
        return u;
    }

    int seq() {
        return nextSeq++;
    }

    User userByPhone(String phone) {
        for (User u : users.values()) if (!phone.isEmpty() && phone.equals(u.phone)) return u;
        return null;
    }

    User userByUnionid(String unionid) {
        for (User u : users.values()) if (!unionid.isEmpty() && unionid.equals(u.wxUnionid)) return u;
        return null;
    }

    String issueToken(User u) {
        String t = hex(16);
        tokens.put(t, u.id);
        return t;
    }

    User userOf(String token) {
        Integer id = token == null || token.isEmpty() ? null : tokens.get(token);
        return id == null ? null : users.get(id);
    }

    void remove(User u) {
        users.remove(u.id);
        tokens.values().removeIf(id -> id == u.id);
        pushClients.remove("u:" + u.id);
    }

    static String now() {
        return ZonedDateTime.now(ZONE).format(TIME);
    }

    static String hex(int bytes) {
        byte[] b = new byte[bytes];
        RANDOM.nextBytes(b);
        StringBuilder sb = new StringBuilder();
        for (byte x : b) sb.append(String.format("%02x", x));
        return sb.toString();
    }

    static int randomInt(int bound) {
        return RANDOM.nextInt(bound);
    }
}
