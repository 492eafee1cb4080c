/*
 * Lets the user type feedback of at most 100 characters and send it to the server. A text watcher
 * trims input past 100 characters and keeps a "count/100" label in step with the text. The commit
 * button calls commitSuggest, which rejects empty text with a toast and otherwise calls
 * DataDriver.saveSuggest with the current user's customer id. On success the screen shows a toast
 * and finishes; on failure it shows the returned message and stays open.
 */
package cyrevik.ll.android.user.activity;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.InjectView;

import com.cyrevik.app.liliao.http.callback.HasFailureCallback;
import com.cyrevik.serverapi.data.DataDriver;
import com.lg.common.manager.UserManager;

import cyrevik.ll.android.user.R;
import cyrevik.ll.android.user.base.LiLiaoUserBaseActivity;

public class MineWantToSuggestActivity extends LiLiaoUserBaseActivity {
	
	@InjectView(R.id.suggest_tv)
	EditText suggest_tv;
	
	@InjectView(R.id.commit_button)
	Button commit_button;
	@InjectView(R.id.shengyu_zi)
	TextView shengyu_zi;

	
	@Override
	protected int tellMeLayout() {
		return R.layout.activity_mine_want_to_suggest;
	}

	@Override
	protected void initViews() {
		 getToolBar().setTitle("意见反馈");
		 commit_button.setOnClickListener(this);
		 suggest_tv.addTextChangedListener(new TextWatcher() {

            // Set in beforeTextChanged and read in afterTextChanged to test whether the text went
            // past the limit.
            private CharSequence temp;
            private int selectionStart;
            private int selectionEnd;
            private boolean isEdit =true;

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count,
                                          int after) {
                temp = s;
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                selectionStart = suggest_tv.getSelectionStart();
                selectionEnd = suggest_tv.getSelectionEnd();
                // Over the limit, the character just before the cursor is removed, e.g. typing a
                // 101st character at the end deletes it again. setText calls this watcher once
                // more, and at 100 characters that nested call only updates the counter.
                if(temp.length()>100){
                    s.delete(selectionStart - 1, selectionEnd);
                    int tempSelection = selectionStart;
                    suggest_tv.setText(s);
                    suggest_tv.setSelection(tempSelection);
                }
                int lenght = s.length();
                // E.g. 42 characters show "42/100".
                shengyu_zi.setText(lenght+"/100");
            }
        });
	}
	
	@Override
	public void onClick(View v) {
		// The base class gets the click first; this class only acts on the commit button.
		super.onClick(v);
		switch (v.getId()) {
			
		case R.id.commit_button:
			commitSuggest();
			break;

		default:
			break;
		}
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
	}
	
	private void commitSuggest(){
		 String suggest = suggest_tv.getText().toString();
		 // Empty text is refused locally, so no request is sent.
		 if(TextUtils.isEmpty(suggest)){
			 Toast.makeText(this, "反馈信息不能为空", Toast.LENGTH_SHORT).show();
		 }else{
			 // The request carries "0", the logged-in user's customer id and the raw text.
			 DataDriver.saveSuggest("0", UserManager.getInstance().getUserInfo().getCustomerId(),suggest, new HasFailureCallback() {
					
					@Override
					public void onFinish() {
						Toast.makeText(MineWantToSuggestActivity.this, "提交成功", Toast.LENGTH_SHORT).show();
						finish();
					}
					
					@Override
					public void onFailured(String errorMsg) {
						showToast(errorMsg);
					}
				});
		 }
	}

}
