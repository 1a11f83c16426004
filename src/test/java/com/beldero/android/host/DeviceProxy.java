package com.beldero.android.host;

import java.io.ByteArrayOutputStream;
import java.io.Closeable;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.net.URI;
import java.nio.charset.StandardCharsets;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * The device's network proxy setting, as a user or an MDM profile sets it: the JVM's http.proxyHost
 * and http.proxyPort, which the app's HTTP client reads for every request. It is a loopback proxy
 * that tunnels CONNECT requests (https) and forwards plain ones, and sends the host names routed
 * to it to local ports, as a DNS entry pointing at this machine would. close() takes the setting off.
 */
public final class DeviceProxy implements Closeable {
    private final ServerSocket listener = new ServerSocket(0, 50, InetAddress.getLoopbackAddress());
    private final Map<String, Integer> routes = new ConcurrentHashMap<>();

    private DeviceProxy() throws IOException {
        Thread accept = new Thread(() -> {
            while (!listener.isClosed()) {
                try {
                    Socket client = listener.accept();
                    new Thread(() -> serve(client), "device-proxy").start();
                } catch (IOException e) {
                    return;
                }
            }
        }, "device-proxy");
        accept.setDaemon(true);
        accept.start();
        System.setProperty("http.proxyHost", "127.0.0.1");
        System.setProperty("http.proxyPort", String.valueOf(listener.getLocalPort()));
    }

    public static DeviceProxy start() throws IOException {
        return new DeviceProxy();
    }

    /** Sends connections for host:port (e.g. "pinreset.example:443") to this machine's local port. */
    public DeviceProxy route(String hostAndPort, int localPort) {
        routes.put(hostAndPort.toLowerCase(Locale.ROOT), localPort);
        return this;
    }

    @Override
    public void close() throws IOException {
        System.clearProperty("http.proxyHost");
        System.clearProperty("http.proxyPort");
        listener.close();
    }

    private void serve(Socket client) {
        try (Socket c = client) {
            InputStream in = c.getInputStream();
            ByteArrayOutputStream head = new ByteArrayOutputStream();
            while (!head.toString(StandardCharsets.ISO_8859_1).endsWith("\r\n\r\n")) {
                int b = in.read();
                if (b < 0) return;
                head.write(b);
            }
            String[] request = head.toString(StandardCharsets.ISO_8859_1).split("\r\n", 2)[0].split(" ");
            boolean connect = request[0].equalsIgnoreCase("CONNECT");
            String target = connect ? request[1] : hostAndPort(URI.create(request[1]));
            Integer local = routes.get(target.toLowerCase(Locale.ROOT));
            int colon = target.lastIndexOf(':');
            try (Socket server = local != null ? new Socket(InetAddress.getLoopbackAddress(), local)
                    : new Socket(target.substring(0, colon), Integer.parseInt(target.substring(colon + 1)))) {
                if (connect) c.getOutputStream().write("HTTP/1.1 200 Connection established\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1));
                else server.getOutputStream().write(head.toByteArray());
                Thread up = new Thread(() -> pipe(in, server), "device-proxy");
                up.start();
                pipe(server.getInputStream(), c);
            }
        } catch (IOException | RuntimeException e) {
            // the connection ends, as a proxy's would
        }
    }

    private static String hostAndPort(URI uri) {
        return uri.getHost() + ":" + (uri.getPort() >= 0 ? uri.getPort() : 80);
    }

    private static void pipe(InputStream from, Socket to) {
        try {
            OutputStream out = to.getOutputStream();
            byte[] buffer = new byte[8192];
            for (int n; (n = from.read(buffer)) >= 0; ) {
                out.write(buffer, 0, n);
                out.flush();
            }
            to.shutdownOutput();
        } catch (IOException e) {
            // the other side closed
        }
    }
}
