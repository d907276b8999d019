package garteto;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.logging.Logger;

/** Logging, hex/BCD and BER-TLV helpers of the swiper package. */
public final class LogUtil {

    public static void info(String tag, String msg) {
        Logger.getLogger(tag).info(msg);
    }

    public static void log(String tag, String msg) {
        info(tag, msg);
    }

    public static void warn(String tag, String msg) {
        Logger.getLogger(tag).warning(msg);
    }

    public static String bytesToHex(byte[] bytes) {
        StringBuilder sb = new StringBuilder();
        for (byte b : bytes) sb.append("0123456789ABCDEF".charAt(b >> 4 & 15)).append("0123456789ABCDEF".charAt(b & 15));
        return sb.toString();
    }

    public static byte[] hexToBytes(String hex) {
        if (hex.length() % 2 != 0) throw new IllegalArgumentException("odd hex: " + hex);
        byte[] b = new byte[hex.length() / 2];
        for (int i = 0; i < b.length; i++) b[i] = (byte) Integer.parseInt(hex.substring(2 * i, 2 * i + 2), 16);
        return b;
    }

    /** An amount in currency units ("12.5") as the 12 BCD digits of its minor units ("000000001250"), EMV n12. */
    public static String toBcd(String amount) {
        String s = new BigDecimal(amount.trim()).movePointRight(2).setScale(0, RoundingMode.HALF_UP).toPlainString();
        return "000000000000".substring(s.length()) + s;
    }

    /**
     * The BER-TLV objects of one level (multi-byte tags, short and 81/82/83 long-form lengths, '00' padding between
     * objects skipped; constructed values are kept whole). Null if there are none or the data is malformed.
     */
    public static ArrayList<TlvEntry> parseTlv(byte[] b) {
        ArrayList<TlvEntry> list = new ArrayList<>();
        int i = 0;
        while (i < b.length) {
            if (b[i] == 0) {
                i++;
                continue;
            }
            int start = i;
            if ((b[i++] & 0x1F) == 0x1F) {
                while (i < b.length && (b[i] & 0x80) != 0) i++;
                i++;
            }
            int tagEnd = i;
            if (i >= b.length) return null;
            int len = b[i++] & 0xFF;
            if (len > 0x80) {
                int n = len - 0x80;
                if (n > 3 || i + n > b.length) return null;
                for (len = 0; n > 0; n--) len = len << 8 | b[i++] & 0xFF;
            } else if (len == 0x80) {
                return null;
            }
            if (len > b.length - i) return null;
            list.add(new TlvEntry(bytesToHex(Arrays.copyOfRange(b, start, tagEnd)), bytesToHex(Arrays.copyOfRange(b, i, i + len))));
            i += len;
        }
        return list.isEmpty() ? null : list;
    }

    public static ArrayList<TlvEntry> parseTlvs(byte[] b) {
        return parseTlv(b);
    }

    public static Map<String, String> tlvToMap(ArrayList<TlvEntry> list) {
        if (list == null) return null;
        Map<String, String> map = new LinkedHashMap<>();
        for (TlvEntry e : list) map.put(e.tag, e.value);
        return map;
    }

    public static Map<String, String> toTlvMap(ArrayList<TlvEntry> list) {
        return tlvToMap(list);
    }
}
