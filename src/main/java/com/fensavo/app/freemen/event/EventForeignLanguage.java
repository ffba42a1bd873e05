package com.fensavo.app.freemen.event;

import com.fensavo.app.freemen.bean.JResumeLanguage;

/**
 * 外语
 * type: 1 删除, 2 保存
 */
public class EventForeignLanguage {

    private int position;
    private int type;
    private JResumeLanguage resumeLanguage;

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public JResumeLanguage getResumeLanguage() {
        return resumeLanguage;
    }

    public void setResumeLanguage(JResumeLanguage resumeLanguage) {
        this.resumeLanguage = resumeLanguage;
    }
}
