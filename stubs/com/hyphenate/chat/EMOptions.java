// Stand-in for Easemob IM 3.x's com.hyphenate.chat.EMOptions: the in-process chat service has nothing to
// configure.
package com.hyphenate.chat;

public class EMOptions {
}
