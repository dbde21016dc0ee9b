package com.belreza.saapdirectory.Model;

/**
 * Name and id of a head of department, name first.
 */
public class HODsModel {
    String Name;
    String ID;

    /**
     * Name comes first, then id, the reverse of Mandals_Model.
     */
    public HODsModel(String name, String ID) {
        Name = name;
        this.ID = ID;
    }

    public String getName() {
        return Name;
    }

    public String getID() {
        return ID;
    }
}
