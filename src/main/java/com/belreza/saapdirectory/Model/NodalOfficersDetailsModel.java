/*
 * Stores the full contact record of one nodal officer as seven private Strings, filled by the
 * constructor and read or changed one at a time through getters and setters. Unlike the ministers
 * and secretaries details records it has no personal email field. Its mobile, email and address
 * fields carry a nodalOffice prefix instead of Office_.
 */
package com.belreza.saapdirectory.Model;

public class NodalOfficersDetailsModel {
    private String Id;
    private String Name;
    private String Designation;
    private String Office_Landline_No;
    private String nodalOfficeMobile;
    private String nodalOfficeEmail;
    private String nodalOfficeAddress;

    /**
     * Arguments are taken id first, then name, designation, landline, mobile, email and address.
     * All are Strings, so a misordered call still compiles and stores values in the wrong fields.
     */
    public NodalOfficersDetailsModel(String id, String name, String designation,
                                     String office_Landline_No,
                                     String nodalOfficeMobile, String nodalOfficeEmail,
                                     String nodalOfficeAddress) {
        Id = id;
        Name = name;
        Designation = designation;
        Office_Landline_No = office_Landline_No;
        // this. is needed only for the three parameters whose names match their fields exactly.
        this.nodalOfficeMobile = nodalOfficeMobile;
        this.nodalOfficeEmail = nodalOfficeEmail;
        this.nodalOfficeAddress = nodalOfficeAddress;
    }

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

    public String getNodalOfficeMobile() {
        return nodalOfficeMobile;
    }

    public void setNodalOfficeMobile(String nodalOfficeMobile) {
        this.nodalOfficeMobile = nodalOfficeMobile;
    }

    public String getNodalOfficeEmail() {
        return nodalOfficeEmail;
    }

    public void setNodalOfficeEmail(String nodalOfficeEmail) {
        this.nodalOfficeEmail = nodalOfficeEmail;
    }

    public String getNodalOfficeAddress() {
        return nodalOfficeAddress;
    }

    public void setNodalOfficeAddress(String nodalOfficeAddress) {
        this.nodalOfficeAddress = nodalOfficeAddress;
    }

    public String getId() {
        return Id;
    }

    public void setId(String Id) {
        this.Id = Id;
    }
}
