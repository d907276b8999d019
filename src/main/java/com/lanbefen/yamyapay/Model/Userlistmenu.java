/*
 * Describes one user entry: id, name, email, phone, user type, several balances and three active
 * flags, all held as text. The twelve-argument constructor fills every field. The six-argument
 * constructor fills only id, name, email, phone, user type and current balance. It leaves
 * billblance, creditbalance, active, dmtbalance, dmtactive and billactive null until their setters
 * are called.
 */
package com.lanbefen.yamyapay.Model;

public class Userlistmenu  {
    /**
     * These fields have no access modifier, so other classes in this package can read and write
     * them directly, bypassing the setters.
     */
    String id;
    String name;
    String emaile;
    String phonnumber;
    String usertype;
    String currentbalnce;
    String billblance;
    String creditbalance;
    String active;
    String dmtbalance;
    String dmtactive;
    String billactive;

  public String getActive() {
    return active;
  }

  public void setActive(String active) {
    this.active = active;
  }

  public String getDmtactive() {
    return dmtactive;
  }

  public void setDmtactive(String dmtactive) {
    this.dmtactive = dmtactive;
  }

  public String getBillactive() {
    return billactive;
  }

  public void setBillactive(String billactive) {
    this.billactive = billactive;
  }

  /**
   * Arguments follow the field order exactly; all are String, so swapping two still compiles and
   * silently stores values in the wrong fields.
   */
  public Userlistmenu(String id, String name, String emaile, String phonnumber, String usertype, String currentbalnce, String billblance, String creditbalance, String active, String dmtbalance, String dmtactive, String billactive) {
    this.id = id;
    this.name = name;
    this.emaile = emaile;
    this.phonnumber = phonnumber;
    this.usertype = usertype;
    this.currentbalnce = currentbalnce;
    this.billblance = billblance;
    this.creditbalance = creditbalance;
    this.active = active;
    this.dmtbalance = dmtbalance;
    this.dmtactive = dmtactive;
    this.billactive = billactive;
  }

  /**
   * Code reading an entry built this way must allow for the six fields this constructor skips
   * being null.
   */
  public Userlistmenu(String id,String name, String emaile, String phonnumber, String usertype, String currentbalnce) {
        this.id = id;
        this.name = name;
        this.emaile = emaile;
        this.phonnumber = phonnumber;
        this.usertype = usertype;
        this.currentbalnce = currentbalnce;
    }



    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getEmaile() {
        return emaile;
    }

    public void setEmaile(String emaile) {
        this.emaile = emaile;
    }

    public String getPhonnumber() {
        return phonnumber;
    }

    public void setPhonnumber(String phonnumber) {
        this.phonnumber = phonnumber;
    }

    public String getUsertype() {
        return usertype;
    }

    public void setUsertype(String usertype) {
        this.usertype = usertype;
    }

    public String getCurrentbalnce() {
        return currentbalnce;
    }

  public String getBillblance() {
    return billblance;
  }

  public void setBillblance(String billblance) {
    this.billblance = billblance;
  }

  public String getCreditbalance() {
    return creditbalance;
  }

  public void setCreditbalance(String creditbalance) {
    this.creditbalance = creditbalance;
  }

  public void setCurrentbalnce(String currentbalnce) {
    this.currentbalnce = currentbalnce;
  }

  public String getDmtbalance() {
    return dmtbalance;
  }

  public void setDmtbalance(String dmtbalance) {
    this.dmtbalance = dmtbalance;
  }
}
