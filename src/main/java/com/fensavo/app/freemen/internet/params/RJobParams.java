/*
 * Holds the fields of one job posting as a mutable bean: scalar fields for the job, its location,
 * experience and salary ranges, and for several requirements both a raw id string and a resolved
 * SystemDict entity or list. Each setter only assigns its own field and each getter only returns
 * it. Nothing here keeps an id string and its matching entity or list in step, so whoever fills
 * one must fill the other. No field is checked, parsed or copied.
 */
package com.fensavo.app.freemen.internet.params;

import com.fensavo.app.freemen.bean.RJobLevel;
import com.fensavo.app.freemen.bean.SystemDict;

import java.util.List;

/**
 * Primitive fields start at 0 or 0.0 and reference fields at null. Among the numeric fields only
 * id, salaryLow and salaryHigh are boxed, so only those three can read back as null.
 */
public class RJobParams {

    /**
     * A plain int with no constants or checks here; it reads 0 until setStatus is called.
     */
    private int status;

    /**
     * Boxed so that a posting without an id reads null rather than 0, which tells it apart from an
     * id of 0; setId accepts null as well.
     */
    private Integer id;
    private String city;//	string	职位所在城市
    private int companyId;//	int	职位所属的公司id
    private int companyUserId;//	int	用户id
    private String educationType;//	string	学历要求
    private SystemDict educationTypeEntity;//	学历实体
    private String endDate;//结束时间
    /**
     * Nothing ties expLow to expHigh, so a low above the high is stored as given, and both read
     * 0.0 when unset.
     */
    private float expHigh;//	float	经验要求 年限 最高
    private float expLow;//	float	经验要求 年限 最低
    private String extSkillIds;//	string	专业技能id
    /**
     * Stored by reference like the other lists here, so edits to the list passed to
     * setExtSkillList show through getExtSkillList.
     */
    private List<SystemDict> extSkillList;//	专业技能列表
    private String honorCertNames;//	string	资格证书
    private String jobDescription;//	string	岗位要求
    private String jobLevelIds;//	string	职级id列表
    /**
     * Filled independently of jobLevelIds; setting one never changes the other.
     */
    private List<RJobLevel> jobLevelList;//	职级列表
    private String jobName;//	string	职位名称
    private int jobSize;//	int	招聘人数
    private int jobType;//	int	职位类型
    private String languageType;//	string	第一语言 语言要求
    private SystemDict languageTypeEntity;//	第一语言实体
    private String languageLevel;//	string	第一语言水平
    private SystemDict languageLevelEntity;//	第一语言水平实体
    private String secondLanguageType;//	string	第二语言
    private SystemDict secondLanguageTypeEntity;//	第二语言实体
    private String secondLanguageLevel;//	string	第二语言水平
    private SystemDict secondLanguageLevelEntity;//	第二语言水平实体
    /**
     * Kept as raw text like endDate; this class neither parses the two dates nor checks that the
     * start comes before the end.
     */
    private String startDate;//	开始时间
    /**
     * Both coordinates read 0.0 when unset, and no flag records whether they were ever set.
     */
    private double lat;//	double	纬度
    private double lng;//	double	经度
    private String workBuild;//	string	办公楼描述
    private String workPlace;//	string	工作地点
    private String workPlaceExt;//	工作地点描述
    /**
     * Filled independently of skillIds; setSkillIds does not rebuild this list, and setSkillList
     * does not rewrite the id string.
     */
    private List<SystemDict> skillList;// 工作技能列表
    /**
     * A plain int with no checks; it reads 0 until set.
     */
    private int orderNum;

    private String skillIds;//	string	工作技能
    /**
     * Boxed Float, so a posting with no salary reads null here. A caller that unboxes getSalaryLow
     * or getSalaryHigh into a float gets a NullPointerException in that case.
     */
    private Float salaryLow;// 月薪低额
    private Float salaryHigh;// 月薪高额



    public int getOrderNum() {
        return orderNum;
    }

