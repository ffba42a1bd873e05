/*
 * Backs RGreetingsActivity. It loads greetings and saves or deletes them through ChatModel, and
 * checks words through SystemModel. Each method shows the view's dialog, and its callbacks dismiss
 * it, except a successful word check, which leaves it up. In every method, empty or expired token
 * codes go to onTokenInvalid. After a successful save or delete, the String
 * event_name_refresh_greeting is posted on the default EventBus.
 */
package com.fensavo.app.freemen.ui.recruiter.presenter;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.fensavo.app.freemen.R;
import com.fensavo.app.freemen.bean.BaseData;
import com.fensavo.app.freemen.bean.Greeting;
import com.fensavo.app.freemen.constant.RequestCode;
import com.fensavo.app.freemen.internet.params.GreetingParam;
import com.fensavo.app.freemen.ui.base.presenter.BasePresenter;
import com.fensavo.app.freemen.ui.recruiter.activity.RGreetingsActivity;
import com.fensavo.app.freemen.ui.recruiter.model.ChatModel;
import com.fensavo.app.freemen.ui.recruiter.model.SystemModel;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

public class RGreetingsPresenter extends BasePresenter {

    private final RGreetingsActivity mView;
    private final ChatModel chatModel;
    private final SystemModel systemModel;

    public RGreetingsPresenter(RGreetingsActivity mView) {
        this.mView = mView;
        this.chatModel = new ChatModel();
        this.systemModel = new SystemModel();
    }

    public void selectGreetings() {
        mView.showDialog();
        chatModel.selectGreetings(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                mView.dismiss();
                BaseData<List<Greeting>> data = new Gson().fromJson(response.body(), new TypeToken<BaseData<List<Greeting>>>() {}.getType());
                // Only the success code passes its data on. Any other code shows the server's
                // message.
                if (data.getCode() == RequestCode.TOKEN_EMPTY || data.getCode() == RequestCode.TOKEN_EXPIRED) {
                    // Token codes are tested before the success code, so they reach onTokenInvalid
                    // rather than a toast.
                    mView.onTokenInvalid();
                } else if (data.getCode() == RequestCode.SUCCESS) {
                    mView.onGetGreetingsSuccess(data.getData());
                } else {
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
     * On the success code the Integer result goes to the view while the dialog is still showing.
     * Token codes and other codes dismiss the dialog first.
     */
    public void checkedWord(List<String> words) {
        mView.showDialog();
        systemModel.checkWords(words, new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                BaseData<Integer> data = new Gson().fromJson(response.body(), new TypeToken<BaseData<Integer>>() {
                }.getType());
                switch (data.getCode()) {
                    case RequestCode.SUCCESS:
                        mView.onCheckedWordSuccess(data.getData());
                        break;
                    case RequestCode.TOKEN_EMPTY:
                    case RequestCode.TOKEN_EXPIRED:
                        mView.dismiss();
                        mView.onTokenInvalid();
                        break;
                    default:
                        mView.dismiss();
                        mView.showToast(data.getMessage());
                        break;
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
     * Sends the whole list in one request.
     */
    public void saveGreetings(List<GreetingParam> list) {
        mView.showDialog();
        chatModel.saveGreetings(list, new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                mView.dismiss();
                BaseData data = new Gson().fromJson(response.body(), new TypeToken<BaseData>() {
                }.getType());
                switch (data.getCode()) {
                    case RequestCode.SUCCESS:
                        // The event is a plain String, so subscribers to String events receive it
                        // and tell it apart by its text.
                        EventBus.getDefault().post("event_name_refresh_greeting");
                        mView.showToast(R.string.save_success);
                        // A successful save closes the screen after the toast.
                        mView.finish();
                        break;
                    case RequestCode.TOKEN_EMPTY:
                    case RequestCode.TOKEN_EXPIRED:
                        mView.onTokenInvalid();
                        break;
                    default:
                        mView.showToast(data.getMessage());
                        break;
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
     * position is not sent to the server. It is only handed back to onDeleteGreetingSuccess when
     * the reply code is success.
     */
    public void deleteGreeting(int id, int position) {
        mView.showDialog();
        Map<String,Object> params = new HashMap<>();
        params.put("id", id);
        chatModel.deleteGreeting(params, new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                mView.dismiss();
                BaseData data = new Gson().fromJson(response.body(), new TypeToken<BaseData>() {}.getType());
                switch (data.getCode()) {
                    case RequestCode.SUCCESS:
                        EventBus.getDefault().post("event_name_refresh_greeting");
                        mView.onDeleteGreetingSuccess(position);
                        break;
                    case RequestCode.TOKEN_EMPTY:
                    case RequestCode.TOKEN_EXPIRED:
                        mView.onTokenInvalid();
                        break;
                    default:
                        mView.showToast(data.getMessage());
                        break;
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
}
