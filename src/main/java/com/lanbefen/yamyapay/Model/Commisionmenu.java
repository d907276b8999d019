package com.lanbefen.yamyapay.Model;

public class Commisionmenu {

    private String id;
    private String commiion;
    private String opname;
    private String optype;
    private String marjintype;
    private String id2;
    private String types;

    public Commisionmenu(String id, String commiion, String opname, String optype, String marjintype, String id2, String types) {
        this.id = id;
        this.commiion = commiion;
        this.opname = opname;
        this.optype = optype;
        this.marjintype = marjintype;
        this.id2 = id2;
        this.types = types;
    }

    public String getId() {
        return id;
    }

    public String getCommiion() {
        return commiion;
    }

    public String getOpname() {
        return opname;
    }

    public String getOptype() {
        return optype;
    }

    public String getMarjintype() {
        return marjintype;
    }

    public String getId2() {
        return id2;
    }

    public String getTypes() {
        return types;
    }
}
