/*
 * Supports a job-seeker chat screen. It picks a local image for sending, loads the user's info and
 * greeting list, fetches the detail of a job, records agreement to a contact way, and pages
 * through message history read from the local chat database on a background thread. Adding a
 * greeting is a chain: checkWords validates the new text, puts it at the front of the list, and
 * calls saveGreetings, which sends the whole list and then posts a refresh event on EventBus. The
 * dialog opened in checkWords stays up until saveGreetings' callback closes it. Token empty or
 * expired codes go to onTokenInvalid in every server call except job detail.
 */
package com.fensavo.app.freemen.ui.jobseeker.presenter;

import android.os.AsyncTask;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMConversation;
import com.hyphenate.chat.EMMessage;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.listener.OnResultCallbackListener;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.fensavo.app.freemen.R;
import com.fensavo.app.freemen.bean.BaseData;
import com.fensavo.app.freemen.bean.Greeting;
import com.fensavo.app.freemen.bean.JJob;
import com.fensavo.app.freemen.bean.JUserinfo;
import com.fensavo.app.freemen.constant.RequestCode;
import com.fensavo.app.freemen.internet.params.GreetingParam;
import com.fensavo.app.freemen.ui.base.presenter.BasePresenter;
import com.fensavo.app.freemen.ui.jobseeker.activity.JChatActivity;
import com.fensavo.app.freemen.ui.jobseeker.model.ChatModel;
import com.fensavo.app.freemen.ui.jobseeker.model.JobModel;
import com.fensavo.app.freemen.ui.jobseeker.model.SystemModel;
import com.fensavo.app.freemen.ui.jobseeker.model.UserModel;
import com.fensavo.app.freemen.utils.ListUtils;
import com.fensavo.app.freemen.utils.UserUtils;
import com.fensavo.app.freemen.utils.glide.GlideEngine;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

public class JChatPresenter extends BasePresenter {

    private final JChatActivity mView;
    private final ChatModel chatModel;
    private final JobModel jobModel;
    private final SystemModel systemModel;
    private final UserModel userModel;

    public JChatPresenter(JChatActivity mView){
        this.mView = mView;
        chatModel = new ChatModel();
        jobModel = new JobModel();
        systemModel = new SystemModel();
        userModel = new UserModel();
    }

    /**
     * Cropping and the camera are both off. The chosen file's local path goes straight to the
     * view, and nothing is uploaded here.
     */
    public void openAlbum(){
        // 选择图片
        PictureSelector.create(mView)
                .openGallery(PictureMimeType.ofImage())
                .imageEngine(GlideEngine.createGlideEngine())
                // 是否打开拍照按钮
                .isCamera(false)
                // 单选
                .selectionMode(PictureConfig.SINGLE)
                // 是否压缩
                .isCompress(true)
                // 图片异步和同步压缩，但只针对in中画廊和鲁班压缩有效
                .synOrAsy(false)
                //是否开启裁剪功能
                .isEnableCrop(false)
                .forResult(new OnResultCallbackListener<LocalMedia>() {
                    @Override
                    public void onResult(List<LocalMedia> list) {
                        // Null or empty lists are ignored, and only the first picked item is used.
                        if (ListUtils.isListNotEmpty(list)){
                            LocalMedia localMedia = list.get(0);

                            String path;
                            if (localMedia.isCut() && !localMedia.isCompressed()) {
                                // 裁剪过
                                path = localMedia.getCutPath();
                            } else if (localMedia.isCompressed() || (localMedia.isCut() && localMedia.isCompressed())) {
                                // 压缩过,或者裁剪同时压缩过,以最终压缩过图片为准
                                path = localMedia.getCompressPath();
                            } else {
                                // 原图
                                path = localMedia.getRealPath();
                            }

                            // With cropping disabled, path is normally the compressed file or,
                            // failing that, the real path.
                            mView.onGetMediaSuccessCallback(path);
                        }
                    }

                    @Override
                    public void onCancel() {

                    }
                });
    }

