/*
 * Holds the six fields of one district sports office as private strings, each set once by the
 * constructor and read through a matching getter.
 */
package com.belreza.saapdirectory.Model;

/**
 * One district sports office of Contact_Activity: district, address, CEO number, chief coach
 * number, office number and email, in that order.
 */
public class ContactModel {
    private String District;
    private String Address;
    private String CEO_ContactNo;
    private String Chiefcoach_ContactNo;
    private String Office_no;
    private String Emailid;

    /**
     * Address comes second here, unlike ContactDetails_list where it comes last. Both constructors
     * take only Strings, so the compiler does not catch a wrong order.
     */
    public ContactModel(String district, String address, String CEO_ContactNo, String chiefcoach_ContactNo, String office_no, String emailid) {
        District = district;
        Address = address;
        // Parameter and field share the name CEO_ContactNo, so the this. qualifier is what makes
        // the assignment reach the field.
        this.CEO_ContactNo = CEO_ContactNo;
        Chiefcoach_ContactNo = chiefcoach_ContactNo;
        Office_no = office_no;
        Emailid = emailid;
    }

    public String getDistrict() {
        return District;
    }

    public String getAddress() {
        return Address;
    }

    public String getCEO_ContactNo() {
        return CEO_ContactNo;
    }

    public String getChiefcoach_ContactNo() {
        return Chiefcoach_ContactNo;
    }

    public String getOffice_no() {
        return Office_no;
    }

    public String getEmailid() {
        return Emailid;
    }
}
