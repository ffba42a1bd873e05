/*
 * Runs the recruiter's job-seeker screen. It lists candidates, loads one candidate's detail,
 * checks and spends chat cards or starts a free chat, collects a resume, marks a match unsuitable,
 * moves it to the recycle bin and downloads a resume file. Each network method hands a callback to
 * JobSeekerModel, parses the JSON body with Gson into BaseData and routes by its code to an mView
 * method. In every Gson-parsing method, the token-empty or token-expired codes lead to
 * onTokenInvalid. The resume download works differently: it reads the raw response stream and
 * copies it to a file on a separate thread held in downloadThread.
 */
package com.fensavo.app.freemen.ui.recruiter.presenter;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lzy.okgo.callback.Callback;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Progress;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.base.Request;
import com.fensavo.app.freemen.R;
import com.fensavo.app.freemen.bean.BaseData;
import com.fensavo.app.freemen.bean.RJobSeeker;
import com.fensavo.app.freemen.constant.Constant;
import com.fensavo.app.freemen.constant.RequestCode;
import com.fensavo.app.freemen.ui.base.presenter.BasePresenter;
import com.fensavo.app.freemen.ui.recruiter.activity.RJobSeekerActivity;
import com.fensavo.app.freemen.ui.recruiter.model.JobSeekerModel;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import okhttp3.ResponseBody;

public class RJobSeekerPresenter extends BasePresenter {

    /**
     * The activity that receives every result, dialog call and toast.
     */
    private final RJobSeekerActivity mView;
    private final JobSeekerModel jobSeekerModel;

    /**
     * Worker that copies a downloaded resume to disk. A new one is created for each successful
     * download response, and closeDownloadThread clears the reference.
     */
    private Thread downloadThread;

    /**
     * 构造方法，创建presenter的时候就把activity传进来
     *
     * @param view RJobSeekerActivity
     */
    public RJobSeekerPresenter(RJobSeekerActivity view) {
        mView = view;
        jobSeekerModel = new JobSeekerModel();
    }

    /**
     * 结束下载简历线程
     */
    public void closeDownloadThread() {
        // Drops the reference only while the thread is still alive, and never interrupts it, so
        // its copy loop and final view callback still run.
        if (downloadThread != null && downloadThread.isAlive()) {
            downloadThread = null;
        }
    }

