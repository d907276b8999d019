/*
 * Carries an update reply made of error, status and message strings plus a time value held as
 * Object. The actual type of the time value is set by whoever fills it, so readers must check it
 * before casting.
 */
package com.lanbefen.yamyapay.Model;

public class WalletRequestUpdatePojo {

  private String Error;
  private String Status;
  private Object Time;
  private String Message;

  public String getError() {
    return Error;
  }

  public void setError(String Error) {
    this.Error = Error;
  }

  public String getStatus() {
    return Status;
  }

  public void setStatus(String Status) {
    this.Status = Status;
  }

  public Object getTime() {
    return Time;
  }

  public void setTime(Object Time) {
    this.Time = Time;
  }

  public String getMessage() {
    return Message;
  }

  public void setMessage(String Message) {
    this.Message = Message;
  }
}
