/*
 * Stores one fire officer as six private strings, assigned once by the constructor and exposed
 * only through getters.
 */
package com.belreza.saapdirectory.Model;

/**
 * One fire officer: id, name, designation, mobile, e-mail and address, in the server's key order.
 */
public class FireOfficersDetailsModel {
    private String Id;
    private String Name;
    private String Designation;
    /**
     * This class has a mobile field but no landline field, unlike CollectoratesDetailsModel and
     * HODsDetailesModel.
     */
    private String Office_MobileNo;
    private String Office_Email;
    private String Address;

    /**
     * Mobile, e-mail and address are consecutive String parameters. Swapping them at a call site
     * compiles and puts the values in the wrong fields.
     */
    public FireOfficersDetailsModel(String id, String name, String designation, String office_MobileNo, String office_Email, String address) {
        Id = id;
        Name = name;
        Designation = designation;
        Office_MobileNo = office_MobileNo;
        Office_Email = office_Email;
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

    public String getOffice_MobileNo() {
        return Office_MobileNo;
    }

    public String getOffice_Email() {
        return Office_Email;
    }

    public String getAddress() {
        return Address;
    }
}
