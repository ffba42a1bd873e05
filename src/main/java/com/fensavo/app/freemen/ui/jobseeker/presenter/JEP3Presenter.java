/*
 * Declares an empty presenter with no members beyond BasePresenter.
 */
package com.fensavo.app.freemen.ui.jobseeker.presenter;

import com.fensavo.app.freemen.ui.base.presenter.BasePresenter;

public class JEP3Presenter extends BasePresenter {
}
