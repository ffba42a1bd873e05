/*
 * Loads the bundled city.json asset on a background task and hands a flattened city list back to
 * the choose-city screen. Each entry carries its group's initial letter and the city name. A
 * non-empty key keeps only cities whose name contains it, while an empty or null key keeps every
 * city. The result reaches the screen on the main thread through onGetCitySuccess.
 */
package com.fensavo.app.freemen.ui.common.presenter;

import android.os.AsyncTask;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.fensavo.app.freemen.bean.City;
import com.fensavo.app.freemen.bean.CityData;
import com.fensavo.app.freemen.ui.base.presenter.BasePresenter;
import com.fensavo.app.freemen.ui.common.activity.ChooseCityActivity;

import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

public class CChooseCityPresenter extends BasePresenter {
    private final ChooseCityActivity mView;

    public CChooseCityPresenter(ChooseCityActivity mView) {
        this.mView = mView;
    }

    public void selectCity(String key) {
        // A new task is created per call because an AsyncTask instance can be executed only once.
        // Overlapping calls each deliver their own result.
        CityReaderAsyncTask taskReader = new CityReaderAsyncTask();
        taskReader.execute(key);
    }

    private class CityReaderAsyncTask extends AsyncTask<Object, Void, List<City>> {

        @Override
        protected List<City> doInBackground(Object... objects) {
            String key = (String) objects[0];
            List<City> cityList = new ArrayList<>();
            InputStream is = null;
            try {
                String json;
                is = mView.getResources().getAssets().open("city.json");
                int size = is.available();
                byte[] buffer = new byte[size];
                is.read(buffer);
                json = new String(buffer, StandardCharsets.UTF_8);
                CityData data = new Gson().fromJson(json, CityData.class);

                for (int i = 0; i < data.getCity().size(); i++) {
                    for (int index = 0; index < data.getCity().get(i).getList().size(); index++) {
                        // Matching is a case-sensitive substring test. For example, the key "an"
                        // keeps a city named "Xian" from group X, but "An" would not.
                        if (!TextUtils.isEmpty(key)) {
                            if (data.getCity().get(i).getList().get(index).getName().contains(key)) {
                                City city = new City();
                                city.setLetter(data.getCity().get(i).getInitial());
                                city.setName(data.getCity().get(i).getList().get(index).getName());
                                cityList.add(city);
                            }
                        } else {
                            City city = new City();
                            city.setLetter(data.getCity().get(i).getInitial());
                            city.setName(data.getCity().get(i).getList().get(index).getName());
                            cityList.add(city);
                        }
                    }
                }

            } catch (Exception e) {
                // Any failure while reading or parsing is only logged. The screen still receives
                // the cities collected before the failure, which may be an empty list.
                e.printStackTrace();
            } finally {
                try {
                    is.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            return cityList;
        }

        @Override
        protected void onPostExecute(List<City> cityList) {
            super.onPostExecute(cityList);
            mView.onGetCitySuccess(cityList);
        }
    }
}
