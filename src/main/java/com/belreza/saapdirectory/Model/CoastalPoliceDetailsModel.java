package com.belreza.saapdirectory.Model;

/**
 * One coastal police station of a district. The name is the station name; there is no mobile
 * number or personal e-mail.
 */
public class CoastalPoliceDetailsModel {
    private String Id;
    private String Name;
    private String Designation;
    private String Office_Landline_No;
    private String Office_Email;
    private String Address;

    /**
     * Takes six strings: id, name, designation, landline, e-mail, address. A swapped pair still
     * compiles, and values are stored as given, nulls included.
     */
    public CoastalPoliceDetailsModel(String id, String name, String designation, String office_Landline_No, String office_Email, String address) {
        Id = id;
        Name = name;
        Designation = designation;
        Office_Landline_No = office_Landline_No;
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

    public String getOffice_Landline_No() {
        return Office_Landline_No;
    }

    public String getOffice_Email() {
        return Office_Email;
    }

    public String getAddress() {
        return Address;
    }
}
