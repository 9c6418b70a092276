/*
 * Tests HttpCom.POST and LoadData under Robolectric with a plain Application, so only the http
 * code and xUtils run, not the app's own start-up. A local HttpServer on a free loopback port
 * parses each POST body into form and answers with whatever reply holds. The tests can then check
 * both the fields that were sent and how the answer was delivered. post sends through a
 * main-looper Handler that keeps a copy of the first message and pumps until it arrives. Tests
 * then read what (1 for a reply, 2 for a failure) and obj.
 */
package http;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.Base64;

import com.elnoren.Tools.FileUtils;
import com.elnoren.gamebox.TestSupport;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.FileWriter;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.xutils.x;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class HttpComTest {
    /**
     * Written by the server thread and read by the tests; form is locked while it is rebuilt.
     */
    static HttpServer local;
    static String reply;
    static final Map<String, String> form = new HashMap<>();

    @BeforeClass
    public static void startServers() throws Exception {
        TestSupport.server();
        // Port 0 lets the system pick a free port, which localUrl reads back.
        local = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        local.createContext("/", ex -> {
            String body = new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
            synchronized (form) {
                // Cleared on each request, so form holds only the fields of the latest POST.
                form.clear();
                for (String kv : body.split("&")) {
                    // Splits on the first '=' only, so values containing '=' stay whole; a pair
                    // without '=' maps to "".
                    String[] p = kv.split("=", 2);
                    form.put(URLDecoder.decode(p[0], "UTF-8"), p.length > 1 ? URLDecoder.decode(p[1], "UTF-8") : "");
                }
            }
            byte[] b = reply.getBytes(StandardCharsets.UTF_8);
            ex.sendResponseHeaders(200, b.length);
            try (OutputStream o = ex.getResponseBody()) { o.write(b); }
        });
        local.start();
    }

    @AfterClass
    public static void stop() { local.stop(0); }

    private Message post(String url, Map<String, String> map, boolean decode) {
        // Initialises xUtils with the Robolectric application before each request is sent.
        x.Ext.init(RuntimeEnvironment.getApplication());
        final Message[] got = new Message[1];
        // Message.obtain(msg) copies the message, because the looper recycles the original after
        // handleMessage returns.
        Handler h = new Handler(Looper.getMainLooper()) {
            @Override
            public void handleMessage(Message msg) { got[0] = Message.obtain(msg); }
        };
        HttpCom.POST(h, url, map, decode);
        // The result of pumpUntil is not checked; on a timeout post returns null and the caller
        // fails on m.what.
        TestSupport.pumpUntil(() -> got[0] != null, 10000);
        return got[0];
    }

    private String localUrl() { return "http://127.0.0.1:" + local.getAddress().getPort() + "/echo"; }

    @Test
    public void plainReplyArrivesAsWhat1WithoutBomAndCarriesChannelFields() {
        // The reply starts with a byte-order mark, which must be stripped from m.obj.
        reply = "\ufeff{\"code\":200}";
        Map<String, String> map = new HashMap<>();
        map.put("account", "zhang");
        map.put("password", "pw-secret");
        Message m = post(localUrl(), map, false);
        // No log line may contain the password value.
        assertTrue(org.robolectric.shadows.ShadowLog.getLogs().stream().noneMatch(l -> l.msg.contains("pw-secret")));
        assertEquals(1, m.what);
        assertEquals("{\"code\":200}", m.obj);
        assertEquals("zhang", form.get("account"));
        // promote_id and sdk_version are added by POST even though the caller's map lacks them.
        assertEquals("0", form.get("promote_id"));
        assertEquals("1", form.get("sdk_version"));
    }

    @Test
    public void decodeSendsBase64ValuesAndDecodesTheReply() {
        // The reply is Base64 text, so with decode true the Handler must receive the decoded JSON.
        reply = Base64.encodeToString("{\"msg\":\"好\"}".getBytes(StandardCharsets.UTF_8), Base64.DEFAULT);
        Map<String, String> map = new HashMap<>();
        map.put("account", "abc");
        Message m = post(localUrl(), map, true);
        assertEquals(1, m.what);
        assertEquals("{\"msg\":\"好\"}", m.obj);
        // "abc" in Base64 is "YWJj"; trim drops any line break the encoder appends.
        assertEquals("YWJj", form.get("account").trim());
        assertEquals("0", form.get("promote_id"));
    }

    @Test
    public void refusedConnectionGivesWhat2() throws Exception {
        // Binding port 0 and closing it at once yields a port with no listener, so the POST is
        // refused.
        java.net.ServerSocket s = new java.net.ServerSocket(0);
        int port = s.getLocalPort();
        s.close();
        Message m = post("http://127.0.0.1:" + port + "/x", new HashMap<>(), false);
        assertEquals(2, m.what);
        // A failed connection arrives as what 2 with no obj.
        assertNull(m.obj);
    }

    @Test
    public void platformRequestsGoToTheServerSetting() {
        // The host is arbitrary; the app.php path goes to the server setting, whose answer reports
        // the unknown action.
        Message m = post("https://elsewhere.example/app.php/No/such_action", new HashMap<>(), false);
        assertEquals(1, m.what);
        assertTrue(String.valueOf(m.obj), String.valueOf(m.obj).contains("no such action"));
    }

    @Test
    public void loadDataReadsAFreshCacheEntryAndIgnoresAnExpiredOne() throws Exception {
        x.Ext.init(RuntimeEnvironment.getApplication());
        LoadData<String> data = new LoadData<String>() {
            @Override public String getKey() { return "news"; }
            @Override public String paserJson(String json) { return "parsed:" + json; }
        };
        // A cache file holds an expiry time in milliseconds on its first line, then the JSON; the
        // file name is the key, "_", then the argument. news_1 expires in a minute.
        write(new File(FileUtils.getCacheDir(), "news_1"), (System.currentTimeMillis() + 60000) + "\n{\"a\":1}\n");
        // news_2 expired one millisecond ago, so load("2") must ignore it.
        write(new File(FileUtils.getCacheDir(), "news_2"), (System.currentTimeMillis() - 1) + "\n{\"a\":2}\n");
        assertEquals("parsed:{\"a\":1}", data.load("1"));
        assertNull(data.load("2"));
    }

    private static void write(File f, String text) throws Exception {
        // Writes with FileWriter's platform charset, enough for the ASCII contents used here.
        try (FileWriter w = new FileWriter(f)) { w.write(text); }
    }
}
