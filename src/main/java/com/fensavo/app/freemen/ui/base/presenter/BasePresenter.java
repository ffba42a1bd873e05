/*
 * Empty presenter class, used as the presenter type by presenter-less activities.
 */
package com.fensavo.app.freemen.ui.base.presenter;

public class BasePresenter {
}
