/*
 * Maps a lookup reply with Gson: ERRORCODE and MESSAGE strings and one DATABean object under DATA.
 * Unannotated fields are matched to JSON keys by their exact field names, so the capitalised
 * spelling of each field is what ties it to the reply.
 */
package com.lanbefen.yamyapay.Model;

import com.google.gson.annotations.SerializedName;

public class InfoDthPojo {

    private String ERRORCODE;


    /**
     * A single object, not a list; when the DATA key is absent or null it stays null, so getDATA()
     * needs a null check before its fields are read.
     */
    private DATABean DATA;





    private String MESSAGE;

    public String getERRORCODE() {
        return ERRORCODE;
    }

    public void setERRORCODE(String ERRORCODE) {
        this.ERRORCODE = ERRORCODE;
    }

    public DATABean getDATA() {
        return DATA;
    }

    public void setDATA(DATABean DATA) {
        this.DATA = DATA;
    }

    /**
     * Reads and writes the field MESSAGE, so the value comes from the JSON key "MESSAGE" although
     * the methods are named getMessage and setMessage.
     */
    public String getMessage() {
        return MESSAGE;
    }

    public void setMessage(String Message) {
        this.MESSAGE = Message;
    }


    public static class DATABean {

        private String VC;
        private String Name;
        private String Rmn;
        private String Balance;
        private String Monthly;
        @SerializedName("Next Recharge Date")
        private String nextRechargeDate;
        private String Address;
        private String City;
        private String District;
        private String State;
        /**
         * Same mapping for the key "PIN Code", read back through get_$PINCode35 and written
         * through setPinCode.
         */
        @SerializedName("PIN Code")
        private String pinCode;

        public String getVC() {
            return VC;
        }

        public void setVC(String VC) {
            this.VC = VC;
        }

        public String getName() {
            return Name;
        }

        public void setName(String Name) {
            this.Name = Name;
        }

        public String getRmn() {
            return Rmn;
        }

        public void setRmn(String Rmn) {
            this.Rmn = Rmn;
        }

        public String getBalance() {
            return Balance;
        }

        public void setBalance(String Balance) {
            this.Balance = Balance;
        }

        public String getMonthly() {
            return Monthly;
        }

        public void setMonthly(String Monthly) {
            this.Monthly = Monthly;
        }

        public String get_$NextRechargeDate174() {
            return nextRechargeDate;
        }

        public void setNextRechargeDate(String nextRechargeDate) {
            this.nextRechargeDate = nextRechargeDate;
        }

        public String getAddress() {
            return Address;
        }

        public void setAddress(String Address) {
            this.Address = Address;
        }

        public String getCity() {
            return City;
        }

        public void setCity(String City) {
            this.City = City;
        }

        public String getDistrict() {
            return District;
        }

        public void setDistrict(String District) {
            this.District = District;
        }

        public String getState() {
            return State;
        }

        public void setState(String State) {
            this.State = State;
        }

        public String get_$PINCode35() {
            return pinCode;
        }

        public void setPinCode(String pinCode) {
            this.pinCode = pinCode;
        }
    }
}
