package com.belreza.saapdirectory.Model;

/**
 * Name and id of a district. The constructor takes the name first and the id second.
 */
public class DistrictModel {
    String DistrictNames;
    String DistrictID;

    /**
     * Name comes before id, the reverse of Mandals_Model, which takes the id first.
     */
    public DistrictModel(String districtNames, String districtID) {
        DistrictNames = districtNames;
        DistrictID = districtID;
    }

    public String getDistrictNames() {
        return DistrictNames;
    }

    public String getDistrictID() {
        return DistrictID;
    }
}