    /**
     * 查询求职者列表
     */
    public void selectDitchThroughJobSeeker() {
        // Here the dialog is dismissed only on the token path; the success and network-error paths
        // of this method do not call dismiss.
        mView.showDialog();
        jobSeekerModel.selectDitchThroughJobSeeker(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                Gson gson = new Gson();
                BaseData<List<RJobSeeker>> baseData = gson.fromJson(response.body(), new TypeToken<BaseData<List<RJobSeeker>>>() {
                }.getType());
                switch (baseData.getCode()) {
                    case RequestCode.TOKEN_EMPTY:
                    case RequestCode.TOKEN_EXPIRED:
                        mView.dismiss();
                        mView.onTokenInvalid();
                        break;

                    // Any code other than the token ones, server errors included, passes the data
                    // on unchecked, so the view may receive null.
                    default:
                        mView.onGetDitchThroughJobSeekerSuccess(baseData.getData());
                        break;
                }
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                mView.showToast(R.string.network_error);
                // A network failure reuses the success callback with null, so the view handles an
                // empty result and a failed load in the same place.
                mView.onGetDitchThroughJobSeekerSuccess(null);
            }
        });
    }

    /**
     * 查询求职者详情
     *
     * @param userJobId    求职者求职信息ID
     * @param companyJobId 企业招聘信息ID
     */
    public void selectJobSeekerDetail(int userJobId, int companyJobId) {
        // The map holds strings, so both IDs are sent in decimal form; for example, userJobId 42
        // becomes "42".
        Map<String, String> params = new HashMap<>();
        params.put("userJobId", String.valueOf(userJobId));
        params.put("companyJobId", String.valueOf(companyJobId));
        // No dialog is opened here, yet every outcome dismisses, closing any dialog the view
        // showed before the call.
        jobSeekerModel.selectJobSeekerDetail(params, new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                mView.dismiss();
                Gson gson = new Gson();
                BaseData<RJobSeeker> baseData = gson.fromJson(response.body(), new TypeToken<BaseData<RJobSeeker>>() {
                }.getType());
                switch (baseData.getCode()) {
                    case RequestCode.TOKEN_EMPTY:
                    case RequestCode.TOKEN_EXPIRED:
                        mView.onTokenInvalid();
                        break;

                    // Every non-token code forwards the data unchecked, so an error reply can give
                    // the view null.
                    default:
                        mView.onGetJobSeekerDetailSuccess(baseData.getData());
                        break;
                }
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                mView.dismiss();
                mView.showToast(R.string.network_error);
                // After a network error the view still gets the detail callback, with null,
                // besides the toast.
                mView.onGetJobSeekerDetailSuccess(null);
            }
        });
    }

    /**
     * 查询是否有聊天卡
     *
     * @param userJobId    求职者求职信息ID
     * @param companyJobId 企业招聘信息ID
     */
    public void checkChatCard(int userJobId, int companyJobId) {
        Map<String, String> params = new HashMap<>();
        params.put("userJobId", String.valueOf(userJobId));
        params.put("companyJobId", String.valueOf(companyJobId));
        jobSeekerModel.checkChatCard(params, new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                mView.dismiss();
                Gson gson = new Gson();
                BaseData<Integer> baseData = gson.fromJson(response.body(), new TypeToken<BaseData<Integer>>() {
                }.getType());
                switch (baseData.getCode()) {
                    case RequestCode.SUCCESS:
                        // The Integer data goes to the view as is; this presenter does not
                        // interpret the value.
                        mView.onCheckChatCardSuccess(baseData.getData());
                        break;

                    case RequestCode.TOKEN_EMPTY:
                    case RequestCode.TOKEN_EXPIRED:
                        mView.onTokenInvalid();
                        break;

                    default:
                        mView.showToast(baseData.getMessage());
                        break;
                }
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                mView.dismiss();
                mView.showToast(R.string.network_error);
            }
        });
    }

    /**
     * 使用聊天卡
     *
     * @param userId       用户id
     * @param userJobId    求职者求职信息ID
     * @param companyJobId 企业招聘信息ID
     */
    public void useChatCard(int userId, int userJobId, int companyJobId) {
        // Sends all three IDs as decimal strings, in the same form checkChatCard and freeChat use.
        Map<String, String> params = new HashMap<>();
        params.put("userId", String.valueOf(userId));
        params.put("userJobId", String.valueOf(userJobId));
        params.put("companyJobId", String.valueOf(companyJobId));
        jobSeekerModel.useChatCard(params, new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                mView.dismiss();
                Gson gson = new Gson();
                BaseData<Integer> baseData = gson.fromJson(response.body(), new TypeToken<BaseData<Integer>>() {
                }.getType());
                switch (baseData.getCode()) {
                    // Running out of props gets its own callback, onChatCardNotEnough, instead of
                    // the generic message toast.
                    case RequestCode.PROPS_NOT_ENOUGH:
                        mView.onChatCardNotEnough();
                        break;

                    case RequestCode.SUCCESS:
                        mView.onUseChatCardSuccess();
                        break;

                    case RequestCode.TOKEN_EMPTY:
                    case RequestCode.TOKEN_EXPIRED:
                        mView.onTokenInvalid();
                        break;

                    default:
                        mView.showToast(baseData.getMessage());
                        break;
                }
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                mView.dismiss();
                mView.showToast(R.string.network_error);
            }
        });
    }

    /**
     * 免费聊
     *
     * @param userId       用户id
     * @param userJobId    求职者求职信息ID
     * @param companyJobId 企业招聘信息ID
     */
    public void freeChat(int userId, int userJobId, int companyJobId) {
        Map<String, String> params = new HashMap<>();
        params.put("userId", String.valueOf(userId));
        params.put("userJobId", String.valueOf(userJobId));
        params.put("companyJobId", String.valueOf(companyJobId));
        jobSeekerModel.freeChat(params, new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                mView.dismiss();
                Gson gson = new Gson();
                BaseData<Integer> baseData = gson.fromJson(response.body(), new TypeToken<BaseData<Integer>>() {
                }.getType());
                switch (baseData.getCode()) {
                    case RequestCode.SUCCESS:
                        // A free chat reports success through the same onUseChatCardSuccess as
                        // spending a card, so the view cannot tell the two apart by callback.
                        mView.onUseChatCardSuccess();
                        break;

                    case RequestCode.TOKEN_EMPTY:
                    case RequestCode.TOKEN_EXPIRED:
                        mView.onTokenInvalid();
                        break;

                    default:
                        mView.showToast(baseData.getMessage());
                        break;
                }
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                mView.dismiss();
                mView.showToast(R.string.network_error);
            }
        });
    }

    /**
     * 添加收藏
     */
    public void collectResume(Map<String, Object> params) {
        mView.showDialog();
        jobSeekerModel.collectResume(params, new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                mView.dismiss();
                Gson gson = new Gson();
                // Raw BaseData: only the code and message are used.
                BaseData baseData = gson.fromJson(response.body(), new TypeToken<BaseData>() {
                }.getType());
                switch (baseData.getCode()) {
                    case RequestCode.SUCCESS:
                        mView.onCollectSuccess();
                        break;

                    case RequestCode.TOKEN_EMPTY:
                    case RequestCode.TOKEN_EXPIRED:
                        mView.onTokenInvalid();
                        break;

                    default:
                        mView.showToast(baseData.getMessage());
                        break;
                }
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                mView.dismiss();
                mView.showToast(R.string.network_error);
            }
        });
    }

    /**
     * 输出简历
     */
    public void outputExcelResume(Integer resumeId, String fileName) {
        // The dialog opened here is never dismissed in this method; outcomes reach the view
        // through onResumeDownloadSuccess or onResumeDownloadError.
        mView.showDialog();

        // 创建文件目录
        File directory = new File(Constant.FILE_APPLICATION);
        // The result of mkdirs is ignored. If the directory cannot be created, opening the
        // FileOutputStream later throws, and the catch block reports the error.
        if (!directory.exists()) {
            //noinspection ResultOfMethodCallIgnored
            directory.mkdirs();
        }

        System.out.println("开始准备。。。。");

        // 目标文件
        File file = new File(directory, fileName);

        // Uses a plain Callback rather than StringCallback, because the body is needed as a byte
        // stream and not as text.
        jobSeekerModel.outputResume(resumeId, new Callback() {
            @Override
            public void onStart(Request request) {
                System.out.println("onStart。。。。。");
            }

            @Override
            public Object convertResponse(okhttp3.Response response) throws Throwable {
                return null;
            }

            @Override
            public void onSuccess(Response response) {
                // 获取文件流
                InputStream inputStream = Objects.requireNonNull(response.getRawResponse().body()).byteStream();
                if (inputStream == null) {
                    System.out.println("---InputStream 为空");
                } else {
                    System.out.println("---InputStream 获取成功");
                }

                // The copy runs on a new thread. The success report is made from that thread,
                // while the error report is posted with runOnUiThread.
                downloadThread = new Thread(() -> {
                    // 开始下载
                    try {
                        // A file with the same name is truncated and overwritten. Both streams
                        // close, output first, before the success call below runs.
                        try (InputStream in = inputStream;
                             FileOutputStream fileOutputStream = new FileOutputStream(file)) {
                            // Copies in 1 KB chunks. A 2500-byte body is read as 1024, 1024 and
                            // 452 bytes, then read returns -1 and the loop ends.
                            byte[] buf = new byte[1024];

                            int count;
                            while ((count = in.read(buf)) != -1) {
                                fileOutputStream.write(buf, 0, count);
                            }
                            fileOutputStream.flush();
                        }

                        // Reached only if every write and close succeeded. After an exception,
                        // the partial file is deleted and the view gets the error callback.
                        mView.onResumeDownloadSuccess(file.getAbsolutePath());
                    } catch (Exception e) {
                        e.printStackTrace();
                        //noinspection ResultOfMethodCallIgnored
                        file.delete();
                        // The message can be null for exceptions created without one; the view
                        // receives it unchanged.
                        mView.runOnUiThread(() -> mView.onResumeDownloadError(e.getMessage()));
                    }
                });
                downloadThread.start();
            }

            @Override
            public void onCacheSuccess(Response response) {

            }

            @Override
            public void onError(Response response) {
                System.out.println("onError。。。。。");
                // Request failures never start the thread; the response's message goes straight to
                // the view.
                mView.onResumeDownloadError(response.message());
            }

            @Override
            public void onFinish() {
                System.out.println("onFinish。。。。。");
            }

            @Override
            public void uploadProgress(Progress progress) {

            }

            @Override
            public void downloadProgress(Progress progress) {
                // Only logs the progress fraction; the view gets no progress updates.
                System.out.println("downloadProgress。。。。。" + progress.fraction);
            }
        });
    }

    /**
     * 标记不合适
     */
    public void matchInappropriate(Map<String, Object> params) {
        mView.showDialog();
        // Dialog opened above is dismissed first on any reply, then the code picks the callback.
        jobSeekerModel.matchInappropriate(params, new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                mView.dismiss();
                Gson gson = new Gson();
                BaseData baseData = gson.fromJson(response.body(), new TypeToken<BaseData>() {
                }.getType());
                switch (baseData.getCode()) {
                    case RequestCode.SUCCESS:
                        mView.onInappropriateOperateSuccess();
                        break;

                    case RequestCode.TOKEN_EMPTY:
                    case RequestCode.TOKEN_EXPIRED:
                        mView.onTokenInvalid();
                        break;

                    default:
                        mView.showToast(baseData.getMessage());
                        break;
                }
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                mView.dismiss();
                mView.showToast(R.string.network_error);
            }
        });
    }

    /**
     * 移入回收站
     */
    public void removeRecycleBin(Map<String, Object> params) {
        mView.showDialog();
        // Shares onInappropriateOperateSuccess with matchInappropriate, so the view handles both
        // operations through one callback.
        jobSeekerModel.removeRecycleBin(params, new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                mView.dismiss();
                Gson gson = new Gson();
                BaseData baseData = gson.fromJson(response.body(), new TypeToken<BaseData>() {
                }.getType());
                switch (baseData.getCode()) {
                    case RequestCode.SUCCESS:
                        mView.onInappropriateOperateSuccess();
                        break;

                    case RequestCode.TOKEN_EMPTY:
                    case RequestCode.TOKEN_EXPIRED:
                        mView.onTokenInvalid();
                        break;

                    default:
                        mView.showToast(baseData.getMessage());
                        break;
                }
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                mView.dismiss();
                mView.showToast(R.string.network_error);
            }
        });
    }
}
