// Stand-in for the Umeng social SDK: anything attached to a share.
package com.umeng.socialize.media;

public interface UMediaObject {
}
