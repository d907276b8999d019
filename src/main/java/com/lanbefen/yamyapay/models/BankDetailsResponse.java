/*
 * Gson response wrapper for a bank details call: uppercase JSON keys map through @SerializedName
 * to read-only fields, and DATA holds one DATAItem per entry.
 */
package com.lanbefen.yamyapay.models;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class BankDetailsResponse {

	@SerializedName("MESSAGE")
	private String mESSAGE;

	@SerializedName("STATUS")
	private int sTATUS;

	@SerializedName("DATA")
	private List<DATAItem> dATA;

	@SerializedName("ERRORCODE")
	private int eRRORCODE;

	@SerializedName("HTTPCODE")
	private int hTTPCODE;

	public String getMESSAGE(){
		return mESSAGE;
	}

	public int getSTATUS(){
		return sTATUS;
	}

	/**
	 * Null when the DATA key is absent, since Gson leaves unset fields at their defaults.
	 */
	public List<DATAItem> getDATA(){
		return dATA;
	}

	public int getERRORCODE(){
		return eRRORCODE;
	}

	public int getHTTPCODE(){
		return hTTPCODE;
	}
}
