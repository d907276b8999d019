/*
 * Mutable holder for a verification status response: two Boolean flags plus status,
 * document-status, a further status string, error and message strings.
 */
package com.lanbefen.yamyapay.Model;

public class AepskycPojo {

    /**
     * These are boxed Boolean rather than boolean, so each flag is null until set, and unboxing it
     * in a condition would then throw NullPointerException.
     */
    private Boolean IsAdharStatus;
    private Boolean IsPenStatus;
    private String STATUS;
    private String DocumentStatus;
    private String EzytmKYCStatus;
    private String ERROR;
    private String MESSAGE;

    public Boolean getIsAdharStatus() {
        return IsAdharStatus;
    }

    /**
     * The setter names drop the Is prefix that the getters keep, so setAdharStatus pairs with
     * getIsAdharStatus, and likewise for the other flag.
     */
    public void setAdharStatus(Boolean adharStatus) {
        IsAdharStatus = adharStatus;
    }

    public Boolean getIsPenStatus() {
        return IsPenStatus;
    }

    public void setPenStatus(Boolean penStatus) {
        IsPenStatus = penStatus;
    }

    public String getSTATUS() {
        return STATUS;
    }

    public void setSTATUS(String STATUS) {
        this.STATUS = STATUS;
    }

    public String getDocumentStatus() {
        return DocumentStatus;
    }

    public void setDocumentStatus(String documentStatus) {
        DocumentStatus = documentStatus;
    }

    public String getEzytmKYCStatus() {
        return EzytmKYCStatus;
    }

    public void setEzytmKYCStatus(String ezytmKYCStatus) {
        EzytmKYCStatus = ezytmKYCStatus;
    }

    public String getERROR() {
        return ERROR;
    }

    public void setERROR(String ERROR) {
        this.ERROR = ERROR;
    }

    public String getMESSAGE() {
        return MESSAGE;
    }

    public void setMESSAGE(String MESSAGE) {
        this.MESSAGE = MESSAGE;
    }
}
