/*
 * STAND-IN for the school's web service, which can't be had here. A small working replacement
 * that runs with the JDK alone:
 *
 *     java stubs/service/WebService.java [port] [data file]      (defaults: 80, stubs/service/data.json)
 *
 * It listens on 127.0.0.1 and answers POST /web-service/index.php?service=<name> with one JSON
 * object, as the app's callers read it. It serves its rows from the data file: it filters them by
 * standard and by last_date (rows whose last_updated_date is later), pages them by from/total and
 * returns the page's last_date. It keeps the results posted to result_add and prints each one.
 * register and check_key are licence checks: it refuses every key, always.
 */

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URI;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class WebService {

    /** service name, with the key its rows come under in the data file and in the reply */
    static final Map<String, String[]> TABLES = Map.of(
            "get_standards", new String[] {"standard", "standard"},
            "get_subjects", new String[] {"subject", "subject"},
            "get_chapters", new String[] {"chapter", "chapter"},
            "get_groups", new String[] {"group", "group"},
            "get_level", new String[] {"level", "group"},
            "get_questions", new String[] {"question", "question"},
            "get_exam", new String[] {"exam", "exam"});

    final Map<String, Object> data;
    final List<Object> results = new ArrayList<>();

    WebService(Map<String, Object> data) {
        this.data = data;
    }

    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 80;
        Path file = Path.of(args.length > 1 ? args[1] : "stubs/service/data.json");
        @SuppressWarnings("unchecked")
        Map<String, Object> data = (Map<String, Object>) Json.parse(Files.readString(file));
        WebService service = new WebService(data);
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/web-service/index.php", service::handle);
        server.start();
        System.out.println("web service stand-in listening on 127.0.0.1:" + port);
    }

    void handle(HttpExchange exchange) throws IOException {
        String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
        String reply;
        try {
            reply = Json.write(answer(serviceName(exchange.getRequestURI()), body.isBlank() ? null : Json.parse(body)));
        } catch (RuntimeException e) {
            reply = Json.write(Map.of("success", 0, "msg", "Bad request: " + e.getMessage()));
        }
        byte[] bytes = reply.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(200, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    static String serviceName(URI uri) {
        String query = uri.getQuery() == null ? "" : uri.getQuery();
        for (String part : query.split("&")) {
            if (part.startsWith("service=")) {
                return part.substring("service=".length());
            }
        }
        return "";
    }

    synchronized Map<String, Object> answer(String service, Object request) {
        Map<String, Object> reply = new LinkedHashMap<>();
        switch (service) {
            case "register":
                reply.put("success", 0);
                reply.put("msg", "Invalid key, registration refused");
                return reply;
            case "check_key":
                reply.put("success", 0);
                return reply;
            case "result_add":
                for (Object result : (List<?>) request) {
                    results.add(result);
                    System.out.println("result stored: " + Json.write(result));
                }
                reply.put("success", "exam result added successfully.");
                return reply;
            default:
                String[] table = TABLES.get(service);
                if (table == null) {
                    reply.put("success", 0);
                    reply.put("msg", "Unknown service " + service);
                    return reply;
                }
                return rows(table, request instanceof Map ? (Map<?, ?>) request : Map.of());
        }
    }

    /** The rows of one table that the request asks for, a page at a time. */
    Map<String, Object> rows(String[] table, Map<?, ?> request) {
        String standard = text(request.get("standard"));
        String lastDate = text(request.get("last_date"));
        List<Map<?, ?>> found = new ArrayList<>();
        for (Object row : (List<?>) data.get(table[0])) {
            Map<?, ?> r = (Map<?, ?>) row;
            boolean sameStandard = standard.isEmpty() || !r.containsKey("standard_id")
                    || text(r.get("standard_id")).equals(standard);
            if (sameStandard && text(r.get("last_updated_date")).compareTo(lastDate) > 0) {
                found.add(r);
            }
        }
        found.sort(Comparator.comparing((Map<?, ?> r) -> text(r.get("last_updated_date"))));
        if (request.containsKey("total")) {
            int from = Math.max(1, Integer.parseInt(text(request.get("from")).isEmpty() ? "1" : text(request.get("from"))));
            int total = Integer.parseInt(text(request.get("total")));
            found = found.subList(Math.min(from - 1, found.size()), Math.min(from - 1 + total, found.size()));
        }
        Map<String, Object> reply = new LinkedHashMap<>();
        if (found.isEmpty()) {
            reply.put("success", 0);
            reply.put("msg", "No record found");
            return reply;
        }
        reply.put("success", 1);
        reply.put(table[1], found);
        reply.put("last_date", found.get(found.size() - 1).get("last_updated_date"));
        return reply;
    }

    static String text(Object value) {
        if (value == null) {
            return "";
        }
        if (value instanceof Double && (Double) value == Math.rint((Double) value)) {
            return String.valueOf(((Double) value).longValue());
        }
        return value.toString().trim();
    }

    /** Just enough JSON: objects, arrays, strings, numbers, true, false and null. */
    static final class Json {
        final String s;
        int i;

        Json(String s) {
            this.s = s;
        }

        static Object parse(String text) {
            Json p = new Json(text);
            Object value = p.value();
            p.space();
            if (p.i != text.length()) {
                throw new IllegalArgumentException("trailing text at " + p.i);
            }
            return value;
        }

        void space() {
            while (i < s.length() && Character.isWhitespace(s.charAt(i))) {
                i++;
            }
        }

        void expect(char c) {
            space();
            if (i >= s.length() || s.charAt(i) != c) {
                throw new IllegalArgumentException("expected '" + c + "' at " + i);
            }
            i++;
        }

        Object value() {
            space();
            if (i >= s.length()) {
                throw new IllegalArgumentException("unexpected end");
            }
            char c = s.charAt(i);
            if (c == '{') {
                Map<String, Object> map = new LinkedHashMap<>();
                i++;
                space();
                if (s.charAt(i) == '}') {
                    i++;
                    return map;
                }
                do {
                    space();
                    String key = string();
                    expect(':');
                    map.put(key, value());
                    space();
                } while (s.charAt(i++) == ',');
                if (s.charAt(i - 1) != '}') {
                    throw new IllegalArgumentException("expected '}' at " + (i - 1));
                }
                return map;
            }
            if (c == '[') {
                List<Object> list = new ArrayList<>();
                i++;
                space();
                if (s.charAt(i) == ']') {
                    i++;
                    return list;
                }
                do {
                    list.add(value());
                    space();
                } while (s.charAt(i++) == ',');
                if (s.charAt(i - 1) != ']') {
                    throw new IllegalArgumentException("expected ']' at " + (i - 1));
                }
                return list;
            }
            if (c == '"') {
                return string();
            }
            for (String word : new String[] {"true", "false", "null"}) {
                if (s.startsWith(word, i)) {
                    i += word.length();
                    return word.equals("null") ? null : Boolean.valueOf(word);
                }
            }
            int start = i;
            while (i < s.length() && "+-0123456789.eE".indexOf(s.charAt(i)) >= 0) {
                i++;
            }
            if (start == i) {
                throw new IllegalArgumentException("unexpected '" + c + "' at " + i);
            }
            return Double.valueOf(s.substring(start, i));
        }

        String string() {
            expect('"');
            StringBuilder out = new StringBuilder();
            while (s.charAt(i) != '"') {
                char c = s.charAt(i++);
                if (c == '\\') {
                    char e = s.charAt(i++);
                    switch (e) {
                        case 'n': out.append('\n'); break;
                        case 't': out.append('\t'); break;
                        case 'r': out.append('\r'); break;
                        case 'b': out.append('\b'); break;
                        case 'f': out.append('\f'); break;
                        case 'u': out.append((char) Integer.parseInt(s.substring(i, i + 4), 16)); i += 4; break;
                        default: out.append(e);
                    }
                } else {
                    out.append(c);
                }
            }
            i++;
            return out.toString();
        }

        static String write(Object value) {
            StringBuilder out = new StringBuilder();
            write(value, out);
            return out.toString();
        }

        static void write(Object value, StringBuilder out) {
            if (value instanceof Map) {
                out.append('{');
                String sep = "";
                for (Map.Entry<?, ?> e : ((Map<?, ?>) value).entrySet()) {
                    out.append(sep);
                    write(String.valueOf(e.getKey()), out);
                    out.append(':');
                    write(e.getValue(), out);
                    sep = ",";
                }
                out.append('}');
            } else if (value instanceof List) {
                out.append('[');
                String sep = "";
                for (Object v : (List<?>) value) {
                    out.append(sep);
                    write(v, out);
                    sep = ",";
                }
                out.append(']');
            } else if (value instanceof String) {
                out.append('"');
                for (char c : ((String) value).toCharArray()) {
                    if (c == '"' || c == '\\') {
                        out.append('\\').append(c);
                    } else if (c < 0x20) {
                        out.append(String.format("\\u%04x", (int) c));
                    } else {
                        out.append(c);
                    }
                }
                out.append('"');
            } else if (value instanceof Double) {
                out.append(text(value));
            } else {
                out.append(value);
            }
        }
    }
}
