/*
 * A single callback that hands the screen the loaded system dictionary entries as a list.
 */
package com.fensavo.app.freemen.ui.recruiter.activity.iview;

import com.fensavo.app.freemen.bean.SystemDict;

import java.util.List;

public interface RCompanyChooseDictInfoView {

    void onGetSystemDictSuccess(List<SystemDict> list);
}
