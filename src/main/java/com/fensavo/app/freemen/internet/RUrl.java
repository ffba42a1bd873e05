/*
 * Endpoint addresses for the company-side client, built the same way as JUrl's but with paths
 * under company/ instead of user/. Many constant names repeat JUrl's, such as SYSTEM_DICT, LOGOUT
 * and GREETINGS, so the class qualifier, not the name alone, decides which server module a request
 * reaches. Most values start from this class's IP. Some start from JUrl.IP instead, so changing
 * only one of the two bases would split the company endpoints across two hosts.
 */
package com.fensavo.app.freemen.internet;

public class RUrl {

    /**
     * This holds the same string as JUrl.IP but is a separate field. Paths appended to it must not
     * start with a slash, or the joined address gets a double slash.
     */
    public static final String IP = "https://app.example/";

    //  系统配置
    public static final String SYSTEM_DICT = IP + "company/system/dict";
    public static final String COMMON_PROBLEM = IP + "company/system/question";
    public static final String SUBMIT_FEEDBACK = IP + "company/system/advise";
    public static final String SUBMIT_REPORT = IP + "company/system/warn";
    /**
     * This is built from JUrl.IP rather than IP, so it follows the user-side base.
     */
    public static final String CHECK_WORDS = JUrl.IP + "company/system/checkWord";

    //  登录相关
    public static final String PHONE_LOGIN = IP + "company/login/codeLogin";
    /**
     * This shares the company/login/passwordLogin path pattern used by JUrl.PASSWORD_LOGIN, only
     * under company/.
     */
    public static final String EMAIL_LOGIN = IP + "company/login/passwordLogin";
    public static final String WECHAT_LOGIN = IP + "company/login/wx/callback";
    public static final String BIND_PHONE_LOGIN = IP + "company/login/wx/login";
    public static final String WEB_LOGIN = IP + "company/login/grant";
    public static final String PHONE_CODE = IP + "company/login/msg";
    /**
     * Email code requests and email password resets use a mail/ subpath under company/login/.
     * Their phone counterparts sit directly under company/login/.
     */
    public static final String EMAIL_CODE = IP + "company/login/mail/code";
    public static final String REGISTER = IP + "company/login/register";
    public static final String RESET_PASSWORD_BY_PHONE = IP + "company/login/resetPassword";
    public static final String RESET_PASSWORD_BY_EMAIL = IP + "company/login/mail/resetPassword";
    public static final String LOGOUT = IP + "company/login/logout";
    public static final String DESTROY_ACCOUNT = IP + "company/login/delete";
    /**
     * This has the same path as DESTROY_ACCOUNT, so the two constants reach the same endpoint.
     */
    public static final String DELETE_ACCOUNT = IP + "company/login/delete";

    //  个人信息相关
    public static final String COMPANY_INFO = IP + "company/user/getInfo";
    /**
     * Profile endpoints under company/user/. COMPANY_STATISTICS and SAVE_BASIC_INFO, though listed
     * here, use company/company/.
     */
    public static final String UPDATE_USERINFO = IP + "company/user/update";
    public static final String UPDATE_PASSWORD = IP + "company/user/updatePassword";
    public static final String UPDATE_TELEPHONE = IP + "company/user/updatePhone";
    /**
     * The path is company/user/initHRInfo. The constant keeps its name as written.
     */
    public static final String UPDATE_COMPANGINFO = IP + "company/user/initHRInfo";
    public static final String COMPANY_STATISTICS = IP + "company/company/getData";
    public static final String SAVE_BASIC_INFO = IP + "company/company/updateCompany";

    //  消息通知相关
    public static final String SYSTEM_NOTICE = IP + "company/message/list";
    public static final String UNREAD_NOTICE_COUNT = IP + "company/message/unReadCount";
    public static final String READ_SYSTEM_NOTICE = IP + "company/message/read";
    /**
     * This is listed with the notices, but its path is company/company/ca.
     */
    public static final String COMPANY_VERIFY = IP + "company/company/ca";


    //  简历相关
    public static final String JOB_SEEKER_RECEIVE_RESUME = IP + "company/post/list";
    /**
     * Resume-related endpoints split across modules: company/post/ for received resumes,
     * company/cv/ for details, export and chat cards, and company/store/ for saving and listing
     * collected job seekers.
     */
    public static final String JOB_SEEKER_DETAIL = IP + "company/cv/detail";
    public static final String COLLECT_RESUME = IP + "company/store/save";
    public static final String COLLECT_JOB_SEEKER_LIST = IP + "company/store/list";
    public static final String RESUME_OUTPUT = IP + "company/cv/outputPreviewExcelModel";
    public static final String DITCH_THROUGH_JOB_SEEKER = IP + "company/cv/getTalkList";
    public static final String USE_CHAT_CARD = IP + "company/cv/useChatCard";
    public static final String CHECK_CHAT_CARD = IP + "company/cv/checkChatCard";
    public static final String USE_FREE_CHAT = IP + "company/cv/freeChat";

    //  搜索相关
    public static final String SEARCH_JOB_SEEKER = IP + "company/search/job";

