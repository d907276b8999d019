/*
 * Runs one card transaction against a reader reached through the controller's BlueManager, and
 * hands the outcome back to the controller. run() reads the trade type, amount and transTypeCase
 * from the shared SwipeController and maps them to an amount and a 9C value. It packs these with
 * date, time and fixed settings into a TLV string, wraps it in tag 01, encrypts it with the
 * manager's session key and sends it with transceive. The reply becomes a status under key "0000";
 * on success the card's nested TLV data is copied into the result, with a rebuilt field 55 and a
 * shortened 5F24. Each normal exit stores a map in controller.result before sending message 1026
 * to controller.handler, so the handler should read result only after that message.
 */
package garteto;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

/**
 * Holds no state beyond owner. Every input and output goes through owner.controller and its
 * blueManager, including blueManager.encryptedCmd, which each run overwrites.
 */
public final class PbocStandTransTask implements Runnable {

    /**
     * Its controller supplies transType, money, transTypeCase, blueManager, result and handler.
     * These are read when run() executes, not at construction, so changes made to the controller
     * before the task runs are seen.
     */
    public final SwipeContext owner;

    /**
     * Only stores the context; nothing is read from it until run().
     */
    public PbocStandTransTask(SwipeContext owner) {
        this.owner = owner;
    }

