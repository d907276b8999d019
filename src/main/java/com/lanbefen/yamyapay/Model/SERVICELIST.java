package com.lanbefen.yamyapay.Model;

public class SERVICELIST {

    private String id;
    private String name;

    public SERVICELIST(String id, String name) {
        this.id = id;
        this.name = name;
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }
}
