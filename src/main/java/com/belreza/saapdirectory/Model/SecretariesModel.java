/*
 * Holds a secretary's name and id as two package-access Strings, read and changed through plain
 * getters and setters.
 */
package com.belreza.saapdirectory.Model;

public class SecretariesModel {
    String Name;
    String Id;

    public String getName() {
        return Name;
    }

    public void setName(String name) {
        Name = name;
    }

    public String getId() {
        return Id;
    }

    public void setId(String id) {
        Id = id;
    }

    /**
     * Takes name before id, like NodalOfficersModel.
     */
    public SecretariesModel(String name, String id) {
        Name = name;
        Id=id;
    }
}
