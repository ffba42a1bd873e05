/*
 * Plain serializable value object for one job rank: its id, rank name, money amount, description,
 * integer type and owning company id, each stored as given with no checks, so unset fields stay at
 * Java's zero or null.
 */
package com.fensavo.app.freemen.bean;

import java.io.Serializable;

/**
 * 职级
 */
public class RJobLevel implements Serializable {

    private int id;
    private String rankName;
    /**
     * Stored as a float, so amounts keep only about seven significant digits.
     */
    private float money;
    private String description;
    private int type;
    private int companyId;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getRankName() {
        return rankName;
    }

    public void setRankName(String rankName) {
        this.rankName = rankName;
    }

    public float getMoney() {
        return money;
    }

    public void setMoney(float money) {
        this.money = money;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setCompanyId(int companyId) {
        this.companyId = companyId;
    }
}
