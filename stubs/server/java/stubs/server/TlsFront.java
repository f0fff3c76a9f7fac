package stubs.server;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLServerSocket;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.security.KeyStore;

/**
 * Stand-in photo server's HTTPS side: a child process that {@link PhotoServer} starts (the JDK's TLS
 * server does not start inside Robolectric's sandbox). At start it makes a self-signed certificate
 * for 127.0.0.1 with the JDK's keytool, accepts TLS on 127.0.0.1 and passes each connection's bytes
 * on to the stand-in's HTTP port. It prints its port as its first line and ends when its standard
 * input closes (the server stopped or its JVM ended).
 *
 * <p>{@code java -cp ... stubs.server.TlsFront httpPort httpsPort} (httpsPort 0: any free port).
 */
public final class TlsFront {
    public static void main(String[] args) throws Exception {
        int target = Integer.parseInt(args[0]);
        SSLServerSocket server = (SSLServerSocket) selfSignedTls().getServerSocketFactory()
                .createServerSocket(Integer.parseInt(args[1]), 50, InetAddress.getByName("127.0.0.1"));
        System.out.println(server.getLocalPort());
        System.out.flush();
        Thread accept = new Thread(() -> {
            while (true) {
                try {
                    Socket client = server.accept();
                    Socket back = new Socket("127.0.0.1", target);
                    pump(client, back);
                    pump(back, client);
                } catch (IOException e) {
                    return;
                }
            }
        });
        accept.setDaemon(true);
        accept.start();
        while (System.in.read() != -1) {
            // runs until the parent closes the pipe
        }
        System.exit(0);
    }

    /** Copies from one socket to the other until either side closes, then closes both. */
    private static void pump(Socket from, Socket to) {
        Thread t = new Thread(() -> {
            try (Socket a = from; Socket b = to; InputStream in = a.getInputStream(); OutputStream out = b.getOutputStream()) {
                in.transferTo(out);
            } catch (IOException ignored) {
                // the other side closed
            }
        });
        t.setDaemon(true);
        t.start();
    }

    private static SSLContext selfSignedTls() throws Exception {
        File file = File.createTempFile("photo-server", ".p12");
        char[] pass = "photo-server".toCharArray();
        try {
            file.delete();
            Process p = new ProcessBuilder(System.getProperty("java.home") + "/bin/keytool", "-genkeypair",
                    "-alias", "server", "-keyalg", "RSA", "-keysize", "2048", "-validity", "3650",
                    "-dname", "CN=127.0.0.1, O=Photo server stand-in", "-ext", "SAN=ip:127.0.0.1,dns:localhost",
                    "-storetype", "PKCS12", "-keystore", file.getPath(), "-storepass", new String(pass))
                    .redirectErrorStream(true).start();
            String out = new String(p.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
            if (p.waitFor() != 0) throw new IOException("keytool failed: " + out);
            KeyStore store = KeyStore.getInstance("PKCS12");
            try (FileInputStream in = new FileInputStream(file)) {
                store.load(in, pass);
            }
            KeyManagerFactory keys = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
            keys.init(store, pass);
            SSLContext context = SSLContext.getInstance("TLS");
            context.init(keys.getKeyManagers(), null, null);
            return context;
        } finally {
            file.delete();
        }
    }
}
