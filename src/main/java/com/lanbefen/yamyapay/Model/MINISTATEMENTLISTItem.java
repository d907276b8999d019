/*
 * Describes one mini-statement entry, with date, amount and transaction type held as Strings and
 * mapped to JSON keys by Gson annotations. It has no setters, so the values stay as they were
 * built or parsed.
 */
package com.lanbefen.yamyapay.Model;

import com.google.gson.annotations.SerializedName;

public class MINISTATEMENTLISTItem {

	@SerializedName("date")
	private String date;

	@SerializedName("amount")
	private String amount;

	@SerializedName("txnType")
	private String txnType;

	public MINISTATEMENTLISTItem(String date, String amount, String txnType) {
		this.date = date;
		this.amount = amount;
		this.txnType = txnType;
	}

	public String getDate() {
		return date;
	}

	public String getAmount() {
		return amount;
	}

	public String getTxnType() {
		return txnType;
	}
}
