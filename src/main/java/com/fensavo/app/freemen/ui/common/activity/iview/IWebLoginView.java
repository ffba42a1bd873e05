package com.fensavo.app.freemen.ui.common.activity.iview;

/**
 * pc登录确认
 */

public interface IWebLoginView {
}
