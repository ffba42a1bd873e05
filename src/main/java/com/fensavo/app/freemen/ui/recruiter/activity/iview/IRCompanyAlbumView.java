/*
 * Callbacks each delivering strings: a single video value, a List of image strings, and a path.
 */
package com.fensavo.app.freemen.ui.recruiter.activity.iview;

import java.util.List;

public interface IRCompanyAlbumView {

    void onVideoUploadSuccess(String video);

    void onMediaUploadSuccess(List<String> imgs);

    void onGetVideoPathSuccess(String path);
}