    /**
     * No loading dialog is shown for this call. A SUCCESS reply with null data falls through to
     * the message toast, and only the nested user object is passed to the view.
     */
    public void selectUserinfo(){
        userModel.selectUserinfo(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                BaseData<JUserinfo> data = new Gson().fromJson(response.body(), new TypeToken<BaseData<JUserinfo>>(){}.getType());
                if (data.getCode() == RequestCode.TOKEN_EMPTY || data.getCode() == RequestCode.TOKEN_EXPIRED){
                    mView.onTokenInvalid();
                }else if (data.getCode() == RequestCode.SUCCESS && data.getData() != null){
                    mView.onGetUserinfoSuccess(data.getData().getUser());
                }else{
                    mView.showToast(data.getMessage());
                }
            }
        });
    }

    public void selectGreetings(){
        mView.showDialog();

        chatModel.selectGreetings(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                mView.dismiss();
                BaseData<List<Greeting>> data = new Gson().fromJson(response.body(), new TypeToken<BaseData<List<Greeting>>>(){}.getType());
                if (data.getCode() == RequestCode.TOKEN_EMPTY || data.getCode() == RequestCode.TOKEN_EXPIRED){
                    mView.onTokenInvalid();
                }else if (data.getCode() == RequestCode.SUCCESS){
                    // The list is passed on as received and may be null.
                    mView.onGetGreetingsSuccess(data.getData());
                }else{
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
     * 获取公司招聘信息
     */
    public void selectJobDetail(int companyJobId, int userJobId){
        // Both ids are sent as strings in the query map.
        mView.showDialog();

        Map<String, String> map = new HashMap<>();
        map.put("companyJobId", String.valueOf(companyJobId));
        map.put("userJobId", String.valueOf(userJobId));

        jobModel.selectJobDetail(map, new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                mView.dismiss();
                BaseData<JJob> data = new Gson().fromJson(response.body(), new TypeToken<BaseData<JJob>>(){}.getType());
                switch (data.getCode()){
                    case RequestCode.TOKEN_EMPTY:
                    case RequestCode.TOKEN_EXPIRED:
                        mView.onTokenInvalid();
                        break;
                    // Every reply other than the token codes, including error codes, passes its
                    // data (possibly null) to the success callback. Network errors pass null too,
                    // so the view must treat null as meaning no detail.
                    default:
                        // 直接返回结果
                        mView.onGetJobDetailSuccess(data.getData());
                }
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                mView.dismiss();
                mView.onGetJobDetailSuccess(null);
            }
        });
    }

    /**
     * 保存打招呼内容
     */
    public void saveGreetings(List<Greeting> greetings){
        // Sends the whole list, not just changed items, tagging each entry with the current user
        // id. orderNum counts down from the list size: with three greetings, the first gets 3, the
        // second 2 and the last 1, so the head of the list carries the largest number.
        List<GreetingParam> params = new ArrayList<>();
        for (int i = 0; i < greetings.size(); i++) {
            GreetingParam param = new GreetingParam();
            param.setUserId(UserUtils.getInstance().getUserId());
            param.setId(greetings.get(i).getId());
            param.setContent(greetings.get(i).getContent());
            param.setOrderNum(greetings.size()-i);
            params.add(param);
        }

        // No dialog is opened here. The dismiss calls close the dialog opened by checkWords when
        // the call comes from there.
        chatModel.saveGreetings(params, new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                mView.dismiss();
                BaseData data = new Gson().fromJson(response.body(), new TypeToken<BaseData>(){}.getType());
                switch (data.getCode()){
                    case RequestCode.SUCCESS:
                        // 发送通知，刷新打招呼内容
                        EventBus.getDefault().post("event_name_refresh_greeting");
                        mView.showToast(R.string.save_success);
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
     * 异步读取消息记录
     */
    public void getMessageRecord(String toChatUsername, EMMessage lastMessage, boolean isRefresh){

        // doInBackground reads the local database off the UI thread, and onPostExecute returns the
        // result on the UI thread. A missing conversation yields an empty list rather than null.
        new AsyncTask<Object, Void, List<EMMessage>>(){

            @Override
            protected List<EMMessage> doInBackground(Object... params) {
                EMConversation conversation = EMClient.getInstance().chatManager().getConversation(toChatUsername);
                if (conversation == null) {
                    return new ArrayList<>();
                }
                // The start id is empty when there is no last message, otherwise the id of
                // lastMessage, and at most 20 messages are loaded per page.
                List<EMMessage> list = conversation
                        .loadMoreMsgFromDB(lastMessage == null ? "" : lastMessage.getMsgId(), 20);
                return list;
            }

            @Override
            protected void onPostExecute(List<EMMessage> list) {
                super.onPostExecute(list);
                mView.dismiss();
                // lastMessage and isRefresh are passed back unchanged, so the view can tell
                // whether this page replaces or extends what it shows.
                mView.onGetMessageRecordSuccess(list, lastMessage, isRefresh);
            }
        }.execute();
    }


    /**
     * 检验打招呼内容有无违禁词
     */
    public void checkWords(List<Greeting> greetings, String content){
        // Only the new content is checked, not the existing greetings. The caller's list is
        // changed in place when the check passes.
        mView.showDialog();

        List<String> list = new ArrayList<>();
        list.add(content);
        systemModel.checkWords(list, new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                BaseData<Integer> data = new Gson().fromJson(response.body(), new TypeToken<BaseData<Integer>>(){}.getType());
                switch (data.getCode()){
                    case RequestCode.SUCCESS:
                        // A result of exactly 0 rejects the text and leaves the list untouched.
                        // Any other value, including null, adds the greeting: with two existing
                        // greetings, the new one goes first and gets orderNum 3 in saveGreetings.
                        if (data.getData() != null && data.getData() == 0){
                            mView.dismiss();
                            mView.showToast(R.string.input_content_exist_violation_word);
                        }else{
                            // The new greeting has no id set, only the user id and content.
                            Greeting greeting = new Greeting();
                            greeting.setUserId(UserUtils.getInstance().getUserId());
                            greeting.setContent(content);
                            greetings.add(0, greeting);
                            // The dialog stays open on this path, and saveGreetings' callback
                            // closes it. Every other branch dismisses it here.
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
     * The four values go into the body map. type is echoed back to the view on success, so the
     * view knows which contact way was agreed.
     */
    public void agreeContactWay(int companyUserId, int userJobId, int type, String content){
        mView.showDialog();

        Map<String, Object> map = new HashMap<>();
        map.put("companyUserId", companyUserId);
        map.put("content", content);
        map.put("type", type);
        map.put("userJobId", userJobId);
        chatModel.agreeContactWay(map, new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                mView.dismiss();
                BaseData data = new Gson().fromJson(response.body(), new TypeToken<BaseData>(){}.getType());
                switch (data.getCode()){
                    case RequestCode.SUCCESS:
                        mView.onAgreeContactWaySuccess(type);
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
}
