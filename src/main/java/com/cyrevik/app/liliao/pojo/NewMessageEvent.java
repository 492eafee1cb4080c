/*
 * Carries one boolean flag in a public field set at construction.
 */
package com.cyrevik.app.liliao.pojo;

public class NewMessageEvent {
    public boolean mredstatues;
    public NewMessageEvent(boolean redstatues)
    {
        mredstatues=redstatues;
    }
}
