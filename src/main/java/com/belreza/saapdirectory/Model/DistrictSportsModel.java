/*
 * Holds a coach's six attributes as strings set by the constructor and read through one getter per
 * field.
 */
package com.belreza.saapdirectory.Model;

/**
 * One regular or contract coach: id, name, discipline, location, classification and mobile, in
 * the server's key order.
 */
public class DistrictSportsModel {
    /**
     * Package-private fields: classes in the same package can reach them without going through the
     * getters.
     */
    String EmployeeID;
    String NameEmployee;
    String Discipline;
    String Location;
    String Classification;
    String Mobile;

    /**
     * Discipline, location and classification are adjacent String parameters, so a misordered call
     * still compiles.
     */
    public DistrictSportsModel(String employeeID, String nameEmployee, String discipline, String location, String classification, String mobile) {
        EmployeeID = employeeID;
        NameEmployee = nameEmployee;
        Discipline = discipline;
        Location = location;
        Classification = classification;
        Mobile = mobile;
    }

    public String getEmployeeID() {
        return EmployeeID;
    }

    public String getNameEmployee() {
        return NameEmployee;
    }

    public String getDiscipline() {
        return Discipline;
    }

    public String getLocation() {
        return Location;
    }

    public String getClassification() {
        return Classification;
    }

    public String getMobile() {
        return Mobile;
    }
}
