/*
 * Immutable event that carries a list position, an int type code and, optionally, a
 * JResumeEducation, all set in the constructor. There are no setters, and receivers read the
 * values through the getters.
 */
package com.fensavo.app.freemen.event;

import com.fensavo.app.freemen.bean.JResumeEducation;

public class EventEducationExperience {

    private int position;
    private int type;
    private JResumeEducation resumeEducation;

    /**
     * The two-argument form leaves resumeEducation null, so getResumeEducation returns null for
     * events built this way.
     */
    public EventEducationExperience(int position, int type) {
        this.position = position;
        this.type = type;
    }

    public EventEducationExperience(int position, int type, JResumeEducation resumeEducation) {
        this.position = position;
        this.type = type;
        this.resumeEducation = resumeEducation;
    }

    public int getPosition() {
        return position;
    }

    public int getType() {
        return type;
    }

    public JResumeEducation getResumeEducation() {
        return resumeEducation;
    }
}
