/*
 * Manages a job seeker's saved chat greetings: it fetches them, checks words through SystemModel,
 * saves a list and deletes one by id, reporting each outcome to JGreetingsActivity. Each public
 * method shows the view's loading dialog, starts one OkGo request through a model with an
 * anonymous StringCallback, and in that callback parses the JSON body with Gson into BaseData and
 * branches on its code. TOKEN_EMPTY and TOKEN_EXPIRED go to onTokenInvalid, and transport failures
 * go to a network_error toast. A successful save or delete also posts a refresh string on the
 * default EventBus.
 */
package com.fensavo.app.freemen.ui.jobseeker.presenter;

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
import com.fensavo.app.freemen.ui.jobseeker.activity.JGreetingsActivity;
import com.fensavo.app.freemen.ui.jobseeker.model.ChatModel;
import com.fensavo.app.freemen.ui.jobseeker.model.SystemModel;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

public class JGreetingsPresenter extends BasePresenter {

    /**
     * The activity that every callback reports to; it also supplies the loading dialog, the toasts
     * and finish().
     */
    private final JGreetingsActivity mView;
    private final ChatModel chatModel;
    /**
     * A SystemModel instance, used here only by checkedWord for checkWords.
     */
    private final SystemModel dictModel;

    public JGreetingsPresenter(JGreetingsActivity view) {
        mView = view;
        chatModel = new ChatModel();
        dictModel = new SystemModel();
    }

    public void selectGreetings() {
        mView.showDialog();
        chatModel.selectGreetings(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                mView.dismiss();

                // The TypeToken carries List<Greeting> past type erasure, so Gson builds Greeting
                // objects; with a raw type the list would hold Gson maps, and the cast below would
                // fail once the view reads an element.
                BaseData result = new Gson().fromJson(response.body(), new TypeToken<BaseData<List<Greeting>>>() {
                }.getType());
                int code = result.getCode();

                // Only the success code reaches onGetGreetingsSuccess. Any other code shows the
                // server's message.
                if (code == RequestCode.TOKEN_EMPTY || code == RequestCode.TOKEN_EXPIRED) {
                    mView.onTokenInvalid();
                } else if (code == RequestCode.SUCCESS) {
                    mView.onGetGreetingsSuccess((List<Greeting>) result.getData());
                } else {
                    mView.showToast(result.getMessage());
                }
            }

            // Reached when OkGo reports that the request failed; no body is parsed, so only the
            // generic network_error text is shown.
            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                mView.dismiss();
                mView.showToast(R.string.network_error);
            }
        });
    }

    /**
     * The success branch below leaves the loading dialog showing; only the token, other-code and
     * network-failure branches dismiss it, so onCheckedWordSuccess takes over with the dialog
     * still open.
     */
    public void checkedWord(List<String> data) {
        mView.showDialog();
        dictModel.checkWords(data, new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                // BaseData<Integer> makes Gson produce an Integer for the data field; untyped, a
                // JSON number such as 3 would become the Double 3.0, and the Integer cast would
                // throw ClassCastException.
                BaseData result = new Gson().fromJson(response.body(), new TypeToken<BaseData<Integer>>() {
                }.getType());
                int code = result.getCode();

                switch (code) {
                    case RequestCode.SUCCESS:
                        mView.onCheckedWordSuccess((Integer) result.getData());
                        break;

                    case RequestCode.TOKEN_EMPTY:
                    case RequestCode.TOKEN_EXPIRED:
                        mView.dismiss();
                        mView.onTokenInvalid();
                        break;

                    default:
                        mView.dismiss();
                        mView.showToast(result.getMessage());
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
     * Sends the whole greeting list in one request. On SUCCESS it posts the refresh event first,
     * then shows the toast and finishes the activity, so listeners learn of the change even though
     * this screen closes.
     */
    public void saveGreetings(List<GreetingParam> data) {
        mView.showDialog();
        chatModel.saveGreetings(data, new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                mView.dismiss();

                // A raw BaseData is enough here because only the code and the message are read,
                // never the data.
                BaseData result = new Gson().fromJson(response.body(), new TypeToken<BaseData>() {
                }.getType());
                int code = result.getCode();

                switch (code) {
                    case RequestCode.SUCCESS:
                        // The event is a bare String, so subscribers must match this exact text;
                        // deleteGreeting posts the same one.
                        EventBus.getDefault().post("event_name_refresh_greeting");
                        mView.showToast(R.string.save_success);
                        mView.finish();
                        break;

                    case RequestCode.TOKEN_EMPTY:
                    case RequestCode.TOKEN_EXPIRED:
                        mView.onTokenInvalid();
                        break;

                    default:
                        mView.showToast(result.getMessage());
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
     * Sends only the id, under the key "id". position is not sent; the callback captures it and
     * hands it back unchanged to onDeleteGreetingSuccess.
     */
    public void deleteGreeting(int id, int position) {
        mView.showDialog();
        Map<String, Object> data = new HashMap<>();
        data.put("id", id);
        chatModel.deleteGreeting(data, new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                mView.dismiss();

                BaseData result = new Gson().fromJson(response.body(), new TypeToken<BaseData>() {
                }.getType());
                int code = result.getCode();

                switch (code) {
                    case RequestCode.SUCCESS:
                        EventBus.getDefault().post("event_name_refresh_greeting");
                        mView.onDeleteGreetingSuccess(position);
                        break;

                    case RequestCode.TOKEN_EMPTY:
                    case RequestCode.TOKEN_EXPIRED:
                        mView.onTokenInvalid();
                        break;

                    default:
                        mView.showToast(result.getMessage());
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
