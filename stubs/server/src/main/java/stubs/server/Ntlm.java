/*
 * Stand-in for the back-end server of the app, written from the app's calls: the NTLM side of the
 * on-premises sign-in (the app authenticates with NTCredentials, and Apache HttpClient answers an
 * "NTLM" challenge with an NTLMv2 handshake). It issues the type-2 challenge and checks the
 * NTLMv2 response of the type-3 message against the user's password. NTLM authenticates a
 * connection, so the user is remembered per connection afterwards. NTLMv1 answers are refused.
 */
package stubs.server;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.SecureRandom;
import java.util.Arrays;
import java.util.Base64;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.function.Function;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

final class Ntlm {
    static final String DOMAIN = "STANDIN";
    private static final byte[] SIGNATURE = "NTLMSSP\0".getBytes(StandardCharsets.US_ASCII);

    private final Map<String, byte[]> challenges = new ConcurrentHashMap<>();
    private final Map<String, String> connections = new ConcurrentHashMap<>();
    private final SecureRandom random = new SecureRandom();

    /** The user an earlier handshake authenticated on this connection, or null. */
    String connectionUser(String connection) {
        return connections.get(connection);
    }

    /**
     * One handshake step for the token of an "Authorization: NTLM ..." header. Returns the
     * WWW-Authenticate value to send with the next 401 (type 2), "" when the handshake succeeded
     * (see connectionUser), or null when it failed.
     */
    String step(String connection, String token, Function<String, String> passwordOf) {
        byte[] m;
        try {
            m = Base64.getDecoder().decode(token.trim());
        } catch (IllegalArgumentException e) {
            return null;
        }
        if (m.length < 12 || !Arrays.equals(Arrays.copyOf(m, 8), SIGNATURE)) return null;
        int type = le32(m, 8);
        if (type == 1) {
            byte[] challenge = new byte[8];
            random.nextBytes(challenge);
            challenges.put(connection, challenge);
            connections.remove(connection);
            return "NTLM " + Base64.getEncoder().encodeToString(type2(challenge));
        }
        byte[] challenge = challenges.remove(connection);
        if (type != 3 || challenge == null || m.length < 52) return null;
        String user = verify(m, challenge, passwordOf);
        if (user == null) return null;
        connections.put(connection, user);
        return "";
    }

    private static byte[] type2(byte[] challenge) {
        byte[] target = DOMAIN.getBytes(StandardCharsets.UTF_16LE);
        byte[] host = "STANDIN-SERVER".getBytes(StandardCharsets.UTF_16LE);
        // The target information holds only the NetBIOS domain name, the computer name and the
        // list terminator. A Windows server also sends DNS names and a timestamp there.
        byte[] info = new byte[4 + target.length + 4 + host.length + 4];
        int p = av(info, 0, 2, target);
        p = av(info, p, 1, host);
        av(info, p, 0, new byte[0]);
        int flags = 0x00000001 | 0x00000004 | 0x00000200 | 0x00008000 | 0x00010000 | 0x00080000 | 0x00800000;
        byte[] m = new byte[48 + target.length + info.length];
        System.arraycopy(SIGNATURE, 0, m, 0, 8);
        put32(m, 8, 2);
        buffer(m, 12, target.length, 48);
        put32(m, 20, flags);
        System.arraycopy(challenge, 0, m, 24, 8);
        buffer(m, 40, info.length, 48 + target.length);
        System.arraycopy(target, 0, m, 48, target.length);
        System.arraycopy(info, 0, m, 48 + target.length, info.length);
        return m;
    }

    private static String verify(byte[] m, byte[] challenge, Function<String, String> passwordOf) {
        boolean unicode = m.length < 64 || (le32(m, 60) & 1) != 0;
        byte[] nt = field(m, 20);
        String domain = text(field(m, 28), unicode);
        String user = text(field(m, 36), unicode);
        String password = passwordOf.apply(user);
        if (nt.length <= 24 || password == null) return null;
        byte[] proof = Arrays.copyOf(nt, 16);
        byte[] blob = Arrays.copyOfRange(nt, 16, nt.length);
        byte[] ntHash = md4(password.getBytes(StandardCharsets.UTF_16LE));
        byte[] data = new byte[8 + blob.length];
        System.arraycopy(challenge, 0, data, 0, 8);
        System.arraycopy(blob, 0, data, 8, blob.length);
        for (String d : new String[]{domain, domain.toUpperCase(Locale.ROOT), "", DOMAIN}) {
            byte[] key = hmac(ntHash, (user.toUpperCase(Locale.ROOT) + d).getBytes(StandardCharsets.UTF_16LE));
            // Only the 16-byte proof is checked. No session key is derived and no MIC in the
            // type-3 message is verified, although a Windows server does both.
            if (MessageDigest.isEqual(Arrays.copyOf(hmac(key, data), 16), proof)) return user;
        }
        return null;
    }

