package gamebox.server;

/** Files the server stand-in serves under /files/: made on request. */
final class Files {
    static byte[] get(String name) { return null; }
}
