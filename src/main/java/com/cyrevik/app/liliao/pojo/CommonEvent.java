/*
 * Wraps one Bundle in a public field, stored as passed in.
 */
package com.cyrevik.app.liliao.pojo;

import android.os.Bundle;

public class CommonEvent {
    public Bundle mbundle;
    public CommonEvent(Bundle bundle)
    {
        mbundle=bundle;
    }
}
