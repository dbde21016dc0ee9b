package com.belreza.saapdirectory.Model;

/**
 * One VRO of a mandal: id, name, village, mobile and e-mail, in the server's key order (the
 * village travels under the key "designation").
 */
public class VROmandalesDetailes_Model {
    String Id;
    String VroName;
    String VillageName;
    String MobileNo;
    String EmailAddress;

    /**
     * The mobile comes before the e-mail here, the reverse of MandalsDetails_Model. Both are
     * strings, so a swapped call compiles silently.
     */
    public VROmandalesDetailes_Model(String id, String vroName, String villageName, String mobileNo, String emailAddress) {
        Id = id;
        VroName = vroName;
        VillageName = villageName;
        MobileNo = mobileNo;
        EmailAddress = emailAddress;
    }

    public String getId() {
        return Id;
    }

    public String getVroName() {
        return VroName;
    }

    public String getVillageName() {
        return VillageName;
    }

    public String getMobileNo() {
        return MobileNo;
    }

    public String getEmailAddress() {
        return EmailAddress;
    }
}
