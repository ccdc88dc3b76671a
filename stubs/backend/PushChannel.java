// Stand-in for the backend's push channel, part of StandInServer: the WebSocket the app opens at
// wss://<base URL's host:port>/thirdplatform/wsConsumer?token=<token> (the app takes its base URL's
// host and port and always speaks TLS there), and the front door of the stand-in's public port.
//
// Its rules:
// - The public port takes both: a connection whose first byte is 0x16 (a TLS handshake) is handed on,
//   byte for byte, to a TLS port on which a small WebSocket server answers (RFC 6455: the upgrade with
//   Sec-WebSocket-Accept, text frames, ping/pong, close); any other connection is handed on to the
//   stand-in's HTTP server. Both are internal ports on 127.0.0.1.
// - TLS: a self-signed certificate for 127.0.0.1 (SAN ip:127.0.0.1), made once per process with the
//   JDK's keytool in a temporary keystore. The machine trusts it as it trusts its own CAs: start()
//   points javax.net.ssl.trustStore at a copy of the JDK's cacerts with this certificate added (the
//   app's OkHttp client takes the platform's default trust, under Robolectric the JDK's).
// - A socket belongs to the account of its token (AccountRoutes); an unknown token is refused (401).
// - Pushes are envelopes {code, data, message, time, timeStamp, uniqueKey} (WebSocketData) sent to
//   the sockets of one account (push) or of all (pushAll). What the app sends (its heartbeat, code
//   300) is kept in received and not answered.
package backend;

import com.google.gson.Gson;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.security.KeyStore;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLServerSocketFactory;

final class PushChannel {
    private static final Gson GSON = new Gson();
    private static final char[] PASS = "standin".toCharArray();
    private static SSLServerSocketFactory tls;

    private final StandInServer server;
    private final int inner;
    private final ServerSocket front = new ServerSocket();
    /** The TLS side, on an internal port. */
    private final ServerSocket secure;
    private final Set<Socket> open = ConcurrentHashMap.newKeySet();
    /** Open WebSockets and the phone of their account. */
    private final Map<Socket, String> sockets = new ConcurrentHashMap<>();
    /** Text messages the app sent, in order. */
    final List<String> received = Collections.synchronizedList(new ArrayList<>());
    private final ExecutorService pool = Executors.newCachedThreadPool(r -> {
        Thread t = new Thread(r, "stand-in front");
        t.setDaemon(true);
        return t;
    });

    /** Listens on 127.0.0.1:PORT (0: any free port), handing plain HTTP on to 127.0.0.1:INNER. */
    PushChannel(StandInServer server, int port, int inner) throws IOException {
        this.server = server;
        this.inner = inner;
        tls();
        secure = tls.createServerSocket(0, 50, java.net.InetAddress.getByName("127.0.0.1"));
        front.setReuseAddress(true);
        front.bind(new InetSocketAddress("127.0.0.1", port));
        pool.execute(this::accept);
        pool.execute(this::acceptSecure);
    }

    int port() {
        return front.getLocalPort();
    }

    void stop() {
        try {
            front.close();
            secure.close();
        } catch (IOException ignored) {
        }
        for (Socket s : open) close(s);
        pool.shutdownNow();
    }

