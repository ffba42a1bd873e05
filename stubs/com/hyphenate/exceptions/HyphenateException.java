// Stand-in for Easemob IM 3.x's com.hyphenate.exceptions.HyphenateException: thrown by the in-process chat
// service when a message attribute is missing or a recall is refused.
package com.hyphenate.exceptions;

public class HyphenateException extends Exception {

    private final int errorCode;

    public HyphenateException(int errorCode, String description) {
        super(description);
        this.errorCode = errorCode;
    }

    public int getErrorCode() {
        return errorCode;
    }
}