    //  职位相关
    public static final String JOB_LEVEL = JUrl.IP + "company/job/getJobLevelList";
    /**
     * JOB_LEVEL, SORT_JOB and CUSTOM_LABEL start from JUrl.IP, while the other job endpoints in
     * this group start from this class's IP.
     */
    public static final String SORT_JOB = JUrl.IP + "company/job/updateOrder";
    public static final String CUSTOM_LABEL = JUrl.IP + "company/job/customTag";
    public static final String JOB_DETAIL = IP + "company/job/detail";
    public static final String SAVE_JOB_LEVEL = IP + "company/job/saveJobLevel";
    public static final String JOB_LIST = IP + "company/job/list";
    public static final String OPERATE_JOB = IP + "company/job/publish";
    public static final String SAVE_JOB = IP + "company/job/save";


    //   匹配、员工相关
    public static final String JOB_SEEKER_MATCH = IP + "company/push/list";
    /**
     * Employee endpoints under company/work/, with the listing, read, score, warn, quit and delay
     * requests kept apart from the company/push/ matching ones.
     */
    public static final String WORK_JOB_SEEKER = IP + "company/work/list";
    public static final String PROP_MEAL = IP + "company/product/list";
    public static final String PROP_BUY_RECORD = IP + "company/product/order";
    /**
     * Sub-account management under company/account/, with list, save, delete and admin transfer.
     */
    public static final String CHILD_ACCOUNT = IP + "company/account/list";
    public static final String SAVE_CHILD_ACCOUNT = IP + "company/account/save";
    public static final String DELETE_CHILD_ACCOUNT = IP + "company/account/del";
    public static final String ACCOUNT_TRANSFER = IP + "company/account/changeAdmin";
    public static final String MATCH_INAPPROPRIATE = IP + "company/push/noPass";
    public static final String DELETE_INAPPROPRIATE = IP + "company/push//pass";
    public static final String SEND_INTERVIEW = IP + "company/interview/send";
    public static final String OPERATE_INTERVIEW = IP + "company/interview/save";
    /**
     * Batch interview endpoints. Saving, checking and previewing a batch each have their own path
     * under company/interview/.
     */
    public static final String SEND_MULTIPLE_INTERVIEW = IP + "company/interview/saveBatchInterview";
    public static final String SEND_CHECKBATCH_INTERVIEW = IP + "company/interview/checkBatchInterview";
    public static final String PREVIEW_INTERVIEW_SCHEDULE = IP + "company/interview/batchInterview";
    public static final String SEND_OFFER = IP + "company/offer/send";
    public static final String SEND_OFFER_AGAIN = IP + "company/offer/reSend";
    /**
     * This sits with the offer endpoints, but its path is under company/interview/.
     */
    public static final String SEND_SMS_MESSAGE = IP + "company/interview/sendMessage";
    public static final String OPERATE_JOB_SEEKER_OFFER = IP + "company/offer/accept";
    public static final String READ_MATCH_JOB_SEEKER = IP + "company/push/read";
    public static final String READ_WORK_JOB_SEEKER = IP + "company/work/read";
    public static final String COMPANY_PUSH_DATA = IP + "company/push/getData";
    public static final String JOB_SEEKER_COMMENT = IP + "company/work/score";
    public static final String JOB_SEEKER_WARN = IP + "company/work/warn";
    public static final String JOB_SEEKER_SUPPORT = IP + "company/push/extList";
    public static final String JOB_SEEKER_EXIT = IP + "company/work/quit";
    public static final String JOB_SEEKER_DELAY = IP + "company/work/delay";
    /**
     * Offer and interview list and read endpoints. Each has a company-side path under
     * company/offer/ or company/interview/, distinct from JUrl's user/popup/ ones.
     */
    public static final String OFFER_LIST = IP + "company/offer/list";
    public static final String UPDATE_OFFER = IP + "company/offer/update";
    public static final String INTERVIEW_LIST = IP + "company/interview/list";
    public static final String READ_OFFER = IP + "company/offer/read";
    public static final String READ_INTERVIEW = IP + "company/interview/read";

    //   考勤相关
    public static final String SET_ATTENDANCE_INFO = JUrl.IP + "company/job/saveWorkSet";
    /**
     * Both attendance settings endpoints are built from JUrl.IP and sit under company/job/.
     */
    public static final String ATTENDANCE_INFO = JUrl.IP + "company/job/getWorkSet";

    //  打招呼语
    public static final String GREETINGS = IP + "company/phrase/list";
    /**
     * The greeting endpoints mirror JUrl's trio under company/phrase/ instead of user/phrase/.
     */
    public static final String SAVE_GREETINGS = IP + "company/phrase/save";
    public static final String DELETE_GREETING = IP + "company/phrase/del";

    //  交换联系方式
    public static final String APPLY_CONTACT_WAY = IP + "company/cv/getChatRecord";

    //  支付相关
    public static final String WECHAT_PAY = IP + "company/order/wxPay";
    /**
     * WECHAT_PAY and ALI_PAY are under company/order/. The remaining payment and application
     * endpoints in this group are under company/product/ or company/company/.
     */
    public static final String ALI_PAY = IP + "company/order/aliPay";
    public static final String PAY_RECORD = IP + "company/company/checkPay";
    public static final String APPLY_CUSTOM_MEAL = IP + "company/product/customization";
    public static final String APPLY_FREEMEN = IP + "company/company/applyTemp";
    /**
     * Together with PAY_RECORD, this uses company/company/ rather than company/order/.
     */
    public static final String SUBMIT_PAY_RECORD = IP + "company/company/initPay";
}
