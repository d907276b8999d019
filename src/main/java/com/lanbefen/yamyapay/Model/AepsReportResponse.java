/*
 * Read-only response shape whose four fields Gson fills from the upper-case keys named in each
 * @SerializedName. There are no setters, and getREPORT hands back the stored list itself rather
 * than a copy.
 */
package com.lanbefen.yamyapay.Model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class AepsReportResponse{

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

	public List<REPORTItem> getREPORT(){
		return rEPORT;
	}
}
