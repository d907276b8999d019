/*
 * Holds one recharge report row of thirteen strings, built positionally and editable through
 * setters. Its fields have package access, so code in this package can read or change them
 * directly and skip the accessors.
 */
package com.lanbefen.yamyapay.Model;

public class Rechargreportmenu {
String FullName;
String images;
    String tx_id;

    /**
     * Ten fields are declared in one statement, and all stay null until set. The amount is a
     * string, so totals need parsing first.
     */
    String ammount,optype,mobilenumber,status,opimage,mediam,rechargid,opretorid,date,statusfold;


    /**
     * Parameter order differs from field declaration order. fullName comes first, then ammount
     * through date, and images, tx_id and statusfold are the last three. For example, status is
     * the 5th argument and statusfold the 13th.
     */
    public Rechargreportmenu(String fullName, String ammount, String optype, String mobilenumber, String status, String opimage, String mediam, String rechargid, String opretorid, String date,String images,String tx_id,String statusfold) {
        FullName = fullName;
        this.ammount = ammount;
        this.optype = optype;
        this.mobilenumber = mobilenumber;
        this.status = status;
        this.opimage = opimage;
        this.mediam = mediam;
        this.rechargid = rechargid;
        this.opretorid = opretorid;
        this.date = date;
        this.images = images;
        this.tx_id = tx_id;
        this.statusfold= statusfold;

    }


    /**
     * statusfold is stored apart from status, each with its own setter, so changing one does not
     * touch the other.
     */
    public String getStatusfold() {
        return statusfold;
    }

    public void setStatusfold(String statusfold) {
        this.statusfold = statusfold;
    }

    public String getFullName() {
        return FullName;
    }

    public void setFullName(String fullName) {
        FullName = fullName;
    }

    public String getImages() {
        return images;
    }

    public void setImages(String images) {
        this.images = images;
    }

    public String getTx_id() {
        return tx_id;
    }

    public void setTx_id(String tx_id) {
        this.tx_id = tx_id;
    }


    public String getAmmount() {
        return ammount;
    }

    public void setAmmount(String ammount) {
        this.ammount = ammount;
    }

    public String getOptype() {
        return optype;
    }

    public void setOptype(String optype) {
        this.optype = optype;
    }

    public String getMobilenumber() {
        return mobilenumber;
    }

    public void setMobilenumber(String mobilenumber) {
        this.mobilenumber = mobilenumber;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getOpimage() {
        return opimage;
    }

    public void setOpimage(String opimage) {
        this.opimage = opimage;
    }

    public String getMediam() {
        return mediam;
    }

    public void setMediam(String mediam) {
        this.mediam = mediam;
    }

    public String getRechargid() {
        return rechargid;
    }

    public void setRechargid(String rechargid) {
        this.rechargid = rechargid;
    }

    public String getOpretorid() {
        return opretorid;
    }

    public void setOpretorid(String opretorid) {
        this.opretorid = opretorid;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }
}
