/*
 * Holds an offer and plan lookup result for an operator and circle: status, message, error code,
 * operator and circle names and ids, and two nested parts. ROFFERS carries its own error, status
 * and mobile number and a list of RDATum items under RDATA. OTHERPLANS carries error, status,
 * operator, circle and message, plus a single DATA object under RDATA. The outer fields have no
 * annotations, while the nested classes map their JSON keys through @SerializedName.
 */
package com.lanbefen.yamyapay.Model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class PojoRoffer {

    /**
     * Without annotations, a mapper that works from field names expects these exact upper-case
     * keys, and expects ROFFERS and OTHERPLANS as the keys for the two nested objects.
     */
    private String STATUS;
    private String MESSAGE;
    private String ERRORCODE;
    private String OPERATORNAME;
    private String OPERATORID;
    private String CIRCLENAME;
    private String CIRCLEID;
    /**
     * Each of these fields shares its name with its nested type, and the accessors spell the types
     * out as PojoRoffer.ROFFERS and PojoRoffer.OTHERPLANS.
     */
    private ROFFERS ROFFERS;
    private OTHERPLANS OTHERPLANS;

    public String getSTATUS() {
        return STATUS;
    }

    public void setSTATUS(String STATUS) {
        this.STATUS = STATUS;
    }

    public String getMESSAGE() {
        return MESSAGE;
    }

    public void setMESSAGE(String MESSAGE) {
        this.MESSAGE = MESSAGE;
    }

    public String getERRORCODE() {
        return ERRORCODE;
    }

    public void setERRORCODE(String ERRORCODE) {
        this.ERRORCODE = ERRORCODE;
    }

    public String getOPERATORNAME() {
        return OPERATORNAME;
    }

    public void setOPERATORNAME(String OPERATORNAME) {
        this.OPERATORNAME = OPERATORNAME;
    }

    public String getOPERATORID() {
        return OPERATORID;
    }

    public void setOPERATORID(String OPERATORID) {
        this.OPERATORID = OPERATORID;
    }

    public String getCIRCLENAME() {
        return CIRCLENAME;
    }

    public void setCIRCLENAME(String CIRCLENAME) {
        this.CIRCLENAME = CIRCLENAME;
    }

    public String getCIRCLEID() {
        return CIRCLEID;
    }

    public void setCIRCLEID(String CIRCLEID) {
        this.CIRCLEID = CIRCLEID;
    }

    public PojoRoffer.ROFFERS getROFFERS() {
        return ROFFERS;
    }

    public void setROFFERS(PojoRoffer.ROFFERS ROFFERS) {
        this.ROFFERS = ROFFERS;
    }

    public PojoRoffer.OTHERPLANS getOTHERPLANS() {
        return OTHERPLANS;
    }

    public void setOTHERPLANS(PojoRoffer.OTHERPLANS OTHERPLANS) {
        this.OTHERPLANS = OTHERPLANS;
    }

    /**
     * Unlike ROFFERS, this class is not static, so creating one with new needs an enclosing
     * PojoRoffer instance, as in outer.new OTHERPLANS().
     */
    public  class OTHERPLANS {

        @Expose
        @SerializedName("ERROR")
        private String eRROR;
        @Expose
        @SerializedName("STATUS")
        private String sTATUS;
        @Expose
        @SerializedName("Operator")
        private String operator;
        @Expose
        @SerializedName("Circle")
        private String circle;
        /**
         * RDATA here holds one DATA object, while the RDATA key in ROFFERS holds a list, so the
         * same key has a different shape in each part.
         */
        @Expose
        @SerializedName("RDATA")
        private DATA rDATA;
        @Expose
        @SerializedName("MESSAGE")
        private String mESSAGE;

        /**
         * The accessor names keep the lowercase first letter of the fields, as in geteRROR and
         * getrDATA, unlike the ROFFERS accessors.
         */
        public String geteRROR() {
            return eRROR;
        }

        public void seteRROR(String eRROR) {
            this.eRROR = eRROR;
        }

        public String getsTATUS() {
            return sTATUS;
        }

        public void setsTATUS(String sTATUS) {
            this.sTATUS = sTATUS;
        }

        public String getOperator() {
            return operator;
        }

        public void setOperator(String operator) {
            this.operator = operator;
        }

        public String getCircle() {
            return circle;
        }

        public void setCircle(String circle) {
            this.circle = circle;
        }

        public DATA getrDATA() {
            return rDATA;
        }

        public void setrDATA(DATA rDATA) {
            this.rDATA = rDATA;
        }

        public String getmESSAGE() {
            return mESSAGE;
        }

        public void setmESSAGE(String mESSAGE) {
            this.mESSAGE = mESSAGE;
        }
    }

    /**
     * This class is static, so it can be created without a PojoRoffer instance.
     */
    public static class ROFFERS {

        @Expose
        @SerializedName("ERROR")
        private String ERROR;
        @Expose
        @SerializedName("STATUS")
        private String STATUS;
        @Expose
        @SerializedName("MOBILENO")
        private String MOBILENO;
        /**
         * When RDATA is absent from the JSON, the list stays null rather than empty.
         */
        @Expose
        @SerializedName("RDATA")
        private ArrayList<RDATum> rDATA;

        public String getERROR() {
            return ERROR;
        }

        public void setERROR(String ERROR) {
            this.ERROR = ERROR;
        }

        public String getSTATUS() {
            return STATUS;
        }

        public void setSTATUS(String STATUS) {
            this.STATUS = STATUS;
        }

        public String getMOBILENO() {
            return MOBILENO;
        }

        public void setMOBILENO(String MOBILENO) {
            this.MOBILENO = MOBILENO;
        }

        public ArrayList<RDATum> getRDATA() {
            return rDATA;
        }

        public void setRDATA(ArrayList<RDATum> rDATA) {
            this.rDATA = rDATA;
        }
    }
}
