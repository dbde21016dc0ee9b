package com.belreza.saapdirectory.Model;

/**
 * Simple class for website data (person and url)
 */
public class Person {
    /**
     * Public fields with no accessors; callers read and write them directly.
     */
    public String name;
    public String web;

    public Person(String name,String web){
        this.name=name;
        this.web=web;
    }
}
