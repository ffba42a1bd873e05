// Stand-in for Easemob IM 3.x's com.hyphenate.chat.EMMessage: one message of the in-process chat service
// (EMChatManager), with its body, direction, send status, read flag and typed attributes.
package com.hyphenate.chat;

import android.net.Uri;

import com.hyphenate.EMCallBack;
import com.hyphenate.exceptions.HyphenateException;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.atomic.AtomicLong;

/**
 * Holds one message in memory only, with its typed attributes and read flag: createSendMessage
 * stamps the id, time and sender, and copyForReceiver and recalledCopy build the peer's versions
 * of it, unlike the Easemob SDK, which keeps messages in its local database and sends them through
 * its server.
 */
public class EMMessage {

    /** Error code of a missing or mistyped attribute. */
    private static final int ATTRIBUTE_NOT_FOUND = 500;

    private static final AtomicLong lastMsgId = new AtomicLong(System.currentTimeMillis() * 1000);

    /**
     * Only four types here; the Easemob SDK's EMMessage.Type also has voice, video, file and
     * command messages.
     */
    public enum Type {
        TXT, IMAGE, LOCATION, CUSTOM
    }

    public enum Direct {
        SEND, RECEIVE
    }

    public enum Status {
        SUCCESS, FAIL, INPROGRESS, CREATE
    }

    private final Type type;
    private final Direct direct;
    private String msgId;
    private long msgTime;
    private String from;
    private String to;
    private Status status = Status.CREATE;
    private boolean unread;
    private EMMessageBody body;
    private final Map<String, Object> attributes = new HashMap<>();
    private EMCallBack messageStatusCallback;

    private EMMessage(Type type, Direct direct) {
        this.type = type;
        this.direct = direct;
    }

    /** A new outgoing message from the logged-in account; its body and receiver are set after. */
    public static EMMessage createSendMessage(Type type) {
        EMMessage message = new EMMessage(type, Direct.SEND);
        message.msgId = String.valueOf(lastMsgId.incrementAndGet());
        message.msgTime = System.currentTimeMillis();
        message.from = EMClient.getInstance().getCurrentUser();
        return message;
    }

    public static EMMessage createTxtSendMessage(String content, String username) {
        EMMessage message = createSendMessage(Type.TXT);
        message.setBody(new EMTextMessageBody(content));
        message.setTo(username);
        return message;
    }

    /** sendOriginal makes no difference here: the file is never compressed or uploaded. */
    public static EMMessage createImageSendMessage(Uri imageUri, boolean sendOriginal, String username) {
        EMMessage message = createSendMessage(Type.IMAGE);
        message.setBody(new EMImageMessageBody(imageUri));
        message.setTo(username);
        return message;
    }

    public static EMMessage createLocationSendMessage(double latitude, double longitude, String locationAddress, String username) {
        EMMessage message = createSendMessage(Type.LOCATION);
        message.setBody(new EMLocationMessageBody(locationAddress, latitude, longitude));
        message.setTo(username);
        return message;
    }

    /** The receiving account's copy: same id, time, sender, receiver and attributes, unread. */
    EMMessage copyForReceiver() {
        EMMessage message = new EMMessage(type, Direct.RECEIVE);
        message.msgId = msgId;
        message.msgTime = msgTime;
        message.from = from;
        message.to = to;
        message.status = Status.SUCCESS;
        message.unread = true;
        message.body = body.copyForReceiver();
        message.attributes.putAll(attributes);
        return message;
    }

    /** The receiver's copy after its sender recalled it: a text message holding the app's recall marker. */
    EMMessage recalledCopy(String recallText) {
        EMMessage message = new EMMessage(Type.TXT, direct);
        message.msgId = msgId;
        message.msgTime = msgTime;
        message.from = from;
        message.to = to;
        message.status = status;
        message.unread = unread;
        message.body = new EMTextMessageBody(recallText);
        message.attributes.putAll(attributes);
        return message;
    }

    public Direct direct() {
        return direct;
    }

    public Type getType() {
        return type;
    }

    public synchronized Status status() {
        return status;
    }

    public synchronized void setStatus(Status status) {
        this.status = status;
    }

    public EMMessageBody getBody() {
        return body;
    }

    public void addBody(EMMessageBody body) {
        this.body = body;
    }

    public void setBody(EMMessageBody body) {
        this.body = body;
    }

    public String getMsgId() {
        return msgId;
    }

    public long getMsgTime() {
        return msgTime;
    }

    public String getFrom() {
        return from;
    }

    /** Sets the sending account; createSendMessage already sets the logged-in one. */
    public void setFrom(String from) {
        this.from = from;
    }

    public String getTo() {
        return to;
    }

    public void setTo(String to) {
        this.to = to;
    }

    /** The peer: the receiver of a sent message, the sender of a received one. */
    public String conversationId() {
        return direct == Direct.SEND ? to : from;
    }

    synchronized boolean isUnread() {
        return unread;
    }

    public synchronized void setUnread(boolean unread) {
        this.unread = unread;
    }

    public void setMessageStatusCallback(EMCallBack callback) {
        this.messageStatusCallback = callback;
    }

    EMCallBack getMessageStatusCallback() {
        return messageStatusCallback;
    }

    /** A null value leaves the attribute unset. */
    public synchronized void setAttribute(String attribute, String value) {
        if (value == null) {
            attributes.remove(attribute);
        } else {
            attributes.put(attribute, value);
        }
    }

    public synchronized void setAttribute(String attribute, int value) {
        attributes.put(attribute, value);
    }

    public synchronized String getStringAttribute(String attribute) throws HyphenateException {
        Object value = attributes.get(attribute);
        if (!(value instanceof String)) {
            throw new HyphenateException(ATTRIBUTE_NOT_FOUND, "attribute " + attribute + " not found");
        }
        return (String) value;
    }

    public synchronized String getStringAttribute(String attribute, String defaultValue) {
        Object value = attributes.get(attribute);
        return value instanceof String ? (String) value : defaultValue;
    }

    public synchronized int getIntAttribute(String attribute) throws HyphenateException {
        Object value = attributes.get(attribute);
        if (!(value instanceof Integer)) {
            throw new HyphenateException(ATTRIBUTE_NOT_FOUND, "attribute " + attribute + " not found");
        }
        return (Integer) value;
    }

    public synchronized int getIntAttribute(String attribute, int defaultValue) {
        Object value = attributes.get(attribute);
        return value instanceof Integer ? (Integer) value : defaultValue;
    }

    /** Parses a string attribute that holds a JSON object. */
    public synchronized JSONObject getJSONObjectAttribute(String attribute) throws HyphenateException {
        Object value = attributes.get(attribute);
        if (!(value instanceof String)) {
            throw new HyphenateException(ATTRIBUTE_NOT_FOUND, "attribute " + attribute + " not found");
        }
        try {
            return new JSONObject((String) value);
        } catch (JSONException e) {
            throw new HyphenateException(ATTRIBUTE_NOT_FOUND, "attribute " + attribute + " is not a JSON object");
        }
    }
}
