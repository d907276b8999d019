/*
 * Mutable holder for a status-enquiry response: three api-level status strings and a list of
 * EnqLISTBean records, each describing one transaction in full. The outer strings report on the
 * call itself, while each list entry carries its own transaction status, code and message. The two
 * levels are independent of each other in this class. Every field is null, or zero for the one
 * int, until assigned, and the accessors only read or write them.
 */
package com.lanbefen.yamyapay.Model;

import java.util.List;

public class AepsstatuscheckPojo {

    private String apiStatus;
    private String apiStatusCode;
    private String apiStatusMessage;
    /**
     * The list is kept and returned by reference. If it is never set it stays null rather than
     * empty, so iterating over it needs a null check.
     */
    private List<EnqLISTBean> data;

    public String getApiStatus() {
        return apiStatus;
    }

    public void setApiStatus(String apiStatus) {
        this.apiStatus = apiStatus;
    }

    public String getApiStatusMessage() {
        return apiStatusMessage;
    }

    public void setApiStatusMessage(String apiStatusMessage) {
        this.apiStatusMessage = apiStatusMessage;
    }

    public List<EnqLISTBean> getData() {
        return data;
    }

    public void setData(List<EnqLISTBean> data) {
        this.data = data;
    }

    public String getApiStatusCode() {
        return apiStatusCode;
    }

    public void setApiStatusCode(String apiStatusCode) {
        this.apiStatusCode = apiStatusCode;
    }

    /**
     * One transaction record whose fields include identifiers, amounts, location and device data,
     * all strings except one int id. The getters and setters are declared in a different order
     * from the fields, which has no effect on behavior.
     */
    public static class EnqLISTBean {

        /**
         * Personal identifiers such as the Aadhaar and mobile numbers are held as plain strings
         * with no masking in this class.
         */
        private String aadhaarNumber;
        /**
         * Amounts and balance are strings, so comparing two of them as text orders "100" before
         * "20". Parse them before any numeric comparison or sum.
         */
        private String balanceAmount;
        private String bankName;
        private String bankRRN;
        private String deviceIMEI;
        /**
         * This is the only primitive field. It defaults to 0 when never set, so 0 cannot be told
         * apart from a missing value. It also cannot hold an id outside the int range of about
         * plus or minus 2.1 billion.
         */
        private int fingpayTransactionId;
        /**
         * Latitude and longitude are strings too, and no range or format is checked when they are
         * set.
         */
        private String latitude;
        private String longitude;
        private String merchantTranId;
        private String mobileNumber;
        private String remarks;
        private String stan;
        private String transactionAmount;
        /**
         * Three separate fields describe each transaction's outcome: status, status code and
         * status message. Each is set independently of the others.
         */
        private String transactionStatus;
        private String transactionStatusCode;
        private String transactionStatusMessage;
        private String transactionTime;

        public int getFingpayTransactionId() {
            return fingpayTransactionId;
        }

        public void setFingpayTransactionId(int fingpayTransactionId) {
            this.fingpayTransactionId = fingpayTransactionId;
        }

        public String getStan() {
            return stan;
        }

        public void setStan(String stan) {
            this.stan = stan;
        }

        public String getBankRRN() {
            return bankRRN;
        }

        public void setBankRRN(String bankRRN) {
            this.bankRRN = bankRRN;
        }

        public String getTransactionTime() {
            return transactionTime;
        }

        public void setTransactionTime(String transactionTime) {
            this.transactionTime = transactionTime;
        }

        public String getMerchantTranId() {
            return merchantTranId;
        }

        public void setMerchantTranId(String merchantTranId) {
            this.merchantTranId = merchantTranId;
        }

        public String getTransactionStatus() {
            return transactionStatus;
        }

        public void setTransactionStatus(String transactionStatus) {
            this.transactionStatus = transactionStatus;
        }

        public String getTransactionAmount() {
            return transactionAmount;
        }

        public void setTransactionAmount(String transactionAmount) {
            this.transactionAmount = transactionAmount;
        }

        public String getTransactionStatusCode() {
            return transactionStatusCode;
        }

        public void setTransactionStatusCode(String transactionStatusCode) {
            this.transactionStatusCode = transactionStatusCode;
        }

        public String getTransactionStatusMessage() {
            return transactionStatusMessage;
        }

        public void setTransactionStatusMessage(String transactionStatusMessage) {
            this.transactionStatusMessage = transactionStatusMessage;
        }

        public String getRemarks() {
            return remarks;
        }

        public void setRemarks(String remarks) {
            this.remarks = remarks;
        }

        public String getBalanceAmount() {
            return balanceAmount;
        }

        public void setBalanceAmount(String balanceAmount) {
            this.balanceAmount = balanceAmount;
        }

        public String getAadhaarNumber() {
            return aadhaarNumber;
        }

        public void setAadhaarNumber(String aadhaarNumber) {
            this.aadhaarNumber = aadhaarNumber;
        }

        public String getLatitude() {
            return latitude;
        }

        public void setLatitude(String latitude) {
            this.latitude = latitude;
        }

        public String getLongitude() {
            return longitude;
        }

        public void setLongitude(String longitude) {
            this.longitude = longitude;
        }

        public String getMobileNumber() {
            return mobileNumber;
        }

        public void setMobileNumber(String mobileNumber) {
            this.mobileNumber = mobileNumber;
        }

        public String getDeviceIMEI() {
            return deviceIMEI;
        }

        public void setDeviceIMEI(String deviceIMEI) {
            this.deviceIMEI = deviceIMEI;
        }

        public String getBankName() {
            return bankName;
        }

        public void setBankName(String bankName) {
            this.bankName = bankName;
        }
    }
}
