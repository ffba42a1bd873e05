/*
 * A purchasable prop package: id, a float price and a description, all read-only.
 */
package com.fensavo.app.freemen.bean;

/**
 * 道具套餐
 */
public class PropMeal {

    private int id;
    private float money;
    private String description;

    public int getId() {
        return id;
    }

    public float getMoney() {
        return money;
    }

    public String getDescription() {
        return description;
    }
}
