/*
 * Process-wide download manager keyed by download URL. start records the DownloadBean, picks a
 * target file and runs a DownloadTask thread, and the task reports back through onTaskStart,
 * onTaskUpdate and onTaskFinish. Those callbacks post to the main thread, where status codes are
 * updated and listeners are notified, filtered by each listener's getDownloadUrl. mTasks holds a
 * URL only while its task runs, so a URL can be started again once it finishes. A package
 * broadcast receiver moves beans between downloaded (200) and installed (222) and forwards install
 * and uninstall events to every listener.
 */
package com.lg.common.download;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Handler;
import android.os.Looper;

import com.lg.common.libary.LGCommonUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * 应用下载管理(单例): 按下载地址保存DownloadBean, 用DownloadTask下载, 在主线程通知监听者,
 * 并监听应用的安装与卸载
 */
public class DownloadModel {

    /**
     * Task-driven callbacks are delivered through the main-looper handler. onInstalled and
     * onUninstalled come from the package receiver and go to every listener, whatever its
     * getDownloadUrl returns.
     */
    public interface Listener {
        void onStart(DownloadBean downloadBean);

        void onUpdate(DownloadBean downloadBean);

        void onStop(DownloadBean downloadBean);

        void onAdd(DownloadBean downloadBean);

        void onPending(DownloadBean downloadBean);

        /**
         * 只关心此地址的下载; null 表示关心全部
         */
        String getDownloadUrl();

        void onUninstalled(String packageName);

        void onInstalled(String packageName);
    }

    private static DownloadModel mInstance;

    private Context mContext;
    /**
     * Main-looper handler: task callbacks from the download thread are posted here, so their
     * status changes, mTasks removal and notifications happen on the main thread.
     */
    private Handler mHandler = new Handler(Looper.getMainLooper());
    private List<Listener> mListeners = new ArrayList<Listener>();
    /**
     * LinkedHashMap keeps beans in the order their URL was first started, and getDownloadBeans
     * returns them in that order. This class never removes entries.
     */
    private Map<String, DownloadBean> mDownloadBeans = new LinkedHashMap<String, DownloadBean>();
    /**
     * Holds only URLs with a running DownloadTask: entries are added in start and removed in
     * onTaskFinish.
     */
    private Map<String, DownloadTask> mTasks = new HashMap<String, DownloadTask>();

    private DownloadModel(Context context) {
        // The application context is kept so the singleton and its registered receiver don't hold
        // on to an Activity.
        mContext = context.getApplicationContext();
        IntentFilter filter = new IntentFilter();
        filter.addAction(Intent.ACTION_PACKAGE_ADDED);
        filter.addAction(Intent.ACTION_PACKAGE_REMOVED);
        // Package broadcasts carry a package: data URI, so without this scheme the filter would
        // match none of them.
        filter.addDataScheme("package");
        mContext.registerReceiver(mPackageReceiver, filter);
    }

    /**
     * synchronized so that concurrent first calls create a single instance; the context from the
     * first call is the one kept.
     */
    public static synchronized DownloadModel getInstance(Context context) {
        if (mInstance == null) {
            mInstance = new DownloadModel(context);
        }
        return mInstance;
    }

    public void addDownloadListener(Listener listener) {
        // Adding the same listener twice is ignored.
        if (!mListeners.contains(listener)) {
            mListeners.add(listener);
        }
    }

    public void removeDownloadListener(Listener listener) {
        mListeners.remove(listener);
    }

    public DownloadBean getDownloadBean(String url) {
        return mDownloadBeans.get(url);
    }

    public List<DownloadBean> getDownloadBeans() {
        // Returns a new list of the values, but the beans inside are the live, shared objects.
        return new ArrayList<DownloadBean>(mDownloadBeans.values());
    }

    /**
     * 当前状态; 已下载且已安装的记为222
     */
    public int getState(String url) {
        DownloadBean bean = mDownloadBeans.get(url);
        if (bean == null) {
            return -1;
        }
        // Promotion happens lazily on read: a downloaded bean whose package is now installed is
        // rewritten to 222 here, even without a receiver event.
        if (bean.getStatus() == 200 && bean.getPackageName() != null
                && LGCommonUtils.checkIsInstallSoftware(mContext, bean.getPackageName())) {
            bean.setStatus(222);
        }
        return bean.getStatus();
    }

