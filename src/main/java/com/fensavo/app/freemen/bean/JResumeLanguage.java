/*
 * A foreign-language entry on a résumé: the language and its level as dictionary entries, plus an
 * image reference. Every field except userId has a setter, and the class is Serializable.
 */
package com.fensavo.app.freemen.bean;

import java.io.Serializable;

/**
 * 外语
 */
public class JResumeLanguage implements Serializable {

    /**
     * id and userId are boxed Integers, so either can be null.
     */
    private Integer id;
    private Integer userId;
    private String imageUrl;
    private SystemDictInfo languageType;
    /**
     * Set separately from languageType; nothing in this class links the two.
     */
    private SystemDictInfo languageLevel;

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public Integer getUserId() {
        return userId;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public SystemDictInfo getLanguageType() {
        return languageType;
    }

    public void setLanguageType(SystemDictInfo languageType) {
        this.languageType = languageType;
    }

    public SystemDictInfo getLanguageLevel() {
        return languageLevel;
    }

    public void setLanguageLevel(SystemDictInfo languageLevel) {
        this.languageLevel = languageLevel;
    }
}
