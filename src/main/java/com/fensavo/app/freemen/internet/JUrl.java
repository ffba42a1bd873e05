/*
 * Endpoint addresses for the user-side client, one static final String per request. Almost all of
 * them are built by appending a relative path under user/ to the IP prefix. For example, IP
 * followed by "user/system/dict" gives SYSTEM_DICT. The section comments group the constants by
 * feature, while the paths group them by server module. That is why a few entries sit in a section
 * whose module differs from their neighbours. Two resume constants are absolute addresses on other
 * hosts and do not depend on IP at all.
 */
package com.fensavo.app.freemen.internet;

public class JUrl {

    /**
     * The base ends in a slash, and every relative path is written without a leading one, so each
     * concatenation has exactly one separator. Adding a leading slash to a path would produce a
     * double slash. The results are compile-time constants that get inlined into callers, so
     * changing IP takes effect only in code that is recompiled.
     */
    public static final String IP = "https://app.example/";

    //  系统配置
    public static final String SYSTEM_DICT = IP + "user/system/dict";
    /**
     * Unlike the API paths, these two point at static HTML pages that sit directly under the base
     * rather than under user/.
     */
    public static final String PRIVATE_AGREEMENT = IP + "PrivacyPolicy.html";
    public static final String USER_AGREEMENT = IP + "UserAgreement.html";
    public static final String COMMON_PROBLEM = IP + "user/system/question";
    public static final String SUBMIT_FEEDBACK = IP + "user/system/advise";
    public static final String SUBMIT_REPORT = IP + "user/system/warn";
    public static final String CHECK_UPDATE = IP + "user/version/get";
    /**
     * This ends in a slash, so it is a prefix that needs a further path segment appended to it
     * rather than a complete endpoint. VIDEO_PATH works the same way.
     */
    public static final String IMAGE_PATH = IP + "user/file/view/";
    public static final String SYSTEM_IMAGE = IP + "user/advert/get";
    public static final String SAVE_BASIC_INFO = IP + "user/user/update";
    public static final String SYSTEM_SKILL_DICT = IP + "user/system/getSkillDict";
    public static final String CHECK_WORDS = IP + "user/system/checkWord";
    public static final String VIDEO_PATH = IP + "user/file/video/";
    public static final String FILE_UPLOAD = IP + "user/file/upload";
    /**
     * This sits in the system-configuration group, but its path is under user/popup/ with the
     * offer and interview endpoints.
     */
    public static final String COMPUTE_SALARY = IP + "user/popup/computeSalary";
    public static final String SOCIAL_SECURITY_CITY = IP + "user/system/insureLocation";

    //  登录相关
    public static final String WEB_LOGIN = IP + "user/login/grant";
    /**
     * Each login endpoint is under user/login/. The exceptions are UPDATE_PASSWORD,
     * UPDATE_TELEPHONE, USER_STATISTICS, USER_INFO, REAL_NAME and UPDATE_WORK_STATUS, which sit
     * under user/user/ with SAVE_BASIC_INFO.
     */
    public static final String PASSWORD_LOGIN = IP + "user/login/passwordLogin";
    public static final String WECHAT_LOGIN = IP + "user/login/wx/callback";
    public static final String BIND_PHONE = IP + "user/login/wx/login";
    public static final String VERIFY_CODE_LOGIN = IP + "user/login/codeLogin";
    public static final String GET_CODE = IP + "user/login/msg";
    public static final String RESET_PASSWORD = IP + "user/login/resetPassword";
    public static final String LOGOUT = IP + "user/login/logout";
    public static final String UPDATE_PASSWORD = IP + "user/user/updatePassword";
    public static final String UPDATE_TELEPHONE = IP + "user/user/updatePhone";
    public static final String DESTROY_ACCOUNT = IP + "user/login/delete";
    public static final String USER_STATISTICS = IP + "user/user/getData";
    public static final String USER_INFO = IP + "user/user/getInfo";
    public static final String REAL_NAME = IP + "user/user/updateId";
    public static final String UPDATE_WORK_STATUS = IP + "user/user/updateWorkStatus";

    //  通知相关
    public static final String SYSTEM_NOTICE = IP + "user/message/list";
    public static final String UNREAD_NOTICE_COUNT = IP + "user/message/unReadCount";
    public static final String READ_SYSTEM_NOTICE = IP + "user/message/read";

    //  Offer 相关
    public static final String READ_OFFER = IP + "user/popup/offerRead";
    public static final String READ_INTERVIEW = IP + "user/popup/interviewRead";
    public static final String OPERATE_OFFER = IP + "user/popup/saveOffer";
    public static final String OPERATE_INTERVIEW = IP + "user/popup/saveInterview";
    public static final String INTERVIEW_INVITE = IP + "user/popup/getInterview";
    public static final String SEND_OFFER_RECORD = IP + "user/popup/getPostCv";
    /**
     * This is listed with the offer endpoints, but its path is under user/work/ rather than
     * user/popup/.
     */
    public static final String REFUSED_OFFER_LIST = IP + "user/work/getRefuseOffer";
    public static final String OFFER_LIST = IP + "user/popup/getOffer";
    public static final String USER_PUSH_DATA = IP + "user/popup/getData";

