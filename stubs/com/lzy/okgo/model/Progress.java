// Replacement of OkGo 3's com.lzy.okgo.model.Progress: how far a transfer has come.
package com.lzy.okgo.model;

public class Progress {

    /** Share done, 0 to 1. */
    public float fraction;
}
