/*
 * Maps a mini-statement style response from JSON into read-only fields through Gson annotations.
 * The fields hold balance, error and message text, the customer's name and mobile number,
 * transaction identifiers and time, and a list of MINISTATEMENTLISTItem entries. There are no
 * setters or constructor, so values reach the fields through reflection such as Gson's.
 */
package com.lanbefen.yamyapay.Model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class MSResponse {

	@SerializedName("BALANCEAMOUNT")
	private String bALANCEAMOUNT;

	@SerializedName("ERRORCODE")
	private String eRRORCODE;

	/**
	 * HTTPCODE, STATUS and TXNNO are ints, so if the JSON lacks one of them Gson leaves it at 0,
	 * while a missing String field stays null.
	 */
	@SerializedName("HTTPCODE")
	private int hTTPCODE;

	@SerializedName("MESSAGE")
	private String mESSAGE;

	@SerializedName("MINISTATEMENTLIST")
	private List<MINISTATEMENTLISTItem> mINISTATEMENTLIST;

	@SerializedName("MobileNumber")
	private String mobileNumber;

	@SerializedName("Name")
	private String name;

	@SerializedName("OPTXNID")
	private String oPTXNID;

	@SerializedName("REQUESTTRANSACTIONTIME")
	private String rEQUESTTRANSACTIONTIME;

	@SerializedName("REQUESTTXNID")
	private String rEQUESTTXNID;

	@SerializedName("STATUS")
	private int sTATUS;

	@SerializedName("TXNNO")
	private int tXNNO;

	public String getMESSAGE(){
		return mESSAGE;
	}

	public String getREQUESTTXNID(){
		return rEQUESTTXNID;
	}

	public int getSTATUS(){
		return sTATUS;
	}

	public String getMobileNumber(){
		return mobileNumber;
	}

	public int getTXNNO(){
		return tXNNO;
	}

	public String getBALANCEAMOUNT(){
		return bALANCEAMOUNT;
	}

	public String getERRORCODE(){
		return eRRORCODE;
	}

	public List<MINISTATEMENTLISTItem> getMINISTATEMENTLIST(){
		return mINISTATEMENTLIST;
	}

	public String getREQUESTTRANSACTIONTIME(){
		return rEQUESTTRANSACTIONTIME;
	}

	public int getHTTPCODE(){
		return hTTPCODE;
	}

	public String getOPTXNID(){
		return oPTXNID;
	}

	public String getName(){
		return name;
	}
}
