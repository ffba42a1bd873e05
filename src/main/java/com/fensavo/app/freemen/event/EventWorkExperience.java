package com.fensavo.app.freemen.event;

import com.fensavo.app.freemen.bean.JResumeExperience;

/**
 * 工作经历
 * type: 1 删除, 2 保存
 */
public class EventWorkExperience {

    private int position;
    private int type;
    private JResumeExperience workExperience;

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

    public JResumeExperience getWorkExperience() {
        return workExperience;
    }

    public void setWorkExperience(JResumeExperience workExperience) {
        this.workExperience = workExperience;
    }
}