    /**
     * Builds, sends and decodes one request. The status ends up in resultMap under key "0000",
     * except on the early DF75 exit, where the decoded card map is posted as it is.
     */
    @Override
    public final void run() {
        // Logs the controller's transType before the second switch below can remap the local copy.
        LogUtil.log("CAFSwipeController", StringUtil.newBuilder("dealPBOCStandTrans before...").append(String.valueOf(this.owner.controller.transType)).toString());
        SwipeController controller = owner.controller;
        // The controller's blueManager supplies the sessionKey and the transceive channel, and
        // receives the encrypted command in encryptedCmd.
        BlueManager dotnetManager = controller.blueManager;
        // tradeType is a local copy, so remapping it below leaves controller.transType unchanged
        // while steering the reply handling.
        int tradeType = owner.controller.transType;
        // money is only converted on the sale and refund paths; query paths send twelve zeros and
        // never read it.
        String amount = owner.controller.money;
        // Selects which of the two switches below interprets tradeType; only the value 1 takes the
        // first one.
        int transTypeCase = owner.controller.transTypeCase;
        LogUtil.log("BlueManager", "dealPBOCStandTrans_RFCard...tradeType::" + tradeType + "::money::" + amount + "\tTransTypeCase:" + transTypeCase);
        // Collects the outcome. Key "0000" carries the status code, and on success the card's tags
        // are added beside it.
        Map<String, String> resultMap = new HashMap<String, String>();
        // Date and time come from BlueManager's shared formatters and are sent as tags 9A and
        // 9F21.
        String transDate = BlueManager.dateFormat.format(new Date());
        String transTime = BlueManager.timeFormat.format(new Date());
        String transAmount;
        String amountTag;
        // Default value for DF35. The transTypeCase != 1 path sends it unchanged, and cases 4, 2
        // and 3 of the first switch set it to the same string again.
        String tags = "9F33959F1A9A9F37829F369F269F109C9F025F2A9F039F349F27849F74DF75DF785A575F245F349F359F419F069F07429F089F099B";
        // With transTypeCase 1, transType must already be 4, 2 or 3. Any other transTypeCase maps
        // the controller's other trade codes onto 2 or 4.
        if (transTypeCase == 1) {
            switch (tradeType) {
                // Type 4 sends a zero amount of twelve digits, so the money field plays no part.
                case 4:
                    //查询余额
                    transAmount = "000000000000";
                    amountTag = "31";
                    tags = "9F33959F1A9A9F37829F369F269F109C9F025F2A9F039F349F27849F74DF75DF785A575F245F349F359F419F069F07429F089F099B";
                    break;
                // Types 2 and 3 both convert money with LogUtil.toBcd. They differ only in the 9C
                // value: 01 for type 2 and 20 for type 3.
                case 2:
                    //消费
                    transAmount = LogUtil.toBcd(amount);
                    LogUtil.log("BlueManager", "dealPBOCStandTrans...v2::" + String.valueOf(transAmount));
                    amountTag = "01";
                    tags = "9F33959F1A9A9F37829F369F269F109C9F025F2A9F039F349F27849F74DF75DF785A575F245F349F359F419F069F07429F089F099B";
                    break;
                case 3:
                    //退货
                    transAmount = LogUtil.toBcd(amount);
                    amountTag = "20";
                    tags = "9F33959F1A9A9F37829F369F269F109C9F025F2A9F039F349F27849F74DF75DF785A575F245F349F359F419F069F07429F089F099B";
                    break;
                // For an unknown type, amount, 9C and DF35 are all blank. The request below then
                // carries none of those three tags, but it is still sent.
                default:
                    transAmount = "";
                    amountTag = "";
                    tags = "";
                    break;
            }
        } else {
            // Here tradeType is also rewritten, so that the reply handling, which branches on 4, 2
            // and 3, treats these codes as a sale or a query.
            switch (tradeType) {
                // Codes 0, 1, 9 and 20 all become a sale (2) with 9C 01. For example, transType 9
                // is sent and decoded exactly like transTypeCase 1 with transType 2.
                case 0:
                case 1:
                case 9:
                case 20:
                    //消费
                    transAmount = LogUtil.toBcd(amount);
                    amountTag = "01";
                    tradeType = 2;
                    break;
                // Codes 30 and 31 become a query (4) with a zero amount and 9C 31.
                case 30:
                case 31:
                    transAmount = "000000000000";
                    amountTag = "31";
                    tradeType = 4;
                    break;
                // Other codes keep their tradeType and send no amount or 9C. Unlike the first
                // switch, tags keeps its default here, so DF35 is still sent. A code of 3
                // therefore reaches the refund branch of the reply handling.
                default:
                    transAmount = "";
                    amountTag = "";
                    break;
            }
        }
        // Optional tags are appended only when their value is non-empty. The date and time checks
        // pass whenever the formatters return text. 9F03 with a zero amount and the fixed settings
        // DF7C and DF70 to DF73 are always present. The order is date, time, amount, 9F03, 9C, the
        // fixed settings, then DF35.
        String dataSeg = ((transDate != null && !"".equals(transDate)) ?
                BlueManager.buildTlv("9A", transDate) : "")
                + ((transTime != null && !"".equals(transTime)) ?
                        BlueManager.buildTlv("9F21", transTime) : "")
                + ((transAmount != null && !"".equals(transAmount)) ?
                        BlueManager.buildTlv("9F02", transAmount) : "")
                + BlueManager.buildTlv("9F03", "000000000000")
                + ("".equals(amountTag) ? "" : BlueManager.buildTlv("9C", amountTag))
                + BlueManager.buildTlv("DF7C", "01")
                + BlueManager.buildTlv("DF70", "00")
                + BlueManager.buildTlv("DF71", "06")
                + BlueManager.buildTlv("DF72", "01")
                + BlueManager.buildTlv("DF73", "00")
                + ("".equals(tags) ? "" : BlueManager.buildTlv("DF35", tags));
        LogUtil.log("BlueManager", "tlvStr::" + String.valueOf(dataSeg));
        // The whole segment becomes the value of an outer tag 01, and the resulting hex text is
        // turned into bytes for encryption.
        byte[] bytes = LogUtil.hexToBytes(BlueManager.buildTlv("01", dataSeg));
        // Uses whatever sessionKey the manager holds at this moment. The encrypted array is kept
        // on the manager, and that same field is what the next line sends.
        dotnetManager.encryptedCmd = CryptoUtil.encrypt('\u001c', '\b', dotnetManager.sessionKey, bytes);
        // transceive returns the reply bytes directly, so run() does not finish until the exchange
        // does.
        byte[] receiveRes = dotnetManager.transceive(dotnetManager.encryptedCmd, 0);
        StringUtil.logHex(receiveRes, StringUtil.newBuilder("receiveRes::"), "BlueManager");
        // Replies are classified in this order. A null reply gives 0001. Exactly the two bytes
        // 0x30 0x37 (ASCII "07") give 0002. Any other reply of five bytes or fewer gives 0001.
        // Longer replies are judged by bytes 4 and 5. From here on, transAmount only holds the
        // status string.
        if (receiveRes == null) {
            // No reply at all is reported with the same code as an unknown status.
            transAmount = "0001" ;
            resultMap.put("0000", transAmount);
        } else if (receiveRes.length == 2 && receiveRes[0] == (byte)0x30 && receiveRes[1] == (byte)0x37) {
            // A bare two-byte 07 reply gets the same code as status 07 carried in a longer reply.
            transAmount = "0002";
            resultMap.put("0000", transAmount);
        } else if (receiveRes.length <= 5) {
            // Five bytes or fewer cannot reach the status bytes at indexes 4 and 5, so such
            // replies are failures.
            transAmount = "0001";
            resultMap.put("0000", transAmount);
        } else {
            // Bytes 0 to 3 are not inspected. Bytes 4 and 5 hold a two-character status, and the
            // TLV payload starts at byte 6. For example, a 20-byte reply with 0x30 0x30 at bytes 4
            // and 5 yields a 14-byte payload.
            byte respCode1 = receiveRes[4];
            byte respCode2 = receiveRes[5];
            if (respCode1 == (byte)0x30 && respCode2 == (byte)0x30) {
                // Success is recorded first. The failure paths inside this branch later overwrite
                // the same key with 0001.
                resultMap.put("0000", "0000");
                byte[] payload = new byte[receiveRes.length - 6];
                // Copies everything after the six header bytes. A reply of exactly six bytes gives
                // an empty payload.
                System.arraycopy(receiveRes, 6, payload, 0, receiveRes.length - 6);
                ArrayList<TlvEntry> tagList = LogUtil.parseTlvs(payload);
                // A payload that parseTlvs returns as null turns the recorded success back into
                // 0001.
                if (tagList == null) {
                    transAmount = "0001";
                    resultMap.put("0000", transAmount);
                } else {
                    // Only the first parsed entry is used, so a non-null list must hold at least
                    // one entry. Its value is itself hex text of further TLVs.
                    String resultData = tagList.get(0).value;
                    if (resultData != null && !"".equals(resultData)) {
                        // The inner hex is converted back to bytes and parsed a second time,
                        // giving the card's actual tags.
                        ArrayList<TlvEntry> list = LogUtil.parseTlvs(LogUtil.hexToBytes(resultData));
                        Map<String, String> resultTlv = LogUtil.toTlvMap(list);
                        // More than one tag counts as a card result. A map that fails this test
                        // but contains DF75, which then is its single entry, is posted as it is.
                        // Anything else is a failure.
                        if (resultTlv != null && resultTlv.size() > 1) {
                            String track2Data;
                            // After this step, 57 is present in the result in every case, as an
                            // empty string when the card sent none.
                            if (resultTlv.get("57") == null) {
                                track2Data = "";
                            } else {
                                track2Data = resultTlv.get("57");
                            }
                            resultTlv.put("57", track2Data);
                            // default for tag 42: the first six digits of the card number (5A)
                            String cardBin;
                            // Taking the six-character prefix needs 5A to be at least six
                            // characters long. When 5A is absent, cardBin is empty, and so is the
                            // fallback for 42.
                            if (resultTlv.get("5A") == null) {
                                cardBin = "";
                            } else {
                                cardBin = resultTlv.get("5A").substring(0, 6);
                            }
                            // Types 4, 2 and 3 run the same extraction: each tag missing from the
                            // card data becomes an empty string, and the values are packed into
                            // field 55 in one fixed order. The three branches differ only in the
                            // order their locals are filled, which does not change the output.
                            if (tradeType == 4) {
                                // Each local starts empty and is replaced only by a non-null map
                                // value, so none is null when passed to buildTlvField.
                                String tag84 = "";
                                String tag82 = "";
                                String tag95 = "";
                                String tag9A = "";
                                String tag9C = "";
                                String tag5F2A = "";
                                String tag9F02 = "";
                                String tag9F03 = "";
                                String tag9F10 = "";
                                String tag9F26 = "";
                                String tag9F27 = "";
                                String tag9F33 = "";
                                String tag9F1A = "";
                                String tag9F07 = "";
                                String tag9F34 = "";
                                String tag9F36 = "";
                                String tag9F37 = "";
                                String tag9F35 = "";
                                String tag9F41 = "";
                                String expiry = "";
                                String tag9F06 = "";
                                String tag9F08 = "";
                                String tag9F09 = "";
                                String tag5F34 = "";
                                // A tag the card did not return is passed on as an empty value
                                // rather than left out of the calls below.
                                if (resultTlv.get("82") == null) {
                                    tag82 = "";
                                } else {
                                    tag82 = resultTlv.get("82");
                                }

                                if (resultTlv.get("84") == null) {
                                    tag84 = "";
                                } else {
                                    tag84 = resultTlv.get("84");
                                }

                                if (resultTlv.get("95") == null) {
                                    tag95 = "";
                                } else {
                                    tag95 = resultTlv.get("95");
                                }

                                if (resultTlv.get("9A") == null) {
                                    tag9A = "";
                                } else {
                                    tag9A = resultTlv.get("9A");
                                }

                                if (resultTlv.get("9C") == null) {
                                    tag9C = "";
                                } else {
                                    tag9C = resultTlv.get("9C");
                                }

                                if (resultTlv.get("5F2A") == null) {
                                    tag5F2A = "";
                                } else {
                                    tag5F2A = resultTlv.get("5F2A");
                                }

                                if (resultTlv.get("9F02") == null) {
                                    tag9F02 = "";
                                } else {
                                    tag9F02 = resultTlv.get("9F02");
                                }

                                if (resultTlv.get("9F03") == null) {
                                    tag9F03 = "";
                                } else {
                                    tag9F03 = resultTlv.get("9F03");
                                }

                                if (resultTlv.get("9F10") == null) {
                                    tag9F10 = "";
                                } else {
                                    tag9F10 = resultTlv.get("9F10");
                                }

                                if (resultTlv.get("9F1A") == null) {
                                    tag9F1A = "";
                                } else {
                                    tag9F1A = resultTlv.get("9F1A");
                                }

                                if (resultTlv.get("9F26") == null) {
                                    tag9F26 = "";
                                } else {
                                    tag9F26 = resultTlv.get("9F26");
                                }

                                if (resultTlv.get("9F27") == null) {
                                    tag9F27 = "";
                                } else {
                                    tag9F27 = resultTlv.get("9F27");
                                }

                                if (resultTlv.get("9F33") == null) {
                                    tag9F33 = "";
                                } else {
                                    tag9F33 = resultTlv.get("9F33");
                                }

                                if (resultTlv.get("9F34") == null) {
                                    tag9F34 = "";
                                } else {
                                    tag9F34 = resultTlv.get("9F34");
                                }

                                if (resultTlv.get("9F36") == null) {
                                    tag9F36 = "";
                                } else {
                                    tag9F36 = resultTlv.get("9F36");
                                }

                                if (resultTlv.get("9F37") == null) {
                                    tag9F37 = "";
                                } else {
                                    tag9F37 = resultTlv.get("9F37");
                                }

                                if (resultTlv.get("9F35") == null) {
                                    tag9F35 = "";
                                } else {
                                    tag9F35 = resultTlv.get("9F35");
                                }

                                if (resultTlv.get("9F41") == null) {
                                    tag9F41 = "";
                                } else {
                                    tag9F41 = resultTlv.get("9F41");
                                }

                                if (resultTlv.get("9F06") == null) {
                                    tag9F06 = "";
                                } else {
                                    tag9F06 = resultTlv.get("9F06");
                                }

                                if (resultTlv.get("9F07") == null) {
                                    tag9F07 = "";
                                } else {
                                    tag9F07 = resultTlv.get("9F07");
                                }

                                String tag42 = "";
                                // Unlike the other tags, 42 also falls back when the card sent it
                                // empty. For example, with no 42 and a 5A of 1234567890123456, 42
                                // becomes 123456.
                                if (resultTlv.get("42") != null && !"".equals(resultTlv.get("42"))) {
                                    tag42 = resultTlv.get("42");
                                } else {
                                    tag42 = cardBin;
                                }

                                if (resultTlv.get("9F08") == null) {
                                    tag9F08 = "";
                                } else {
                                    tag9F08 = resultTlv.get("9F08");
                                }

                                if (resultTlv.get("9F09") == null) {
                                    tag9F09 = "";
                                } else {
                                    tag9F09 = resultTlv.get("9F09");
                                }

                                if (resultTlv.get("5F34") == null) {
                                    tag5F34 = "";
                                } else {
                                    tag5F34 = resultTlv.get("5F34");
                                }

                                // 5F24 is cut to its first four characters, so the card's value
                                // must be at least four characters long. For example, 251231
                                // becomes 2512.
                                if (resultTlv.get("5F24") == null) {
                                    expiry = "";
                                } else {
                                    expiry = resultTlv.get("5F24");
                                    expiry = expiry.substring(0,4);
                                }

                                String field55 = "";
                                // The field 55 order is fixed: 9F33, 95, 9F1A, 9A, 9F37, 82, 9F36,
                                // 9F26, 9F10, 9C, 9F02, 5F2A, 9F03, 9F34, 9F27, 84, 9F35, 9F41,
                                // 9F06, 9F07, 42, 9F08, 9F09, 5F34. Then 9F1E is appended as
                                // ready-made text with a fixed length-and-value string, so that
                                // element never varies with the card. Whether an empty value is
                                // dropped is decided inside buildTlvField.
                                field55 = field55.concat(BlueManager.buildTlvField("9F33", tag9F33))
                                        .concat(BlueManager.buildTlvField("95", tag95))
                                        .concat(BlueManager.buildTlvField("9F1A", tag9F1A))
                                        .concat(BlueManager.buildTlvField("9A", tag9A))
                                        .concat(BlueManager.buildTlvField("9F37", tag9F37))
                                        .concat(BlueManager.buildTlvField("82", tag82))
                                        .concat(BlueManager.buildTlvField("9F36", tag9F36))
                                        .concat(BlueManager.buildTlvField("9F26", tag9F26))
                                        .concat(BlueManager.buildTlvField("9F10", tag9F10))
                                        .concat(BlueManager.buildTlvField("9C", tag9C))
                                        .concat(BlueManager.buildTlvField("9F02", tag9F02))
                                        .concat(BlueManager.buildTlvField("5F2A", tag5F2A))
                                        .concat(BlueManager.buildTlvField("9F03", tag9F03))
                                        .concat(BlueManager.buildTlvField("9F34", tag9F34))
                                        .concat(BlueManager.buildTlvField("9F27", tag9F27))
                                        .concat(BlueManager.buildTlvField("84", tag84))
                                        .concat(BlueManager.buildTlvField("9F35", tag9F35))
                                        .concat(BlueManager.buildTlvField("9F41", tag9F41))
                                        .concat(BlueManager.buildTlvField("9F06", tag9F06))
                                        .concat(BlueManager.buildTlvField("9F07", tag9F07))
                                        .concat(BlueManager.buildTlvField("42", tag42))
                                        .concat(BlueManager.buildTlvField("9F08", tag9F08))
                                        .concat(BlueManager.buildTlvField("9F09", tag9F09))
                                        .concat(BlueManager.buildTlvField("5F34", tag5F34))
                                        .concat("9F1E") //设备序列号
                                        .concat("083132333435363738");

                                // Field 55 and the shortened 5F24 are written into the card map
                                // before the merge, so they replace any values the card sent under
                                // those keys.
                                resultTlv.put("55", field55);
                                resultTlv.put("5F24", expiry);
                                // putAll keeps the 0000 status already in resultMap unless the
                                // card map itself has a 0000 key.
                                resultMap.putAll(resultTlv);
                            } else if (tradeType == 2) {
                                String tag84 = "";
                                String tag82 = "";
                                String tag95 = "";
                                String tag9A = "";
                                String tag9C = "";
                                String tag5F2A = "";
                                String tag9F02 = "";
                                String tag9F03 = "";
                                String tag9F10 = "";
                                String tag9F26 = "";
                                String tag9F27 = "";
                                String tag9F33 = "";
                                String tag9F1A = "";
                                String tag9F07 = "";
                                String tag9F34 = "";
                                String tag9F36 = "";
                                String tag9F37 = "";
                                String tag9F35 = "";
                                String tag9F41 = "";
                                String expiry = "";
                                String tag9F06 = "";
                                String tag9F08 = "";
                                String tag9F09 = "";
                                String tag5F34 = "";
                                // As in the query branch, a missing tag becomes an empty string.
                                if (resultTlv.get("82") == null) {
                                    tag82 = "";
                                } else {
                                    tag82 = resultTlv.get("82");
                                }

                                if (resultTlv.get("84") == null) {
                                    tag84 = "";
                                } else {
                                    tag84 = resultTlv.get("84");
                                }

                                if (resultTlv.get("95") == null) {
                                    tag95 = "";
                                } else {
                                    tag95 = resultTlv.get("95");
                                }

                                if (resultTlv.get("9A") == null) {
                                    tag9A = "";
                                } else {
                                    tag9A = resultTlv.get("9A");
                                }

                                if (resultTlv.get("9C") == null) {
                                    tag9C = "";
                                } else {
                                    tag9C = resultTlv.get("9C");
                                }

                                if (resultTlv.get("5F2A") == null) {
                                    tag5F2A = "";
                                } else {
                                    tag5F2A = resultTlv.get("5F2A");
                                }

                                if (resultTlv.get("9F02") == null) {
                                    tag9F02 = "";
                                } else {
                                    tag9F02 = resultTlv.get("9F02");
                                }

                                if (resultTlv.get("9F03") == null) {
                                    tag9F03 = "";
                                } else {
                                    tag9F03 = resultTlv.get("9F03");
                                }

                                if (resultTlv.get("9F10") == null) {
                                    tag9F10 = "";
                                } else {
                                    tag9F10 = resultTlv.get("9F10");
                                }

                                if (resultTlv.get("9F1A") == null) {
                                    tag9F1A = "";
                                } else {
                                    tag9F1A = resultTlv.get("9F1A");
                                }

                                if (resultTlv.get("9F26") == null) {
                                    tag9F26 = "";
                                } else {
                                    tag9F26 = resultTlv.get("9F26");
                                }

                                if (resultTlv.get("9F27") == null) {
                                    tag9F27 = "";
                                } else {
                                    tag9F27 = resultTlv.get("9F27");
                                }

                                if (resultTlv.get("9F33") == null) {
                                    tag9F33 = "";
                                } else {
                                    tag9F33 = resultTlv.get("9F33");
                                }

                                if (resultTlv.get("9F34") == null) {
                                    tag9F34 = "";
                                } else {
                                    tag9F34 = resultTlv.get("9F34");
                                }

                                if (resultTlv.get("9F36") == null) {
                                    tag9F36 = "";
                                } else {
                                    tag9F36 = resultTlv.get("9F36");
                                }

                                if (resultTlv.get("9F37") == null) {
                                    tag9F37 = "";
                                } else {
                                    tag9F37 = resultTlv.get("9F37");
                                }

                                if (resultTlv.get("9F35") == null) {
                                    tag9F35 = "";
                                } else {
                                    tag9F35 = resultTlv.get("9F35");
                                }

                                if (resultTlv.get("9F41") == null) {
                                    tag9F41 = "";
                                } else {
                                    tag9F41 = resultTlv.get("9F41");
                                }

                                if (resultTlv.get("5F24") == null) {
                                    expiry = "";
                                } else {
                                    expiry = resultTlv.get("5F24");
                                    // The same four-character cut as the query branch, with the
                                    // same minimum-length requirement.
                                    expiry = expiry.substring(0,4);
                                }

                                if (resultTlv.get("9F06") == null) {
                                    tag9F06 = "";
                                } else {
                                    tag9F06 = resultTlv.get("9F06");
                                }

                                if (resultTlv.get("9F07") == null) {
                                    tag9F07 = "";
                                } else {
                                    tag9F07 = resultTlv.get("9F07");
                                }

                                String tag42 = "";
                                // The same fallback as the query branch: an absent or empty 42
                                // takes the six-character prefix of 5A.
                                if (resultTlv.get("42") != null && !"".equals(resultTlv.get("42"))) {
                                    tag42 = resultTlv.get("42");
                                } else {
                                    tag42 = cardBin;
                                }

                                if (resultTlv.get("9F08") == null) {
                                    tag9F08 = "";
                                } else {
                                    tag9F08 = resultTlv.get("9F08");
                                }

                                if (resultTlv.get("9F09") == null) {
                                    tag9F09 = "";
                                } else {
                                    tag9F09 = resultTlv.get("9F09");
                                }

                                if (resultTlv.get("5F34") == null) {
                                    tag5F34 = "";
                                } else {
                                    tag5F34 = resultTlv.get("5F34");
                                }

                                String field55 = "";
                                // The same field 55 layout as the query branch. A change to the
                                // tag order has to be made in all three branches to keep them
                                // alike.
                                field55 = field55.concat(BlueManager.buildTlvField("9F33", tag9F33))
                                        .concat(BlueManager.buildTlvField("95", tag95))
                                        .concat(BlueManager.buildTlvField("9F1A", tag9F1A))
                                        .concat(BlueManager.buildTlvField("9A", tag9A))
                                        .concat(BlueManager.buildTlvField("9F37", tag9F37))
                                        .concat(BlueManager.buildTlvField("82", tag82))
                                        .concat(BlueManager.buildTlvField("9F36", tag9F36))
                                        .concat(BlueManager.buildTlvField("9F26", tag9F26))
                                        .concat(BlueManager.buildTlvField("9F10", tag9F10))
                                        .concat(BlueManager.buildTlvField("9C", tag9C))
                                        .concat(BlueManager.buildTlvField("9F02", tag9F02))
                                        .concat(BlueManager.buildTlvField("5F2A", tag5F2A))
                                        .concat(BlueManager.buildTlvField("9F03", tag9F03))
                                        .concat(BlueManager.buildTlvField("9F34", tag9F34))
                                        .concat(BlueManager.buildTlvField("9F27", tag9F27))
                                        .concat(BlueManager.buildTlvField("84", tag84))
                                        .concat(BlueManager.buildTlvField("9F35", tag9F35))
                                        .concat(BlueManager.buildTlvField("9F41", tag9F41))
                                        .concat(BlueManager.buildTlvField("9F06", tag9F06))
                                        .concat(BlueManager.buildTlvField("9F07", tag9F07))
                                        .concat(BlueManager.buildTlvField("42", tag42))
                                        .concat(BlueManager.buildTlvField("9F08", tag9F08))
                                        .concat(BlueManager.buildTlvField("9F09", tag9F09))
                                        .concat(BlueManager.buildTlvField("5F34", tag5F34))
                                        .concat("9F1E")
                                        .concat("083132333435363738");

                                // As above, these values replace the card's own 55 and 5F24 before
                                // the merge.
                                resultTlv.put("55", field55);
                                resultTlv.put("5F24", expiry);
                                resultMap.putAll(resultTlv);
                            } else if (tradeType == 3) {
                                String tag84 = "";
                                String tag82 = "";
                                String tag95 = "";
                                String tag9A = "";
                                String tag9C = "";
                                String tag5F2A = "";
                                String tag9F02 = "";
                                String tag9F03 = "";
                                String tag9F10 = "";
                                String tag9F26 = "";
                                String tag9F27 = "";
                                String tag9F33 = "";
                                String tag9F1A = "";
                                String tag9F07 = "";
                                String tag9F34 = "";
                                String tag9F36 = "";
                                String tag9F37 = "";
                                String tag9F35 = "";
                                String tag9F41 = "";
                                String expiry = "";
                                String tag9F06 = "";
                                String tag9F08 = "";
                                String tag9F09 = "";
                                String tag5F34 = "";

                                // Missing tags default to empty strings, exactly as in the query
                                // and sale branches.
                                if (resultTlv.get("82") == null) {
                                    tag82 = "";
                                } else {
                                    tag82 = resultTlv.get("82");
                                }

                                if (resultTlv.get("84") == null) {
                                    tag84 = "";
                                } else {
                                    tag84 = resultTlv.get("84");
                                }

                                if (resultTlv.get("95") == null) {
                                    tag95 = "";
                                } else {
                                    tag95 = resultTlv.get("95");
                                }

                                if (resultTlv.get("9A") == null) {
                                    tag9A = "";
                                } else {
                                    tag9A = resultTlv.get("9A");
                                }

                                if (resultTlv.get("9C") == null) {
                                    tag9C = "";
                                } else {
                                    tag9C = resultTlv.get("9C");
                                }

                                if (resultTlv.get("5F2A") == null) {
                                    tag5F2A = "";
                                } else {
                                    tag5F2A = resultTlv.get("5F2A");
                                }

                                if (resultTlv.get("9F02") == null) {
                                    tag9F02 = "";
                                } else {
                                    tag9F02 = resultTlv.get("9F02");
                                }

                                if (resultTlv.get("9F03") == null) {
                                    tag9F03 = "";
                                } else {
                                    tag9F03 = resultTlv.get("9F03");
                                }

                                if (resultTlv.get("9F10") == null) {
                                    tag9F10 = "";
                                } else {
                                    tag9F10 = resultTlv.get("9F10");
                                }

                                if (resultTlv.get("9F1A") == null) {
                                    tag9F1A = "";
                                } else {
                                    tag9F1A = resultTlv.get("9F1A");
                                }

                                if (resultTlv.get("9F26") == null) {
                                    tag9F26 = "";
                                } else {
                                    tag9F26 = resultTlv.get("9F26");
                                }

                                if (resultTlv.get("9F27") == null) {
                                    tag9F27 = "";
                                } else {
                                    tag9F27 = resultTlv.get("9F27");
                                }

                                if (resultTlv.get("9F33") == null) {
                                    tag9F33 = "";
                                } else {
                                    tag9F33 = resultTlv.get("9F33");
                                }

                                if (resultTlv.get("9F34") == null) {
                                    tag9F34 = "";
                                } else {
                                    tag9F34 = resultTlv.get("9F34");
                                }

                                if (resultTlv.get("9F36") == null) {
                                    tag9F36 = "";
                                } else {
                                    tag9F36 = resultTlv.get("9F36");
                                }

                                if (resultTlv.get("9F37") == null) {
                                    tag9F37 = "";
                                } else {
                                    tag9F37 = resultTlv.get("9F37");
                                }

                                if (resultTlv.get("9F35") == null) {
                                    tag9F35 = "";
                                } else {
                                    tag9F35 = resultTlv.get("9F35");
                                }

                                if (resultTlv.get("9F41") == null) {
                                    tag9F41 = "";
                                } else {
                                    tag9F41 = resultTlv.get("9F41");
                                }

                                if (resultTlv.get("5F24") == null) {
                                    expiry = "";
                                } else {
                                    expiry = resultTlv.get("5F24");
                                    // Again the first four characters only, so a 5F24 shorter than
                                    // four characters cannot pass here.
                                    expiry = expiry.substring(0,4);
                                }

                                if (resultTlv.get("9F06") == null) {
                                    tag9F06 = "";
                                } else {
                                    tag9F06 = resultTlv.get("9F06");
                                }
                                if (resultTlv.get("9F07") == null) {
                                    tag9F07 = "";
                                } else {
                                    tag9F07 = resultTlv.get("9F07");
                                }

                                String tag42 = "";
                                // The same 42 rule: the card's value if non-empty, otherwise
                                // cardBin.
                                if (resultTlv.get("42") != null && !"".equals(resultTlv.get("42"))) {
                                    tag42 = resultTlv.get("42");
                                } else {
                                    tag42 = cardBin;
                                }

                                if (resultTlv.get("9F08") == null) {
                                    tag9F08 = "";
                                } else {
                                    tag9F08 = resultTlv.get("9F08");
                                }

                                if (resultTlv.get("9F09") == null) {
                                    tag9F09 = "";
                                } else {
                                    tag9F09 = resultTlv.get("9F09");
                                }

                                if (resultTlv.get("5F34") == null) {
                                    tag5F34 = "";
                                } else {
                                    tag5F34 = resultTlv.get("5F34");
                                }

                                String field55 = "";
                                // Field 55 is identical in layout to the other two branches,
                                // including the fixed 9F1E element at the end.
                                field55 = field55.concat(BlueManager.buildTlvField("9F33", tag9F33))
                                        .concat(BlueManager.buildTlvField("95", tag95))
                                        .concat(BlueManager.buildTlvField("9F1A", tag9F1A))
                                        .concat(BlueManager.buildTlvField("9A", tag9A))
                                        .concat(BlueManager.buildTlvField("9F37", tag9F37))
                                        .concat(BlueManager.buildTlvField("82", tag82))
                                        .concat(BlueManager.buildTlvField("9F36", tag9F36))
                                        .concat(BlueManager.buildTlvField("9F26", tag9F26))
                                        .concat(BlueManager.buildTlvField("9F10", tag9F10))
                                        .concat(BlueManager.buildTlvField("9C", tag9C))
                                        .concat(BlueManager.buildTlvField("9F02", tag9F02))
                                        .concat(BlueManager.buildTlvField("5F2A", tag5F2A))
                                        .concat(BlueManager.buildTlvField("9F03", tag9F03))
                                        .concat(BlueManager.buildTlvField("9F34", tag9F34))
                                        .concat(BlueManager.buildTlvField("9F27", tag9F27))
                                        .concat(BlueManager.buildTlvField("84", tag84))
                                        .concat(BlueManager.buildTlvField("9F35", tag9F35))
                                        .concat(BlueManager.buildTlvField("9F41", tag9F41))
                                        .concat(BlueManager.buildTlvField("9F06", tag9F06))
                                        .concat(BlueManager.buildTlvField("9F07", tag9F07))
                                        .concat(BlueManager.buildTlvField("42", tag42))
                                        .concat(BlueManager.buildTlvField("9F08", tag9F08))
                                        .concat(BlueManager.buildTlvField("9F09", tag9F09))
                                        .concat(BlueManager.buildTlvField("5F34", tag5F34))
                                        .concat("9F1E")
                                        .concat("083132333435363738");

                                // These values overwrite the card's own values before the merge.
                                resultTlv.put("55", field55);
                                resultTlv.put("5F24", expiry);
                                resultMap.putAll(resultTlv);
                            } else {
                                // Any other tradeType still returns the card data, but with 55 and
                                // 5F24 set empty. Examples are a transTypeCase 1 type outside 2 to
                                // 4, or a second-switch code such as 7.
                                resultTlv.put("55", "");
                                resultTlv.put("5F24", "");
                                resultMap.putAll(resultTlv);
                            }
                        } else if (resultTlv != null && resultTlv.containsKey("DF75")) {
                            // The DF75 map is published directly as controller.result, without a
                            // 0000 status. The method returns here, so resultMap is never
                            // published on this path.
                            controller.result = resultTlv;
                            owner.controller.handler.sendEmptyMessage(1026);
                            return;
                        } else {
                            // Card data with at most one tag and no DF75 counts as a failure.
                            transAmount = "0001";
                            resultMap.put("0000", transAmount);
                        }
                    } else {
                        // An empty or null value in the outer entry leaves nothing to decode.
                        transAmount = "0001";
                        resultMap.put("0000", transAmount);
                    }
                }
            } else if (respCode1 == (byte)0x30 && respCode2 == (byte)0x37) {
                // Status 07 in bytes 4 and 5 maps to 0002, the same code as a bare two-byte 07
                // reply.
                transAmount = "0002";
                resultMap.put("0000", transAmount);
            } else if (respCode1 == (byte)0x30 && respCode2 == (byte)0x32 || respCode1 == (byte)0x30 && respCode2 == (byte)0x36) {
                // Statuses 02 and 06 share code 0003. && binds tighter than ||, so the test reads
                // as status 02 or status 06.
                transAmount = "0003";
                resultMap.put("0000", transAmount);
            } else {
                // Any other status pair, including one whose first byte is not 0x30, is reported
                // as 0001.
                transAmount = "0001";
                resultMap.put("0000", transAmount);
            }
        }

        // Every path except the DF75 exit ends here, so a result published at this point holds at
        // least the 0000 key.
        controller.result = resultMap;
        // The DF75 exit sends the same message 1026, so the handler can tell the two cases apart
        // only by the contents of controller.result.
        owner.controller.handler.sendEmptyMessage(1026);
    }
}
