package com.fensavo.app.freemen.jpush;

import cn.jpush.android.service.JCommonService;

/**
 * JPush SDK 使用的 JCommonService 子类
 */
public class JPushService extends JCommonService {
}
