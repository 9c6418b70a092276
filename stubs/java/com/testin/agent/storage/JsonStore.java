// Part of the Testin crash SDK stand-in (com.testin.agent.storage): the local files its caches keep, one JSON
// array per file under the app's files dir.
package com.testin.agent.storage;

import android.content.Context;

import org.json.JSONArray;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.charset.Charset;

class JsonStore {
    static final Object LOCK = new Object();
    private final File file;

    JsonStore(Context context, String name) {
        file = new File(new File(context.getFilesDir(), "testin"), name);
    }

    JSONArray read() {
        synchronized (LOCK) {
            if (!file.exists()) {
                return new JSONArray();
            }
            try {
                InputStream in = new FileInputStream(file);
                try {
                    byte[] buf = new byte[(int) file.length()];
                    int n = 0;
                    while (n < buf.length) {
                        int r = in.read(buf, n, buf.length - n);
                        if (r < 0) break;
                        n += r;
                    }
                    return new JSONArray(new String(buf, 0, n, Charset.forName("UTF-8")));
                } finally {
                    in.close();
                }
            } catch (Exception e) {
                return new JSONArray();
            }
        }
    }

    void write(JSONArray arr) {
        synchronized (LOCK) {
            try {
                file.getParentFile().mkdirs();
                OutputStream out = new FileOutputStream(file);
                try {
                    out.write(arr.toString().getBytes(Charset.forName("UTF-8")));
                } finally {
                    out.close();
                }
            } catch (IOException e) {
                android.util.Log.w("testin", "cannot write " + file, e);
            }
        }
    }
}