    //  职位相关
    public static final String CUSTOM_LABEL = IP + "user/job/customTag";
    /**
     * Job-want endpoints under user/job/, covering fetch, save, reorder, delete and a bulk time
     * update.
     */
    public static final String JOB_WANT = IP + "user/job/getJob";
    public static final String SUBMIT_JOB_WANT = IP + "user/job/saveJob";
    public static final String SORT_JOB_WANT = IP + "user/job/updateOrder";
    public static final String DELETE_JOB_WANT = IP + "user/job/delJob";
    public static final String UPDATE_ALL_JOB_WANT_TIME = IP + "user/job/updateWorkTime";

    /**
     * Matching and job-detail endpoints. These are under user/work/, apart from COMPANY_DETAIL,
     * which uses user/company/.
     */
    public static final String JOB_MATCH = IP + "user/work/getJob";
    public static final String ACCEPT_MATCH = IP + "user/work/accept";
    public static final String JOB_DETAIL = IP + "user/work/jobDetail";
    public static final String COMPANY_DETAIL = IP + "user/company/getDetail";
    public static final String WAIT_AGAIN_JOB = IP + "user/work/getWaitJob";

    /**
     * Each resume-section delete uses its own path under user/cv/, so a new resume section needs
     * its own constant here.
     */
    public static final String DELETE_EDUCATION_EXPERIENCE = IP + "user/cv/delEducation";
    public static final String DELETE_WORK_EXPERIENCE = IP + "user/cv/delWorkExp";
    public static final String DELETE_PROJECT_EXPERIENCE = IP + "user/cv/delProjectExp";
    public static final String DELETE_LANGUAGE = IP + "user/cv/delLanguage";
    public static final String DELETE_CERTIFICATE = IP + "user/cv/delHonorCert";

    //  考勤相关
    public static final String CLOCK = JUrl.IP + "user/sign/in";
    /**
     * This group qualifies the base as JUrl.IP. Inside JUrl that names the same field as IP, so
     * the resulting strings are identical to those built with plain IP.
     */
    public static final String WORK_LIST = JUrl.IP + "user/sign/getWorkList";
    public static final String WORK_STATISTICS = JUrl.IP + "user/sign/data";
    public static final String MONTH_CLOCK_RECORD = JUrl.IP + "user/sign/getSignList";
    public static final String ATTENDANCE_STATISTICS = JUrl.IP + "user/sign/getSignData";


    //  搜索相关
    public static final String SEARCH_JOB = IP + "user/search/job";
    /**
     * Company search and company blocking share the user/company/ module with COMPANY_DETAIL,
     * while job search and resume sending use user/search/.
     */
    public static final String SEARCH_COMPANY = IP + "user/company/list";
    public static final String SEND_RESUME = IP + "user/search/send";

    //  黑名单相关
    public static final String SHIELD_COMPANY = IP + "user/company/black";
    public static final String SHIELD_COMPANY_LIST = IP + "user/company/blacklist";

    //  简历相关
    public static final String BOSS_RESUME = "https://m.zhipin.com/wapi/zpgeek/resume/share/data.json";
    /**
     * Each import source has its own path under user/cv/. Adding a source means adding a constant
     * here rather than passing a parameter to one shared endpoint.
     */
    public static final String PARSING_BOSS_RESUME = IP + "user/cv/addCVFromUrl";
    public static final String PARSING_WYJOB_RESUME = IP + "user/cv/addCVFrom51Image";
    public static final String PARSING_ZHILIAN_RESUME = IP + "user/cv/addCVFromZhiPinUrl";
    public static final String PARSING_LIEPIN_RESUME = IP + "user/cv/addCVFromLiePinDoc";
    public static final String PARSING_LAGOU_RESUME = IP + "user/cv/addCVFromImage";
    /**
     * This is an absolute address on another host and is not built from IP. Like BOSS_RESUME
     * above, it stays the same when IP changes.
     */
    public static final String ZHILIAN_RESUME = "https://m.zhaopin.com/api/capi";
    public static final String RESUME_DETAIL = IP + "user/cv/preview";
    public static final String RESUME_OUTPUT = IP + "user/cv/outputPreviewExcelModel";
    /**
     * RESUME_DETAIL, RESUME_OUTPUT and SAVE_ATTACHMENT_RESUME all target preview paths under
     * user/cv/.
     */
    public static final String SAVE_ATTACHMENT_RESUME = IP + "user/cv/savePreview";

    //  招呼语相关
    public static final String GREETINGS = IP + "user/phrase/list";
    /**
     * The greeting endpoints form a list, save and delete set under user/phrase/.
     */
    public static final String SAVE_GREETINGS = IP + "user/phrase/save";
    public static final String DELETE_GREETING = IP + "user/phrase/del";

    //  交换联系方式相关
    public static final String AGREE_CONTACT_WAY = IP + "user/cv/addChatRecord";

}
