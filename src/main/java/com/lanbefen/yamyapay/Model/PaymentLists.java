package com.lanbefen.yamyapay.Model;

public class PaymentLists {
}
