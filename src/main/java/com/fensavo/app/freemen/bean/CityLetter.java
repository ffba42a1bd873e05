/*
 * Groups the cities that share one initial; the list is null until it is filled.
 */
package com.fensavo.app.freemen.bean;

import java.util.List;

/**
 * 按首字母分组的城市
 */
public class CityLetter {

    private String initial;
    private List<City> list;

    public String getInitial() {
        return initial;
    }

    public List<City> getList() {
        return list;
    }
}
