// Part of the stand-in for the app's backend (see StubServer): one HTTP request as the handlers
// read it (path, query and form fields, headers, body, the caller's session) and the answer types.
package stubs.server;

import com.sun.net.httpserver.Headers;
import com.sun.net.httpserver.HttpExchange;

import java.io.IOException;
import java.io.InputStream;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.LinkedHashMap;
import java.util.Map;

final class Req {
    final String method;
    final String host;
    final String path;
    final Map<String, String> query;
    final Map<String, String> form;
    final Headers headers;
    final byte[] body;
    final long started = System.nanoTime();
    /** The token sent in the app's "access-token" header, and the user it belongs to (null if none). */
    String token;
    Store.User user;

    private Req(String method, String host, String path, Map<String, String> query, Map<String, String> form,
                Headers headers, byte[] body) {
        this.method = method;
        this.host = host;
        this.path = path;
        this.query = query;
        this.form = form;
        this.headers = headers;
        this.body = body;
    }

    static Req of(HttpExchange ex) throws IOException {
        byte[] body;
        try (InputStream in = ex.getRequestBody()) {
            body = in.readAllBytes();
        }
        Headers h = ex.getRequestHeaders();
        String host = ex.getRequestURI().getHost();
        if (host == null) {
            host = h.getFirst("Host");
            if (host != null && host.contains(":")) host = host.substring(0, host.indexOf(':'));
        }
        String type = h.getFirst("Content-Type");
        Map<String, String> form = type != null && type.startsWith("application/x-www-form-urlencoded")
                ? parse(new String(body, StandardCharsets.UTF_8)) : new LinkedHashMap<>();
        return new Req(ex.getRequestMethod(), host, ex.getRequestURI().getPath(),
                parse(ex.getRequestURI().getRawQuery()), form, h, body);
    }

    static Map<String, String> parse(String encoded) {
        Map<String, String> out = new LinkedHashMap<>();
        if (encoded == null || encoded.isEmpty()) return out;
        for (String pair : encoded.split("&")) {
            if (pair.isEmpty()) continue;
            int eq = pair.indexOf('=');
            String k = eq < 0 ? pair : pair.substring(0, eq);
            String v = eq < 0 ? "" : pair.substring(eq + 1);
            out.put(URLDecoder.decode(k, StandardCharsets.UTF_8), URLDecoder.decode(v, StandardCharsets.UTF_8));
        }
        return out;
    }

    /** A form field, else a query parameter, else null. */
    String get(String name) {
        String v = form.get(name);
        return v != null ? v : query.get(name);
    }

    String get(String name, String def) {
        String v = get(name);
        return v == null ? def : v;
    }

    int getInt(String name, int def) {
        try {
            String v = get(name);
            return v == null || v.isBlank() ? def : Integer.parseInt(v.trim());
        } catch (NumberFormatException e) {
            return def;
        }
    }

    String header(String name) {
        return headers.getFirst(name);
    }

    /** An answer: status, media type and bytes. */
    static final class Resp {
        final int status;
        final String type;
        final byte[] body;

        Resp(int status, String type, byte[] body) {
            this.status = status;
            this.type = type;
            this.body = body;
        }

        static Resp json(String json) {
            return new Resp(200, "application/json; charset=utf-8", json.getBytes(StandardCharsets.UTF_8));
        }

        static Resp notFound() {
            return new Resp(404, "text/plain; charset=utf-8", "not found".getBytes(StandardCharsets.UTF_8));
        }
    }

    interface Handler {
        Resp handle(Req r);
    }
}
