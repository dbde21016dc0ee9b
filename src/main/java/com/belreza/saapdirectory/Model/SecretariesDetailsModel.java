/*
 * Keeps the contact details of one secretary as eight private Strings, reached only through getter
 * and setter pairs, with the constructor placed after the accessors. It has the same fields and
 * constructor argument order as MinistersModel: id first, and office email before personal email.
 * Here, though, each parameter name matches its field in lower camel case.
 */
package com.belreza.saapdirectory.Model;

public class SecretariesDetailsModel {
    private String Id;
    private String Name;
    private String Designation;
    private String Office_Landline_No;
    private String Office_MobileNo;
    private String Office_Email;
    private String Personal_Email;
    private String Address;

    public String getName() {
        return Name;
    }

    public void setName(String name) {
        Name = name;
    }

    public String getDesignation() {
        return Designation;
    }

    public void setDesignation(String designation) {
        Designation = designation;
    }

    public String getOffice_Landline_No() {
        return Office_Landline_No;
    }

    public void setOffice_Landline_No(String office_Landline_No) {
        Office_Landline_No = office_Landline_No;
    }

    public String getOffice_MobileNo() {
        return Office_MobileNo;
    }

    public void setOffice_MobileNo(String office_MobileNo) {
        Office_MobileNo = office_MobileNo;
    }

    public String getOffice_Email() {
        return Office_Email;
    }

    public void setOffice_Email(String office_Email) {
        Office_Email = office_Email;
    }

    public String getPersonal_Email() {
        return Personal_Email;
    }

    public void setPersonal_Email(String personal_Email) {
        Personal_Email = personal_Email;
    }

    public String getAddress() {
        return Address;
    }

    public void setAddress(String address) {
        Address = address;
    }

    public String getId() {
        return Id;
    }

    public void setId(String id) {
        Id = id;
    }

    /**
     * No parameter has a field's exact spelling, because the fields start with a capital letter,
     * so the plain assignments reach the fields without this. Values, including null, are stored
     * as given.
     */
    public SecretariesDetailsModel(String id , String name, String designation, String office_Landline_No, String office_MobileNo, String office_Email, String personal_Email, String address) {
        Id=id;
        Name = name;
        Designation = designation;
        Office_Landline_No = office_Landline_No;
        Office_MobileNo = office_MobileNo;
        Office_Email = office_Email;
        Personal_Email = personal_Email;
        Address = address;
    }
}
