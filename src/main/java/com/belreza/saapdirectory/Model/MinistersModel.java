/*
 * Carries the contact details of one minister as eight private Strings, set through the
 * constructor and exposed only through getter and setter pairs, with no validation of any value.
 */
package com.belreza.saapdirectory.Model;

public class MinistersModel {
    private String ID;
    private String Name;
    private String Designation;
    private String Office_Landline_No;
    private String Office_MobileNo;
    private String Office_Email;
    private String Personal_Email;
    private String Address;



   /**
    * Four parameter names differ from the fields they fill: LandlineNo goes to Office_Landline_No,
    * MobileNo to Office_MobileNo, Email to Office_Email and Email2 to Personal_Email. Callers must
    * therefore pass the office email before the personal email.
    */
   public MinistersModel(String ID,String Name,String Designation,String LandlineNo, String MobileNo, String Email, String Email2, String Address) {
        // The ID, Name, Designation and Address parameters shadow the fields of the same name, so
        // this. is required on those assignments, while the renamed ones need none.
        this.ID=ID;
        this.Name = Name;
        this.Designation=Designation;
        Office_Landline_No = LandlineNo;
        Office_MobileNo = MobileNo;
       Office_Email = Email ;
       Personal_Email = Email2 ;
       this.Address = Address ;
    }


    public String getName() { return Name; }
    public void setName(String name) { this.Name = name; }

    public String getOffice_Landline_No() { return Office_Landline_No; }
    public void setOffice_Landline_No(String office_Landline_No) { this.Office_Landline_No = office_Landline_No; }

    public String getOffice_MobileNo() { return Office_MobileNo; }
    public void setOffice_MobileNo(String office_MobileNo) { this.Office_MobileNo = office_MobileNo; }

    public String getOffice_Email() { return Office_Email; }
    public void setOffice_Email(String office_Email) { this.Office_Email = office_Email; }

    public String getAddress() { return Address; }
    public void setAddress(String address) { this.Address = address; }

    public String getDesignation() {
        return Designation;
    }

    public void setDesignation(String designation) {
        Designation = designation;
    }

    public String getPersonal_Email() {
        return Personal_Email;
    }

    public void setPersonal_Email(String personal_Email) {
        Personal_Email = personal_Email;
    }

    public String getID() {
        return ID;
    }

    public void setID(String ID) {
        this.ID = ID;
    }
}
