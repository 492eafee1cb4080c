/*
 * Default instance that forwards register, unregister and post to the ManagedEventBus singleton,
 * so both classes act on the same greenrobot default bus.
 */
package com.lg.common.libary.event;

/**
 * greenrobot EventBus的默认总线(与ManagedEventBus是同一个)
 */
public class EventBus {

    private static EventBus instance = new EventBus();

    public static EventBus getDefault() {
        return instance;
    }

    public void register(Object subscriber) {
        ManagedEventBus.getInstance().register(subscriber);
    }

    public void unregister(Object subscriber) {
        ManagedEventBus.getInstance().unregister(subscriber);
    }

    public void post(Object event) {
        ManagedEventBus.getInstance().post(event);
    }
}
