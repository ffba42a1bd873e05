/*
 * Callbacks for loading the post label list and for a newly added label.
 */
package com.fensavo.app.freemen.ui.common.activity.iview;

import com.fensavo.app.freemen.bean.SystemDict;

import java.util.List;

public interface JPostLabelView {
    void onGetPostLabelSuccess(List<SystemDict> labels);
    void onAddLabelSuccess(SystemDict label);
}
