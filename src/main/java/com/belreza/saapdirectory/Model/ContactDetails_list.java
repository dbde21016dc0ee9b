/*
 * Carries one district sports office's contact details as six private strings, fixed at
 * construction and exposed only through getters.
 */
package com.belreza.saapdirectory.Model;

/**
 * One district sports authority office, as ContactDetailsAdapter lists it and hands it on to
 * CoachContactDetailsActivity.
 */
public class ContactDetails_list {
    private String DistrictName;
    private String CEO_ContactNo;
    private String ChiefCoach_ContactNo;
    private String OfficeNo;
    private String EmailId;
    private String Address;

    /**
     * Address is the last parameter here but the second in ContactModel's constructor. Because
     * both take only Strings, reusing one argument list for the other compiles but misplaces the
     * address.
     */
    public ContactDetails_list(String districtName, String CEO_ContactNo, String chiefCoach_ContactNo, String officeNo, String emailId, String address) {
        DistrictName = districtName;
        // The this. qualifier is needed because the parameter has exactly the field's name;
        // without it the parameter would be assigned to itself.
        this.CEO_ContactNo = CEO_ContactNo;
        ChiefCoach_ContactNo = chiefCoach_ContactNo;
        OfficeNo = officeNo;
        EmailId = emailId;
        Address = address;
    }

    public String getDistrictName() {
        return DistrictName;
    }

    public String getCEO_ContactNo() {
        return CEO_ContactNo;
    }

    public String getChiefCoach_ContactNo() {
        return ChiefCoach_ContactNo;
    }

    public String getOfficeNo() {
        return OfficeNo;
    }

    public String getEmailId() {
        return EmailId;
    }

    public String getAddress() {
        return Address;
    }
}
