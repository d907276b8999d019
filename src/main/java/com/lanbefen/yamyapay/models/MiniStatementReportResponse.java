/*
 * Gson wrapper for a mini statement report; the status fields arrive as strings, and REPORT holds
 * the REPORTItem rows.
 */
package com.lanbefen.yamyapay.models;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class MiniStatementReportResponse {

	@SerializedName("MESSAGE")
	private String mESSAGE;

	@SerializedName("STATUSCODE")
	private String sTATUSCODE;

	@SerializedName("ERROR")
	private String eRROR;

	@SerializedName("REPORT")
	private List<REPORTItem> rEPORT;

	public String getMESSAGE(){
		return mESSAGE;
	}

	public String getSTATUSCODE(){
		return sTATUSCODE;
	}

	public String getERROR(){
		return eRROR;
	}

	/**
	 * Null when the REPORT key is absent from the response.
	 */
	public List<REPORTItem> getREPORT(){
		return rEPORT;
	}
}
