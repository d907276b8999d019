/*
 * Holds the result of a login call: status and error fields, the session token and user identity,
 * profile details, a few flags, and a list of services, each with an active flag. Every value is a
 * String that is set and read through plain accessors, and nothing is checked or converted, so a
 * field stays null until something sets it.
 */
package com.lanbefen.yamyapay.Model;

import java.util.List;

public class LogInPojo {

    /**
     * Fields are package-private, so code in this package can read or write them directly without
     * going through the accessors.
     */
    String KYCStatus;
    String ROLEID;
    String ERROR;
    String STATUSCODE;
    String TOKENID;
    String USERTYPE;
    String MESSAGE;
    String USERID;
    String MOBILENUMBER;
    String EMAIL;
    String SHOPNAME;
    /**
     * Declares three String fields in one statement, and each gets its own getter and setter
     * below.
     */
    String OTPCheck,Location,Version;
    /**
     * Holds entries of the nested OperatorBean type, which is a different class from
     * OpretorsPojo.OperatorBean even though both have the same simple name, so imports must name
     * the right one.
     */
    private List<OperatorBean> ServiceList;

    public List<OperatorBean> getServiceList() {
        return ServiceList;
    }

    public void setServiceList(List<OperatorBean> serviceList) {
        ServiceList = serviceList;
    }

    public String getKYCStatus() {
        return KYCStatus;
    }

    public void setKYCStatus(String KYCStatus) {
        this.KYCStatus = KYCStatus;
    }

    public String getROLEID() {
        return ROLEID;
    }

    public void setROLEID(String ROLEID) {
        this.ROLEID = ROLEID;
    }

    public String getERROR() {
        return ERROR;
    }

    public void setERROR(String ERROR) {
        this.ERROR = ERROR;
    }

    public String getSTATUSCODE() {
        return STATUSCODE;
    }

    public void setSTATUSCODE(String STATUSCODE) {
        this.STATUSCODE = STATUSCODE;
    }

    public String getTOKENID() {
        return TOKENID;
    }

    public void setTOKENID(String TOKENID) {
        this.TOKENID = TOKENID;
    }

    public String getMESSAGE() {
        return MESSAGE;
    }

    public void setMESSAGE(String MESSAGE) {
        this.MESSAGE = MESSAGE;
    }

    public String getUSERID() {
        return USERID;
    }

    public void setUSERID(String USERID) {
        this.USERID = USERID;
    }

    public String getMOBILENUMBER() {
        return MOBILENUMBER;
    }

    public void setMOBILENUMBER(String MOBILENUMBER) {
        this.MOBILENUMBER = MOBILENUMBER;
    }

    public String getEMAIL() {
        return EMAIL;
    }

    public void setEMAIL(String EMAIL) {
        this.EMAIL = EMAIL;
    }

    public String getUSERTYPE() {
        return USERTYPE;
    }

    public void setUSERTYPE(String USERTYPE) {
        this.USERTYPE = USERTYPE;
    }

    public String getSHOPNAME() {
        return SHOPNAME;
    }

    public void setSHOPNAME(String SHOPNAME) {
        this.SHOPNAME = SHOPNAME;
    }

    public String getOTPCheck() {
        return OTPCheck;
    }

    public void setOTPCheck(String OTPCheck) {
        this.OTPCheck = OTPCheck;
    }

    /**
     * The getter returns the String field typed as Object, so callers must cast it or call
     * toString to use it as text.
     */
    public Object getVersion() {
        return Version;
    }

    public void setVersion(String Version) {
        this.Version = Version;
    }

    public String getLocation() {
        return Location;
    }

    public void setLocation(String Location) {
        this.Location = Location;
    }

    /**
     * Pairs a service name with an IsActive value kept as a String, so any test for an active
     * service compares text rather than a boolean.
     */
    public static class OperatorBean {

        private String IsActive;
        private String ServiceName;

        public String getServiceName() {
            return ServiceName;
        }

        public void setServiceName(String ServiceName) {
            this.ServiceName = ServiceName;
        }

        public String getIsActive() {
            return IsActive;
        }

        public void setIsActive(String IsActive) {
            this.IsActive = IsActive;
        }
    }
}
