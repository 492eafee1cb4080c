/*
 * Runs the pay-password change screen. It has three clickable views, the bind-phone row, the
 * get-code button and the submit button, and onClick sends each to its own method by view id.
 * Submitting reads the pay password, its repeat and the verification code, trims all three and
 * checks them in order: password present, repeat present, the two equal, code present. The first
 * failing check shows its toast and returns. The title, phone label and layout come from the
 * injected fields and from tellMeLayout.
 */
package cyrevik.ll.android.user.activity;

import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.InjectView;

import cyrevik.ll.android.user.R;
import cyrevik.ll.android.user.base.LiLiaoUserBaseActivity;

public class MineSettingUpdatePayPwdActivity extends LiLiaoUserBaseActivity {

    /**
     * These fields are package-private because the view injector in this package assigns them
     * directly.
     */
    @InjectView(R.id.label_title)TextView label_title;//标题
    @InjectView(R.id.bind_phone_rela)RelativeLayout bind_phone_rela;//绑定手机
    @InjectView(R.id.show_bind_phone_tv)TextView show_bind_phone_tv;
    @InjectView(R.id.user_pay_pwd_et)EditText user_pay_pwd_et;//支付密码
    @InjectView(R.id.user_pay_pwd_again_et)EditText user_pay_pwd_again_et;//再次支付密码
    @InjectView(R.id.user_verification_code_et)EditText user_verification_code_et;//验证码输入
    @InjectView(R.id.get_verification_code_button)Button get_verification_code_button;//获取验证码
    @InjectView(R.id.commit_button)Button commit_button;//提交按钮
    @Override
    protected int tellMeLayout() {
        return R.layout.activity_mine_setting_update_pay_pwd;
    }

    @Override
    protected void initViews() {
        getToolBar().setTitle("我的设置");
        // All three views share this activity as their listener, so onClick must keep one case per
        // id.
        bind_phone_rela.setOnClickListener(this);
        get_verification_code_button.setOnClickListener(this);
        commit_button.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // super.onClick runs before the id switch, so the base class still sees every click. Ids
        // not listed fall to default and are ignored.
        super.onClick(v);
        switch (v.getId()){
            case R.id.commit_button://提交
                commitRequest();
                break;
            case R.id.bind_phone_rela://绑定手机
                bindPhoneNumber();
                break;
            case R.id.get_verification_code_button://获取验证码
                getVerificationCodeRequest();
                break;
            default:
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    private void bindPhoneNumber(){//绑定手机号

    }
    private void getVerificationCodeRequest(){//获取验证码

    }
    private void commitRequest(){//提交
        // The inputs are trimmed, so a value with trailing spaces such as "123456 " matches
        // "123456", and a field holding only spaces counts as empty.
        String userPayPwd = user_pay_pwd_et.getText().toString().trim();
        String userPayPwdAgain = user_pay_pwd_again_et.getText().toString().trim();
        String verificationCode = user_verification_code_et.getText().toString().trim();
        if (TextUtils.isEmpty(userPayPwd)){
            Toast.makeText(this,"支付密码不能为空",Toast.LENGTH_SHORT).show();
            return;
        }else if (TextUtils.isEmpty(userPayPwdAgain)){
            Toast.makeText(this,"再次确认支付密码不能为空",Toast.LENGTH_SHORT).show();
            return;
        }else if (!userPayPwd.equals(userPayPwdAgain)){
            Toast.makeText(this,"两次输入的密码不一致",Toast.LENGTH_SHORT).show();
            return;
        }else if (TextUtils.isEmpty(verificationCode)){
            Toast.makeText(this,"验证码不能为空",Toast.LENGTH_SHORT).show();
            return;
        }
    }
}
