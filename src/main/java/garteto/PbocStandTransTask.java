package garteto;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

public final class PbocStandTransTask implements Runnable {

    public final SwipeContext owner;

    public PbocStandTransTask(SwipeContext owner) {
        this.owner = owner;
    }

    @Override
    public final void run() {
        LogUtil.log("CAFSwipeController", StringUtil.newBuilder("dealPBOCStandTrans before...").append(String.valueOf(this.owner.controller.transType)).toString());
        SwipeController controller = owner.controller;
        BlueManager dotnetManager = controller.blueManager;
        int tradeType = owner.controller.transType;
        String amount = owner.controller.money;
        int transTypeCase = owner.controller.transTypeCase;
        LogUtil.log("BlueManager", "dealPBOCStandTrans_RFCard...tradeType::" + tradeType + "::money::" + amount + "\tTransTypeCase:" + transTypeCase);
        Map<String, String> resultMap = new HashMap<String, String>();
        String transDate = BlueManager.dateFormat.format(new Date());
        String transTime = BlueManager.timeFormat.format(new Date());
        String transAmount;
        String amountTag;
        String tags = "9F33959F1A9A9F37829F369F269F109C9F025F2A9F039F349F27849F74DF75DF785A575F245F349F359F419F069F07429F089F099B";
        if (transTypeCase == 1) {
            switch (tradeType) {
                case 4:
                    //查询余额
                    transAmount = "000000000000";
                    amountTag = "31";
                    tags = "9F33959F1A9A9F37829F369F269F109C9F025F2A9F039F349F27849F74DF75DF785A575F245F349F359F419F069F07429F089F099B";
                    break;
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
                default:
                    transAmount = "";
                    amountTag = "";
                    tags = "";
                    break;
            }
        } else {
            switch (tradeType) {
                case 0:
                case 1:
                case 9:
                case 20:
                    //消费
                    transAmount = LogUtil.toBcd(amount);
                    amountTag = "01";
                    tradeType = 2;
                    break;
                case 30:
                case 31:
                    transAmount = "000000000000";
                    amountTag = "31";
                    tradeType = 4;
                    break;
                default:
                    transAmount = "";
                    amountTag = "";
                    break;
            }
        }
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
        byte[] bytes = LogUtil.hexToBytes(BlueManager.buildTlv("01", dataSeg));
        dotnetManager.encryptedCmd = CryptoUtil.encrypt('\u001c', '\b', dotnetManager.sessionKey, bytes);
        byte[] receiveRes = dotnetManager.transceive(dotnetManager.encryptedCmd, 0);
        StringUtil.logHex(receiveRes, StringUtil.newBuilder("receiveRes::"), "BlueManager");
        if (receiveRes == null) {
            transAmount = "0001" ;
            resultMap.put("0000", transAmount);
        } else if (receiveRes.length == 2 && receiveRes[0] == (byte)0x30 && receiveRes[1] == (byte)0x37) {
            transAmount = "0002";
            resultMap.put("0000", transAmount);
        } else if (receiveRes.length <= 5) {
            transAmount = "0001";
            resultMap.put("0000", transAmount);
        } else {
            byte respCode1 = receiveRes[4];
            byte respCode2 = receiveRes[5];
            if (respCode1 == (byte)0x30 && respCode2 == (byte)0x30) {
                resultMap.put("0000", "0000");
                byte[] payload = new byte[receiveRes.length - 6];
                System.arraycopy(receiveRes, 6, payload, 0, receiveRes.length - 6);
                ArrayList<TlvEntry> tagList = LogUtil.parseTlvs(payload);
                if (tagList == null) {
                    transAmount = "0001";
                    resultMap.put("0000", transAmount);
                } else {
                    String resultData = tagList.get(0).value;
                    if (resultData != null && !"".equals(resultData)) {
                        ArrayList<TlvEntry> list = LogUtil.parseTlvs(LogUtil.hexToBytes(resultData));
                        Map<String, String> resultTlv = LogUtil.toTlvMap(list);
                        if (resultTlv != null && resultTlv.size() > 1) {
                            String track2Data;
                            if (resultTlv.get("57") == null) {
                                track2Data = "";
                            } else {
                                track2Data = resultTlv.get("57");
                            }
                            resultTlv.put("57", track2Data);
                            // default for tag 42: the first six digits of the card number (5A)
                            String creditAidFlag;
                            if (resultTlv.get("5A") == null) {
                                creditAidFlag = "";
                            } else {
                                creditAidFlag = resultTlv.get("5A").substring(0, 6);
                            }
                            if (tradeType == 4) {
                                String creditDfName = "";
                                String pbocEmptyFiled = "";
                                String pbocTvr = "";
                                String pbocAmtType = "";
                                String pbocAmountTotal = "";
                                String pbocFiled5F2A = "";
                                String pbocOtherAmountNum = "";
                                String pbocAppOtherDate = "";
                                String pbocTransCountryCode = "";
                                String pbocCredit39gamcvResult = "";
                                String predictableNum = "";
                                String termModel = "";
                                String creditEffectiveData = "";
                                String pbocEmptyFiled4F = "";
                                String pbocEmptyFiled9F07 = "";
                                String issuerIcadf = "";
                                String pbocIcadf = "";
                                String myControlVersion = "";
                                String terminalVersion = "";
                                String transTerminalSpareSeries = "";
                                String pbocApp5F = "";
                                String terminalAppVersion = "";
                                String appVersionNumber = "";
                                String panSequenceNumber = "";
                                if (resultTlv.get("82") == null) {
                                    pbocEmptyFiled = "";
                                } else {
                                    pbocEmptyFiled = resultTlv.get("82");
                                }

                                if (resultTlv.get("84") == null) {
                                    creditDfName = "";
                                } else {
                                    creditDfName = resultTlv.get("84");
                                }

                                if (resultTlv.get("95") == null) {
                                    pbocTvr = "";
                                } else {
                                    pbocTvr = resultTlv.get("95");
                                }

                                if (resultTlv.get("9A") == null) {
                                    pbocAmtType = "";
                                } else {
                                    pbocAmtType = resultTlv.get("9A");
                                }

                                if (resultTlv.get("9C") == null) {
                                    pbocAmountTotal = "";
                                } else {
                                    pbocAmountTotal = resultTlv.get("9C");
                                }

                                if (resultTlv.get("5F2A") == null) {
                                    pbocFiled5F2A = "";
                                } else {
                                    pbocFiled5F2A = resultTlv.get("5F2A");
                                }

                                if (resultTlv.get("9F02") == null) {
                                    pbocOtherAmountNum = "";
                                } else {
                                    pbocOtherAmountNum = resultTlv.get("9F02");
                                }

                                if (resultTlv.get("9F03") == null) {
                                    pbocAppOtherDate = "";
                                } else {
                                    pbocAppOtherDate = resultTlv.get("9F03");
                                }

                                if (resultTlv.get("9F10") == null) {
                                    pbocTransCountryCode = "";
                                } else {
                                    pbocTransCountryCode = resultTlv.get("9F10");
                                }

                                if (resultTlv.get("9F1A") == null) {
                                    creditEffectiveData = "";
                                } else {
                                    creditEffectiveData = resultTlv.get("9F1A");
                                }

                                if (resultTlv.get("9F26") == null) {
                                    pbocCredit39gamcvResult = "";
                                } else {
                                    pbocCredit39gamcvResult = resultTlv.get("9F26");
                                }

                                if (resultTlv.get("9F27") == null) {
                                    predictableNum = "";
                                } else {
                                    predictableNum = resultTlv.get("9F27");
                                }

                                if (resultTlv.get("9F33") == null) {
                                    termModel = "";
                                } else {
                                    termModel = resultTlv.get("9F33");
                                }

                                if (resultTlv.get("9F34") == null) {
                                    pbocEmptyFiled9F07 = "";
                                } else {
                                    pbocEmptyFiled9F07 = resultTlv.get("9F34");
                                }

                                if (resultTlv.get("9F36") == null) {
                                    issuerIcadf = "";
                                } else {
                                    issuerIcadf = resultTlv.get("9F36");
                                }

                                if (resultTlv.get("9F37") == null) {
                                    pbocIcadf = "";
                                } else {
                                    pbocIcadf = resultTlv.get("9F37");
                                }

                                if (resultTlv.get("9F35") == null) {
                                    myControlVersion = "";
                                } else {
                                    myControlVersion = resultTlv.get("9F35");
                                }

                                if (resultTlv.get("9F41") == null) {
                                    terminalVersion = "";
                                } else {
                                    terminalVersion = resultTlv.get("9F41");
                                }

                                if (resultTlv.get("9F06") == null) {
                                    pbocApp5F = "";
                                } else {
                                    pbocApp5F = resultTlv.get("9F06");
                                }

                                if (resultTlv.get("9F07") == null) {
                                    pbocEmptyFiled4F = "";
                                } else {
                                    pbocEmptyFiled4F = resultTlv.get("9F07");
                                }

                                String pbocEmptyFiled8Aa = "";
                                if (resultTlv.get("42") != null && !"".equals(resultTlv.get("42"))) {
                                    pbocEmptyFiled8Aa = resultTlv.get("42");
                                } else {
                                    pbocEmptyFiled8Aa = creditAidFlag;
                                }

                                if (resultTlv.get("9F08") == null) {
                                    terminalAppVersion = "";
                                } else {
                                    terminalAppVersion = resultTlv.get("9F08");
                                }

                                if (resultTlv.get("9F09") == null) {
                                    appVersionNumber = "";
                                } else {
                                    appVersionNumber = resultTlv.get("9F09");
                                }

                                if (resultTlv.get("5F34") == null) {
                                    panSequenceNumber = "";
                                } else {
                                    panSequenceNumber = resultTlv.get("5F34");
                                }

                                if (resultTlv.get("5F24") == null) {
                                    transTerminalSpareSeries = "";
                                } else {
                                    transTerminalSpareSeries = resultTlv.get("5F24");
                                    transTerminalSpareSeries = transTerminalSpareSeries.substring(0,4);
                                }

                                String pbocEmptyFiled0x9f21 = "";
                                pbocEmptyFiled0x9f21 = pbocEmptyFiled0x9f21.concat(BlueManager.buildTlvField("9F33", termModel))
                                        .concat(BlueManager.buildTlvField("95", pbocTvr))
                                        .concat(BlueManager.buildTlvField("9F1A", creditEffectiveData))
                                        .concat(BlueManager.buildTlvField("9A", pbocAmtType))
                                        .concat(BlueManager.buildTlvField("9F37", pbocIcadf))
                                        .concat(BlueManager.buildTlvField("82", pbocEmptyFiled))
                                        .concat(BlueManager.buildTlvField("9F36", issuerIcadf))
                                        .concat(BlueManager.buildTlvField("9F26", pbocCredit39gamcvResult))
                                        .concat(BlueManager.buildTlvField("9F10", pbocTransCountryCode))
                                        .concat(BlueManager.buildTlvField("9C", pbocAmountTotal))
                                        .concat(BlueManager.buildTlvField("9F02", pbocOtherAmountNum))
                                        .concat(BlueManager.buildTlvField("5F2A", pbocFiled5F2A))
                                        .concat(BlueManager.buildTlvField("9F03", pbocAppOtherDate))
                                        .concat(BlueManager.buildTlvField("9F34", pbocEmptyFiled9F07))
                                        .concat(BlueManager.buildTlvField("9F27", predictableNum))
                                        .concat(BlueManager.buildTlvField("84", creditDfName))
                                        .concat(BlueManager.buildTlvField("9F35", myControlVersion))
                                        .concat(BlueManager.buildTlvField("9F41", terminalVersion))
                                        .concat(BlueManager.buildTlvField("9F06", pbocApp5F))
                                        .concat(BlueManager.buildTlvField("9F07", pbocEmptyFiled4F))
                                        .concat(BlueManager.buildTlvField("42", pbocEmptyFiled8Aa))
                                        .concat(BlueManager.buildTlvField("9F08", terminalAppVersion))
                                        .concat(BlueManager.buildTlvField("9F09", appVersionNumber))
                                        .concat(BlueManager.buildTlvField("5F34", panSequenceNumber))
                                        .concat("9F1E") //设备序列号
                                        .concat("083132333435363738");

                                resultTlv.put("55", pbocEmptyFiled0x9f21);
                                resultTlv.put("5F24", transTerminalSpareSeries);
                                resultMap.putAll(resultTlv);
                            } else if (tradeType == 2) {
                                String creditDfName = "";
                                String pbocEmptyFiled = "";
                                String pbocTvr = "";
                                String pbocAmtType = "";
                                String pbocAmountTotal = "";
                                String pbocFiled5F2A = "";
                                String pbocOtherAmountNum = "";
                                String pbocAppOtherDate = "";
                                String pbocTransCountryCode = "";
                                String pbocCredit39gamcvResult = "";
                                String predictableNum = "";
                                String termModel = "";
                                String creditEffectiveData = "";
                                String pbocEmptyFiled4F = "";
                                String pbocEmptyFiled9F07 = "";
                                String issuerIcadf = "";
                                String pbocIcadf = "";
                                String myControlVersion = "";
                                String terminalVersion = "";
                                String transTerminalSpareSeries = "";
                                String pbocApp5F = "";
                                String terminalAppVersion = "";
                                String appVersionNumber = "";
                                String panSequenceNumber = "";
                                if (resultTlv.get("82") == null) {
                                    pbocEmptyFiled = "";
                                } else {
                                    pbocEmptyFiled = resultTlv.get("82");
                                }

                                if (resultTlv.get("84") == null) {
                                    creditDfName = "";
                                } else {
                                    creditDfName = resultTlv.get("84");
                                }

                                if (resultTlv.get("95") == null) {
                                    pbocTvr = "";
                                } else {
                                    pbocTvr = resultTlv.get("95");
                                }

                                if (resultTlv.get("9A") == null) {
                                    pbocAmtType = "";
                                } else {
                                    pbocAmtType = resultTlv.get("9A");
                                }

                                if (resultTlv.get("9C") == null) {
                                    pbocAmountTotal = "";
                                } else {
                                    pbocAmountTotal = resultTlv.get("9C");
                                }

                                if (resultTlv.get("5F2A") == null) {
                                    pbocFiled5F2A = "";
                                } else {
                                    pbocFiled5F2A = resultTlv.get("5F2A");
                                }

                                if (resultTlv.get("9F02") == null) {
                                    pbocOtherAmountNum = "";
                                } else {
                                    pbocOtherAmountNum = resultTlv.get("9F02");
                                }

                                if (resultTlv.get("9F03") == null) {
                                    pbocAppOtherDate = "";
                                } else {
                                    pbocAppOtherDate = resultTlv.get("9F03");
                                }

                                if (resultTlv.get("9F10") == null) {
                                    pbocTransCountryCode = "";
                                } else {
                                    pbocTransCountryCode = resultTlv.get("9F10");
                                }

                                if (resultTlv.get("9F1A") == null) {
                                    creditEffectiveData = "";
                                } else {
                                    creditEffectiveData = resultTlv.get("9F1A");
                                }

                                if (resultTlv.get("9F26") == null) {
                                    pbocCredit39gamcvResult = "";
                                } else {
                                    pbocCredit39gamcvResult = resultTlv.get("9F26");
                                }

                                if (resultTlv.get("9F27") == null) {
                                    predictableNum = "";
                                } else {
                                    predictableNum = resultTlv.get("9F27");
                                }

                                if (resultTlv.get("9F33") == null) {
                                    termModel = "";
                                } else {
                                    termModel = resultTlv.get("9F33");
                                }

                                if (resultTlv.get("9F34") == null) {
                                    pbocEmptyFiled9F07 = "";
                                } else {
                                    pbocEmptyFiled9F07 = resultTlv.get("9F34");
                                }

                                if (resultTlv.get("9F36") == null) {
                                    issuerIcadf = "";
                                } else {
                                    issuerIcadf = resultTlv.get("9F36");
                                }

                                if (resultTlv.get("9F37") == null) {
                                    pbocIcadf = "";
                                } else {
                                    pbocIcadf = resultTlv.get("9F37");
                                }

                                if (resultTlv.get("9F35") == null) {
                                    myControlVersion = "";
                                } else {
                                    myControlVersion = resultTlv.get("9F35");
                                }

                                if (resultTlv.get("9F41") == null) {
                                    terminalVersion = "";
                                } else {
                                    terminalVersion = resultTlv.get("9F41");
                                }

                                if (resultTlv.get("5F24") == null) {
                                    transTerminalSpareSeries = "";
                                } else {
                                    transTerminalSpareSeries = resultTlv.get("5F24");
                                    transTerminalSpareSeries = transTerminalSpareSeries.substring(0,4);
                                }

                                if (resultTlv.get("9F06") == null) {
                                    pbocApp5F = "";
                                } else {
                                    pbocApp5F = resultTlv.get("9F06");
                                }

                                if (resultTlv.get("9F07") == null) {
                                    pbocEmptyFiled4F = "";
                                } else {
                                    pbocEmptyFiled4F = resultTlv.get("9F07");
                                }

                                String pbocEmptyFiled8Aa = "";
                                if (resultTlv.get("42") != null && !"".equals(resultTlv.get("42"))) {
                                    pbocEmptyFiled8Aa = resultTlv.get("42");
                                } else {
                                    pbocEmptyFiled8Aa = creditAidFlag;
                                }

                                if (resultTlv.get("9F08") == null) {
                                    terminalAppVersion = "";
                                } else {
                                    terminalAppVersion = resultTlv.get("9F08");
                                }

                                if (resultTlv.get("9F09") == null) {
                                    appVersionNumber = "";
                                } else {
                                    appVersionNumber = resultTlv.get("9F09");
                                }

                                if (resultTlv.get("5F34") == null) {
                                    panSequenceNumber = "";
                                } else {
                                    panSequenceNumber = resultTlv.get("5F34");
                                }

                                String pbocEmptyFiled0x9f21 = "";
                                pbocEmptyFiled0x9f21 = pbocEmptyFiled0x9f21.concat(BlueManager.buildTlvField("9F33", termModel))
                                        .concat(BlueManager.buildTlvField("95", pbocTvr))
                                        .concat(BlueManager.buildTlvField("9F1A", creditEffectiveData))
                                        .concat(BlueManager.buildTlvField("9A", pbocAmtType))
                                        .concat(BlueManager.buildTlvField("9F37", pbocIcadf))
                                        .concat(BlueManager.buildTlvField("82", pbocEmptyFiled))
                                        .concat(BlueManager.buildTlvField("9F36", issuerIcadf))
                                        .concat(BlueManager.buildTlvField("9F26", pbocCredit39gamcvResult))
                                        .concat(BlueManager.buildTlvField("9F10", pbocTransCountryCode))
                                        .concat(BlueManager.buildTlvField("9C", pbocAmountTotal))
                                        .concat(BlueManager.buildTlvField("9F02", pbocOtherAmountNum))
                                        .concat(BlueManager.buildTlvField("5F2A", pbocFiled5F2A))
                                        .concat(BlueManager.buildTlvField("9F03", pbocAppOtherDate))
                                        .concat(BlueManager.buildTlvField("9F34", pbocEmptyFiled9F07))
                                        .concat(BlueManager.buildTlvField("9F27", predictableNum))
                                        .concat(BlueManager.buildTlvField("84", creditDfName))
                                        .concat(BlueManager.buildTlvField("9F35", myControlVersion))
                                        .concat(BlueManager.buildTlvField("9F41", terminalVersion))
                                        .concat(BlueManager.buildTlvField("9F06", pbocApp5F))
                                        .concat(BlueManager.buildTlvField("9F07", pbocEmptyFiled4F))
                                        .concat(BlueManager.buildTlvField("42", pbocEmptyFiled8Aa))
                                        .concat(BlueManager.buildTlvField("9F08", terminalAppVersion))
                                        .concat(BlueManager.buildTlvField("9F09", appVersionNumber))
                                        .concat(BlueManager.buildTlvField("5F34", panSequenceNumber))
                                        .concat("9F1E")
                                        .concat("083132333435363738");

                                resultTlv.put("55", pbocEmptyFiled0x9f21);
                                resultTlv.put("5F24", transTerminalSpareSeries);
                                resultMap.putAll(resultTlv);
                            } else if (tradeType == 3) {
                                String creditDfName = "";
                                String pbocEmptyFiled = "";
                                String pbocTvr = "";
                                String pbocAmtType = "";
                                String pbocAmountTotal = "";
                                String pbocFiled5F2A = "";
                                String pbocOtherAmountNum = "";
                                String pbocAppOtherDate = "";
                                String pbocTransCountryCode = "";
                                String pbocCredit39gamcvResult = "";
                                String predictableNum = "";
                                String termModel = "";
                                String creditEffectiveData = "";
                                String pbocEmptyFiled4F = "";
                                String pbocEmptyFiled9F07 = "";
                                String issuerIcadf = "";
                                String pbocIcadf = "";
                                String myControlVersion = "";
                                String terminalVersion = "";
                                String transTerminalSpareSeries = "";
                                String pbocApp5F = "";
                                String terminalAppVersion = "";
                                String appVersionNumber = "";
                                String panSequenceNumber = "";

                                if (resultTlv.get("82") == null) {
                                    pbocEmptyFiled = "";
                                } else {
                                    pbocEmptyFiled = resultTlv.get("82");
                                }

                                if (resultTlv.get("84") == null) {
                                    creditDfName = "";
                                } else {
                                    creditDfName = resultTlv.get("84");
                                }

                                if (resultTlv.get("95") == null) {
                                    pbocTvr = "";
                                } else {
                                    pbocTvr = resultTlv.get("95");
                                }

                                if (resultTlv.get("9A") == null) {
                                    pbocAmtType = "";
                                } else {
                                    pbocAmtType = resultTlv.get("9A");
                                }

                                if (resultTlv.get("9C") == null) {
                                    pbocAmountTotal = "";
                                } else {
                                    pbocAmountTotal = resultTlv.get("9C");
                                }

                                if (resultTlv.get("5F2A") == null) {
                                    pbocFiled5F2A = "";
                                } else {
                                    pbocFiled5F2A = resultTlv.get("5F2A");
                                }

                                if (resultTlv.get("9F02") == null) {
                                    pbocOtherAmountNum = "";
                                } else {
                                    pbocOtherAmountNum = resultTlv.get("9F02");
                                }

                                if (resultTlv.get("9F03") == null) {
                                    pbocAppOtherDate = "";
                                } else {
                                    pbocAppOtherDate = resultTlv.get("9F03");
                                }

                                if (resultTlv.get("9F10") == null) {
                                    pbocTransCountryCode = "";
                                } else {
                                    pbocTransCountryCode = resultTlv.get("9F10");
                                }

                                if (resultTlv.get("9F1A") == null) {
                                    creditEffectiveData = "";
                                } else {
                                    creditEffectiveData = resultTlv.get("9F1A");
                                }

                                if (resultTlv.get("9F26") == null) {
                                    pbocCredit39gamcvResult = "";
                                } else {
                                    pbocCredit39gamcvResult = resultTlv.get("9F26");
                                }

                                if (resultTlv.get("9F27") == null) {
                                    predictableNum = "";
                                } else {
                                    predictableNum = resultTlv.get("9F27");
                                }

                                if (resultTlv.get("9F33") == null) {
                                    termModel = "";
                                } else {
                                    termModel = resultTlv.get("9F33");
                                }

                                if (resultTlv.get("9F34") == null) {
                                    pbocEmptyFiled9F07 = "";
                                } else {
                                    pbocEmptyFiled9F07 = resultTlv.get("9F34");
                                }

                                if (resultTlv.get("9F36") == null) {
                                    issuerIcadf = "";
                                } else {
                                    issuerIcadf = resultTlv.get("9F36");
                                }

                                if (resultTlv.get("9F37") == null) {
                                    pbocIcadf = "";
                                } else {
                                    pbocIcadf = resultTlv.get("9F37");
                                }

                                if (resultTlv.get("9F35") == null) {
                                    myControlVersion = "";
                                } else {
                                    myControlVersion = resultTlv.get("9F35");
                                }

                                if (resultTlv.get("9F41") == null) {
                                    terminalVersion = "";
                                } else {
                                    terminalVersion = resultTlv.get("9F41");
                                }

                                if (resultTlv.get("5F24") == null) {
                                    transTerminalSpareSeries = "";
                                } else {
                                    transTerminalSpareSeries = resultTlv.get("5F24");
                                    transTerminalSpareSeries = transTerminalSpareSeries.substring(0,4);
                                }

                                if (resultTlv.get("9F06") == null) {
                                    pbocApp5F = "";
                                } else {
                                    pbocApp5F = resultTlv.get("9F06");
                                }
                                if (resultTlv.get("9F07") == null) {
                                    pbocEmptyFiled4F = "";
                                } else {
                                    pbocEmptyFiled4F = resultTlv.get("9F07");
                                }

                                String pbocEmptyFiled8Aa = "";
                                if (resultTlv.get("42") != null && !"".equals(resultTlv.get("42"))) {
                                    pbocEmptyFiled8Aa = resultTlv.get("42");
                                } else {
                                    pbocEmptyFiled8Aa = creditAidFlag;
                                }

                                if (resultTlv.get("9F08") == null) {
                                    terminalAppVersion = "";
                                } else {
                                    terminalAppVersion = resultTlv.get("9F08");
                                }

                                if (resultTlv.get("9F09") == null) {
                                    appVersionNumber = "";
                                } else {
                                    appVersionNumber = resultTlv.get("9F09");
                                }

                                if (resultTlv.get("5F34") == null) {
                                    panSequenceNumber = "";
                                } else {
                                    panSequenceNumber = resultTlv.get("5F34");
                                }

                                String pbocEmptyFiled0x9f21 = "";
                                pbocEmptyFiled0x9f21 = pbocEmptyFiled0x9f21.concat(BlueManager.buildTlvField("9F33", termModel))
                                        .concat(BlueManager.buildTlvField("95", pbocTvr))
                                        .concat(BlueManager.buildTlvField("9F1A", creditEffectiveData))
                                        .concat(BlueManager.buildTlvField("9A", pbocAmtType))
                                        .concat(BlueManager.buildTlvField("9F37", pbocIcadf))
                                        .concat(BlueManager.buildTlvField("82", pbocEmptyFiled))
                                        .concat(BlueManager.buildTlvField("9F36", issuerIcadf))
                                        .concat(BlueManager.buildTlvField("9F26", pbocCredit39gamcvResult))
                                        .concat(BlueManager.buildTlvField("9F10", pbocTransCountryCode))
                                        .concat(BlueManager.buildTlvField("9C", pbocAmountTotal))
                                        .concat(BlueManager.buildTlvField("9F02", pbocOtherAmountNum))
                                        .concat(BlueManager.buildTlvField("5F2A", pbocFiled5F2A))
                                        .concat(BlueManager.buildTlvField("9F03", pbocAppOtherDate))
                                        .concat(BlueManager.buildTlvField("9F34", pbocEmptyFiled9F07))
                                        .concat(BlueManager.buildTlvField("9F27", predictableNum))
                                        .concat(BlueManager.buildTlvField("84", creditDfName))
                                        .concat(BlueManager.buildTlvField("9F35", myControlVersion))
                                        .concat(BlueManager.buildTlvField("9F41", terminalVersion))
                                        .concat(BlueManager.buildTlvField("9F06", pbocApp5F))
                                        .concat(BlueManager.buildTlvField("9F07", pbocEmptyFiled4F))
                                        .concat(BlueManager.buildTlvField("42", pbocEmptyFiled8Aa))
                                        .concat(BlueManager.buildTlvField("9F08", terminalAppVersion))
                                        .concat(BlueManager.buildTlvField("9F09", appVersionNumber))
                                        .concat(BlueManager.buildTlvField("5F34", panSequenceNumber))
                                        .concat("9F1E")
                                        .concat("083132333435363738");

                                resultTlv.put("55", pbocEmptyFiled0x9f21);
                                resultTlv.put("5F24", transTerminalSpareSeries);
                                resultMap.putAll(resultTlv);
                            } else {
                                resultTlv.put("55", "");
                                resultTlv.put("5F24", "");
                                resultMap.putAll(resultTlv);
                            }
                        } else if (resultTlv != null && resultTlv.containsKey("DF75")) {
                            controller.result = resultTlv;
                            owner.controller.handler.sendEmptyMessage(1026);
                            return;
                        } else {
                            transAmount = "0001";
                            resultMap.put("0000", transAmount);
                        }
                    } else {
                        transAmount = "0001";
                        resultMap.put("0000", transAmount);
                    }
                }
            } else if (respCode1 == (byte)0x30 && respCode2 == (byte)0x37) {
                transAmount = "0002";
                resultMap.put("0000", transAmount);
            } else if (respCode1 == (byte)0x30 && respCode2 == (byte)0x32 || respCode1 == (byte)0x30 && respCode2 == (byte)0x36) {
                transAmount = "0003";
                resultMap.put("0000", transAmount);
            } else {
                transAmount = "0001";
                resultMap.put("0000", transAmount);
            }
        }

        controller.result = resultMap;
        owner.controller.handler.sendEmptyMessage(1026);
    }
}
