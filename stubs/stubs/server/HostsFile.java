/*
 * Backend stand-in server: the setting that points the app's hosts at this machine. Collects the
 * host names from the app's own environment wrapper (ProdEnvWrapper, read by reflection so the
 * app's URLs stay as they are) plus a fixed fallback list, and writes a hosts file mapping them to
 * 127.0.0.1 for the JVM's -Djdk.net.hosts.file.
 */
package stubs.server;

import java.io.File;
import java.io.IOException;
import java.lang.reflect.Method;
import java.net.URI;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

public final class HostsFile {
    /** The hosts named in ProdEnvWrapper and UrlConfig; used when the app's classes are absent. */
    private static final String[] FALLBACK = {
            "ua.site-a.example", "web.site-b.example", "b2c.site-b.example", "www.site-b.example",
            "traffic.site-b.example", "ai.site-c.example", "b2c.learnhub.example",
    };

    /**
     * Outside services' hosts: the umeng APM SDK's report host (unresolved, its config fetch retries
     * without pause and exhausts the file handles); the customer-service web chat's host (its chat
     * page comes from the stand-in).
     */
    private static final String[] SDK_HOSTS = {"errnewlog.umeng.com", "ykf-webchat.7moor.com"};

    /** The CDN host the address editor loads its region list from (AddressAreaPickActivity). */
    private static final String[] CDN_HOSTS = {"cdn.example"};

    private HostsFile() {}

    /** The B2C host (ProdEnvWrapper.apiHostB2C), whose answers carry the B2C success code. */
    public static String b2cHost() {
        try {
            Class<?> wrapper = Class.forName("com.melrovan.commonlib.config.urls.ProdEnvWrapper");
            String host = hostOf(String.valueOf(wrapper.getMethod("getApiHostB2C").invoke(wrapper.getConstructor().newInstance())));
            if (host != null) return host;
        } catch (Throwable ignored) {
            // app classes not on the class path: the fallback list's B2C host
        }
        return "b2c.site-b.example";
    }

    /** Host names the stand-in answers for (and its certificate names). */
    public static List<String> hosts() {
        Set<String> out = new LinkedHashSet<>();
        try {
            Class<?> wrapper = Class.forName("com.melrovan.commonlib.config.urls.ProdEnvWrapper");
            Object env = wrapper.getConstructor().newInstance();
            for (Method m : wrapper.getMethods()) {
                if (m.getParameterCount() == 0 && m.getReturnType() == String.class && m.getName().startsWith("get")) {
                    String host = hostOf(String.valueOf(m.invoke(env)));
                    if (host != null) out.add(host);
                }
            }
        } catch (Throwable ignored) {
            // app classes not on the class path (standalone start): the fallback list serves
        }
        for (String h : FALLBACK) out.add(h);
        for (String h : SDK_HOSTS) out.add(h);
        for (String h : CDN_HOSTS) out.add(h);
        String extra = System.getProperty("stubs.server.hosts", "");
        for (String h : extra.split(",")) if (!h.isBlank()) out.add(h.trim());
        return new ArrayList<>(out);
    }

    private static String hostOf(String url) {
        if (!url.startsWith("http")) return null;
        try {
            return URI.create(url).getHost();
        } catch (IllegalArgumentException e) {
            return null;
        }
    }

    /** Writes "<address> host..." lines (and 127.0.0.1 localhost) to file. */
    public static void write(File file, List<String> hosts, String address) throws IOException {
        StringBuilder sb = new StringBuilder("# written by stubs.server.HostsFile\n127.0.0.1 localhost\n");
        for (String h : hosts) sb.append(address).append(' ').append(h).append('\n');
        File parent = file.getAbsoluteFile().getParentFile();
        if (parent != null) parent.mkdirs();
        Files.write(file.toPath(), sb.toString().getBytes(StandardCharsets.UTF_8));
    }

    /** Usage: HostsFile <path> — writes the hosts file (for -Dstubs.server.address) and prints the property to pass. */
    public static void main(String[] args) throws IOException {
        File file = new File(args.length > 0 ? args[0] : "target/stub-server/hosts");
        write(file, hosts(), StubServer.address());
        System.out.println("-Djdk.net.hosts.file=" + file.getAbsolutePath());
    }
}
