/*
 * Holds one head of department's eight contact fields as private strings, set by the constructor
 * and read back through getters. Nothing in the class changes them afterward.
 */
package com.belreza.saapdirectory.Model;

/**
 * Contact record of one head of department. Argument order is id, name, designation, landline,
 * mobile, office email, personal email, address.
 */
public class HODsDetailesModel {
    private String Id;
    private String Name;
    private String Designation;
    private String Office_Landline_No;
    private String Office_MobileNo;
    private String Office_Email;
    /**
     * Kept apart from Office_Email, so getPersonal_Email and getOffice_Email return the two
     * addresses independently.
     */
    private String Personal_Email;
    private String Address;

    /**
     * The two phone numbers sit in adjacent String parameters, and so do the two e-mails. A call
     * that swaps either pair compiles and shows each value under the other's label.
     */
    public HODsDetailesModel(String id, String name, String designation, String office_Landline_No, String office_MobileNo, String office_Email, String personal_Email, String address) {
        Id = id;
        Name = name;
        Designation = designation;
        Office_Landline_No = office_Landline_No;
        Office_MobileNo = office_MobileNo;
        Office_Email = office_Email;
        Personal_Email = personal_Email;
        Address = address;
    }

    public String getId() {
        return Id;
    }

    public String getName() {
        return Name;
    }

    public String getDesignation() {
        return Designation;
    }

    public String getOffice_Landline_No() {
        return Office_Landline_No;
    }

    public String getOffice_MobileNo() {
        return Office_MobileNo;
    }

    public String getOffice_Email() {
        return Office_Email;
    }

    public String getPersonal_Email() {
        return Personal_Email;
    }

    public String getAddress() {
        return Address;
    }
}
