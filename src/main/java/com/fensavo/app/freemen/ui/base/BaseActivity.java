/*
 * Same base as AutoSizeActivity, but it implements CancelAdapt, which tells the AndroidAutoSize
 * library to skip screen adaptation for these activities.
 */
package com.fensavo.app.freemen.ui.base;

import androidx.viewbinding.ViewBinding;

import com.fensavo.app.freemen.ui.base.presenter.BasePresenter;

import me.jessyan.autosize.internal.CancelAdapt;

public abstract class BaseActivity<T extends ViewBinding, P extends BasePresenter> extends AutoSizeActivity<T, P> implements CancelAdapt {
}
