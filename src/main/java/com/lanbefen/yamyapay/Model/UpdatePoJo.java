/*
 * Carries a four-part status reply: an error code, a status, a message and a time value. All are
 * strings except the time, which is held as Object, so any type can be stored there and callers
 * must check or cast it before use.
 */
package com.lanbefen.yamyapay.Model;

public class UpdatePoJo {

    private String ERRORCODE;
    private String STATUS;
    private Object Time;
    private String MESSAGE;

    public String getERRORCODE() {
        return ERRORCODE;
    }

    public void setERRORCODE(String ERRORCODE) {
        this.ERRORCODE = ERRORCODE;
    }

    public String getSTATUS() {
        return STATUS;
    }

    public void setSTATUS(String STATUS) {
        this.STATUS = STATUS;
    }

    public Object getTime() {
        return Time;
    }

    public void setTime(Object Time) {
        this.Time = Time;
    }

    public String getMESSAGE() {
        return MESSAGE;
    }

    public void setMESSAGE(String MESSAGE) {
        this.MESSAGE = MESSAGE;
    }

}
