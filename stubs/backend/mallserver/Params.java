// Part of the stand-in backend: one request's parameters (query and form body), UTF-8.
package mallserver;

import java.net.URLDecoder;
import java.util.LinkedHashMap;
import java.util.Map;

public class Params {
    private final Map<String, String> map = new LinkedHashMap<>();

    public Params(String query, String body) {
        parse(query);
        parse(body);
    }

    private void parse(String s) {
        if (s == null || s.isEmpty()) return;
        for (String pair : s.split("&")) {
            int i = pair.indexOf('=');
            if (pair.isEmpty()) continue;
            map.put(decode(i < 0 ? pair : pair.substring(0, i)), i < 0 ? "" : decode(pair.substring(i + 1)));
        }
    }

    private static String decode(String s) {
        try {
            return URLDecoder.decode(s, "UTF-8");
        } catch (Exception e) {
            return s;
        }
    }

    /** The value, "" when absent; the key matches whatever its case. */
    public String str(String key) {
        String v = map.get(key);
        if (v != null) return v;
        for (Map.Entry<String, String> e : map.entrySet()) if (e.getKey().equalsIgnoreCase(key)) return e.getValue();
        return "";
    }

    public boolean has(String key) {
        return !str(key).isEmpty();
    }

    public int num(String key, int def) {
        try {
            return Integer.parseInt(str(key).trim());
        } catch (NumberFormatException e) {
            return def;
        }
    }
}
