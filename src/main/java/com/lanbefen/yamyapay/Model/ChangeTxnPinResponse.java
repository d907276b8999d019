/*
 * Read-only response shape that Gson fills from the Message, ImageSize, Error, Time and Status
 * keys. ImageSize and Time are typed Object, so callers must cast or inspect whatever type
 * arrives.
 */
package com.lanbefen.yamyapay.Model;

import com.google.gson.annotations.SerializedName;

public class ChangeTxnPinResponse {

	@SerializedName("Message")
	private String message;

	@SerializedName("ImageSize")
	private Object imageSize;

	@SerializedName("Error")
	private String error;

	@SerializedName("Time")
	private Object time;

	@SerializedName("Status")
	private String status;

	public String getStatus(){
		return status;
	}

	public String getMessage(){
		return message;
	}

	public Object getImageSize(){
		return imageSize;
	}

	public String getError(){
		return error;
	}

	public Object getTime(){
		return time;
	}
}
