/*
 * Plain data holder that carries either an allergy entry or a vendor certificate entry, depending
 * on which constructor builds it; the fields of the other group stay null, and id is filled only
 * through its setter.
 */
package com.lanbefen.yamyapay;

public class FoodCategoryAllergy {

    String id;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    /**
     * Set only by the two-argument constructor; null on objects built from certificate data.
     */
    String allergy_id,allergy_name;
    public FoodCategoryAllergy(String allergy_id, String allergy_name) {
        this.allergy_id = allergy_id;
        this.allergy_name = allergy_name;
    }

    public String getAllergy_id() {
        return allergy_id;
    }

    public String getAllergy_name() {
        return allergy_name;
    }

    /**
     * Set only by the seven-argument constructor; the allergy fields stay null on these objects.
     */
    String certificate_id, certificate_name, certificate_image, certificate_comments, vendor_id, show_user, date_added;

    public String getDate_added() {
        return date_added;
    }

    public FoodCategoryAllergy(String certificate_id, String certificate_name, String certificate_image, String certificate_comments, String vendor_id, String show_user, String date_added) {
        this.certificate_id = certificate_id;
        this.certificate_name = certificate_name;
        this.certificate_image = certificate_image;
        this.certificate_comments = certificate_comments;
        this.vendor_id = vendor_id;
        this.show_user = show_user;
        this.date_added = date_added;
    }

    public String getCertificate_id() {
        return certificate_id;
    }

    public String getCertificate_name() {
        return certificate_name;
    }

    public String getCertificate_image() {
        return certificate_image;
    }

    public String getCertificate_comments() {
        return certificate_comments;
    }

    public String getVendor_id() {
        return vendor_id;
    }

    public String getShow_user() {
        return show_user;
    }


}
