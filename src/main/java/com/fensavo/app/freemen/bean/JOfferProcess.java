/*
 * Record of how an offer was handled: the chosen reason entries and a free-text description. It is
 * read-only and Serializable.
 */
package com.fensavo.app.freemen.bean;

import java.io.Serializable;
import java.util.List;

/**
 * offer 处理记录
 */
public class JOfferProcess implements Serializable {

    private List<SystemDictInfo> reasons;
    private String reasonDescription;

    public List<SystemDictInfo> getReasons() {
        return reasons;
    }

    public String getReasonDescription() {
        return reasonDescription;
    }
}
