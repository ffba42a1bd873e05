// Stand-in for Easemob IM 3.x's com.hyphenate.chat.EMChatManager: the in-process chat service. Every
// account's conversations are kept in memory for the life of the process (account name -> peer name ->
// conversation). Sending stores the message in the sender's conversation (read, SEND, SUCCESS) and a copy
// in the receiver's (unread, RECEIVE); the message listeners hear of it when the receiver is the account
// logged in. Callbacks come on the main thread.
package com.hyphenate.chat;

import com.hyphenate.EMCallBack;
import com.hyphenate.EMMessageListener;
import com.hyphenate.exceptions.HyphenateException;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

public class EMChatManager {

    private static final int USER_NOT_LOGIN = 201;
    private static final int MESSAGE_RECALL_TIME_LIMIT = 504;
    private static final int MESSAGE_INVALID = 500;
    /** A message can be recalled for 2 minutes after it was sent. */
    private static final long RECALL_TIME_LIMIT = 2 * 60 * 1000;
    /** The text a recalled message is replaced with on the receiver's side; the app shows it as a recall notice. */
    private static final String RECALL_CONTENT = "###freeman-message-recall-content###";

    private final Map<String, Map<String, EMConversation>> accounts = new HashMap<>();
    private final List<EMMessageListener> messageListeners = new CopyOnWriteArrayList<>();

    EMChatManager() {
    }

    /** Conversations are always in memory, so there is nothing to load. */
    public void loadAllConversations() {
    }

    public void addMessageListener(EMMessageListener listener) {
        messageListeners.add(listener);
    }

    public void removeMessageListener(EMMessageListener listener) {
        messageListeners.remove(listener);
    }

    /** The logged-in account's conversation with username, or null when there is none. */
    public EMConversation getConversation(String username) {
        return getConversation(username, EMConversation.EMConversationType.Chat, false);
    }

    public synchronized EMConversation getConversation(String username, EMConversation.EMConversationType type, boolean createIfNotExists) {
        Map<String, EMConversation> conversations = conversationsOf(EMClient.getInstance().getCurrentUser());
        EMConversation conversation = conversations.get(username);
        if (conversation == null && createIfNotExists) {
            conversation = new EMConversation(username);
            conversations.put(username, conversation);
        }
        return conversation;
    }

    /** A copy of the logged-in account's conversations, by peer name. */
    public synchronized Map<String, EMConversation> getAllConversations() {
        return new LinkedHashMap<>(conversationsOf(EMClient.getInstance().getCurrentUser()));
    }

    /** Removes the logged-in account's conversation with username, with its messages. */
    public synchronized boolean deleteConversation(String username, boolean deleteMessages) {
        return conversationsOf(EMClient.getInstance().getCurrentUser()).remove(username) != null;
    }

    /** Unread messages over all the logged-in account's conversations. */
    public synchronized int getUnreadMessageCount() {
        int count = 0;
        for (EMConversation conversation : conversationsOf(EMClient.getInstance().getCurrentUser()).values()) {
            count += conversation.getUnreadMsgCount();
        }
        return count;
    }

    /** Stores messages in the logged-in account's conversations without sending them. */
    public synchronized void importMessages(List<EMMessage> messages) {
        for (EMMessage message : messages) {
            conversationOf(EMClient.getInstance().getCurrentUser(), message.conversationId()).appendMessage(message);
        }
    }

    /**
     * Sends message from its sender (the logged-in account unless set otherwise) to its receiver. Without
     * a logged-in account it fails with error 201.
     */
    public void sendMessage(EMMessage message) {
        EMCallBack callback = message.getMessageStatusCallback();
        if (!EMClient.getInstance().isLoggedInBefore()) {
            message.setStatus(EMMessage.Status.FAIL);
            if (callback != null) {
                EMClient.runOnMainThread(() -> callback.onError(USER_NOT_LOGIN, "User is not logged in"));
            }
            return;
        }
        if (message.getFrom() == null) {
            message.setFrom(EMClient.getInstance().getCurrentUser());
        }
        EMMessage received = message.copyForReceiver();
        synchronized (this) {
            message.setUnread(false);
            message.setStatus(EMMessage.Status.SUCCESS);
            conversationOf(message.getFrom(), message.getTo()).appendMessage(message);
            conversationOf(message.getTo(), message.getFrom()).appendMessage(received);
        }
        EMClient.runOnMainThread(() -> {
            if (callback != null) {
                callback.onSuccess();
            }
            if (message.getTo().equals(EMClient.getInstance().getCurrentUser())) {
                for (EMMessageListener listener : messageListeners) {
                    listener.onMessageReceived(Collections.singletonList(received));
                }
            }
        });
    }

    /**
     * Takes back a message the logged-in account sent less than 2 minutes ago: it leaves the sender's
     * conversation, and the receiver's copy is replaced by a text message with the app's recall marker.
     */
    public void recallMessage(EMMessage message) throws HyphenateException {
        String user = EMClient.getInstance().getCurrentUser();
        if (user == null) {
            throw new HyphenateException(USER_NOT_LOGIN, "User is not logged in");
        }
        if (message.direct() != EMMessage.Direct.SEND || message.status() != EMMessage.Status.SUCCESS
                || !user.equals(message.getFrom())) {
            throw new HyphenateException(MESSAGE_INVALID, "Only a message this account sent can be recalled");
        }
        if (System.currentTimeMillis() - message.getMsgTime() > RECALL_TIME_LIMIT) {
            throw new HyphenateException(MESSAGE_RECALL_TIME_LIMIT, "The time to recall this message has passed");
        }
        EMMessage recalled;
        synchronized (this) {
            conversationOf(user, message.getTo()).removeMessage(message.getMsgId());
            EMConversation peerConversation = conversationOf(message.getTo(), user);
            EMMessage received = peerConversation.find(message.getMsgId());
            if (received == null) {
                return;
            }
            recalled = received.recalledCopy(RECALL_CONTENT);
            peerConversation.updateMessage(recalled);
        }
        if (message.getTo().equals(EMClient.getInstance().getCurrentUser())) {
            EMClient.runOnMainThread(() -> {
                for (EMMessageListener listener : messageListeners) {
                    listener.onMessageRecalled(Collections.singletonList(recalled));
                }
            });
        }
    }

    private Map<String, EMConversation> conversationsOf(String account) {
        Map<String, EMConversation> conversations = accounts.get(account);
        if (conversations == null) {
            conversations = new LinkedHashMap<>();
            accounts.put(account, conversations);
        }
        return conversations;
    }

    private EMConversation conversationOf(String account, String peer) {
        Map<String, EMConversation> conversations = conversationsOf(account);
        EMConversation conversation = conversations.get(peer);
        if (conversation == null) {
            conversation = new EMConversation(peer);
            conversations.put(peer, conversation);
        }
        return conversation;
    }
}
