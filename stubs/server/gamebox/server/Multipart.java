package gamebox.server;

import java.nio.charset.StandardCharsets;
import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * multipart/form-data bodies (uploads): their text fields go into the form as they are; a file part
 * is kept by Files and served under /files/NAME, and the form holds NAME under the part's field name
 * (so an upload endpoint reads the stored name with req.get(field) and answers req.file(name)).
 */
final class Multipart {
    private static final AtomicInteger UPLOADED = new AtomicInteger();

    static void parse(String contentType, byte[] body, Map<String, String> form) {
        Matcher b = Pattern.compile("boundary=\"?([^\";]+)\"?").matcher(contentType);
        if (!b.find()) return;
        // ISO-8859-1 keeps one char per byte, so positions in the text are positions in the body.
        String text = new String(body, StandardCharsets.ISO_8859_1);
        String delim = "--" + b.group(1);
        int at = text.indexOf(delim);
        while (at >= 0) {
            int start = at + delim.length();
            if (text.startsWith("--", start)) break;                 // closing delimiter
            int next = text.indexOf("\r\n" + delim, start);
            if (next < 0) break;
            int head = text.indexOf("\r\n\r\n", start);
            if (head < 0 || head > next) { at = next + 2; continue; }
            String headers = text.substring(start, head);
            Matcher n = Pattern.compile("(?i)content-disposition:[^\r\n]*?\\bname=\"([^\"]*)\"").matcher(headers);
            Matcher f = Pattern.compile("(?i)\\bfilename=\"([^\"]*)\"").matcher(headers);
            if (n.find()) {
                String name = utf8(n.group(1));
                byte[] value = java.util.Arrays.copyOfRange(body, head + 4, next);
                if (f.find()) {
                    String file = utf8(f.group(1)).replaceAll("[^A-Za-z0-9_.-]", "_");
                    String stored = "upload_" + UPLOADED.incrementAndGet() + "_" + (file.isEmpty() ? "file" : file);
                    Files.put(stored, value);
                    form.put(name, stored);
                } else {
                    form.put(name, new String(value, StandardCharsets.UTF_8));
                }
            }
            at = next + 2;
        }
    }

    private static String utf8(String latin1) {
        return new String(latin1.getBytes(StandardCharsets.ISO_8859_1), StandardCharsets.UTF_8);
    }
}
