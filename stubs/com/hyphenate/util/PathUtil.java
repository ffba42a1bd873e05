// Stand-in for Easemob IM 3.x's com.hyphenate.util.PathUtil: the folder where the logged-in account's chat
// images are kept, under the app's external files folder (needs EMClient.init to have run).
package com.hyphenate.util;

import com.hyphenate.chat.EMClient;

import java.io.File;

public class PathUtil {

    private static final PathUtil instance = new PathUtil();

    public static PathUtil getInstance() {
        return instance;
    }

    /** &lt;external files&gt;/&lt;current user&gt;/image; the caller creates it. */
    public File getImagePath() {
        File root = EMClient.getInstance().getContext().getExternalFilesDir(null);
        return new File(new File(root, String.valueOf(EMClient.getInstance().getCurrentUser())), "image");
    }
}
