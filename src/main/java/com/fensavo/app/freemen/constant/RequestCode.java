/*
 * Lists the integer codes that an interface response may carry, with 10200 meaning success.
 * Callers compare a returned code against these constants to choose how to react.
 */
package com.fensavo.app.freemen.constant;

/**
 * 接口请求时返回码
 */
public class RequestCode {

    public static final int SUCCESS = 10200;       // 接口请求成功
    public static final int TOKEN_EMPTY = 10500;   // 接口请求时没有token等
    public static final int TOKEN_EXPIRED = 10600;   // token过期
    /**
     * Declared before 10603 although it is numerically larger; only the values matter, not their
     * order in this class.
     */
    public static final int USER_NOT_REGISTER = 10605; // 用户未注册
    public static final int WECHAT_LOGIN_UNBIND_PHONE = 10603; // 微信登录未绑定手机号
    public static final int COMPANY_REGISTERED = 10700;       // 公司已注册
    public static final int COMPANY_VERIFY_FAILED = 10701;    // 公司认证失败
    public static final int BANK_MONEY_VERIFY_FAILED = 10702; // 银行卡验证失败
    public static final int ATTENDANCE_NOT_SET = 10801; // 出勤方式没有设置
    public static final int JOB_LEVEL_NOT_SET = 10802; // 职级等薪资等信息没有设置
    public static final int ILLEGAL_INFO = 10803; // 敏感词
    public static final int PROPS_NOT_ENOUGH = 10901; // 道具剩余不足

}
