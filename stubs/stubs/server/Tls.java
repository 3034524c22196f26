/*
 * Backend stand-in server: its own TLS material. Makes an RSA key and a self-signed X.509 v3
 * certificate (DER written by hand, signed with the JDK's SHA256withRSA) naming the app's host
 * names, keeps both in a PKCS12 key store beside the trust store, and writes that trust store
 * (the certificate as a trusted entry) where javax.net.ssl.trustStore points, so that the app's
 * HTTPS clients in the same JVM trust the stand-in; and gives the JVM a name-checking default
 * HostnameVerifier, as Android has.
 */
package stubs.server;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.KeyStore;
import java.security.Signature;
import java.security.cert.Certificate;
import java.security.cert.CertificateFactory;
import java.security.cert.X509Certificate;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.TimeZone;
import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSession;

final class Tls {
    static final String PASSWORD = "changeit";
    private static final String ALIAS = "stub-server";

    private Tls() {}

    /** Loads the key store kept in dir, or makes a new one when it is missing or lacks a host. */
    static KeyStore keyStore(File dir, List<String> hosts) throws Exception {
        File file = new File(dir, "stub-server-key.p12");
        if (file.isFile()) {
            KeyStore ks = KeyStore.getInstance("PKCS12");
            try (InputStream in = new FileInputStream(file)) {
                ks.load(in, PASSWORD.toCharArray());
            }
            X509Certificate cert = (X509Certificate) ks.getCertificate(ALIAS);
            if (cert != null && coversHosts(cert, hosts) && cert.getNotAfter().after(new Date())) return ks;
        }
        KeyPairGenerator gen = KeyPairGenerator.getInstance("RSA");
        gen.initialize(2048);
        KeyPair pair = gen.generateKeyPair();
        X509Certificate cert = selfSigned(pair, hosts);
        KeyStore ks = KeyStore.getInstance("PKCS12");
        ks.load(null, null);
        ks.setKeyEntry(ALIAS, pair.getPrivate(), PASSWORD.toCharArray(), new Certificate[]{cert});
        dir.mkdirs();
        try (OutputStream out = new FileOutputStream(file)) {
            ks.store(out, PASSWORD.toCharArray());
        }
        return ks;
    }

    static X509Certificate certificate(KeyStore ks) throws Exception {
        return (X509Certificate) ks.getCertificate(ALIAS);
    }

    /**
     * Writes a trust store holding only the stand-in's certificate. JKS, so that the JDK reads its
     * trusted entry with or without javax.net.ssl.trustStorePassword.
     */
    static void writeTrustStore(File file, X509Certificate cert) throws Exception {
        KeyStore ts = KeyStore.getInstance("JKS");
        ts.load(null, null);
        ts.setCertificateEntry(ALIAS, cert);
        File parent = file.getAbsoluteFile().getParentFile();
        if (parent != null) parent.mkdirs();
        try (OutputStream out = new FileOutputStream(file)) {
            ts.store(out, PASSWORD.toCharArray());
        }
    }

    static SSLContext serverContext(KeyStore ks) throws Exception {
        KeyManagerFactory kmf = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
        kmf.init(ks, PASSWORD.toCharArray());
        SSLContext ctx = SSLContext.getInstance("TLS");
        ctx.init(kmf.getKeyManagers(), null, null);
        return ctx;
    }

    private static boolean coversHosts(X509Certificate cert, List<String> hosts) throws Exception {
        List<String> names = new ArrayList<>();
        if (cert.getSubjectAlternativeNames() != null) {
            for (List<?> san : cert.getSubjectAlternativeNames()) names.add(String.valueOf(san.get(1)));
        }
        return names.containsAll(hosts);
    }

