package com.fensavo.app.freemen.event;

import com.fensavo.app.freemen.bean.JResumeProject;

/**
 * 项目经历
 * type: 1 删除, 2 保存
 */
public class EventProjectExperience {

    private int position;
    private int type;
    private JResumeProject projectExperience;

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

    public JResumeProject getProjectExperience() {
        return projectExperience;
    }

    public void setProjectExperience(JResumeProject projectExperience) {
        this.projectExperience = projectExperience;
    }
}
