/*
 * Serializable aggregate of one resume: a JLoginInfo, six lists of JResumeEducation, JResumeHonor,
 * JResumeLanguage, JResumeProject, JJobWant and JResumeExperience, and a JResumeVideo. Every
 * accessor stores or returns the reference unchanged, so the lists handed out are the live ones
 * held here. Java serialization of an instance succeeds only if every non-null nested object is
 * itself serializable.
 */
package com.fensavo.app.freemen.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 简历信息
 */
public class JResume implements Serializable {

    private JLoginInfo user;
    /**
     * All six list fields are null, not empty, until their setters run, so callers that iterate
     * them must check for null.
     */
    private List<JResumeEducation> educationList;
    private List<JResumeHonor> honorCertList;
    private List<JResumeLanguage> languageList;
    private List<JResumeProject> projectExpList;
    private List<JJobWant> userJobList;
    private List<JResumeExperience> workExpList;
    /**
     * A single object rather than a list, unlike the other sections; null when no value was set.
     */
    private JResumeVideo userCv;

    /**
     * 个人基本信息
     */
    public JLoginInfo getUser() {
        return user;
    }

    public void setUser(JLoginInfo user) {
        this.user = user;
    }

    /**
     * 教育经历
     */
    public List<JResumeEducation> getEducationList() {
        return educationList;
    }

    public void setEducationList(List<JResumeEducation> educationList) {
        this.educationList = educationList;
    }

    /**
     * 证书
     */
    public List<JResumeHonor> getHonorCertList() {
        return honorCertList;
    }

    public void setHonorCertList(List<JResumeHonor> honorCertList) {
        this.honorCertList = honorCertList;
    }

    /**
     * 语言
     */
    public List<JResumeLanguage> getLanguageList() {
        return languageList;
    }

    public void setLanguageList(List<JResumeLanguage> languageList) {
        this.languageList = languageList;
    }

    /**
     * 项目经历
     */
    public List<JResumeProject> getProjectExpList() {
        return projectExpList;
    }

    public void setProjectExpList(List<JResumeProject> projectExpList) {
        this.projectExpList = projectExpList;
    }

    /**
     * 应聘岗位
     */
    public List<JJobWant> getUserJobList() {
        return userJobList;
    }

    public void setUserJobList(List<JJobWant> userJobList) {
        this.userJobList = userJobList;
    }

    /**
     * 工作经历
     */
    public List<JResumeExperience> getWorkExpList() {
        return workExpList;
    }

    public void setWorkExpList(List<JResumeExperience> workExpList) {
        this.workExpList = workExpList;
    }

    public JResumeVideo getUserCv() {
        return userCv;
    }

    public void setUserCv(JResumeVideo userCv) {
        this.userCv = userCv;
    }
}