    private static X509Certificate selfSigned(KeyPair pair, List<String> hosts) throws Exception {
        byte[] sha256WithRsa = seq(oid(1, 2, 840, 113549, 1, 1, 11), new byte[]{0x05, 0x00});
        byte[] name = seq(set(seq(oid(2, 5, 4, 3), tlv(0x0c, "stub-server".getBytes(StandardCharsets.UTF_8)))));
        // the real clock: Robolectric rewrites System.currentTimeMillis() calls in instrumented classes
        long now = java.time.Instant.now().toEpochMilli();
        byte[] validity = seq(utcTime(new Date(now - 86_400_000L)), utcTime(new Date(now + 3650L * 86_400_000L)));
        ByteArrayOutputStream altNames = new ByteArrayOutputStream();
        for (String host : hosts) {
            if (host.matches("\\d+\\.\\d+\\.\\d+\\.\\d+")) {
                byte[] ip = new byte[4];
                String[] parts = host.split("\\.");
                for (int i = 0; i < 4; i++) ip[i] = (byte) Integer.parseInt(parts[i]);
                altNames.write(tlv(0x87, ip));
            } else {
                altNames.write(tlv(0x82, host.getBytes(StandardCharsets.US_ASCII)));
            }
        }
        byte[] sanExt = seq(oid(2, 5, 29, 17), tlv(0x04, seq(altNames.toByteArray())));
        byte[] tbs = seq(
                tlv(0xa0, integer(BigInteger.valueOf(2))),
                integer(BigInteger.valueOf(now)),
                sha256WithRsa,
                name,
                validity,
                name,
                pair.getPublic().getEncoded(),
                tlv(0xa3, seq(sanExt)));
        Signature signer = Signature.getInstance("SHA256withRSA");
        signer.initSign(pair.getPrivate());
        signer.update(tbs);
        byte[] sig = signer.sign();
        byte[] bits = new byte[sig.length + 1];
        System.arraycopy(sig, 0, bits, 1, sig.length);
        byte[] der = seq(tbs, sha256WithRsa, tlv(0x03, bits));
        return (X509Certificate) CertificateFactory.getInstance("X.509")
                .generateCertificate(new java.io.ByteArrayInputStream(der));
    }

    // --- DER helpers ---

    private static byte[] tlv(int tag, byte[] value) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        out.write(tag);
        int len = value.length;
        if (len < 128) {
            out.write(len);
        } else {
            byte[] l = BigInteger.valueOf(len).toByteArray();
            int start = l[0] == 0 ? 1 : 0;
            out.write(0x80 | (l.length - start));
            out.write(l, start, l.length - start);
        }
        out.write(value, 0, value.length);
        return out.toByteArray();
    }

    private static byte[] concat(byte[]... parts) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        for (byte[] p : parts) out.write(p, 0, p.length);
        return out.toByteArray();
    }

    private static byte[] seq(byte[]... parts) { return tlv(0x30, concat(parts)); }

    private static byte[] set(byte[]... parts) { return tlv(0x31, concat(parts)); }

    private static byte[] integer(BigInteger v) { return tlv(0x02, v.toByteArray()); }

    private static byte[] utcTime(Date d) {
        SimpleDateFormat f = new SimpleDateFormat("yyMMddHHmmss'Z'");
        f.setTimeZone(TimeZone.getTimeZone("UTC"));
        return tlv(0x17, f.format(d).getBytes(StandardCharsets.US_ASCII));
    }

    private static byte[] oid(int... arcs) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        out.write(arcs[0] * 40 + arcs[1]);
        for (int i = 2; i < arcs.length; i++) {
            int v = arcs[i];
            byte[] tmp = new byte[5];
            int n = 0;
            do {
                tmp[n++] = (byte) (v & 0x7f);
                v >>>= 7;
            } while (v != 0);
            for (int j = n - 1; j >= 0; j--) out.write(tmp[j] | (j > 0 ? 0x80 : 0));
        }
        return tlv(0x06, out.toByteArray());
    }

    /**
     * On Android, HttpsURLConnection's default HostnameVerifier checks the certificate's names; the
     * JDK's default one refuses every host (HttpsURLConnection checks names by itself there). The app's
     * Retrofit clients delegate to that default, so on the host JVM it is replaced by a verifier that
     * checks the peer certificate's subject alternative names, as the platform's does.
     */
    static void installPlatformHostnameVerifier() {
        HostnameVerifier current = HttpsURLConnection.getDefaultHostnameVerifier();
        if (current.getClass().getName().startsWith("javax.net.ssl.HttpsURLConnection$")) {
            HttpsURLConnection.setDefaultHostnameVerifier(Tls::verifyHost);
        }
    }

    private static boolean verifyHost(String host, SSLSession session) {
        try {
            X509Certificate cert = (X509Certificate) session.getPeerCertificates()[0];
            if (cert.getSubjectAlternativeNames() == null) return false;
            for (List<?> san : cert.getSubjectAlternativeNames()) {
                int type = (Integer) san.get(0);
                String name = String.valueOf(san.get(1)).toLowerCase();
                String h = host.toLowerCase();
                if (type == 7 && name.equals(h)) return true;
                if (type == 2 && (name.equals(h) || (name.startsWith("*.") && h.endsWith(name.substring(1))
                        && h.indexOf('.') == h.length() - name.length() + 1))) return true;
            }
        } catch (Exception e) {
            return false;
        }
        return false;
    }
}
