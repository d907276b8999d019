/*
 * Builds a TLV request from the controller's amount, timeout and trade type, wraps it with the
 * manager's key and sends it, passing timeout plus 10 to receive. It then maps the reply into a
 * result map whose "0000" entry holds a status code. busy is true during the exchange and is
 * cleared after controller.result is set, just before the handler gets message 1014. If
 * blueManager is null, it returns at once without touching busy, result or the handler.
 */
package garteto;

import java.util.ArrayList;
import java.util.Date;
import java.util.Map;

/**
 * 启动刷卡器
 */
public final class StartSwiperTask implements Runnable {

    public final SwipeController controller;
    /**
     * Cast to int in run; only its low byte goes into the request.
     */
    public final long timeout;

    public StartSwiperTask(SwipeController swipeController, long j) {
        controller = swipeController;
        timeout = j;
    }

    @Override
    public final void run() {
        if (controller.blueManager == null) {
            LogUtil.warn("CAFSwipeController", "startCSwiper... mBlueManager is null");
            return;
        }
        // Set before any I/O and cleared only at the end of run, so it covers the whole blocking
        // exchange.
        controller.busy = true;
        SwipeController swipeController3 = controller;
        BlueManager blueManager = swipeController3.blueManager;
        String amount = controller.amount;
        int timeout = (int) this.timeout;
        int tradeType = controller.tradeType;
        Map<String, String> result = StringUtil.logAndCreateMap("BlueManager", "startCSwiper...");
        blueManager.reset();
        // Field 01 is always "03", which is 3 padded to two digits.
        String typeField = BlueManager.tlv("01", String.format("%02d", 3));
        // 超时时间取两位十六进制
        String timeoutHex = Integer.toHexString(timeout);
        // Keeps exactly two hex digits: 5 becomes "05", and 300 (0x12c) becomes "2c", so values
        // above 255 wrap.
        int length = timeoutHex.length();
        if (length == 1) {
            timeoutHex = StringUtil.concat("0", timeoutHex);
        } else if (length > 2) {
            timeoutHex = timeoutHex.substring(length - 2);
        }
        // Field 03 is the BCD amount, or twelve zeros when amount is null or empty. Field 05 is
        // "31" only for trade type 4, otherwise "00".
        byte[] bytes = LogUtil.hexToBytes(typeField + BlueManager.tlv("02", timeoutHex) + BlueManager.tlv("03", (amount != null && amount.length() != 0) ? LogUtil.toBcd(amount) : "000000000000")
                + BlueManager.tlv("04", BlueManager.dateFormat.format(new Date())) + BlueManager.tlv("05", tradeType == 4 ? "31" : "00"));
        blueManager.sendBytes = CryptoUtil.wrap('\u00d1', '!', blueManager.cryptoKey, bytes);
        // Blocks until a reply arrives or the timeout passed here runs out; a null result is
        // treated as failure below.
        byte[] receiveRes = blueManager.receive(blueManager.sendBytes, timeout + 10);
        StringUtil.logBytes(receiveRes, StringUtil.newBuilder("receiveRes::"), "BlueManager");
        if (receiveRes != null) {
            // A bare two-byte reply of ASCII "07" maps to 0002, the same as status "07" in a
            // longer reply.
            if (receiveRes.length == 2 && receiveRes[0] == 48 && receiveRes[1] == 55) {
                result.put("0000", "0002");
            } else if (receiveRes.length > 5) {
                // Longer replies carry command bytes at indices 1 and 2, status at 4 and 5, and
                // TLV data from index 6.
                byte command = receiveRes[1];
                byte subCommand = receiveRes[2];
                byte status1 = receiveRes[4];
                byte status2 = receiveRes[5];
                String code;
                // 29 and 8 equal the two chars CancelTransTask passes to wrap. Status "00" here
                // gives 0007; anything else gives 0001.
                if (command == 29 && subCommand == 8) {
                    if (status1 != 48 || status2 != 48) {
                        result.put("0000", "0001");
                    } else {
                        code = "0007";
                        result.put("0000", code);
                    }
                } else if (status1 == 48 && status2 == 48) {
                    result.put("0000", "0000");
                    // Parses bytes from index 6 on as TLV. If parsing or conversion yields null,
                    // the map keeps only "0000".
                    int dataLength = receiveRes.length - 6;
                    byte[] bArr2 = new byte[dataLength];
                    System.arraycopy(receiveRes, 6, bArr2, 0, dataLength);
                    ArrayList<TlvEntry> parseTlv = LogUtil.parseTlv(bArr2);
                    if (parseTlv != null) {
                        Map<String, String> tlvToMap = LogUtil.tlvToMap(parseTlv);
                        if (tlvToMap != null) {
                            result.putAll(tlvToMap);
                        }
                    }
                } else if (status1 == 48 && status2 == 55) {
                    result.put("0000", "0002");
                } else {
                    // Status "08" gives 0006; any other status pair is stored as its hex text.
                    code = status1 == 48 && status2 == 56 ? "0006" : LogUtil.bytesToHex(new byte[]{status1, status2});
                    result.put("0000", code);
                }
            } else {
                // Replies of two to five bytes that are not "07" are failures.
                result.put("0000", "0001");
            }
        } else {
            result.put("0000", "0001");
        }
        controller.result = result;
        // Cleared after result is stored, so a handler reading result on 1014 sees the finished
        // map.
        controller.busy = false;
        LogUtil.info("CAFSwipeController", "startCSwiper end......");
        controller.handler.sendEmptyMessage(1014);
    }
}
