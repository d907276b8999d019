package garteto;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

/**
 * PBOC标准交易
 */
public final class PbocStandTransTask2 implements Runnable {

    public final SwipeContext controller;

    public PbocStandTransTask2(SwipeContext swipeContext) {
        controller = swipeContext;
    }

    @Override
    public final void run() {
        LogUtil.info("CAFSwipeController", StringUtil.newBuilder("dealPBOCStandTrans before...").append(String.valueOf(this.controller.swipeController.tradeType)).toString());
        SwipeController swipeController = this.controller.swipeController;
        BlueManager blueManager = swipeController.blueManager;
        int transaction = this.controller.swipeController.tradeType;
        String amount = this.controller.swipeController.amount;
        int transTypeCase = this.controller.swipeController.transTypeCase;
        LogUtil.info("BlueManager", "dealPBOCStandTrans...tradeType::" + transaction + "::money::" + amount + "\tTransTypeCase:" + transTypeCase);

        Map<String, String> resultMap = new HashMap<>();
        String dateStr = BlueManager.dateFormat.format(new Date());
        String timeStr = BlueManager.timeFormat.format(new Date());
        String tagList = "9F33959F1A9A9F37829F369F269F109C9F025F2A9F039F349F27849F74DF75DF785A575F245F349F359F419F069F07429F089F099B";
        String amountField;
        String processCode;
        if (transTypeCase == 1) {
            if (transaction == 4) {
                amountField = "000000000000";
                processCode = "31";
                tagList = "9F33959F1A9A9F37829F369F269F109C9F025F2A9F039F349F27849F74DF75DF785A575F245F349F359F419F069F07429F089F099B";
            } else if (transaction == 2) {
                amountField = LogUtil.toBcd(amount);
                LogUtil.info("BlueManager", "dealPBOCStandTrans...v2::" + amountField);
                processCode = "01";
                tagList = "9F33959F1A9A9F37829F369F269F109C9F025F2A9F039F349F27849F74DF75DF785A575F245F349F359F419F069F07429F089F099B";
            } else if (transaction != 3) {
                amountField = "";
                processCode = "";
                tagList = "";
            } else {
                amountField = LogUtil.toBcd(amount);
                processCode = "20";
                tagList = "9F33959F1A9A9F37829F369F269F109C9F025F2A9F039F349F27849F74DF75DF785A575F245F349F359F419F069F07429F089F099B";
            }
        } else if (transaction != 0 && transaction != 1 && transaction != 9 && transaction != 20) {
            if (transaction != 30 && transaction != 31) {
                amountField = "";
                processCode = "";
            } else {
                transaction = 4;
                processCode = "31";
                amountField = "000000000000";
            }
        } else {
            transaction = 2;
            amountField = LogUtil.toBcd(amount);
            processCode = "01";
        }
        String tlvStr = (dateStr != null && !"".equals(dateStr) ? BlueManager.tlv("9A", dateStr) : "")
                + (timeStr != null && !"".equals(timeStr) ? BlueManager.tlv("9F21", timeStr) : "")
                + (amountField != null && !"".equals(amountField) ? BlueManager.tlv("9F02", amountField) : "") + BlueManager.tlv("9F03", "000000000000")
                + ("".equals(processCode) ? "" : BlueManager.tlv("9C", processCode)) + BlueManager.tlv("DF7C", "01") + BlueManager.tlv("DF70", "00") + BlueManager.tlv("DF71", "06")
                + BlueManager.tlv("DF72", "01") + BlueManager.tlv("DF73", "00") + ("".equals(tagList) ? "" : BlueManager.tlv("DF35", tagList));
        LogUtil.info("BlueManager", "tlvStr::" + tlvStr);
        byte[] bytes = LogUtil.hexToBytes(BlueManager.tlv("01", tlvStr));
        blueManager.sendBytes = CryptoUtil.wrap('\u001c', '\u0005', blueManager.cryptoKey, bytes);
        byte[] receiveRes = blueManager.receive(blueManager.sendBytes, 0);
        StringUtil.logBytes(receiveRes, StringUtil.newBuilder("receiveRes::"), "BlueManager");
        if (receiveRes != null) {
            if (receiveRes.length == 2 && receiveRes[0] == 48 && receiveRes[1] == 55) {
                resultMap.put("0000", "0002");
            } else if (receiveRes.length > 5) {
                byte status1 = receiveRes[4];
                byte status2 = receiveRes[5];
                // 状态码 "00" 表示成功
                if (status1 == 48 && status2 == 48) {
                    resultMap.put("0000", "0000");
                    int dataLength = receiveRes.length - 6;
                    byte[] tlvBytes = new byte[dataLength];
                    System.arraycopy(receiveRes, 6, tlvBytes, 0, dataLength);
                    ArrayList<TlvEntry> parseTlv = LogUtil.parseTlv(tlvBytes);
                    if (parseTlv == null) {
                        resultMap.put("0000", "0001");
                    } else {
                        String value = parseTlv.get(0).value;
                        if (value != null && !"".equals(value)) {
                            Map<String, String> cardData = LogUtil.tlvToMap(LogUtil.parseTlv(LogUtil.hexToBytes(value)));
                            if (cardData != null && cardData.size() > 1) {
                                cardData.put("57", cardData.get("57") == null ? "" : cardData.get("57"));
                                String cardBin = cardData.get("5A") == null ? "" : cardData.get("5A").substring(0, 6);
                                String expiry;
                                String field55;
                                if (transaction == 4) {
                                    String tag82 = cardData.get("82") == null ? "" : cardData.get("82");
                                    String tag84 = cardData.get("84") == null ? "" : cardData.get("84");
                                    String tag95 = cardData.get("95") == null ? "" : cardData.get("95");
                                    String tag9A = cardData.get("9A") == null ? "" : cardData.get("9A");
                                    String tag9C = cardData.get("9C") == null ? "" : cardData.get("9C");
                                    String tag5F2A = cardData.get("5F2A") == null ? "" : cardData.get("5F2A");
                                    String tag9F02 = cardData.get("9F02") == null ? "" : cardData.get("9F02");
                                    String tag9F03 = cardData.get("9F03") == null ? "" : cardData.get("9F03");
                                    String tag9F10 = cardData.get("9F10") == null ? "" : cardData.get("9F10");
                                    String tag9F1A = cardData.get("9F1A") == null ? "" : cardData.get("9F1A");
                                    String tag9F26 = cardData.get("9F26") == null ? "" : cardData.get("9F26");
                                    String tag9F27 = cardData.get("9F27") == null ? "" : cardData.get("9F27");
                                    String tag9F33 = cardData.get("9F33") == null ? "" : cardData.get("9F33");
                                    String tag9F34 = cardData.get("9F34") == null ? "" : cardData.get("9F34");
                                    String tag9F36 = cardData.get("9F36") == null ? "" : cardData.get("9F36");
                                    String tag9F37 = cardData.get("9F37") == null ? "" : cardData.get("9F37");
                                    String tag9F35 = cardData.get("9F35") == null ? "" : cardData.get("9F35");
                                    String tag9F41 = cardData.get("9F41") == null ? "" : cardData.get("9F41");
                                    String tag9F06 = cardData.get("9F06") == null ? "" : cardData.get("9F06");
                                    String tag9F07 = cardData.get("9F07") == null ? "" : cardData.get("9F07");
                                    if (cardData.get("42") != null && !"".equals(cardData.get("42"))) {
                                        cardBin = cardData.get("42");
                                    }
                                    String tag9F08 = cardData.get("9F08") == null ? "" : cardData.get("9F08");
                                    String tag9F09 = cardData.get("9F09") == null ? "" : cardData.get("9F09");
                                    String tag5F34 = cardData.get("5F34") == null ? "" : cardData.get("5F34");
                                    expiry = cardData.get("5F24") == null ? "" : cardData.get("5F24").substring(0, 4);
                                    field55 = BlueManager.tlvField("9F33", tag9F33) + BlueManager.tlvField("95", tag95) + BlueManager.tlvField("9F1A", tag9F1A) + BlueManager.tlvField("9A", tag9A)
                                            + BlueManager.tlvField("9F37", tag9F37) + BlueManager.tlvField("82", tag82) + BlueManager.tlvField("9F36", tag9F36)
                                            + BlueManager.tlvField("9F26", tag9F26) + BlueManager.tlvField("9F10", tag9F10) + BlueManager.tlvField("9C", tag9C)
                                            + BlueManager.tlvField("9F02", tag9F02) + BlueManager.tlvField("5F2A", tag5F2A) + BlueManager.tlvField("9F03", tag9F03)
                                            + BlueManager.tlvField("9F34", tag9F34) + BlueManager.tlvField("9F27", tag9F27) + BlueManager.tlvField("84", tag84)
                                            + BlueManager.tlvField("9F35", tag9F35) + BlueManager.tlvField("9F41", tag9F41) + BlueManager.tlvField("9F06", tag9F06)
                                            + BlueManager.tlvField("9F07", tag9F07) + BlueManager.tlvField("42", cardBin) + BlueManager.tlvField("9F08", tag9F08) + BlueManager.tlvField("9F09", tag9F09)
                                            + BlueManager.tlvField("5F34", tag5F34) + "9F1E083132333435363738";
                                } else if (transaction == 2) {
                                    String tag82 = cardData.get("82") == null ? "" : cardData.get("82");
                                    String tag84 = cardData.get("84") == null ? "" : cardData.get("84");
                                    String tag95 = cardData.get("95") == null ? "" : cardData.get("95");
                                    String tag9A = cardData.get("9A") == null ? "" : cardData.get("9A");
                                    String tag9C = cardData.get("9C") == null ? "" : cardData.get("9C");
                                    String tag5F2A = cardData.get("5F2A") == null ? "" : cardData.get("5F2A");
                                    String tag9F02 = cardData.get("9F02") == null ? "" : cardData.get("9F02");
                                    String tag9F03 = cardData.get("9F03") == null ? "" : cardData.get("9F03");
                                    String tag9F10 = cardData.get("9F10") == null ? "" : cardData.get("9F10");
                                    String tag9F1A = cardData.get("9F1A") == null ? "" : cardData.get("9F1A");
                                    String tag9F26 = cardData.get("9F26") == null ? "" : cardData.get("9F26");
                                    String tag9F27 = cardData.get("9F27") == null ? "" : cardData.get("9F27");
                                    String tag9F33 = cardData.get("9F33") == null ? "" : cardData.get("9F33");
                                    String tag9F34 = cardData.get("9F34") == null ? "" : cardData.get("9F34");
                                    String tag9F36 = cardData.get("9F36") == null ? "" : cardData.get("9F36");
                                    String tag9F37 = cardData.get("9F37") == null ? "" : cardData.get("9F37");
                                    String tag9F35 = cardData.get("9F35") == null ? "" : cardData.get("9F35");
                                    String tag9F41 = cardData.get("9F41") == null ? "" : cardData.get("9F41");
                                    expiry = cardData.get("5F24") == null ? "" : cardData.get("5F24").substring(0, 4);
                                    String tag9F06 = cardData.get("9F06") == null ? "" : cardData.get("9F06");
                                    String tag9F07 = cardData.get("9F07") == null ? "" : cardData.get("9F07");
                                    String tag42 = cardData.get("42") != null && !"".equals(cardData.get("42")) ? cardData.get("42") : cardBin;
                                    String tag9F08 = cardData.get("9F08") == null ? "" : cardData.get("9F08");
                                    String tag9F09 = cardData.get("9F09") == null ? "" : cardData.get("9F09");
                                    String tag5F34 = cardData.get("5F34") == null ? "" : cardData.get("5F34");
                                    field55 = BlueManager.tlvField("9F33", tag9F33) + BlueManager.tlvField("95", tag95) + BlueManager.tlvField("9F1A", tag9F1A) + BlueManager.tlvField("9A", tag9A)
                                            + BlueManager.tlvField("9F37", tag9F37) + BlueManager.tlvField("82", tag82) + BlueManager.tlvField("9F36", tag9F36)
                                            + BlueManager.tlvField("9F26", tag9F26) + BlueManager.tlvField("9F10", tag9F10) + BlueManager.tlvField("9C", tag9C)
                                            + BlueManager.tlvField("9F02", tag9F02) + BlueManager.tlvField("5F2A", tag5F2A) + BlueManager.tlvField("9F03", tag9F03)
                                            + BlueManager.tlvField("9F34", tag9F34) + BlueManager.tlvField("9F27", tag9F27) + BlueManager.tlvField("84", tag84)
                                            + BlueManager.tlvField("9F35", tag9F35) + BlueManager.tlvField("9F41", tag9F41) + BlueManager.tlvField("9F06", tag9F06)
                                            + BlueManager.tlvField("9F07", tag9F07) + BlueManager.tlvField("42", tag42) + BlueManager.tlvField("9F08", tag9F08)
                                            + BlueManager.tlvField("9F09", tag9F09) + BlueManager.tlvField("5F34", tag5F34) + "9F1E083132333435363738";
                                } else if (transaction == 3) {
                                    String tag82 = cardData.get("82") == null ? "" : cardData.get("82");
                                    String tag84 = cardData.get("84") == null ? "" : cardData.get("84");
                                    String tag95 = cardData.get("95") == null ? "" : cardData.get("95");
                                    String tag9A = cardData.get("9A") == null ? "" : cardData.get("9A");
                                    String tag9C = cardData.get("9C") == null ? "" : cardData.get("9C");
                                    String tag5F2A = cardData.get("5F2A") == null ? "" : cardData.get("5F2A");
                                    String tag9F02 = cardData.get("9F02") == null ? "" : cardData.get("9F02");
                                    String tag9F03 = cardData.get("9F03") == null ? "" : cardData.get("9F03");
                                    String tag9F10 = cardData.get("9F10") == null ? "" : cardData.get("9F10");
                                    String tag9F1A = cardData.get("9F1A") == null ? "" : cardData.get("9F1A");
                                    String tag9F26 = cardData.get("9F26") == null ? "" : cardData.get("9F26");
                                    String tag9F27 = cardData.get("9F27") == null ? "" : cardData.get("9F27");
                                    String tag9F33 = cardData.get("9F33") == null ? "" : cardData.get("9F33");
                                    String tag9F34 = cardData.get("9F34") == null ? "" : cardData.get("9F34");
                                    String tag9F36 = cardData.get("9F36") == null ? "" : cardData.get("9F36");
                                    String tag9F37 = cardData.get("9F37") == null ? "" : cardData.get("9F37");
                                    String tag9F35 = cardData.get("9F35") == null ? "" : cardData.get("9F35");
                                    String tag9F41 = cardData.get("9F41") == null ? "" : cardData.get("9F41");
                                    expiry = cardData.get("5F24") == null ? "" : cardData.get("5F24").substring(0, 4);
                                    String tag9F06 = cardData.get("9F06") == null ? "" : cardData.get("9F06");
                                    String tag9F07 = cardData.get("9F07") == null ? "" : cardData.get("9F07");
                                    String tag42 = cardData.get("42") != null && !"".equals(cardData.get("42")) ? cardData.get("42") : cardBin;
                                    String tag9F08 = cardData.get("9F08") == null ? "" : cardData.get("9F08");
                                    String tag9F09 = cardData.get("9F09") == null ? "" : cardData.get("9F09");
                                    String tag5F34 = cardData.get("5F34") == null ? "" : cardData.get("5F34");
                                    field55 = BlueManager.tlvField("9F33", tag9F33) + BlueManager.tlvField("95", tag95) + BlueManager.tlvField("9F1A", tag9F1A) + BlueManager.tlvField("9A", tag9A)
                                            + BlueManager.tlvField("9F37", tag9F37) + BlueManager.tlvField("82", tag82) + BlueManager.tlvField("9F36", tag9F36)
                                            + BlueManager.tlvField("9F26", tag9F26) + BlueManager.tlvField("9F10", tag9F10) + BlueManager.tlvField("9C", tag9C)
                                            + BlueManager.tlvField("9F02", tag9F02) + BlueManager.tlvField("5F2A", tag5F2A) + BlueManager.tlvField("9F03", tag9F03)
                                            + BlueManager.tlvField("9F34", tag9F34) + BlueManager.tlvField("9F27", tag9F27) + BlueManager.tlvField("84", tag84)
                                            + BlueManager.tlvField("9F35", tag9F35) + BlueManager.tlvField("9F41", tag9F41) + BlueManager.tlvField("9F06", tag9F06)
                                            + BlueManager.tlvField("9F07", tag9F07) + BlueManager.tlvField("42", tag42) + BlueManager.tlvField("9F08", tag9F08)
                                            + BlueManager.tlvField("9F09", tag9F09) + BlueManager.tlvField("5F34", tag5F34) + "9F1E083132333435363738";
                                } else {
                                    expiry = "";
                                    field55 = "";
                                }
                                cardData.put("55", field55);
                                cardData.put("5F24", expiry);
                                resultMap.putAll(cardData);
                            } else {
                                if (cardData != null && cardData.containsKey("DF75")) {
                                    swipeController.result = cardData;
                                    this.controller.swipeController.handler.sendEmptyMessage(1026);
                                    return;
                                }
                                resultMap.put("0000", "0001");
                            }
                        } else {
                            resultMap.put("0000", "0001");
                        }
                    }
                } else {
                    String code;
                    if (status1 == 48 && status2 == 55) {
                        code = "0002";
                    } else if (status1 == 48 && status2 == 50 || status1 == 48 && status2 == 54) {
                        code = "0003";
                    } else {
                        code = "0001";
                    }
                    resultMap.put("0000", code);
                }
            } else {
                resultMap.put("0000", "0001");
            }
        } else {
            resultMap.put("0000", "0001");
        }
        swipeController.result = resultMap;
        this.controller.swipeController.handler.sendEmptyMessage(1026);
    }
}
