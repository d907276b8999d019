/*
 * One row of the mini statement's REPORT list. Gson fills the fields by the annotated keys, while
 * the constructor lets code build a row directly with the same values.
 */
package com.lanbefen.yamyapay.models;

import com.google.gson.annotations.SerializedName;

public class REPORTItem {

	@SerializedName("MobileNO")
	private String mobileNO;

	@SerializedName("Operator")
	private String operator;

	@SerializedName("Status")
	private String status;

	@SerializedName("OrignalOperatorId")
	private String orignalOperatorId;

	/**
	 * Typed Object, so Gson accepts any JSON shape here: a string, a number (as Double), an object
	 * (as a map), an array (as a list) or null; callers must check the runtime type.
	 */
	@SerializedName("TxnId")
	private Object txnId;

	@SerializedName("FullName")
	private String fullName;

	/**
	 * Read from a JSON number, so 150 arrives as 150.0.
	 */
	@SerializedName("Amount")
	private double amount;

	@SerializedName("Image")
	private Object image;

	@SerializedName("RechargeID")
	private int rechargeID;

	@SerializedName("Date")
	private String date;

	/**
	 * Arguments follow the field order, and every value, null included, is stored as given with no
	 * checks.
	 */
	public REPORTItem(String mobileNO, String operator, String status, String orignalOperatorId, Object txnId, String fullName, double amount, Object image, int rechargeID, String date) {
		this.mobileNO = mobileNO;
		this.operator = operator;
		this.status = status;
		this.orignalOperatorId = orignalOperatorId;
		this.txnId = txnId;
		this.fullName = fullName;
		this.amount = amount;
		this.image = image;
		this.rechargeID = rechargeID;
		this.date = date;
	}

	public String getMobileNO(){
		return mobileNO;
	}

	public String getOperator(){
		return operator;
	}

	public String getStatus(){
		return status;
	}

	public String getOrignalOperatorId(){
		return orignalOperatorId;
	}

	public Object getTxnId(){
		return txnId;
	}

	public String getFullName(){
		return fullName;
	}

	public double getAmount(){
		return amount;
	}

	public Object getImage(){
		return image;
	}

	public int getRechargeID(){
		return rechargeID;
	}

	public String getDate(){
		return date;
	}
}
