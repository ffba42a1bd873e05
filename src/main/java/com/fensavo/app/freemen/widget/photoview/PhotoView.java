package com.fensavo.app.freemen.widget.photoview;

import android.content.Context;
import android.util.AttributeSet;

/**
 * Zoomable image (pinch, double tap, drag), the PictureSelector library's PhotoView.
 */
public class PhotoView extends com.luck.picture.lib.photoview.PhotoView {

    public PhotoView(Context context) {
        super(context);
    }

    public PhotoView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
