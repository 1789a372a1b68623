// Stand-in for the aghajari Retrofit B4A library (aghajari.retrofit): downloads from the app server into the files dir.
package aghajari.retrofit;

import anywheresoftware.b4a.BA;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

public class Retrofit {
    private BA ba;
    private String base;
    private boolean streaming;

    public void Initialize2(BA ba, String baseUrl) {
        this.ba = ba;
        // Unlike the library, which uses the base URL as given, this stub passes it through
        // Amir_Utils.resolve, so a URL on the app host that the code names is sent, path kept, to
        // the server set by the storefront.server system property.
        base = Amir_Utils.resolve(baseUrl);
    }

    public DownloadOptionsBuilder SetDownloadOptions() {
        return new DownloadOptionsBuilder();
    }

    public class DownloadOptionsBuilder {
        private boolean s = streaming;

        /** true: write to the file while reading; false: read the whole body, then write it. */
        public DownloadOptionsBuilder Streaming(boolean streaming) {
            s = streaming;
            return this;
        }

        public void Build() {
            streaming = s;
        }
    }

    /** Raises <tag>_onprogress(tag, percent, total, done), then <tag>_onsucess(tag, dir, file, size) or <tag>_onerror(tag, HTTP status or -1). */
    public Amir_RetrofitRequest Download(String tag, String path) {
        Amir_RetrofitRequest req = new Amir_RetrofitRequest();
        String url = base.replaceAll("/+$", "") + "/" + path.replaceAll("^/+", "");
        String name = url.substring(url.lastIndexOf('/') + 1), ev = tag.toLowerCase(BA.cul);
        File dir = BA.applicationContext.getFilesDir(), f = new File(dir, name);
        boolean stream = streaming;
        new Thread(() -> {
            try {
                HttpURLConnection c = (HttpURLConnection) new URL(url).openConnection();
                c.setConnectTimeout(10000);
                c.setReadTimeout(30000);
                int code = c.getResponseCode();
                if (code / 100 != 2) {
                    c.disconnect();
                    raise(req, ev + "_onerror", tag, code);
                    return;
                }
                long total = c.getContentLengthLong(), done = 0;
                int last = -1;
                ByteArrayOutputStream mem = new ByteArrayOutputStream();
                try (InputStream in = c.getInputStream(); OutputStream out = stream ? new FileOutputStream(f) : mem) {
                    byte[] b = new byte[8192];
                    for (int n; !req.cancelled && (n = in.read(b)) > 0; ) {
                        out.write(b, 0, n);
                        done += n;
                        int p = total > 0 ? (int) (done * 100 / total) : 0;
                        if (p != last) raise(req, ev + "_onprogress", tag, last = p, total, done);
                    }
                }
                if (req.cancelled) {
                    if (stream) f.delete();
                    return;
                }
                if (!stream) try (OutputStream o = new FileOutputStream(f)) { mem.writeTo(o); }
                raise(req, ev + "_onsucess", tag, dir.toString(), name, done);
            } catch (IOException e) {
                if (stream) f.delete();
                raise(req, ev + "_onerror", tag, -1);
            }
        }, "download " + tag).start();
        return req;
    }

    private void raise(Amir_RetrofitRequest req, String event, Object... params) {
        BA.handler.post(() -> {
            if (!req.cancelled) ba.raiseEvent2(this, false, event, false, params);
        });
    }
}
