/*
 * Mutable record of one app download, shared by DownloadModel, its DownloadTask thread and the UI.
 * The model sets the status codes, the task reports byte counts through the package-private
 * setBytes, and getProgress turns those counts into a percentage. excute then acts on the final
 * states, either launching an installed app or opening the installer for a downloaded APK.
 */
package com.lg.common.download;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import java.io.File;

/**
 * 一个应用的下载记录: 地址、名称、包名、状态和进度
 * 状态: -1 未下载, 190 准备中, 192 下载中, 193 已暂停(失败后可继续), 200 已下载, 222 已安装
 */
public class DownloadBean {

    private long downloadId;
    private String downloadurl;
    private String name;
    private String packageName;
    /**
     * Starts at -1 (not downloaded) until DownloadModel.start moves it to 190.
     */
    private int status = -1;
    private long currentBytes;
    private long totalBytes;
    private String filePath;

    public long getDownloadId() {
        return downloadId;
    }

    public void setDownloadId(long downloadId) {
        this.downloadId = downloadId;
    }

    public String getDownloadurl() {
        return downloadurl;
    }

    public void setDownloadurl(String downloadurl) {
        this.downloadurl = downloadurl;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPackageName() {
        return packageName;
    }

    public void setPackageName(String packageName) {
        this.packageName = packageName;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getFilePath() {
        return filePath;
    }

    public void setFilePath(String filePath) {
        this.filePath = filePath;
    }

    /**
     * Package-private, so only classes in this package, such as DownloadTask, update the byte
     * counts; it is called from the download thread.
     */
    void setBytes(long currentBytes, long totalBytes) {
        this.currentBytes = currentBytes;
        this.totalBytes = totalBytes;
    }

    /**
     * 0-100; 总大小未知时为0
     */
    public int getProgress() {
        if (totalBytes <= 0) {
            return 0;
        }
        // The multiplication is done in long before dividing. For example, 512000 of 2048000 bytes
        // gives 51200000 / 2048000 = 25. A totalBytes of -1 from an unknown content length falls
        // into the zero branch above.
        return (int) (currentBytes * 100 / totalBytes);
    }

    public String getPercent() {
        return getProgress() + "%";
    }

    /**
     * 已安装则打开应用, 已下载则打开安装界面
     */
    public void excute(Activity activity) {
        // Any other status, or 200 without a file path, does nothing.
        if (status == 222) {
            Intent intent = activity.getPackageManager().getLaunchIntentForPackage(packageName);
            if (intent != null) {
                activity.startActivity(intent);
            }
        } else if (status == 200 && filePath != null) {
            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.setDataAndType(Uri.fromFile(new File(filePath)), "application/vnd.android.package-archive");
            // NEW_TASK lets the installer activity start in its own task.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            activity.startActivity(intent);
        }
    }
}
