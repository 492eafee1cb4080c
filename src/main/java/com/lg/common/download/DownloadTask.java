/*
 * Background thread that downloads one bean's URL into a given file using HttpURLConnection. It
 * reports the start along with the content length, then sends an update each time the
 * whole-percent value changes. It always ends with onTaskFinish, passing the file on success, or
 * null after any exception or a non-200 response.
 */
package com.lg.common.download;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * 在后台线程里把一个DownloadBean的地址下载到文件, 进度与结果交给DownloadModel
 */
public class DownloadTask extends Thread {

    private final DownloadModel mModel;
    private final DownloadBean mBean;
    private final File mFile;

    public DownloadTask(DownloadModel model, DownloadBean bean, File file) {
        mModel = model;
        mBean = bean;
        mFile = file;
    }

    @Override
    public void run() {
        HttpURLConnection conn = null;
        InputStream in = null;
        OutputStream out = null;
        boolean success = false;
        try {
            conn = (HttpURLConnection) new URL(mBean.getDownloadurl()).openConnection();
            // Timeouts in milliseconds: 15 s to connect and 30 s between reads. Either one ends in
            // the catch block and a null result.
            conn.setConnectTimeout(15000);
            conn.setReadTimeout(30000);
            if (conn.getResponseCode() != HttpURLConnection.HTTP_OK) {
                throw new java.io.IOException("http " + conn.getResponseCode());
            }
            // getContentLength returns -1 when the length is unknown, which makes getProgress
            // report 0 for the whole download.
            long total = conn.getContentLength();
            mModel.onTaskStart(mBean, total);

            in = conn.getInputStream();
            out = new FileOutputStream(mFile);
            byte[] buffer = new byte[8192];
            long current = 0;
            int lastProgress = -1;
            int len;
            while ((len = in.read(buffer)) != -1) {
                out.write(buffer, 0, len);
                current += len;
                mBean.setBytes(current, total);
                // 进度每变化1%才通知一次
                if (mBean.getProgress() != lastProgress) {
                    lastProgress = mBean.getProgress();
                    // On a 10 MB file this sends about 100 updates instead of one per 8 KB buffer.
                    mModel.onTaskUpdate(mBean);
                }
            }
            out.flush();
            // success is set only after the whole stream has been copied and flushed.
            success = true;
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            try {
                if (in != null) in.close();
            } catch (Exception ignored) {
            }
            try {
                if (out != null) out.close();
            } catch (Exception ignored) {
            }
            if (conn != null) {
                conn.disconnect();
            }
        }
        // Called after the finally block has closed the streams, so the model receives a file that
        // is already complete on disk.
        mModel.onTaskFinish(mBean, success ? mFile : null);
    }
}
