/*
 * Both Strings have package access, so same-package code can change them without the setters.
 */
package com.belreza.saapdirectory.Model;

/**
 * Name and id pair for a nodal officer.
 */
public class NodalOfficersModel {
    String Name;
    String Id;

    /**
     * Name comes before id, the reverse of the order the details models' constructors use.
     */
    public NodalOfficersModel(String name, String id) {
        Name = name;
        Id=id;
    }

    public String getName() {
        return Name;
    }

    public void setName(String name) {
        Name = name;
    }

    public String getId() { return Id; }
    public void setId(String id) { this.Id = id; }
}
