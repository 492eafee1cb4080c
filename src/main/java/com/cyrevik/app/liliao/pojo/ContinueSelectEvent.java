/*
 * Carries a single int position in a public field set at construction.
 */
package com.cyrevik.app.liliao.pojo;

public class ContinueSelectEvent {
    public int position;
    public ContinueSelectEvent(int position)
    {
        this.position=position;
    }
}
