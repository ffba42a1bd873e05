/*
 * Two notice requests go through MessageModel and their bodies are parsed with Gson into BaseData.
 * An empty or expired token code closes the fragment's dialog and calls onTokenInvalid, and any
 * other code goes to the fragment's result callback. A network failure is still reported, as a
 * null notice or a zero count. The conversation search reads the chat client's local conversations
 * on an AsyncTask background thread and hands the filtered list back on the main thread. Only the
 * fragment and the model are held; no request state is kept between calls.
 */
package com.fensavo.app.freemen.ui.jobseeker.presenter;

import android.os.AsyncTask;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMConversation;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.exceptions.HyphenateException;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.fensavo.app.freemen.bean.BaseData;
import com.fensavo.app.freemen.bean.SystemNotice;
import com.fensavo.app.freemen.constant.RequestCode;
import com.fensavo.app.freemen.ui.base.presenter.BasePresenter;
import com.fensavo.app.freemen.ui.jobseeker.fragment.JMessageFragment;
import com.fensavo.app.freemen.ui.jobseeker.model.MessageModel;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

/**
 * Presenter for the job-seeker message tab. It loads the newest system notice and the unread notice
 * count, and filters local chat conversations for JMessageFragment.
 */
public class JMessagePresenter extends BasePresenter {
    private final JMessageFragment mView;
    private final MessageModel messageModel;

    public JMessagePresenter(JMessageFragment view) {
        mView = view;
        messageModel = new MessageModel();
    }

    /**
     * 查询最新的系统消息
     */
    public void selectNewestSystemNotice() {
        // Page one with a page size of one, so at most one notice comes back and the first element
        // is the one shown.
        Map<String, String> params = new HashMap<>();
        params.put("pageNo", "1");
        params.put("pageSize", "1");
        messageModel.selectSystemNotice(params, new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                Gson gson = new Gson();
                BaseData<List<SystemNotice>> result = gson.fromJson(response.body(),
                        new TypeToken<BaseData<List<SystemNotice>>>() {}.getType());
                if (result.getCode() == RequestCode.TOKEN_EXPIRED || result.getCode() == RequestCode.TOKEN_EMPTY) {
                    mView.dismiss();
                    mView.onTokenInvalid();
                } else {
                    // A null or empty list is reported as null, which is the same value a network
                    // failure gives the fragment.
                    if (result.getData() != null && result.getData().size() > 0) {
                        mView.onGetNewestNoticeSuccess(result.getData().get(0));
                    } else {
                        mView.onGetNewestNoticeSuccess(null);
                    }
                }
            }

            @Override
            public void onError(Response<String> response) {
                mView.onGetNewestNoticeSuccess(null);
            }
        });
    }

    /**
     * 查询未读消息数
     */
    public void selectUnreadSystemNoticeCount() {
        messageModel.selectUnreadSystemNoticeCount(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                Gson gson = new Gson();
                BaseData<Integer> result = gson.fromJson(response.body(),
                        new TypeToken<BaseData<Integer>>() {}.getType());
                if (result.getCode() == RequestCode.TOKEN_EXPIRED || result.getCode() == RequestCode.TOKEN_EMPTY) {
                    mView.dismiss();
                    mView.onTokenInvalid();
                } else {
                    // The parsed count is passed on as it is, with no default put in its place.
                    mView.onGetUnreadCountSuccess(result.getData());
                }
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                // On failure the fragment gets zero unread notices, not an error.
                mView.onGetUnreadCountSuccess(0);
            }
        });
    }

    /**
     * 查询聊天记录
     */
    public void selectEMConversation(final String keyword) {
        // The walk over all conversations runs off the main thread; onPostExecute then delivers
        // the list on the main thread.
        new AsyncTask<Object, Void, List<EMConversation>>() {
            @Override
            protected List<EMConversation> doInBackground(Object[] objects) {
                List<EMConversation> list = new ArrayList<>();
                Map<String, EMConversation> conversations = EMClient.getInstance().chatManager().getAllConversations();
                for (String conversationId : conversations.keySet()) {
                    // Conversations without a last message are dropped whatever the keyword is.
                    if (Objects.requireNonNull(conversations.get(conversationId)).getLastMessage() != null) { // 去掉空聊天记录
                        // A null or empty keyword keeps every conversation that has a last
                        // message.
                        if (!TextUtils.isEmpty(keyword)) {
                            try {
                                EMMessage lastMessage = Objects.requireNonNull(conversations.get(conversationId)).getLastMessage();
                                String name = null;
                                // The name matched is the other party's nickname stored on the
                                // last message: the sender's for a received message, the
                                // recipient's for a sent one. For example, keyword "Li" on a
                                // received message whose nickname_from is "Li Ming" keeps that
                                // conversation.
                                if (lastMessage.direct() == EMMessage.Direct.RECEIVE) {
                                    name = lastMessage.getStringAttribute("chat_attribute_nickname_from");
                                } else if (lastMessage.direct() == EMMessage.Direct.SEND) {
                                    name = lastMessage.getStringAttribute("chat_attribute_nickname_to");
                                }
                                // A case-sensitive substring test.
                                if (name.contains(keyword)) {
                                    list.add(conversations.get(conversationId));
                                }
                            } catch (HyphenateException e) {
                                e.printStackTrace();
                            }
                        } else {
                            list.add(conversations.get(conversationId));
                        }
                    }
                }
                return list;
            }

            @Override
            protected void onPostExecute(List<EMConversation> emConversations) {
                super.onPostExecute(emConversations);
                // The dialog is closed before the list is delivered, even when the list is empty.
                mView.dismiss();
                mView.onGetEMConversationSuccess(emConversations);
            }
        }.execute();
    }
}
