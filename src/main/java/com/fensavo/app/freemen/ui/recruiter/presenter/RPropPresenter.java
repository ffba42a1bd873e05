/*
 * Drives the recruiter prop screen: it loads company info, loads the prop meals of a given type,
 * starts an Alipay or WeChat Pay order for a chosen prop, and sends SMS messages to a list of user
 * ids. Each method calls one model (UserModel, PropModel or InterviewModel) with an okgo
 * StringCallback and parses the JSON body with Gson into a BaseData of the expected type. It then
 * routes on the code to an RPropActivity callback, to onTokenInvalid, or to a toast. The only
 * state is the view and the three models, all created once in the constructor.
 */
package com.fensavo.app.freemen.ui.recruiter.presenter;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.fensavo.app.freemen.R;
import com.fensavo.app.freemen.bean.BaseData;
import com.fensavo.app.freemen.bean.PropMeal;
import com.fensavo.app.freemen.bean.RCompanyInfoData;
import com.fensavo.app.freemen.bean.WechatPayInfo;
import com.fensavo.app.freemen.constant.RequestCode;
import com.fensavo.app.freemen.ui.base.presenter.BasePresenter;
import com.fensavo.app.freemen.ui.recruiter.activity.RPropActivity;
import com.fensavo.app.freemen.ui.recruiter.model.InterviewModel;
import com.fensavo.app.freemen.ui.recruiter.model.PropModel;
import com.fensavo.app.freemen.ui.recruiter.model.UserModel;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class RPropPresenter extends BasePresenter {

    private final RPropActivity mView;

    private final PropModel propModel;

    private final UserModel userModel;

    private final InterviewModel interviewModel;

    public RPropPresenter(RPropActivity view) {

        mView = view;

        propModel = new PropModel();

        userModel = new UserModel();

        interviewModel = new InterviewModel();

    }

    /**
     * The dialog is shown here, but on SUCCESS it stays open while onGetUserinfoSuccess runs. The
     * token branch, the default branch and onError all dismiss it first.
     */
    public void selectUserinfo() {

        mView.showDialog();

        userModel.selectCompanyInfo(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {

                BaseData<RCompanyInfoData> data = new Gson().fromJson(response.body(),
                        new TypeToken<BaseData<RCompanyInfoData>>() {
                        }.getType());

                switch (data.getCode()) {

                    case RequestCode.SUCCESS:

                        mView.onGetUserinfoSuccess(data.getData());

                        break;

                    case RequestCode.TOKEN_EMPTY:

                    case RequestCode.TOKEN_EXPIRED:

                        mView.dismiss();

                        mView.onTokenInvalid();

                        break;

                    default:

                        mView.dismiss();

                        // Codes not handled above show the server's own message text rather than a
                        // fixed string.
                        mView.showToast(data.getMessage());

                }

            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);

                mView.dismiss();

                mView.showToast(R.string.network_error);

            }
        });

    }

    /**
     * Shows no dialog of its own, yet both callbacks dismiss it. Every code except the two token
     * codes passes the parsed data to onGetPropMealSuccess, and a network error passes null, so
     * the view must accept a null list.
     */
    public void selectPropMeal(final int type) {

        propModel.selectPropMeal(type, new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {

                mView.dismiss();

                BaseData<List<PropMeal>> data = new Gson().fromJson(response.body(),
                        new TypeToken<BaseData<List<PropMeal>>>() {
                        }.getType());

                if (data.getCode() == RequestCode.TOKEN_EMPTY || data.getCode() == RequestCode.TOKEN_EXPIRED) {

                    mView.onTokenInvalid();

                } else {

                    mView.onGetPropMealSuccess(data.getData());

                }

            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);

                mView.dismiss();

                mView.showToast(R.string.network_error);

                mView.onGetPropMealSuccess(null);

            }
        });

    }

    /**
     * On SUCCESS the data field, parsed as a plain String, goes to onGetAliPayInfoSuccess. Other
     * codes only toast the server message, so the view gets no pay callback on failure.
     */
    public void aliPay(int propId) {

        mView.showDialog();

        Map<String, Object> map = new HashMap<>();

        // The prop id is sent under the key "productId"; wechatPay uses the same key and map
        // shape.
        map.put("productId", propId);

        propModel.aliPay(map, new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {

                mView.dismiss();

                BaseData<String> data = new Gson().fromJson(response.body(),
                        new TypeToken<BaseData<String>>() {
                        }.getType());

                switch (data.getCode()) {

                    case RequestCode.SUCCESS:

                        mView.onGetAliPayInfoSuccess(data.getData());

                        break;

                    case RequestCode.TOKEN_EMPTY:

                    case RequestCode.TOKEN_EXPIRED:

                        mView.onTokenInvalid();

                        break;

                    default:

                        mView.showToast(data.getMessage());

                }

            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);

                mView.dismiss();

                mView.showToast(R.string.network_error);

            }
        });

    }

    /**
     * Same request and routing as aliPay, except that the data field is parsed as a WechatPayInfo
     * object for onGetWechatPayInfoSuccess.
     */
    public void wechatPay(int propId) {

        mView.showDialog();

        Map<String, Object> map = new HashMap<>();

        map.put("productId", propId);

        propModel.wechatPay(map, new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {

                mView.dismiss();

                mView.dismiss();

                BaseData<WechatPayInfo> data = new Gson().fromJson(response.body(),
                        new TypeToken<BaseData<WechatPayInfo>>() {
                        }.getType());

                switch (data.getCode()) {

                    case RequestCode.SUCCESS:

                        mView.onGetWechatPayInfoSuccess(data.getData());

                        break;

                    case RequestCode.TOKEN_EMPTY:

                    case RequestCode.TOKEN_EXPIRED:

                        mView.onTokenInvalid();

                        break;

                    default:

                        mView.showToast(data.getMessage());

                }

            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);

                mView.dismiss();

                mView.showToast(R.string.network_error);

            }
        });

    }

    /**
     * PROPS_NOT_ENOUGH gets its own fixed toast, kept apart from the server message shown for
     * codes not listed.
     */
    public void sendSmsMessage(List<Integer> atdnUserIds) {

        mView.showDialog();

        interviewModel.sendSmsMessage(atdnUserIds, new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {

                mView.dismiss();

                // Parsed as raw BaseData with no type argument, because only the code and message
                // are read.
                BaseData data = new Gson().fromJson(response.body(),
                        new TypeToken<BaseData>() {
                        }.getType());

                // Only 10200 counts as success. It shows the sent toast and calls
                // selectUserinfo, which opens the dialog again.
                switch (data.getCode()) {

                    case RequestCode.TOKEN_EMPTY:

                    case RequestCode.TOKEN_EXPIRED:

                        mView.onTokenInvalid();

                        break;

                    case RequestCode.PROPS_NOT_ENOUGH:

                        mView.showToast(R.string.sms_card_not_enough_tip);

                        break;

                    case RequestCode.SUCCESS:

                        mView.showToast(R.string.sms_send_success);

                        selectUserinfo();

                        break;

                    default:

                        mView.showToast(data.getMessage());

                }

            }

            @Override
            public void onError(Response<String> response) {
                // On a network failure only the toast is shown and selectUserinfo is not called.
                super.onError(response);

                mView.dismiss();

                mView.showToast(R.string.network_error);

            }
        });

    }

}
