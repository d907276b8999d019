/*
 * Carries a list of per-operator form field rules together with error, status and message text.
 * Each BANKLISTBean ties an operator id to a column name, flags for whether the field is mandatory
 * and numeric, and placeholder text. All of these values are Strings, so the flags must be
 * compared as text.
 */
package com.lanbefen.yamyapay.Model;

import java.util.List;

public class Mandatoryfields {

    /**
     * With no naming annotations, a reflection-based JSON mapper matches these exact field names,
     * including their case.
     */
    private String Error;
    private String Status;
    private String MESSAGE;

    public String getError() {
        return Error;
    }

    public void setError(String Error) {
        this.Error = Error;
    }

    public String getStatus() {
        return Status;
    }

    public void setStatus(String Status) {
        this.Status = Status;
    }

    public String getMESSAGE() {
        return MESSAGE;
    }

    public void setMESSAGE(String MESSAGE) {
        this.MESSAGE = MESSAGE;
    }

    /**
     * DATA is declared after the accessors for the other fields but behaves the same way, and it
     * stays null until set.
     */
    private List<BANKLISTBean> DATA;

    public List<BANKLISTBean> getDATA() {
        return DATA;
    }

    public void setDATA(List<BANKLISTBean> DATA) {
        this.DATA = DATA;
    }

    public static class BANKLISTBean {

        private String OpId;
        private String ColumnName;
        private String IsMandatory;
        private String IsNum;
        private String PlaceHolderText;

        /**
         * All five parameters are Strings, so passing them in the wrong order still compiles; the
         * order is OpId, ColumnName, IsMandatory, IsNum, PlaceHolderText.
         */
        public BANKLISTBean(String OpId, String ColumnName, String IsMandatory, String IsNum, String PlaceHolderText) {
            this.OpId = OpId;
            this.ColumnName = ColumnName;
            this.IsMandatory = IsMandatory;
            this.IsNum = IsNum;
            this.PlaceHolderText = PlaceHolderText;
        }

        public String getOpId() {
            return OpId;
        }

        public void setOpId(String OpId) {
            this.OpId = OpId;
        }

        public String getColumnName() {
            return ColumnName;
        }

        public void setColumnName(String ColumnName) {
            this.ColumnName = ColumnName;
        }

        public String getIsMandatory() {
            return IsMandatory;
        }

        public void setIsMandatory(String IsMandatory) {
            this.IsMandatory = IsMandatory;
        }

        public String getIsNum() {
            return IsNum;
        }

        public void setIsNum(String IsNum) {
            this.IsNum = IsNum;
        }

        public String getPlaceHolderText() {
            return PlaceHolderText;
        }

        public void setPlaceHolderText(String PlaceHolderText) {
            this.PlaceHolderText = PlaceHolderText;
        }
    }
}
