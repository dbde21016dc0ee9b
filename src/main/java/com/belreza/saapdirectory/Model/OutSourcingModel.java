/*
 * Holds one outsourced employee's record as six package-access Strings, set by the constructor and
 * accessed through getters and setters with no checks on any value.
 */
package com.belreza.saapdirectory.Model;

public class OutSourcingModel {
    String EmployeeID;
    String NameEmployee;
    String Discipline;
    String Location;
    String District;
    String Mobile;
    /**
     * Two parameters are renamed on the way in: EmployeeName is stored in NameEmployee and
     * MobileNo in Mobile, so those values are read back through getNameEmployee and getMobile.
     */
    public OutSourcingModel(String EmployeeID, String EmployeeName, String Discipline, String Location, String District, String MobileNo) {
        // The other parameters shadow their fields, so each of them needs this. to reach the
        // field.
        this.EmployeeID=EmployeeID;
        NameEmployee = EmployeeName;
        this.Discipline=Discipline;
this.Location=Location;

        this.District=District;
        this.Mobile=MobileNo;
    }

    public String getEmployeeID() {
        return EmployeeID;
    }

    public void setEmployeeID(String employeeID) {
        EmployeeID = employeeID;
    }

    public String getNameEmployee() {
        return NameEmployee;
    }

    public void setNameEmployee(String nameEmployee) {
        NameEmployee = nameEmployee;
    }

    public String getDiscipline() {
        return Discipline;
    }

    public void setDiscipline(String discipline) {
        Discipline = discipline;
    }

    public String getLocation() {
        return Location;
    }

    public void setLocation(String location) {
        Location = location;
    }

    public String getDistrict() {
        return District;
    }

    public void setDistrict(String district) {
        District = district;
    }

    public String getMobile() {
        return Mobile;
    }

    public void setMobile(String mobile) {
        Mobile = mobile;
    }
}
