// Stand-in for the Umeng social SDK: the shared item a post is about.
package com.umeng.socialize.bean;

public class SocializeEntity {
    public final String mDescriptor;
    public final RequestType requestType;

    public SocializeEntity(String descriptor, RequestType requestType) {
        this.mDescriptor = descriptor;
        this.requestType = requestType;
    }
}
