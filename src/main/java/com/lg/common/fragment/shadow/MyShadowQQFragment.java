/*
 * Shows one contact account of the bound assistant and a button to reach it. initViews reads the
 * account through getAccount; label, button text and click action come from getAccountLabel,
 * getContactText and contact, which subclasses override to show a different account in the same
 * layout. With no assistant or an empty account the text reads as not provided and the button is
 * hidden.
 */
package com.lg.common.fragment.shadow;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.ClipboardManager;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.lg.common.adapter.ExpandableListAdapter;
import com.lg.common.bean.ShadowAssistant;
import com.lg.common.libary.util.ResUtils;

/**
 * 我的影子->主页->影子QQ: 显示影子的QQ号, 装了QQ时打开聊天, 否则复制号码
 */
public class MyShadowQQFragment extends ShadowBaseFragment {

    /**
     * Protected so subclasses can reach the same views.
     */
    protected TextView mTvAccount;
    protected Button mBtnContact;

    @Override
    protected int getContainerView() {
        return ResUtils.getLayoutResIDByName(getApplicationContext(), "lg_common_fragment_myshadow_contact");
    }

    @Override
    protected void initViews(View rootView) {
        super.initViews(rootView);
        mTvAccount = (TextView) rootView.findViewById(ResUtils.getIdResIDByName(getApplicationContext(), "lgc_tvAccount"));
        mBtnContact = (Button) rootView.findViewById(ResUtils.getIdResIDByName(getApplicationContext(), "lgc_btnContact"));
        ShadowAssistant shadowAssistant = getBindShadowAssistant();
        // A missing assistant and a null or empty account end in the same not-provided state
        // below.
        final String account = shadowAssistant == null ? null : getAccount(shadowAssistant);
        if (account == null || account.length() == 0) {
            mTvAccount.setText("影子暂未提供");
            mBtnContact.setVisibility(View.GONE);
            return;
        }
        mTvAccount.setText(getAccountLabel() + account);
        mBtnContact.setText(getContactText());
        // account is final so the listener uses the value that was displayed.
        mBtnContact.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                contact(account);
            }
        });
    }

    protected String getAccount(ShadowAssistant shadowAssistant) {
        return shadowAssistant.getShadowQQ();
    }

    protected String getAccountLabel() {
        return "QQ: ";
    }

    protected String getContactText() {
        // The button text and the click action check the installed package separately, so
        // installing or removing it in between changes only the action.
        return ExpandableListAdapter.isApkInstalled(getActivity(), "com.tencent.mobileqq") ? "QQ聊天" : "复制QQ号";
    }

    protected void contact(String account) {
        if (ExpandableListAdapter.isApkInstalled(getActivity(), "com.tencent.mobileqq")) {
            // The account goes unencoded into the uin parameter of the chat URI opened by the
            // installed app.
            String url = "mqqwpa://im/chat?chat_type=wpa&uin=" + account;
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
        } else {
            copy(account);
        }
    }

    protected void copy(String account) {
        // Uses the older android.text.ClipboardManager, whose setText stores plain text.
        ClipboardManager clip = (ClipboardManager) getActivity().getSystemService(Context.CLIPBOARD_SERVICE);
        clip.setText(account);
        showToast("复制成功");
    }

    @Override
    public String getHeaderTitle() {
        return "影子QQ";
    }
}
