package garteto;

import java.security.GeneralSecurityException;
import java.util.Arrays;
import javax.crypto.Cipher;
import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

/**
 * Command frames for the swiper: 02 | cmd | sub | flags | data | MAC, the MAC being the first 4 bytes of HmacSHA256
 * under the key over cmd..data; flags bit 0 marks data AES-encrypted under that key.
 */
public final class CryptoUtil {

    public static byte[] wrap(char cmd, char sub, byte[] key, byte[] data) {
        return frame(cmd, sub, 0, key, data);
    }

    public static byte[] encrypt(char cmd, char sub, byte[] key, byte[] data) {
        return frame(cmd, sub, 1, key, aes(Cipher.ENCRYPT_MODE, key, data));
    }

    private static byte[] frame(char cmd, char sub, int flags, byte[] key, byte[] data) {
        int n = data.length + 4;
        byte[] f = new byte[n + 4];
        f[0] = 2;
        f[1] = (byte) cmd;
        f[2] = (byte) sub;
        f[3] = (byte) flags;
        System.arraycopy(data, 0, f, 4, data.length);
        System.arraycopy(mac(key, Arrays.copyOfRange(f, 1, n)), 0, f, n, 4);
        return f;
    }

    static byte[] mac(byte[] key, byte[] data) {
        try {
            Mac mac = Mac.getInstance("HmacSHA256");
            mac.init(new SecretKeySpec(key, "HmacSHA256"));
            return mac.doFinal(data);
        } catch (GeneralSecurityException e) {
            throw new IllegalStateException(e);
        }
    }

    static byte[] aes(int mode, byte[] key, byte[] data) {
        try {
            Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
            cipher.init(mode, new SecretKeySpec(key, "AES"));
            return cipher.doFinal(data);
        } catch (GeneralSecurityException e) {
            throw new IllegalStateException(e);
        }
    }
}
