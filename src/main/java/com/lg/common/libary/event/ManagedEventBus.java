/*
 * Singleton wrapper around greenrobot's default bus. It checks isRegistered before register and
 * unregister, so registering twice or unregistering an unknown object does nothing. Posting goes
 * straight to the bus.
 */
package com.lg.common.libary.event;

/**
 * 通用的事件总线, 与EventBus.getDefault()共用同一个总线
 * 订阅方法用 onEventMainThread(事件类型)
 */
public class ManagedEventBus {

    private static ManagedEventBus instance = new ManagedEventBus();

    private final de.greenrobot.event.EventBus mBus = de.greenrobot.event.EventBus.getDefault();

    public static ManagedEventBus getInstance() {
        return instance;
    }

    /** 重复注册同一个对象时忽略 */
    public void register(Object subscriber) {
        if (!mBus.isRegistered(subscriber))
            mBus.register(subscriber);
    }

    public void unregister(Object subscriber) {
        if (mBus.isRegistered(subscriber))
            mBus.unregister(subscriber);
    }

    public void post(Object event) {
        mBus.post(event);
    }
}
