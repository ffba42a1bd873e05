/*
 * Wraps one list of CityLetter entries; the list is null until setCity runs and is returned as the
 * same reference.
 */
package com.fensavo.app.freemen.bean;

import java.util.List;

public class CityData {
    private List<CityLetter> city;

    public List<CityLetter> getCity() {
        return city;
    }

    public void setCity(List<CityLetter> city) {
        this.city = city;
    }
}
