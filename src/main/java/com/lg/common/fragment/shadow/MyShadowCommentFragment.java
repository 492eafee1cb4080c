/*
 * Page whose layout holds the comment list; this class only supplies the layout and the title over
 * ShadowBaseFragment.
 */
package com.lg.common.fragment.shadow;

import com.lg.common.libary.util.ResUtils;

/**
 * 我的影子评论: 布局里承载MyShadowCommentDataFragment
 */
public class MyShadowCommentFragment extends ShadowBaseFragment {

    @Override
    protected int getContainerView() {
        return ResUtils.getLayoutResIDByName(getApplicationContext(), "lg_common_fragment_myshadow_comment");
    }

    @Override
    public String getHeaderTitle() {
        return "影子评论";
    }
}
