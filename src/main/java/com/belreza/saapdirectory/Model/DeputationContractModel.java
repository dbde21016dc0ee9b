/*
 * Stores one deputation or contract staff record as eight strings assigned by the constructor.
 * Getters exist for the id, name, gender, location, designation and mobile.
 */
package com.belreza.saapdirectory.Model;

/**
 * One deputation or contract staff record, arguments in the server's key order: id, name, gender,
 * location, contract, joining date, designation, mobile.
 */
public class DeputationContractModel {
    /**
     * These fields have package access, so other classes in com.belreza.saapdirectory.Model can
     * read or overwrite them directly without the getters.
     */
    String EmployeeID;
    String NameEmployee;
    String Gender;
    String Location;
    String Contract;
    String JoiningDate;
    String Designation;
    String Mobile;

    /**
     * There are eight String parameters in a row. A call that swaps two of them, such as
     * designation and mobile, compiles without complaint.
     */
    public DeputationContractModel(String employeeID, String nameEmployee, String gender, String location, String contract, String joiningDate, String designation, String mobile) {
        EmployeeID = employeeID;
        NameEmployee = nameEmployee;
        Gender = gender;
        Location = location;
        Contract = contract;
        JoiningDate = joiningDate;
        Designation = designation;
        Mobile = mobile;
    }

    public String getEmployeeID() {
        return EmployeeID;
    }

    public String getNameEmployee() {
        return NameEmployee;
    }

    public String getGender() {
        return Gender;
    }

    public String getLocation() {
        return Location;
    }

    public String getDesignation() {
        return Designation;
    }

    public String getMobile() {
        return Mobile;
    }
}