    /** Sends a push of CODE with DATA to every open socket of PHONE's account (all if PHONE is null); how many got it. */
    int push(String phone, int code, Object data) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("code", code);
        m.put("data", data);
        m.put("message", "");
        m.put("time", new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new java.util.Date()));
        m.put("timeStamp", System.currentTimeMillis());
        m.put("uniqueKey", UUID.randomUUID().toString());
        byte[] text = GSON.toJson(m).getBytes(StandardCharsets.UTF_8);
        int n = 0;
        for (Map.Entry<Socket, String> e : sockets.entrySet()) {
            if (phone != null && !phone.equals(e.getValue())) continue;
            try {
                frame(e.getKey(), 0x1, text);
                n++;
            } catch (IOException ex) {
                close(e.getKey());
            }
        }
        return n;
    }

    /** How many sockets PHONE's account has open. */
    int openSockets(String phone) {
        int n = 0;
        for (String p : sockets.values()) if (p.equals(phone)) n++;
        return n;
    }

    private void accept() {
        while (!front.isClosed()) {
            try {
                Socket s = front.accept();
                open.add(s);
                pool.execute(() -> serve(s));
            } catch (IOException e) {
                return;
            }
        }
    }

    /** Hands the connection on, its first byte included: a TLS handshake to the WebSocket port, the rest to HTTP. */
    private void serve(Socket s) {
        try {
            int first = s.getInputStream().read();
            if (first < 0) {
                close(s);
                return;
            }
            Socket in = new Socket("127.0.0.1", first == 0x16 ? secure.getLocalPort() : inner);
            open.add(in);
            in.getOutputStream().write(first);
            pool.execute(() -> pipe(in, s));
            pipe(s, in);
        } catch (Exception e) {
            close(s);
        }
    }

    private void acceptSecure() {
        while (!secure.isClosed()) {
            try {
                Socket s = secure.accept();
                open.add(s);
                pool.execute(() -> {
                    try {
                        webSocket(s);
                    } catch (Exception e) {
                        close(s);
                    }
                });
            } catch (IOException e) {
                return;
            }
        }
    }

    /** Copies FROM's input to TO's output until either ends, then closes both. */
    private void pipe(Socket from, Socket to) {
        byte[] buf = new byte[8192];
        try {
            InputStream in = from.getInputStream();
            OutputStream out = to.getOutputStream();
            for (int n; (n = in.read(buf)) > 0; ) out.write(buf, 0, n);
        } catch (IOException ignored) {
        }
        close(from);
        close(to);
    }

    private void webSocket(Socket s) throws Exception {
        InputStream in = s.getInputStream();
        java.io.DataInputStream data = new java.io.DataInputStream(in);
        List<String> head = new ArrayList<>();
        for (String line; !(line = line(in)).isEmpty(); ) head.add(line);
        String[] request = head.isEmpty() ? new String[0] : head.get(0).split(" ");
        String key = null;
        for (String h : head) if (h.toLowerCase().startsWith("sec-websocket-key:")) key = h.substring(18).trim();
        String target = request.length > 1 ? request[1] : "";
        String path = target.replaceAll("[?].*", "").replaceAll("^/+", "");
        String token = target.contains("token=") ? target.substring(target.indexOf("token=") + 6).replaceAll("&.*", "") : null;
        server.called("GET " + path);
        String phone = token == null ? null : AccountRoutes.of(server).tokens.get(token);
        OutputStream out = s.getOutputStream();
        if (!"thirdplatform/wsConsumer".equals(path) || key == null || phone == null) {
            String status = phone == null && key != null ? "401 Unauthorized" : "404 Not Found";
            out.write(("HTTP/1.1 " + status + "\r\nContent-Length: 0\r\nConnection: close\r\n\r\n").getBytes(StandardCharsets.ISO_8859_1));
            out.flush();
            close(s);
            return;
        }
        String accept = Base64.getEncoder().encodeToString(MessageDigest.getInstance("SHA-1")
                .digest((key + "258EAFA5-E914-47DA-95CA-C5AB0DC85B11").getBytes(StandardCharsets.ISO_8859_1)));
        out.write(("HTTP/1.1 101 Switching Protocols\r\nUpgrade: websocket\r\nConnection: Upgrade\r\n"
                + "Sec-WebSocket-Accept: " + accept + "\r\n\r\n").getBytes(StandardCharsets.ISO_8859_1));
        out.flush();
        sockets.put(s, phone);
        try {
            while (true) {
                int b0 = in.read(), b1 = in.read();
                if (b0 < 0 || b1 < 0) break;
                long len = b1 & 0x7f;
                if (len == 126) len = (in.read() << 8) | in.read();
                else if (len == 127) {
                    len = 0;
                    for (int i = 0; i < 8; i++) len = (len << 8) | in.read();
                }
                byte[] mask = (b1 & 0x80) != 0 ? new byte[4] : null;
                if (mask != null) data.readFully(mask);
                byte[] payload = new byte[(int) len];
                data.readFully(payload);
                if (mask != null) for (int i = 0; i < payload.length; i++) payload[i] ^= mask[i % 4];
                int opcode = b0 & 0x0f;
                if (opcode == 0x1) {
                    received.add(new String(payload, StandardCharsets.UTF_8));
                } else if (opcode == 0x9) {
                    frame(s, 0xA, payload);
                } else if (opcode == 0x8) {
                    frame(s, 0x8, payload);
                    break;
                }
            }
        } finally {
            close(s);
        }
    }

    /** Sends one unmasked, final frame of OPCODE. */
    private static void frame(Socket s, int opcode, byte[] payload) throws IOException {
        ByteArrayOutputStream b = new ByteArrayOutputStream();
        b.write(0x80 | opcode);
        if (payload.length < 126) {
            b.write(payload.length);
        } else if (payload.length < 65536) {
            b.write(126);
            b.write(payload.length >> 8);
            b.write(payload.length);
        } else {
            b.write(127);
            for (int i = 7; i >= 0; i--) b.write((int) ((long) payload.length >> (8 * i)));
        }
        b.write(payload);
        synchronized (s) {
            s.getOutputStream().write(b.toByteArray());
            s.getOutputStream().flush();
        }
    }

    private static String line(InputStream in) throws IOException {
        ByteArrayOutputStream b = new ByteArrayOutputStream();
        for (int c; (c = in.read()) >= 0 && c != '\n'; ) if (c != '\r') b.write(c);
        return new String(b.toByteArray(), StandardCharsets.ISO_8859_1);
    }

    private void close(Socket s) {
        sockets.remove(s);
        open.remove(s);
        try {
            s.close();
        } catch (IOException ignored) {
        }
    }

    /** The TLS side: the certificate made once per process, and the trust store the machine takes. */
    private static synchronized void tls() throws IOException {
        if (tls != null) return;
        try {
            File dir = java.nio.file.Files.createTempDirectory("standin-tls").toFile();
            dir.deleteOnExit();
            File keys = new File(dir, "standin.p12");
            Process p = new ProcessBuilder(System.getProperty("java.home") + "/bin/keytool", "-genkeypair",
                    "-alias", "standin", "-keyalg", "EC", "-groupname", "secp256r1", "-dname", "CN=127.0.0.1",
                    "-ext", "san=ip:127.0.0.1", "-validity", "30", "-storetype", "PKCS12",
                    "-keystore", keys.getPath(), "-storepass", "standin", "-keypass", "standin")
                    .redirectErrorStream(true).start();
            while (p.getInputStream().read() >= 0) {
                // keytool's output is not needed
            }
            if (p.waitFor() != 0) throw new IOException("keytool failed");
            keys.deleteOnExit();
            KeyStore ks = KeyStore.getInstance("PKCS12");
            try (InputStream in = new FileInputStream(keys)) {
                ks.load(in, PASS);
            }
            KeyManagerFactory kmf = KeyManagerFactory.getInstance("SunX509");
            kmf.init(ks, PASS);
            // The platform's TLS (under Robolectric its Conscrypt, which the JDK's own TLS can't run beside).
            SSLContext ctx = SSLContext.getInstance("TLS");
            ctx.init(kmf.getKeyManagers(), null, null);
            // The machine's trust: the JDK's CAs and this certificate.
            KeyStore trust = KeyStore.getInstance(KeyStore.getDefaultType());
            try (InputStream in = new FileInputStream(System.getProperty("java.home") + "/lib/security/cacerts")) {
                trust.load(in, null);
            }
            trust.setCertificateEntry("standin", ks.getCertificate("standin"));
            File trustFile = new File(dir, "trust.p12");
            try (OutputStream out = new FileOutputStream(trustFile)) {
                trust.store(out, PASS);
            }
            trustFile.deleteOnExit();
            System.setProperty("javax.net.ssl.trustStore", trustFile.getPath());
            System.setProperty("javax.net.ssl.trustStorePassword", "standin");
            tls = ctx.getServerSocketFactory();
        } catch (IOException e) {
            throw e;
        } catch (Exception e) {
            throw new IOException(e);
        }
    }
}
