package garteto;

import java.util.HashMap;
import java.util.Map;

public final class StringUtil {

    public static String concat(String a, String b) {
        return a + b;
    }

    public static StringBuilder newBuilder(String text) {
        return new StringBuilder(text);
    }

    public static Map<String, String> logAndCreateMap(String tag, String msg) {
        LogUtil.info(tag, msg);
        return new HashMap<>();
    }

    public static void logBytes(byte[] bytes, StringBuilder prefix, String tag) {
        LogUtil.info(tag, prefix.append(bytes == null ? "null" : LogUtil.bytesToHex(bytes)).toString());
    }

    public static void logHex(byte[] bytes, StringBuilder prefix, String tag) {
        logBytes(bytes, prefix, tag);
    }
}
