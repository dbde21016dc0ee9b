/*
 * Holds one district officer's six fields as private strings, fixed by the constructor and read
 * through one getter each.
 */
package com.belreza.saapdirectory.Model;

/**
 * One district officer: id, name, designation, contact number, e-mail and department, in the
 * server's key order.
 */
public class DistrictOfficersDetails_Model {
    /**
     * Stored as text and not parsed to a number, so an id with leading zeros such as "007" keeps
     * them.
     */
    private String OfficerId;
    private String Name;
    private String Designation;
    private String ContactNo;
    private String EmailAddress;
    private String Department;

    /**
     * Every argument is a String, so only the call site's argument order keeps the contact number
     * and the e-mail in their right fields.
     */
    public DistrictOfficersDetails_Model(String officerId, String name, String designation, String contactNo, String emailAddress, String department) {
        OfficerId = officerId;
        Name = name;
        Designation = designation;
        ContactNo = contactNo;
        EmailAddress = emailAddress;
        Department = department;
    }

    public String getOfficerId() {
        return OfficerId;
    }

    public String getName() {
        return Name;
    }

    public String getDesignation() {
        return Designation;
    }

    public String getContactNo() {
        return ContactNo;
    }

    public String getEmailAddress() {
        return EmailAddress;
    }

    public String getDepartment() {
        return Department;
    }
}
