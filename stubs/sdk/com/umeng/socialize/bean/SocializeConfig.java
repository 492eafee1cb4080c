// Stand-in for the Umeng social SDK: the platforms of the share panel and the SSO handlers.
package com.umeng.socialize.bean;

import com.umeng.socialize.sso.UMSsoHandler;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SocializeConfig {
    private static final SocializeConfig INSTANCE = new SocializeConfig();
    private final List<SHARE_MEDIA> platforms = new ArrayList<>();
    private final Map<Integer, UMSsoHandler> ssoHandlers = new HashMap<>();

    /** The one config the handlers add themselves to. */
    public static SocializeConfig getSocializeConfig() {
        return INSTANCE;
    }

    public void setPlatforms(SHARE_MEDIA... medias) {
        platforms.clear();
        platforms.addAll(Arrays.asList(medias));
    }

    public void removePlatform(SHARE_MEDIA... medias) {
        platforms.removeAll(Arrays.asList(medias));
    }

    public List<SHARE_MEDIA> getPlatforms() {
        return platforms;
    }

    public void setSsoHandler(UMSsoHandler handler) {
        ssoHandlers.put(handler.getRequestCode(), handler);
    }

    public UMSsoHandler getSsoHandler(int requestCode) {
        return ssoHandlers.get(requestCode);
    }
}
