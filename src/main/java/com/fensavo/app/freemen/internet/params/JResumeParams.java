package com.fensavo.app.freemen.internet.params;

import com.fensavo.app.freemen.bean.JResumeExperience;
import com.fensavo.app.freemen.bean.JResumeHonor;
import com.fensavo.app.freemen.bean.JResumeVideo;

import java.util.List;

/**
 * 保存简历
 */
public class JResumeParams {

    private List<JResumeExperience> workExpList;
    private JResumeVideo userCv;
    private List<JResumeEducationParams> educationList;
    private List<JResumeProjectParams> projectExpList;
    private List<JResumeHonor> honorCertList;
    private List<JResumeLanguageParams> languageList;

    public void setWorkExpList(List<JResumeExperience> workExpList) {
        this.workExpList = workExpList;
    }

    public void setUserCv(JResumeVideo userCv) {
        this.userCv = userCv;
    }

    public void setEducationList(List<JResumeEducationParams> educationList) {
        this.educationList = educationList;
    }

    public void setProjectExpList(List<JResumeProjectParams> projectExpList) {
        this.projectExpList = projectExpList;
    }

    public void setHonorCertList(List<JResumeHonor> honorCertList) {
        this.honorCertList = honorCertList;
    }

    public void setLanguageList(List<JResumeLanguageParams> languageList) {
        this.languageList = languageList;
    }

    //教育经历
    public static class JResumeEducationParams {

        private Integer id;
        private Integer userId;
        private String schoolName;
        private String major;
        private String educationType;//字典id
        private String description;
        private String startDate;
        private String endDate;

        public void setId(Integer id) {
            this.id = id;
        }

        public void setUserId(Integer userId) {
            this.userId = userId;
        }

        public void setSchoolName(String schoolName) {
            this.schoolName = schoolName;
        }

        public void setMajor(String major) {
            this.major = major;
        }

        public void setEducationType(String educationType) {
            this.educationType = educationType;
        }

        public void setDescription(String description) {
            this.description = description;
        }

        public void setStartDate(String startDate) {
            this.startDate = startDate;
        }

        public void setEndDate(String endDate) {
            this.endDate = endDate;
        }
    }

    //项目经历
    public static class JResumeProjectParams {

        private Integer id;
        private Integer userId;
        private String projectName;
        private String projectTechnology;//逗号分隔的字典id
        private String projectDescription;
        private String projectStartDate;
        private String projectEndDate;
        private String projectUrl;

        public void setId(Integer id) {
            this.id = id;
        }

        public void setUserId(Integer userId) {
            this.userId = userId;
        }

        public void setProjectName(String projectName) {
            this.projectName = projectName;
        }

        public void setProjectTechnology(String projectTechnology) {
            this.projectTechnology = projectTechnology;
        }

        public void setProjectDescription(String projectDescription) {
            this.projectDescription = projectDescription;
        }

        public void setProjectStartDate(String projectStartDate) {
            this.projectStartDate = projectStartDate;
        }

        public void setProjectEndDate(String projectEndDate) {
            this.projectEndDate = projectEndDate;
        }

        public void setProjectUrl(String projectUrl) {
            this.projectUrl = projectUrl;
        }
    }

    //外语
    public static class JResumeLanguageParams {

        private Integer id;
        private Integer userId;
        private String imageUrl;
        private String languageType;//字典id
        private String languageLevel;//字典id

        public void setId(Integer id) {
            this.id = id;
        }

        public void setUserId(Integer userId) {
            this.userId = userId;
        }

        public void setImageUrl(String imageUrl) {
            this.imageUrl = imageUrl;
        }

        public void setLanguageType(String languageType) {
            this.languageType = languageType;
        }

        public void setLanguageLevel(String languageLevel) {
            this.languageLevel = languageLevel;
        }
    }
}
