/*
 * Backs the recruiter chat screen. It pages stored chat messages out of the Hyphenate local
 * database, manages the recruiter's saved greeting phrases, loads a job seeker's detail and
 * contact way, and lets the user pick one gallery image. Server calls parse the JSON body with
 * Gson into BaseData and branch on its code, with both token codes going to onTokenInvalid. Adding
 * a greeting takes two steps: checkWords screens the text on the server and, if it passes,
 * saveGreetings rewrites the whole ordered list and posts a refresh event on the default EventBus.
 * The progress dialog opened by checkWords stays up across both steps.
 */
package com.fensavo.app.freemen.ui.recruiter.presenter;

import android.os.AsyncTask;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMConversation;
import com.hyphenate.chat.EMMessage;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.listener.OnResultCallbackListener;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.fensavo.app.freemen.R;
import com.fensavo.app.freemen.bean.BaseData;
import com.fensavo.app.freemen.bean.Greeting;
import com.fensavo.app.freemen.bean.RContactWay;
import com.fensavo.app.freemen.bean.RJobSeeker;
import com.fensavo.app.freemen.constant.RequestCode;
import com.fensavo.app.freemen.internet.params.GreetingParam;
import com.fensavo.app.freemen.ui.base.presenter.BasePresenter;
import com.fensavo.app.freemen.ui.recruiter.activity.RChatActivity;
import com.fensavo.app.freemen.ui.recruiter.model.ChatModel;
import com.fensavo.app.freemen.ui.recruiter.model.JobSeekerModel;
import com.fensavo.app.freemen.ui.recruiter.model.SystemModel;
import com.fensavo.app.freemen.utils.ListUtils;
import com.fensavo.app.freemen.utils.UserUtils;
import com.fensavo.app.freemen.utils.glide.GlideEngine;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

public class RChatPresenter extends BasePresenter {

    private final ChatModel chatModel;

    private final SystemModel systemModel;

    private final JobSeekerModel jobSeekerModel;

    private final RChatActivity mView;

    public RChatPresenter(RChatActivity mView) {
        this.mView = mView;
        chatModel = new ChatModel();
        systemModel = new SystemModel();
        jobSeekerModel = new JobSeekerModel();
    }

    /**
     * Reads up to 20 messages older than lastMessage from the local database on a background
     * thread; a null lastMessage passes an empty start id. An unknown conversation yields an empty
     * list rather than null. The list, lastMessage and isRefresh are handed back to the view
     * unchanged.
     */
    public void getMessageRecord(String toChatUsername, EMMessage lastMessage, boolean isRefresh) {
        new AsyncTask<Object, Void, List<EMMessage>>() {
            @Override
            protected List<EMMessage> doInBackground(Object... params) {
                EMConversation conversation = EMClient.getInstance().chatManager().getConversation(toChatUsername);
                if (conversation == null) {
                    return new ArrayList<>();
                }
                List<EMMessage> messageList = conversation.loadMoreMsgFromDB(lastMessage == null ? "" : lastMessage.getMsgId(), 20);
                return messageList;
            }

            @Override
            protected void onPostExecute(List<EMMessage> messageList) {
                super.onPostExecute(messageList);
                // Runs on the main thread, and dismisses the dialog even though this method does
                // not show one.
                mView.dismiss();
                mView.onGetMessageRecordSuccess(messageList, lastMessage, isRefresh);
            }
        }.execute();
    }

