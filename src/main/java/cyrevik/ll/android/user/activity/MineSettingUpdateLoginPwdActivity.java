/*
 * Runs the login-password change screen. The only click it handles is the submit button, which
 * onClick sends to commitUpdatePwd by view id. That method reads both text fields, trims them and
 * checks them in a fixed order: the first field is not empty, the second is not empty, and the two
 * match. Each failing check shows its own short toast and stops, and input that passes all three
 * gets a confirming toast.
 */
package cyrevik.ll.android.user.activity;

import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import butterknife.InjectView;

import cyrevik.ll.android.user.R;
import cyrevik.ll.android.user.base.LiLiaoUserBaseActivity;

public class MineSettingUpdateLoginPwdActivity extends LiLiaoUserBaseActivity {

    /**
     * These fields are package-private because the view injector in this package assigns them
     * directly.
     */
    @InjectView(R.id.user_login_pwd_et)EditText user_login_pwd_et;//用户密码
    @InjectView(R.id.user_login_pwd_again_et)EditText user_login_pwd_again_et;//用户再次输入的密码
    @InjectView(R.id.commit_button)Button commit_button;//提交按钮

    @Override
    protected int tellMeLayout() {
        return R.layout.activity_mine_setting_update_login_pwd;
    }

    @Override
    protected void initViews() {
        getToolBar().setTitle("我的设置");
        // Only the submit button is given a listener, so it is the one id onClick has to handle.
        commit_button.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);

        switch (v.getId()){
            case R.id.commit_button:
                commitUpdatePwd();
                break;
            default:

                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    private void commitUpdatePwd(){//提交修改
        // Both values are trimmed before checking, so "abc " and "abc" count as equal and a field
        // of spaces counts as empty.
        String userLoginPwd = user_login_pwd_et.getText().toString().trim();
        String userLoginPwdAgain = user_login_pwd_again_et.getText().toString().trim();

        // The checks stop at the first failure, so only one message appears, and a mismatch is
        // reported only when both fields are filled.
        if (TextUtils.isEmpty(userLoginPwd)){
            Toast.makeText(this,"用户密码不能为空",Toast.LENGTH_SHORT).show();
            return;
        }else if (TextUtils.isEmpty(userLoginPwdAgain)){
            Toast.makeText(this,"用户确认密码不能为空",Toast.LENGTH_SHORT).show();
            return;
        }else if (!userLoginPwd.equals(userLoginPwdAgain)){
            Toast.makeText(this,"密码与确认密码不一致",Toast.LENGTH_SHORT).show();
            return;
        }else {//提交
            Toast.makeText(this,"提交修改",Toast.LENGTH_SHORT).show();
        }
    }
}
