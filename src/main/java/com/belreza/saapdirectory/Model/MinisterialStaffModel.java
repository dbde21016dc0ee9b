/*
 * Holds one ministerial staff record as twelve plain String fields. The constructor fills them
 * once, and each field can then be read or replaced through its own getter and setter pair. Dates
 * and the cell number are kept as text with no parsing, checks or formatting, so whatever the
 * caller passes, including null, comes back unchanged.
 */
package com.belreza.saapdirectory.Model;

public class MinisterialStaffModel {
    /**
     * These fields carry no access modifier, so code in the same package can read or write them
     * directly without going through the setters.
     */
    String MinisterialStaffId;
String EMPCode;
String NameEmployee;
String FatherName;
    String Designation;
   String Gender;
    String Caste;
    String DateBirth;
    String DateJoining;
    String EducationQualificatoin;
    String PresentPlaceofWorking;
    String CellNo;

    /**
     * Arguments are assigned strictly by position, in the same order as the fields. All twelve are
     * Strings, so swapping two of them, for example dateBirth and dateJoining, still compiles and
     * stores each value in the other's field.
     */
    public MinisterialStaffModel(String ministerialStaffId, String eMPCode, String nameEmployee, String fatherName, String designation, String gender, String caste, String dateBirth, String dateJoining, String educationQualificatoin, String presentPlaceofWorking, String cellNo) {
        MinisterialStaffId = ministerialStaffId;
        EMPCode = eMPCode;
        NameEmployee = nameEmployee;
        FatherName = fatherName;
        Designation = designation;
        Gender = gender;
        Caste = caste;
        DateBirth = dateBirth;
        DateJoining = dateJoining;
        EducationQualificatoin = educationQualificatoin;
        PresentPlaceofWorking = presentPlaceofWorking;
        CellNo = cellNo;
    }

    public String getMinisterialStaffId() {
        return MinisterialStaffId;
    }

    public void setMinisterialStaffId(String ministerialStaffId) {
        MinisterialStaffId = ministerialStaffId;
    }

    public String getEMPCode() {
        return EMPCode;
    }

    /**
     * The parameter has exactly the field's name, so this. is needed here; without it the
     * assignment would only rewrite the parameter and leave the field unchanged.
     */
    public void setEMPCode(String EMPCode) {
        this.EMPCode = EMPCode;
    }

    public String getNameEmployee() {
        return NameEmployee;
    }

    public void setNameEmployee(String nameEmployee) {
        NameEmployee = nameEmployee;
    }

    public String getFatherName() {
        return FatherName;
    }

    public void setFatherName(String fatherName) {
        FatherName = fatherName;
    }

    public String getDesignation() {
        return Designation;
    }

    public void setDesignation(String designation) {
        Designation = designation;
    }

    public String getGender() {
        return Gender;
    }

    public void setGender(String gender) {
        Gender = gender;
    }

    public String getCaste() {
        return Caste;
    }

    public void setCaste(String caste) {
        Caste = caste;
    }

    public String getDateBirth() {
        return DateBirth;
    }

    public void setDateBirth(String dateBirth) {
        DateBirth = dateBirth;
    }

    public String getDateJoining() {
        return DateJoining;
    }

    public void setDateJoining(String dateJoining) {
        DateJoining = dateJoining;
    }

    public String getEducationQualificatoin() {
        return EducationQualificatoin;
    }

    public void setEducationQualificatoin(String educationQualificatoin) {
        EducationQualificatoin = educationQualificatoin;
    }

    public String getPresentPlaceofWorking() {
        return PresentPlaceofWorking;
    }

    public void setPresentPlaceofWorking(String presentPlaceofWorking) {
        PresentPlaceofWorking = presentPlaceofWorking;
    }

    public String getCellNo() {
        return CellNo;
    }

    public void setCellNo(String cellNo) {
        CellNo = cellNo;
    }
}
