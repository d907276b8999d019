/*
 * Holds a list of id and name pairs, as nested BANKLISTBean objects, along with status, error code
 * and message strings, all reached through plain accessors.
 */
package com.lanbefen.yamyapay.Model;

import java.util.List;

public class ModePojo {

    private String MESSAGE;
    private String STATUS;
    private String ERRORCODE;
    private List<BANKLISTBean> DATA;

    public String getSTATUS() {
        return STATUS;
    }

    public void setSTATUS(String STATUS) {
        this.STATUS = STATUS;
    }

    public String getERRORCODE() {
        return ERRORCODE;
    }

    public void setERRORCODE(String ERRORCODE) {
        this.ERRORCODE = ERRORCODE;
    }

    public List<BANKLISTBean> getDATA() {
        return DATA;
    }

    public void setDATA(List<BANKLISTBean> DATA) {
        this.DATA = DATA;
    }


    public String getMESSAGE() {
        return MESSAGE;
    }

    public void setMESSAGE(String MESSAGE) {
        this.MESSAGE = MESSAGE;
    }

    public static class BANKLISTBean {

        private String id;
        private String name;

        /**
         * The constructor stores ID into the field id and typeName into the field name. The
         * accessors getID and getTypeName read those same two fields, so a mapper that works from
         * field names would fill the second one from a key called name, not typeName.
         */
        public BANKLISTBean(String ID, String typeName) {
            this.id = ID;
            this.name = typeName;
        }

        public String getID() {
            return id;
        }

        public void setID(String ID) {
            this.id = ID;
        }

        public String getTypeName() {
            return name;
        }

        public void setTypeName(String Name) {
            this.name = Name;
        }
    }
}
