package com.lg.common.activity;

import com.lg.common.libary.base.LGFrameFragmentActivity;

/**
 * 旧名: 全屏显示一个Fragment的Activity, 即LGFrameFragmentActivity
 */
public class CommonFragmentActivity extends LGFrameFragmentActivity {
}
