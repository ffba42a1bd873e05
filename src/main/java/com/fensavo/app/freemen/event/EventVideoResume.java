/*
 * Mutable holder for one JResumeVideo. The implicit no-argument constructor leaves the value null
 * until setVideoResume is called.
 */
package com.fensavo.app.freemen.event;

import com.fensavo.app.freemen.bean.JResumeVideo;

public class EventVideoResume {

    private JResumeVideo videoResume;

    public JResumeVideo getVideoResume() {
        return videoResume;
    }

    public void setVideoResume(JResumeVideo videoResume) {
        this.videoResume = videoResume;
    }
}
