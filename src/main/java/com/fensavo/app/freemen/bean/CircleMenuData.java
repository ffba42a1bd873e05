/*
 * Immutable holder for one menu entry: the constructor stores type, icon id, title and count, and
 * the four getters return them unchanged, since no setters exist.
 */
package com.fensavo.app.freemen.bean;

public class CircleMenuData {
    private int type;
    private int iconResId;
    /**
     * Held as an int rather than text, so getTitle returns a number.
     */
    private int title;
    private int number;

    /**
     *
     * @param type 菜单类型
     * @param iconResId 菜单图标
     * @param title 菜单名称
     * @param number 角标数量
     */
    public CircleMenuData(int type, int iconResId, int title, int number) {
        this.type = type;
        this.iconResId = iconResId;
        this.title = title;
        this.number = number;
    }

    public int getType() {
        return type;
    }

    public int getIconResId() {
        return iconResId;
    }

    public int getTitle() {
        return title;
    }

    public int getNumber() {
        return number;
    }
}
