/*
 * Keeps local copies of the server's welcome image and guide images in the app's external pictures
 * folder and records their paths in UserUtils. Work starts only when both storage permissions are
 * granted, and the two lookups then run independently. Each lookup compares the server's file
 * names with the stored paths and skips downloading when they match and the files exist. Otherwise
 * it clears the stored path, deletes the old files and downloads again. Guide images download one
 * after another, and currentIndex, imageList and pathList track that chain.
 */
package com.fensavo.app.freemen.ui.common.presenter;

import android.Manifest;
import android.os.Environment;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lzy.okgo.callback.FileCallback;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.fensavo.app.freemen.bean.Banner;
import com.fensavo.app.freemen.bean.BaseData;
import com.fensavo.app.freemen.ui.base.presenter.BasePresenter;
import com.fensavo.app.freemen.ui.common.activity.WelcomeActivity;
import com.fensavo.app.freemen.ui.jobseeker.model.SystemModel;
import com.fensavo.app.freemen.utils.ParamsUtils;
import com.fensavo.app.freemen.utils.UserUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import pub.devrel.easypermissions.EasyPermissions;

public class WelcomePresenter extends BasePresenter {
    private final WelcomeActivity mView;
    private final SystemModel systemModel;
    private final String imageRoot;
    private final String[] perms = {Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE};
    private int currentIndex;
    private List<String> imageList;
    private List<String> pathList;

    public WelcomePresenter(WelcomeActivity mView) {
        this.mView = mView;
        systemModel = new SystemModel();
        // The folder is created up front so that downloads have somewhere to write.
        File dir = mView.getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        if (!dir.exists()) {
            dir.mkdirs();
        }

        imageRoot = dir.getAbsolutePath() + File.separator;
    }

    public void downloadSystemImage() {
        if (EasyPermissions.hasPermissions(mView, perms)) {
            selectWelcomeImage();
            selectGuideImage();
        }
    }

    private void selectWelcomeImage() {
        systemModel.selectSystemImage(1, new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                BaseData<List<Banner>> baseData = new Gson().fromJson(response.body(),
                        new TypeToken<BaseData<List<Banner>>>() {
                        }.getType());

                if (baseData.getData() != null && baseData.getData().size() > 0) {
                    String url = "https://jobs.example/user/file/view/" + baseData.getData().get(0).getImageUrl();
                    // Names keep their leading slash. For a url ending in /a/b.png, both oldName
                    // and the stored path's name are "/b.png".
                    String oldName = url.substring(url.lastIndexOf("/"));

                    String welcomePath = UserUtils.getInstance().getWelcomePath();
                    String newName = null;
                    if (!TextUtils.isEmpty(welcomePath)) {
                        newName = welcomePath.substring(welcomePath.lastIndexOf("/"));
                    }

                    File file = new File(welcomePath);
                    // Only the first banner is used. The download is skipped when a stored path
                    // exists, its file is still on disk and its name equals the server's.
                    if (!TextUtils.isEmpty(welcomePath) && file.exists() && TextUtils.equals(oldName, newName)) {
                        //新旧图片一致
                    } else {
                        // The stored path is cleared before downloading and set again only when
                        // the download succeeds.
                        UserUtils.getInstance().setWelcomePath(null);
                        file.delete();

                        systemModel.downloadFile(url, new FileCallback(imageRoot, oldName) {
                            @Override
                            public void onSuccess(Response<File> response) {
                                UserUtils.getInstance().setWelcomePath(response.body().getAbsolutePath());
                            }
                        });
                    }

                } else {
                    // An empty or missing list clears the stored welcome path but leaves any old
                    // file on disk.
                    UserUtils.getInstance().setWelcomePath(null);
                }
            }
        });
    }

    private void selectGuideImage() {
        systemModel.selectSystemImage(2, new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                BaseData<List<Banner>> baseData = new Gson().fromJson(response.body(),
                        new TypeToken<BaseData<List<Banner>>>() {
                        }.getType());

                if (baseData.getData() != null && baseData.getData().size() > 0) {
                    List<String> oldPathList = UserUtils.getInstance().getGuidePath();
                    List<String> oldNameList = new ArrayList<>();
                    List<String> urlList = new ArrayList<>();
                    List<String> newNameList = new ArrayList<>();

                    // count is the number of stored guide files still on disk. All of them must
                    // exist for the cached set to be kept.
                    int count = 0; //文件存在的个数
                    for (int i = 0; i < oldPathList.size(); i++) {
                        if (new File(oldPathList.get(i)).exists()) {
                            count++;
                        }
                        oldNameList.add(oldPathList.get(i).substring(oldPathList.get(i).lastIndexOf("/")));
                    }

                    for (int i = 0; i < baseData.getData().size(); i++) {
                        urlList.add(baseData.getData().get(i).getImageUrl());
                        String newName = baseData.getData().get(i).getImageUrl().substring(baseData.getData().get(i).getImageUrl().lastIndexOf("/"));
                        newNameList.add(newName);
                    }

                    // The cached set is kept only when the list sizes match, every stored file
                    // exists and ParamsUtils.checkListDiff accepts the two name lists.
                    if (oldPathList.size() == urlList.size() && count == oldPathList.size() && ParamsUtils.checkListDiff(newNameList, oldNameList)) {
                        //图片一致
                    } else {
                        UserUtils.getInstance().setGuidePath(null);
                        for (int i = 0; i < oldPathList.size(); i++) {
                            File file = new File(oldPathList.get(i));
                            file.delete();
                        }

                        // urlList holds the server's relative image paths, and downloadImage adds
                        // the file-view base to each.
                        downloadImages(urlList);
                    }

                } else {
                    UserUtils.getInstance().setGuidePath(null);
                }
            }
        });
    }

    private void downloadImages(List<String> imageList) {
        // Resets the chain and starts at the first path. The list is non-empty here because the
        // server's list was non-empty.
        currentIndex = 0;
        this.imageList = imageList;
        pathList = new ArrayList<>();
        downloadImage();
    }

    private void downloadImage() {
        String url = imageList.get(currentIndex);
        // Each file is saved under the last segment of its path. The next download starts only
        // after this one succeeds, and the guide paths are stored once, after the last download. A
        // failed download ends the chain with nothing stored.
        systemModel.downloadFile("https://jobs.example/user/file/view/" + url, new FileCallback(imageRoot, url.substring(url.lastIndexOf("/"))) {
            @Override
            public void onSuccess(Response<File> response) {
                pathList.add(response.body().getAbsolutePath());
                currentIndex++;
                if (currentIndex < imageList.size()) {
                    downloadImage();
                } else {
                    UserUtils.getInstance().setGuidePath(pathList);
                }
            }
        });
    }
}
