/*
 * A city name with its initial letter, both settable; CityLetter groups these objects in its list.
 */
package com.fensavo.app.freemen.bean;

/**
 * 城市
 */
public class City {

    private String name;
    private String letter;//首字母

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getLetter() {
        return letter;
    }

    public void setLetter(String letter) {
        this.letter = letter;
    }
}
