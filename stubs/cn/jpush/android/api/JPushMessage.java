// Stand-in for JPush's cn.jpush.android.api.JPushMessage: the result of a tag, alias or mobile-number
// operation; the app asks for none, so none is ever made.
package cn.jpush.android.api;

public class JPushMessage {
}
