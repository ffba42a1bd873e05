// Replaces com.azhon.appupdate.manager.DownloadManager (AppUpdate library, not served): a small working
// replacement. It downloads the new version's APK with OkHttp into the app's files, showing the
// progress in a notification. Installing the APK is the device's part: this build stands in for it and
// installs nothing; the notification says where the file is.
package com.azhon.appupdate.manager;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

public class DownloadManager {
    private static final String CHANNEL_ID = "appUpdate";
    private static final int NOTIFY_ID = 1011;
    private static DownloadManager manager;

    private Context context;
    private String apkName;
    private String apkUrl;
    private int smallIcon;
    private boolean downloading;

    private DownloadManager() {
    }

    /**
     * The one manager, working with the application of the given context.
     */
    public static synchronized DownloadManager getInstance(Context context) {
        if (manager == null) {
            manager = new DownloadManager();
        }
        manager.context = context.getApplicationContext();
        return manager;
    }

    /**
     * The file name the APK is saved under.
     */
    public DownloadManager setApkName(String apkName) {
        this.apkName = apkName;
        return this;
    }

    public DownloadManager setApkUrl(String apkUrl) {
        this.apkUrl = apkUrl;
        return this;
    }

    /**
     * The icon of the progress notification.
     */
    public DownloadManager setSmallIcon(int smallIcon) {
        this.smallIcon = smallIcon;
        return this;
    }

    /**
     * Starts the download in the background; a second call while one runs is ignored.
     */
    public void download() {
        if (downloading) {
            Toast.makeText(context, "新版本正在下载中", Toast.LENGTH_SHORT).show();
            return;
        }
        downloading = true;
        final String url = apkUrl;
        final File file = new File(context.getFilesDir(), apkName);
        final Handler mainHandler = new Handler(Looper.getMainLooper());
        Toast.makeText(context, "开始下载新版本", Toast.LENGTH_SHORT).show();
        notifyProgress("正在下载新版本", 0, true);
        new Thread(() -> {
            boolean success = save(url, file, mainHandler);
            mainHandler.post(() -> {
                downloading = false;
                if (success) {
                    notifyProgress("下载完成：" + file.getAbsolutePath(), 100, false);
                } else {
                    notifyProgress("下载失败", 0, false);
                    Toast.makeText(context, "新版本下载失败", Toast.LENGTH_SHORT).show();
                }
            });
        }).start();
    }

    private boolean save(String url, File file, Handler mainHandler) {
        try (Response response = new OkHttpClient().newCall(new Request.Builder().url(url).build()).execute()) {
            ResponseBody body = response.body();
            if (!response.isSuccessful() || body == null) {
                return false;
            }
            long total = body.contentLength();
            long done = 0;
            int lastPercent = 0;
            byte[] buffer = new byte[8192];
            try (InputStream in = body.byteStream(); OutputStream out = new FileOutputStream(file)) {
                int read;
                while ((read = in.read(buffer)) != -1) {
                    out.write(buffer, 0, read);
                    done += read;
                    if (total > 0) {
                        final int percent = (int) (done * 100 / total);
                        if (percent != lastPercent) {
                            lastPercent = percent;
                            mainHandler.post(() -> notifyProgress("正在下载新版本", percent, true));
                        }
                    }
                }
            }
            return true;
        } catch (IOException | IllegalArgumentException e) {
            // IllegalArgumentException: the address is not a valid http(s) URL.
            file.delete();
            return false;
        }
    }

    private void notifyProgress(String text, int progress, boolean ongoing) {
        NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        notificationManager.createNotificationChannel(new NotificationChannel(CHANNEL_ID, "应用更新", NotificationManager.IMPORTANCE_LOW));
        Notification.Builder builder = new Notification.Builder(context, CHANNEL_ID)
                .setSmallIcon(smallIcon)
                .setContentTitle(apkName)
                .setContentText(text)
                .setOngoing(ongoing);
        if (ongoing) {
            builder.setProgress(100, progress, false);
        }
        notificationManager.notify(NOTIFY_ID, builder.build());
    }
}
