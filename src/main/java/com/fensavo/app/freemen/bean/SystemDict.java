/*
 * Serializable node of the system dictionary: id, name, code, remark, review status and a yes/no
 * answer, plus a child list of the same type that lets entries nest into a tree. The no-argument
 * constructor leaves every field at its default, the one-argument form sets only the name, and
 * checked is a local selection flag.
 */
package com.fensavo.app.freemen.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 系统字典
 */
public class SystemDict implements Serializable {

    private String id;
    private String name;
    private String code;
    private String remark;
    private int status;//2 审核中
    private int isRight;//-1 未选 0 否 1 是
    /**
     * Null until set; setList stores the given list itself, so later changes to it show through
     * getList.
     */
    private List<SystemDict> list;
    private boolean checked;

    public SystemDict() {
    }

    public SystemDict(String name) {
        this.name = name;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getCode() {
        return code;
    }

    public String getRemark() {
        return remark;
    }

    public int getStatus() {
        return status;
    }

    public int getIsRight() {
        return isRight;
    }

    public void setIsRight(int isRight) {
        this.isRight = isRight;
    }

    public List<SystemDict> getList() {
        return list;
    }

    public void setList(List<SystemDict> list) {
        this.list = list;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }
}
