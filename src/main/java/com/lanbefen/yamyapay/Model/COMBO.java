package com.lanbefen.yamyapay.Model;

// a plan of its own tab, with the fields of every plan (FULLTT)
public class COMBO extends FULLTT {
}
