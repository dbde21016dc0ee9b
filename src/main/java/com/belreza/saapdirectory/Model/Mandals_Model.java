package com.belreza.saapdirectory.Model;

/**
 * Id and name of a mandal, in the server's key order.
 */
public class Mandals_Model {
    String Id;
    String Mandals;

    /**
     * Id comes first, then name, matching the "mandalId" and "mandalName" keys that
     * MRO_Mandals_Activity reads.
     */
    public Mandals_Model(String id, String mandals) {
        Id = id;
        Mandals = mandals;
    }

    public String getId() {
        return Id;
    }

    public String getMandals() {
        return Mandals;
    }
}
