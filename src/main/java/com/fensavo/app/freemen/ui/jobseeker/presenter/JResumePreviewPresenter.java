/*
 * Downloads a resume file for the preview activity and writes it to local storage.
 * outputExcelResume ensures the application folder exists, then requests the file by id through
 * the resume model. When the request succeeds, a worker thread copies the response stream into the
 * target file and reports the absolute path or the error message to the view. The worker is kept
 * in downloadThread, which closeDownloadThread clears.
 */
package com.fensavo.app.freemen.ui.jobseeker.presenter;

import com.lzy.okgo.callback.Callback;
import com.lzy.okgo.model.Progress;
import com.lzy.okgo.request.base.Request;
import com.fensavo.app.freemen.constant.Constant;
import com.fensavo.app.freemen.ui.base.presenter.BasePresenter;
import com.fensavo.app.freemen.ui.jobseeker.activity.JResumePreviewActivity;
import com.fensavo.app.freemen.ui.jobseeker.model.ResumeModel;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;

/**
 * 描述：简历
 */
public class JResumePreviewPresenter extends BasePresenter {

	private final JResumePreviewActivity mView;

	private final ResumeModel resumeModel;
	/**
	 * Set on each successful response to the worker copying the body to disk.
	 */
	private Thread downloadThread;

	public JResumePreviewPresenter(JResumePreviewActivity mView) {
		this.mView = mView;
		resumeModel = new ResumeModel();
	}

	//关闭下载线程
	public void closeDownloadThread() {
		// Only the field is cleared; the running thread itself is not interrupted.
		if (downloadThread != null && downloadThread.isAlive()) {
			downloadThread = null;
		}
	}
	
	/**
	 * The target file is downloadPath resolved inside the application folder, which is created
	 * first if it is missing.
	 */
	public void outputExcelResume(Integer id, String downloadPath) {
		mView.showDialog();
		File folder = new File(Constant.FILE_APPLICATION);
		if (!folder.exists()) {
			folder.mkdirs();
		}
		System.out.println("开始准备。。。。");
		File file = new File(folder, downloadPath);
		resumeModel.outputResume(id, new Callback<InputStream>() {

			@Override
			public void onStart(Request<InputStream, ? extends Request> request) {
				System.out.println("onStart。。。。。");
			}
			
			@Override
			public void onSuccess(com.lzy.okgo.model.Response<InputStream> response) {
				// convertResponse returns null, so the body is read from the underlying OkHttp
				// response rather than from response.body().
				InputStream inputStream = response.getRawResponse().body().byteStream();
				// A null stream is only logged here. The read in the worker then throws, the
				// exception is printed, and the error callback fires.
				if (inputStream == null) {
					System.out.println("---InputStream 为空");
				} else {
					System.out.println("---InputStream 获取成功");
					
				}
				// The copy runs off the callback thread, 1024 bytes at a time, until read returns
				// -1.
				downloadThread = new Thread(() -> {
					// Try-with-resources closes both streams even if the read or write throws.
					try (InputStream in = inputStream;
						 FileOutputStream fileOutputStream = new FileOutputStream(file)) {
						byte[] data = new byte[1024];
						int len;
						while ((len = in.read(data)) != -1) {
							fileOutputStream.write(data, 0, len);
						}
						fileOutputStream.flush();
						fileOutputStream.close();
						inputStream.close();
						// The success callback is invoked from the worker thread itself, while the
						// error path below is posted with runOnUiThread.
						mView.onResumeDownloadSuccess(file.getAbsolutePath());
					} catch (Exception e) {
						e.printStackTrace();
						mView.runOnUiThread(() -> mView.onResumeDownloadError(e.getMessage()));
					}
				});
				downloadThread.start();
			}

			@Override
			public void onCacheSuccess(com.lzy.okgo.model.Response<InputStream> response) {
			}

			@Override
			public void onError(com.lzy.okgo.model.Response<InputStream> response) {
				System.out.println("onError。。。。。");
				// The request failure is reported with the response's message text.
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
				System.out.println("downloadProgress。。。。。" + progress.fraction);
			}

			@Override
			public InputStream convertResponse(okhttp3.Response response) throws Throwable {
				return null;
			}
		});
	}
}
