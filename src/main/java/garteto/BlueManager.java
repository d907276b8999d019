package garteto;

import java.security.SecureRandom;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import javax.crypto.Cipher;

/*
 * The TLV builders and date formats are the package's own. The swiper is a device: its connect state, its links
 * (ConnectDevice, BleDevice), receive/transceive, reset and disconnect are a plain stand-in swiper holding one card.
 * It checks each command frame (see CryptoUtil) and answers 02 | cmd | sub | 00 | status | TLVs computed from the
 * command: a card read gives the card and echoes amount and date; a PBOC command gives the tags its DF35 list asks for.
 */
public class BlueManager {

    public static final SimpleDateFormat dateFormat = new SimpleDateFormat("yyMMdd", Locale.US);
    public static final SimpleDateFormat timeFormat = new SimpleDateFormat("HHmmss", Locale.US);

    /** BER-TLV hex: tag, length (short form, or 81/82 long form), value. */
    public static String tlv(String tag, String value) {
        int n = value.length() / 2;
        return tag + String.format(n < 0x80 ? "%02X" : n < 0x100 ? "81%02X" : "82%04X", n) + value;
    }

    public static String buildTlv(String tag, String value) {
        return tlv(tag, value);
    }

    /** As tlv, but nothing for an absent or empty value (the elements of field 55). */
    public static String tlvField(String tag, String value) {
        return value == null || value.isEmpty() ? "" : tlv(tag, value);
    }

    public static String buildTlvField(String tag, String value) {
        return tlvField(tag, value);
    }

    private static final String PAN = "6521501234567890", TRACK2 = PAN + "D2812220100000000F";
    private static final String[] CARD = {"9F33", "E0E1C8", "95", "0000000000", "9F1A", "0356", "5F2A", "0356",
            "82", "7C00", "84", "A0000005241010", "9F06", "A0000005241010", "9F07", "FF00", "9F08", "0002", "9F09", "0002",
            "9F10", "06010A03A00000", "9F27", "80", "9F34", "420300", "9F35", "22", "9B", "E800", "5A", PAN, "57", TRACK2,
            "5F24", "281231", "5F34", "01", "42", "652150"};

    public byte[] cryptoKey = LogUtil.hexToBytes("00112233445566778899AABBCCDDEEFF");
    public byte[] sessionKey = LogUtil.hexToBytes("0F1E2D3C4B5A69788796A5B4C3D2E1F0");
    public byte[] sendBytes, encryptedCmd;
    public boolean isBle;
    public final ConnectDevice connectDevice = new ConnectDevice(this);
    public final BleDevice bleDevice = new BleDevice(this);
    private int atc;

    public byte[] receive(byte[] frame, int timeout) {
        if (isBle) {
            byte[] reply = bleDevice.link.send(frame, timeout);
            return reply.length > 1 ? reply : null;
        }
        return connectDevice.link.send(frame, timeout) == frame.length ? connectDevice.link.reply : null;
    }

    public byte[] transceive(byte[] frame, int timeout) {
        return receive(frame, timeout);
    }

    public void reset() {
        sendBytes = encryptedCmd = connectDevice.link.reply = null;
    }

    public void disconnect() {
        connectDevice.connected = connectDevice.link.ready = bleDevice.link.ready = false;
    }

    synchronized byte[] answer(byte[] f) {
        int n = f.length - 4;
        boolean encrypted = (f[3] & 1) != 0;
        byte[] key = encrypted ? sessionKey : cryptoKey;
        String status = "01", data = "";
        if (f[0] == 2 && Arrays.equals(Arrays.copyOf(CryptoUtil.mac(key, Arrays.copyOfRange(f, 1, n)), 4), Arrays.copyOfRange(f, n, f.length))) {
            byte[] d = Arrays.copyOfRange(f, 4, n);
            Map<String, String> cmd = LogUtil.tlvToMap(LogUtil.parseTlv(encrypted ? CryptoUtil.aes(Cipher.DECRYPT_MODE, key, d) : d));
            status = "00";
            if (f[1] == (byte) 0xD1) {
                data = tlv("5A", PAN) + tlv("57", TRACK2) + tlv("5F24", "281231") + tlv("5F34", "01")
                        + tlvField("9F02", cmd.get("03")) + tlvField("9A", cmd.get("04"));
            } else if (f[1] == 0x1C) {
                data = tlv("01", pboc(LogUtil.tlvToMap(LogUtil.parseTlv(LogUtil.hexToBytes(cmd.get("01"))))));
            }
        }
        byte[] d = LogUtil.hexToBytes(data), r = new byte[6 + d.length];
        r[0] = 2;
        r[1] = f[1];
        r[2] = f[2];
        r[4] = (byte) status.charAt(0);
        r[5] = (byte) status.charAt(1);
        System.arraycopy(d, 0, r, 6, d.length);
        return r;
    }

    /** The card's answer to a PBOC command: the tags its DF35 list asks for, in that order. */
    private String pboc(Map<String, String> cmd) {
        Map<String, String> c = new HashMap<>();
        for (int i = 0; i < CARD.length; i += 2) c.put(CARD[i], CARD[i + 1]);
        atc++;
        byte[] un = new byte[4];
        new SecureRandom().nextBytes(un);
        c.put("9A", cmd.get("9A"));
        c.put("9C", cmd.getOrDefault("9C", "00"));
        c.put("9F02", cmd.getOrDefault("9F02", "000000000000"));
        c.put("9F03", cmd.get("9F03"));
        c.put("9F36", String.format("%04X", atc));
        c.put("9F41", String.format("%08d", atc));
        c.put("9F37", LogUtil.bytesToHex(un));
        String arqcData = c.get("9F02") + c.get("9F03") + c.get("9F1A") + c.get("95") + c.get("5F2A") + c.get("9A") + c.get("9C")
                + c.get("9F37") + c.get("82") + c.get("9F36");
        c.put("9F26", LogUtil.bytesToHex(Arrays.copyOf(CryptoUtil.mac(LogUtil.hexToBytes(PAN), LogUtil.hexToBytes(arqcData)), 8)));
        String tags = cmd.getOrDefault("DF35", ""), out = "";
        for (int i = 0; i < tags.length(); ) {
            int end = i + ((Integer.parseInt(tags.substring(i, i + 2), 16) & 0x1F) == 0x1F ? 4 : 2);
            out += tlvField(tags.substring(i, end), c.get(tags.substring(i, end)));
            i = end;
        }
        return out;
    }
}
