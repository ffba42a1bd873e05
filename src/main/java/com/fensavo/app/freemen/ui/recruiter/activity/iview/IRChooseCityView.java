/*
 * Declares one callback that delivers a List of City objects.
 */
package com.fensavo.app.freemen.ui.recruiter.activity.iview;

import com.fensavo.app.freemen.bean.City;

import java.util.List;

public interface IRChooseCityView {

    void onGetCitySuccess(List<City> cities);
}
