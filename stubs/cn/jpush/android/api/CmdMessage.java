// Stand-in for JPush's cn.jpush.android.api.CmdMessage: the result of a push-service command; the stand-in
// push service runs no commands, so none is ever made.
package cn.jpush.android.api;

public class CmdMessage {
}
