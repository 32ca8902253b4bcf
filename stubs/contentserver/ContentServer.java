/*
 * Stand-in for the app's content host: raw.githubusercontent.com (the category lists under
 * /sample-owner/data/master/<name>.json) and the picture hosts assets.example, cdn.example and
 * files.example (/data/master/<folder>/<file>.png). A small HTTPS file server over one folder
 * (stubs/content), the same files for every host name; anything else is a 404.
 *
 * The app's URLs stay as they are: tools/content-server.sh starts this server, and the JVM under
 * test reaches it through -Djdk.net.hosts.file (those host names -> the loopback address this
 * server bound) and -Djavax.net.ssl.trustStore (its self-signed certificate).
 *
 * Usage: java stubs/contentserver/ContentServer.java <content dir> <keystore.p12> <password> <address file>
 * Listens on port 443 (what https URLs imply) of the first free address of 127.0.0.1 ... 127.0.0.99
 * (several checkouts may run their tests at once) and writes that address to <address file>.
 */
package contentserver;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.BindException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.nio.file.StandardCopyOption;
import java.security.KeyStore;
import java.util.concurrent.Executors;
import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

public final class ContentServer {
    private static final int PORT = 443;

    public static void main(String[] args) throws Exception {
        Path root = Paths.get(args[0]).toAbsolutePath().normalize();
        char[] password = args[2].toCharArray();
        KeyStore keyStore = KeyStore.getInstance("PKCS12");
        try (InputStream in = Files.newInputStream(Paths.get(args[1]))) {
            keyStore.load(in, password);
        }
        KeyManagerFactory keys = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
        keys.init(keyStore, password);
        SSLContext ssl = SSLContext.getInstance("TLS");
        ssl.init(keys.getKeyManagers(), null, null);

        HttpsServer server = null;
        for (int last = 1; server == null; last++) {
            InetAddress address = InetAddress.getByAddress(new byte[] {127, 0, 0, (byte) last});
            try {
                server = HttpsServer.create(new InetSocketAddress(address, PORT), 0);
            } catch (BindException e) {
                if (last == 99) throw e;
            }
        }
        server.setHttpsConfigurator(new HttpsConfigurator(ssl));
        server.createContext("/", exchange -> serve(root, exchange));
        server.setExecutor(Executors.newFixedThreadPool(4));
        server.start();

        // Written last and renamed into place, so the file appearing means the server is up.
        Path addressFile = Paths.get(args[3]);
        Path tmp = Paths.get(args[3] + ".tmp");
        Files.writeString(tmp, server.getAddress().getAddress().getHostAddress() + "\n");
        Files.move(tmp, addressFile, StandardCopyOption.REPLACE_EXISTING, StandardCopyOption.ATOMIC_MOVE);
    }

    /** Serves root/<decoded path> for GET and HEAD under the two content prefixes, else 404. */
    private static void serve(Path root, HttpExchange exchange) throws IOException {
        try (exchange) {
            String method = exchange.getRequestMethod();
            String path = exchange.getRequestURI().getPath();
            Path file = root.resolve(path.substring(1)).normalize();
            boolean known = path.startsWith("/sample-owner/data/master/") || path.startsWith("/data/master/");
            if (!known || !file.startsWith(root) || !Files.isRegularFile(file)
                    || !(method.equals("GET") || method.equals("HEAD"))) {
                exchange.sendResponseHeaders(404, -1);
                return;
            }
            String name = file.getFileName().toString();
            // JSON is labelled application/json here; raw.githubusercontent.com serves such files
            // as text/plain.
            exchange.getResponseHeaders().set("Content-Type",
                    name.endsWith(".json") ? "application/json; charset=utf-8"
                            : name.endsWith(".png") ? "image/png" : "application/octet-stream");
            long size = Files.size(file);
            if (method.equals("HEAD")) {
                exchange.getResponseHeaders().set("Content-Length", Long.toString(size));
                exchange.sendResponseHeaders(200, -1);
                return;
            }
            exchange.sendResponseHeaders(200, size == 0 ? -1 : size);
            try (OutputStream out = exchange.getResponseBody()) {
                Files.copy(file, out);
            }
        }
    }
}
