// Stand-in for Easemob IM 3.x's com.hyphenate.chat.EMImageMessageBody: an image from a local file. Nothing
// is uploaded: the receiving account (in the same process) is given the sender's file as its thumbnail
// address.
package com.hyphenate.chat;

import android.graphics.BitmapFactory;
import android.net.Uri;

public class EMImageMessageBody extends EMMessageBody {

    private final Uri localUri;
    private final String thumbnailUrl;
    private final int width;
    private final int height;

    /** Reads the image's size from the file header of a path or file: uri. */
    public EMImageMessageBody(Uri localUri) {
        this.localUri = localUri;
        this.thumbnailUrl = "";
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(localUri.getPath(), options);
        this.width = Math.max(options.outWidth, 0);
        this.height = Math.max(options.outHeight, 0);
    }

    private EMImageMessageBody(Uri localUri, String thumbnailUrl, int width, int height) {
        this.localUri = localUri;
        this.thumbnailUrl = thumbnailUrl;
        this.width = width;
        this.height = height;
    }

    public Uri getLocalUri() {
        return localUri;
    }

    /** "" on the sender's side; the sender's file path on the receiver's side. */
    public String getThumbnailUrl() {
        return thumbnailUrl;
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }

    @Override
    EMMessageBody copyForReceiver() {
        return new EMImageMessageBody(localUri, localUri.getPath(), width, height);
    }
}
