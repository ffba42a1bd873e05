/*
 * FAQ category: a name, its answers, and an expand flag that is the only mutable field and is
 * false by default.
 */
package com.fensavo.app.freemen.bean;

import java.util.List;

/**
 * 常见问题
 */
public class JProblem {

    private String name;
    private List<JAnswer> list;
    private boolean expand;

    public String getName() {
        return name;
    }

    public List<JAnswer> getList() {
        return list;
    }

    public boolean isExpand() {
        return expand;
    }

    public void setExpand(boolean expand) {
        this.expand = expand;
    }
}
