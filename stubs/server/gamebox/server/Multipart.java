package gamebox.server;

import java.util.Map;

/** multipart/form-data bodies (uploads): their text fields. */
final class Multipart {
    static void parse(String contentType, byte[] body, Map<String, String> form) { }
}
