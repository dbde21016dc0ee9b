package com.belreza.saapdirectory.Model;

/**
 * Name and id of a district, as the district officers list shows it.
 */
public class DistrictOfficersModel {
    String Name;
    String Id;

    /**
     * Name comes first, then id, as in DistrictModel and HODsModel.
     */
    public DistrictOfficersModel(String name, String id) {
        Name = name;
        Id = id;
    }

    public String getName() {
        return Name;
    }

    public String getId() {
        return Id;
    }
}
