package com.belreza.saapdirectory.Model;

/**
 * One coach or staff member of Coaches_Activity's in-code directory. The phone field may hold the
 * text "No mobile number" instead of digits.
 */
public class Coaches_list {
    private String Name;
    private String Designation;
    private String Place;
    private String PhoneNumber;

    /**
     * Takes name, designation, place and phone in that order. All four are stored as given, with
     * no null or format check.
     */
    public Coaches_list(String name, String designation, String place, String phoneNumber) {
        Name = name;
        Designation = designation;
        Place = place;
        PhoneNumber = phoneNumber;
    }

    public String getName() {
        return Name;
    }

    public String getDesignation() {
        return Designation;
    }

    public String getPlace() {
        return Place;
    }

    public String getPhoneNumber() {
        return PhoneNumber;
    }
}
