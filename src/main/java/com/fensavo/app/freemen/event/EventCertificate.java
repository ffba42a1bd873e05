package com.fensavo.app.freemen.event;

import com.fensavo.app.freemen.bean.JResumeHonor;

/**
 * 证书
 * type: 1 删除, 2 保存
 */
public class EventCertificate {

    private int position;
    private int type;
    private JResumeHonor resumeHonor;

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

    public JResumeHonor getResumeHonor() {
        return resumeHonor;
    }

    public void setResumeHonor(JResumeHonor resumeHonor) {
        this.resumeHonor = resumeHonor;
    }
}