    /**
     * 开始下载; 同一地址正在下载时不重复开始
     */
    public void start(DownloadBean bean) {
        String url = bean.getDownloadurl();
        // A null URL, or a URL whose download is already running, returns without notifying
        // anyone. A finished or failed URL may be started again.
        if (url == null || mTasks.containsKey(url)) {
            return;
        }
        // isNew decides whether onAdd is sent: restarting a known URL replaces the stored bean but
        // sends only onPending.
        boolean isNew = !mDownloadBeans.containsKey(url);
        mDownloadBeans.put(url, bean);
        bean.setStatus(190);
        if (isNew) {
            notifyListeners(0, bean);
        }
        notifyListeners(1, bean);

        // Uses app-specific external storage, and falls back to files/download in internal storage
        // when getExternalFilesDir returns null.
        File dir = mContext.getExternalFilesDir("download");
        if (dir == null) {
            dir = new File(mContext.getFilesDir(), "download");
        }
        dir.mkdirs();
        // The file name is the URL's last path segment, so a URL ending in /app.apk gives app.apk.
        // A URL ending in a slash, or one whose last segment contains a query, uses downloadId
        // plus .apk instead.
        String fileName = url.substring(url.lastIndexOf('/') + 1);
        if (fileName.length() == 0 || fileName.contains("?")) {
            fileName = bean.getDownloadId() + ".apk";
        }
        // The task is recorded before it starts, so a second start for the same URL is refused at
        // once.
        DownloadTask task = new DownloadTask(this, bean, new File(dir, fileName));
        mTasks.put(url, task);
        task.start();
    }

    /**
     * total is not used here; the bean gets its total from setBytes on the task thread.
     */
    void onTaskStart(final DownloadBean bean, long total) {
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                bean.setStatus(192);
                notifyListeners(2, bean);
            }
        });
    }

    void onTaskUpdate(final DownloadBean bean) {
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                notifyListeners(3, bean);
            }
        });
    }

    /**
     * @param file 下载成功的文件; null 表示失败, 状态记为暂停以便继续下载
     */
    void onTaskFinish(final DownloadBean bean, final File file) {
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                // The running-task entry is removed before listeners hear onStop, so a listener
                // can start the same URL again from inside the callback.
                mTasks.remove(bean.getDownloadurl());
                if (file != null) {
                    bean.setFilePath(file.getAbsolutePath());
                    bean.setStatus(200);
                } else {
                    // A failure is stored as 193 so the URL can be started again. The next task's
                    // FileOutputStream truncates the partial file, so the download restarts from
                    // zero.
                    bean.setStatus(193);
                }
                notifyListeners(4, bean);
            }
        });
    }

    /**
     * type: 0 onAdd, 1 onPending, 2 onStart, 3 onUpdate, 4 onStop
     */
    private void notifyListeners(int type, DownloadBean bean) {
        // Iterates over a copy so listeners can add or remove themselves during a callback. A
        // listener with a non-null URL that differs from the bean's is skipped.
        for (Listener listener : new ArrayList<Listener>(mListeners)) {
            String url = listener.getDownloadUrl();
            if (url != null && !url.equals(bean.getDownloadurl())) {
                continue;
            }
            switch (type) {
                case 0:
                    listener.onAdd(bean);
                    break;
                case 1:
                    listener.onPending(bean);
                    break;
                case 2:
                    listener.onStart(bean);
                    break;
                case 3:
                    listener.onUpdate(bean);
                    break;
                case 4:
                    listener.onStop(bean);
                    break;
            }
        }
    }

    private BroadcastReceiver mPackageReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Without a data URI there is no package name to match.
            if (intent.getData() == null) {
                return;
            }
            String packageName = intent.getData().getSchemeSpecificPart();
            boolean added = Intent.ACTION_PACKAGE_ADDED.equals(intent.getAction());
            // Each stored bean is matched against the package name. An unrelated package changes
            // no status but is still forwarded to every listener.
            for (DownloadBean bean : mDownloadBeans.values()) {
                if (packageName.equals(bean.getPackageName())) {
                    // 卸载后回到已下载(文件还在)
                    if (added) {
                        bean.setStatus(222);
                    } else if (bean.getStatus() == 222) {
                        // On removal, only beans marked installed change: they go to -1 when no
                        // file path was ever recorded.
                        bean.setStatus(bean.getFilePath() != null ? 200 : -1);
                    }
                }
            }
            for (Listener listener : new ArrayList<Listener>(mListeners)) {
                if (added) {
                    listener.onInstalled(packageName);
                } else {
                    listener.onUninstalled(packageName);
                }
            }
        }
    };
}
