/*
 * Holds one MRO's five fields as strings set by the constructor and read through getters.
 */
package com.belreza.saapdirectory.Model;

/**
 * One MRO of a mandal: id, MRO name, mandal name, e-mail and mobile, in that order.
 */
public class MandalsDetails_Model {
    /**
     * Package-private fields, so classes in the same package can reach them directly.
     */
    String MroId;
    String MroName;
    String MandalName;
    String EmailAddress;
    String MobileNo;

    /**
     * The mandal name is stored with each MRO record, so a row can be labelled from this object
     * alone.
     */
    public MandalsDetails_Model(String mroId, String mroName, String mandalName, String emailAddress, String mobileNo) {
        MroId = mroId;
        MroName = mroName;
        MandalName = mandalName;
        EmailAddress = emailAddress;
        MobileNo = mobileNo;
    }

    public String getMroId() {
        return MroId;
    }

    public String getMroName() {
        return MroName;
    }

    public String getMandalName() {
        return MandalName;
    }

    public String getEmailAddress() {
        return EmailAddress;
    }

    public String getMobileNo() {
        return MobileNo;
    }
}