    /**
     * Loads the saved greetings without showing a dialog. SUCCESS passes the list to the view, and
     * any non-token code shows the server message.
     */
    public void selectGreetings() {
        chatModel.selectGreetings(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                Gson gson = new Gson();

                BaseData<List<Greeting>> bean = gson.fromJson(response.body(), new TypeToken<BaseData<List<Greeting>>>() {
                }.getType());

                switch (bean.getCode()) {
                    case RequestCode.TOKEN_EMPTY:
                    case RequestCode.TOKEN_EXPIRED:
                        mView.onTokenInvalid();
                        break;
                    case RequestCode.SUCCESS:
                        mView.onGetGreetingsSuccess(bean.getData());
                        break;
                    default:
                        mView.showToast(bean.getMessage());
                        break;
                }
            }
        });
    }

    /**
     * Screens content as a one-item word list. A data value of exactly 0 counts as a violation and
     * ends with a toast. A null or any other value adds a new greeting for the current user at
     * index 0 of the caller's list, changing that list in place, then saves the whole list.
     */
    public void checkWords(List<Greeting> greetings, String content) {
        mView.showDialog();
        List<String> checkedWords = new ArrayList<>();
        checkedWords.add(content);
        systemModel.checkWords(checkedWords, new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                Gson gson = new Gson();
                BaseData<Integer> bean = gson.fromJson(response.body(), new TypeToken<BaseData<Integer>>() {
                }.getType());

                switch (bean.getCode()) {
                    case RequestCode.SUCCESS:
                        if (bean.getData() != null && bean.getData() == 0) {
                            mView.dismiss();
                            mView.showToast(R.string.input_content_exist_violation_word);
                        } else {
                            Greeting greeting = new Greeting();
                            greeting.setUserId(UserUtils.getInstance().getUserId());
                            greeting.setContent(content);
                            greetings.add(0, greeting);
                            // The dialog stays open here; saveGreetings dismisses it when its
                            // request returns.
                            saveGreetings(greetings);
                        }
                        break;
                    case RequestCode.TOKEN_EMPTY:
                    case RequestCode.TOKEN_EXPIRED:
                        mView.dismiss();
                        mView.onTokenInvalid();
                        break;
                    default:
                        mView.dismiss();
                        mView.showToast(bean.getMessage());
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
     * Turns every greeting into a GreetingParam with its id, content and the current user id, and
     * sends the full list in one request. The order number counts down from the list size, so the
     * first item ranks highest: three greetings get 3, 2 and 1.
     */
    public void saveGreetings(List<Greeting> greetings) {
        List<GreetingParam> greetingParams = new ArrayList<>();
        for (int i = 0; i < greetings.size(); i++) {
            GreetingParam greetingParam = new GreetingParam();
            greetingParam.setUserId(UserUtils.getInstance().getUserId());
            greetingParam.setId(greetings.get(i).getId());
            greetingParam.setContent(greetings.get(i).getContent());
            greetingParam.setOrderNum(greetings.size() - i);
            greetingParams.add(greetingParam);
        }
        chatModel.saveGreetings(greetingParams, new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                mView.dismiss();
                Gson gson = new Gson();

                BaseData object = gson.fromJson(response.body(), new TypeToken<BaseData>() {
                }.getType());

                switch (object.getCode()) {
                    case RequestCode.SUCCESS:
                        // The refresh event is posted only after a successful save, before the
                        // success toast.
                        EventBus.getDefault().post("event_name_refresh_greeting");
                        mView.showToast(R.string.save_success);
                        break;
                    case RequestCode.TOKEN_EMPTY:
                    case RequestCode.TOKEN_EXPIRED:
                        mView.onTokenInvalid();
                        break;
                    default:
                        mView.showToast(object.getMessage());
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
     * Both ids are sent as decimal strings. Any code except the token codes delivers getData() to
     * the view. A transport failure also calls the same success method, with null, so the view
     * must accept a null job seeker.
     */
    public void selectJobSeekerDetail(int userJobId, int companyJobId) {
        mView.showDialog();

        Map<String, String> params = new HashMap<>();
        params.put("userJobId", String.valueOf(userJobId));
        params.put("companyJobId", String.valueOf(companyJobId));
        jobSeekerModel.selectJobSeekerDetail(params, new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                mView.dismiss();
                Gson gson = new Gson();

                BaseData<RJobSeeker> bean = gson.fromJson(response.body(), new TypeToken<BaseData<RJobSeeker>>() {
                }.getType());

                switch (bean.getCode()) {
                    case RequestCode.TOKEN_EMPTY:
                    case RequestCode.TOKEN_EXPIRED:
                        mView.onTokenInvalid();
                        break;
                    default:
                        mView.onGetJobSeekerDetailSuccess(bean.getData());
                        break;
                }
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                mView.dismiss();
                mView.onGetJobSeekerDetailSuccess(null);
            }
        });
    }

    /**
     * Requests a contact way for the job seeker. type is sent as a request parameter and passed
     * back unchanged with the result on SUCCESS.
     */
    public void getContactWay(int userJobId, int type) {
        mView.showDialog();
        Map<String, String> params = new HashMap<>();
        params.put("userJobId", String.valueOf(userJobId));
        params.put("type", String.valueOf(type));
        jobSeekerModel.getContactWay(params, new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                mView.dismiss();
                Gson gson = new Gson();

                BaseData<RContactWay> bean = gson.fromJson(response.body(), new TypeToken<BaseData<RContactWay>>() {
                }.getType());

                switch (bean.getCode()) {
                    case RequestCode.SUCCESS:
                        mView.onGetContactWaySuccess(type, bean.getData());
                        break;
                    case RequestCode.TOKEN_EMPTY:
                    case RequestCode.TOKEN_EXPIRED:
                        mView.onTokenInvalid();
                        break;
                    default:
                        mView.showToast(bean.getMessage());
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
     * Opens the gallery for a single image (selection mode 1), with the camera entry and cropping
     * off and compression on. A cancel does nothing.
     */
    public void openAlbum() {
        PictureSelector.create(mView)
                .openGallery(PictureMimeType.ofImage())
                .imageEngine(GlideEngine.createGlideEngine())
                .isCamera(false)
                .selectionMode(1)
                .isCompress(true)
                .synOrAsy(false)
                .isEnableCrop(false)
                .forResult(new OnResultCallbackListener<LocalMedia>() {
                    @Override
                    public void onResult(List<LocalMedia> result) {
                        // Only a non-empty result, as ListUtils judges it, reaches the view, and
                        // only its first item is read.
                        if (ListUtils.isListNotEmpty(result)) {
                            LocalMedia localMedia = result.get(0);
                            // Chooses the file path: a cropped but uncompressed image uses the
                            // crop path, any compressed image uses the compressed path, and
                            // otherwise the real path is used.
                            String position = localMedia.isCut() && !localMedia.isCompressed() ? localMedia.getCutPath() : localMedia.isCompressed() || (localMedia.isCut() && localMedia.isCompressed()) ? localMedia.getCompressPath() : localMedia.getRealPath();
                            mView.onGetMediaSuccessCallback(position);
                        }
                    }

                    @Override
                    public void onCancel() {

                    }
                });
    }

}
