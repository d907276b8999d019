/*
 * Holds one row of package margin data: its id, pack id and name, the operator type ids and
 * operator ids it covers, a minimum and maximum value, an amount, and the names of two types.
 * Every value is a String, so any range check on MinVal and MaxVal needs them parsed first.
 */
package com.lanbefen.yamyapay.Model;

public class PackageMarginmenu {
    /**
     * Fields are package-private, so classes in this package can change them without going through
     * the setters.
     */
    String Id, PackId, PackName, OpTypeIds, OperatorIds;
    String MinVal, MaxVal, CommAmt, CommTypeName, AmtTypeName;

    public String getMinVal() {
        return MinVal;
    }

    /**
     * The parameter name starts in lowercase and differs from the field, so the plain assignment
     * targets the field; the other setters follow the same pattern.
     */
    public void setMinVal(String minVal) {
        MinVal = minVal;
    }

    public String getMaxVal() {
        return MaxVal;
    }

    public void setMaxVal(String maxVal) {
        MaxVal = maxVal;
    }

    public String getId() {
        return Id;
    }

    public void setId(String id) {
        Id = id;
    }

    public String getPackId() {
        return PackId;
    }

    public void setPackId(String packId) {
        PackId = packId;
    }

    public String getPackName() {
        return PackName;
    }

    public void setPackName(String packName) {
        PackName = packName;
    }

    public String getOpTypeIds() {
        return OpTypeIds;
    }

    public void setOpTypeIds(String opTypeIds) {
        OpTypeIds = opTypeIds;
    }

    public String getOperatorIds() {
        return OperatorIds;
    }

    public void setOperatorIds(String operatorIds) {
        OperatorIds = operatorIds;
    }

    public String getCommAmt() {
        return CommAmt;
    }

    public void setCommAmt(String commAmt) {
        CommAmt = commAmt;
    }

    public String getCommTypeName() {
        return CommTypeName;
    }

    public void setCommTypeName(String commTypeName) {
        CommTypeName = commTypeName;
    }

    public String getAmtTypeName() {
        return AmtTypeName;
    }

    public void setAmtTypeName(String amtTypeName) {
        AmtTypeName = amtTypeName;
    }

    /**
     * Takes ten String parameters in field order, and the compiler cannot catch two of them being
     * swapped, for example MinVal and MaxVal.
     */
    public PackageMarginmenu(String Id, String PackId, String PackName, String OpTypeIds, String OperatorIds,
                             String MinVal, String MaxVal, String CommAmt, String CommTypeName, String AmtTypeName) {
        this.Id = Id;
        this.PackId = PackId;
        this.PackName = PackName;
        this.OpTypeIds = OpTypeIds;
        this.OperatorIds = OperatorIds;
        this.MinVal = MinVal;
        this.MaxVal = MaxVal;
        this.CommAmt = CommAmt;
        this.CommTypeName = CommTypeName;
        this.AmtTypeName = AmtTypeName;
    }


}