    private static int av(byte[] b, int p, int id, byte[] value) {
        b[p] = (byte) id;
        b[p + 2] = (byte) value.length;
        b[p + 3] = (byte) (value.length >> 8);
        System.arraycopy(value, 0, b, p + 4, value.length);
        return p + 4 + value.length;
    }

    private static void buffer(byte[] m, int at, int length, int offset) {
        m[at] = (byte) length;
        m[at + 1] = (byte) (length >> 8);
        m[at + 2] = (byte) length;
        m[at + 3] = (byte) (length >> 8);
        put32(m, at + 4, offset);
    }

    private static byte[] field(byte[] m, int at) {
        int length = (m[at] & 0xff) | (m[at + 1] & 0xff) << 8;
        int offset = le32(m, at + 4);
        return offset < 0 || offset + length > m.length ? new byte[0] : Arrays.copyOfRange(m, offset, offset + length);
    }

    private static String text(byte[] b, boolean unicode) {
        return new String(b, unicode ? StandardCharsets.UTF_16LE : StandardCharsets.ISO_8859_1);
    }

    private static int le32(byte[] b, int at) {
        return (b[at] & 0xff) | (b[at + 1] & 0xff) << 8 | (b[at + 2] & 0xff) << 16 | (b[at + 3] & 0xff) << 24;
    }

    private static void put32(byte[] b, int at, int v) {
        for (int i = 0; i < 4; i++) b[at + i] = (byte) (v >>> (8 * i));
    }

    private static byte[] hmac(byte[] key, byte[] data) {
        try {
            Mac mac = Mac.getInstance("HmacMD5");
            mac.init(new SecretKeySpec(key, "HmacMD5"));
            return mac.doFinal(data);
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    /** MD4 (RFC 1320), which the JDK does not offer as a public digest. */
    static byte[] md4(byte[] input) {
        int n = ((input.length + 8) / 64 + 1) * 64;
        byte[] msg = Arrays.copyOf(input, n);
        msg[input.length] = (byte) 0x80;
        long bits = (long) input.length * 8;
        for (int i = 0; i < 8; i++) msg[n - 8 + i] = (byte) (bits >>> (8 * i));
        int a = 0x67452301, b = 0xefcdab89, c = 0x98badcfe, d = 0x10325476;
        int[] x = new int[16];
        for (int off = 0; off < n; off += 64) {
            for (int i = 0; i < 16; i++) x[i] = le32(msg, off + 4 * i);
            int aa = a, bb = b, cc = c, dd = d;
            int[] s1 = {3, 7, 11, 19}, s2 = {3, 5, 9, 13}, s3 = {3, 9, 11, 15};
            for (int i = 0; i < 16; i++) {
                int t = a + ((b & c) | (~b & d)) + x[i];
                a = d; d = c; c = b; b = Integer.rotateLeft(t, s1[i % 4]);
            }
            for (int i = 0; i < 16; i++) {
                int k = (i % 4) * 4 + i / 4;
                int t = a + ((b & c) | (b & d) | (c & d)) + x[k] + 0x5a827999;
                a = d; d = c; c = b; b = Integer.rotateLeft(t, s2[i % 4]);
            }
            int[] order = {0, 8, 4, 12, 2, 10, 6, 14, 1, 9, 5, 13, 3, 11, 7, 15};
            for (int i = 0; i < 16; i++) {
                int t = a + (b ^ c ^ d) + x[order[i]] + 0x6ed9eba1;
                a = d; d = c; c = b; b = Integer.rotateLeft(t, s3[i % 4]);
            }
            a += aa; b += bb; c += cc; d += dd;
        }
        byte[] out = new byte[16];
        put32(out, 0, a);
        put32(out, 4, b);
        put32(out, 8, c);
        put32(out, 12, d);
        return out;
    }
}
