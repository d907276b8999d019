/*
 * One bank entry in BankDetailsResponse's DATA list, filled by Gson from the keys named in the
 * annotations; the fields have getters only.
 */
package com.lanbefen.yamyapay.models;

import com.google.gson.annotations.SerializedName;

public class DATAItem {

    @SerializedName("BankName")
    private String bankName;

    @SerializedName("BeneName")
    private String beneName;

    @SerializedName("position")
    private int position;

    /**
     * The blank lines have no effect: the annotation still binds the IFSCCode key to iFSCCode.
     */
    @SerializedName("IFSCCode")


    private String iFSCCode;

    @SerializedName("BeneMobile")
    private String beneMobile;

    @SerializedName("BankId")
    private int bankId;

    public String getBankName() {
        return bankName;
    }

    public String getBeneName() {
        return beneName;
    }

    public String getIFSCCode() {
        return iFSCCode;
    }

    public String getBeneMobile() {
        return beneMobile;
    }

    public int getBankId() {
        return bankId;
    }

    /**
     * Missing numeric keys such as position read back as 0.
     */
    public int getposition() {
        return position;
    }
}