    public void setOrderNum(int orderNum) {
        this.orderNum = orderNum;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public Integer getId() {
        return id;
    }

    /**
     * Accepts null, which puts the posting back into the no-id state.
     */
    public void setId(Integer id) {
        this.id = id;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public int getCompanyId() {
        return companyId;
    }

    public void setCompanyId(int companyId) {
        this.companyId = companyId;
    }

    public int getCompanyUserId() {
        return companyUserId;
    }

    public void setCompanyUserId(int companyUserId) {
        this.companyUserId = companyUserId;
    }

    public String getEducationType() {
        return educationType;
    }

    public void setEducationType(String educationType) {
        this.educationType = educationType;
    }

    public SystemDict getEducationTypeEntity() {
        return educationTypeEntity;
    }

    public void setEducationTypeEntity(SystemDict educationTypeEntity) {
        this.educationTypeEntity = educationTypeEntity;
    }

    public String getStartDate() {
        return startDate;
    }

    public void setStartDate(String startDate) {
        this.startDate = startDate;
    }

    public String getEndDate() {
        return endDate;
    }

    public void setEndDate(String endDate) {
        this.endDate = endDate;
    }

    public float getExpLow() {
        return expLow;
    }

    public void setExpLow(float expLow) {
        this.expLow = expLow;
    }

    public float getExpHigh() {
        return expHigh;
    }

    public void setExpHigh(float expHigh) {
        this.expHigh = expHigh;
    }

    public String getSkillIds() {
        return skillIds;
    }

    public void setSkillIds(String skillIds) {
        this.skillIds = skillIds;
    }

    public List<SystemDict> getSkillList() {
        return skillList;
    }

    /**
     * Keeps the caller's list itself rather than a copy.
     */
    public void setSkillList(List<SystemDict> skillList) {
        this.skillList = skillList;
    }

    public String getExtSkillIds() {
        return extSkillIds;
    }

    public void setExtSkillIds(String extSkillIds) {
        this.extSkillIds = extSkillIds;
    }

    public List<SystemDict> getExtSkillList() {
        return extSkillList;
    }

    public void setExtSkillList(List<SystemDict> extSkillList) {
        this.extSkillList = extSkillList;
    }

    public String getHonorCertNames() {
        return honorCertNames;
    }

    public void setHonorCertNames(String honorCertNames) {
        this.honorCertNames = honorCertNames;
    }

    public String getJobDescription() {
        return jobDescription;
    }

    public void setJobDescription(String jobDescription) {
        this.jobDescription = jobDescription;
    }

    public String getJobLevelIds() {
        return jobLevelIds;
    }

    public void setJobLevelIds(String jobLevelIds) {
        this.jobLevelIds = jobLevelIds;
    }

    public List<RJobLevel> getJobLevelList() {
        return jobLevelList;
    }

    public void setJobLevelList(List<RJobLevel> jobLevelList) {
        this.jobLevelList = jobLevelList;
    }

    public String getJobName() {
        return jobName;
    }

    public void setJobName(String jobName) {
        this.jobName = jobName;
    }

    public int getJobSize() {
        return jobSize;
    }

    public void setJobSize(int jobSize) {
        this.jobSize = jobSize;
    }

    public int getJobType() {
        return jobType;
    }

    public void setJobType(int jobType) {
        this.jobType = jobType;
    }

    public String getLanguageType() {
        return languageType;
    }

    public void setLanguageType(String languageType) {
        this.languageType = languageType;
    }

    public SystemDict getLanguageTypeEntity() {
        return languageTypeEntity;
    }

    public void setLanguageTypeEntity(SystemDict languageTypeEntity) {
        this.languageTypeEntity = languageTypeEntity;
    }

    public String getLanguageLevel() {
        return languageLevel;
    }

    public void setLanguageLevel(String languageLevel) {
        this.languageLevel = languageLevel;
    }

    public SystemDict getLanguageLevelEntity() {
        return languageLevelEntity;
    }

    public void setLanguageLevelEntity(SystemDict languageLevelEntity) {
        this.languageLevelEntity = languageLevelEntity;
    }

    /**
     * The four second-language pairs use accessors spelled getsecond…/setsecond…, with a lowercase
     * s after get and set, so callers must use exactly these names.
     */
    public String getsecondLanguageType() {
        return secondLanguageType;
    }

    public void setsecondLanguageType(String secondLanguageType) {
        this.secondLanguageType = secondLanguageType;
    }

    public SystemDict getsecondLanguageTypeEntity() {
        return secondLanguageTypeEntity;
    }

    public void setsecondLanguageTypeEntity(SystemDict secondLanguageTypeEntity) {
        this.secondLanguageTypeEntity = secondLanguageTypeEntity;
    }

    public String getsecondLanguageLevel() {
        return secondLanguageLevel;
    }

    public void setsecondLanguageLevel(String secondLanguageLevel) {
        this.secondLanguageLevel = secondLanguageLevel;
    }

    public SystemDict getsecondLanguageLevelEntity() {
        return secondLanguageLevelEntity;
    }

    public void setsecondLanguageLevelEntity(SystemDict secondLanguageLevelEntity) {
        this.secondLanguageLevelEntity = secondLanguageLevelEntity;
    }

    public double getLat() {
        return lat;
    }

    public void setLat(double lat) {
        this.lat = lat;
    }

    public double getLng() {
        return lng;
    }

    public void setLng(double lng) {
        this.lng = lng;
    }

    public String getWorkBuild() {
        return workBuild;
    }

    public void setWorkBuild(String workBuild) {
        this.workBuild = workBuild;
    }

    public String getWorkPlace() {
        return workPlace;
    }

    public void setWorkPlace(String workPlace) {
        this.workPlace = workPlace;
    }

    public String getWorkPlaceExt() {
        return workPlaceExt;
    }

    public void setWorkPlaceExt(String workPlaceExt) {
        this.workPlaceExt = workPlaceExt;
    }

    /**
     * May return null when no high salary was ever set.
     */
    public Float getSalaryHigh() {
        return salaryHigh;
    }

    /**
     * Takes a primitive float that is autoboxed, so once a salary is set it cannot be cleared back
     * to null through this setter; for example, setSalaryHigh(8000f) makes getSalaryHigh return
     * 8000.0.
     */
    public void setSalaryHigh(float salaryHigh) {
        this.salaryHigh = salaryHigh;
    }

    public Float getSalaryLow() {
        return salaryLow;
    }

    /**
     * Same boxing as setSalaryHigh: after setSalaryLow(5000f), getSalaryLow returns 5000.0 and can
     * no longer return null.
     */
    public void setSalaryLow(float salaryLow) {
        this.salaryLow = salaryLow;
    }


}
