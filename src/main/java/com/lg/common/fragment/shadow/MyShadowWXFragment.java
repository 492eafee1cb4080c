/*
 * Same page as the parent but for the other account field; contact always copies, with no
 * installed-app check.
 */
package com.lg.common.fragment.shadow;

import com.lg.common.bean.ShadowAssistant;

/**
 * 我的影子->主页->影子微信: 显示影子的微信号, 可复制后在微信里添加
 */
public class MyShadowWXFragment extends MyShadowQQFragment {

    @Override
    protected String getAccount(ShadowAssistant shadowAssistant) {
        return shadowAssistant.getShadowWeixin();
    }

    @Override
    protected String getAccountLabel() {
        return "微信: ";
    }

    @Override
    protected String getContactText() {
        return "复制微信号";
    }

    @Override
    protected void contact(String account) {
        copy(account);
    }

    @Override
    public String getHeaderTitle() {
        return "影子微信";
    }
}
