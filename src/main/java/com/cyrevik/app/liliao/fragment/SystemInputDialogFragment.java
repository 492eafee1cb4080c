/*
 * Dialog for entering an amount. newInstance puts the title in the arguments bundle and keeps the
 * listener in a field; onCreateDialog builds an AlertDialog around a decimal-number EditText. On
 * confirm, the trimmed text is checked with TextParse.verifyNumber: a match is passed to
 * onDialogPositiveClick as the trimmed string rather than a parsed number, and anything else shows
 * a toast instead. Cancel forwards to onDialogNegativeClick. When there is no listener, both
 * buttons just close the dialog.
 */
package com.cyrevik.app.liliao.fragment;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.text.InputType;
import android.widget.EditText;
import android.widget.Toast;

import com.cyrevik.app.liliao.utils.TextParse;

/**
 * 输入金额的对话框: 标题, 一个数字输入框, 确定/取消
 */
public class SystemInputDialogFragment extends DialogFragment {

    public interface NoticeDialogListener {
        void onDialogPositiveClick(String amount);

        void onDialogNegativeClick();
    }

    private NoticeDialogListener mListener;

    public static SystemInputDialogFragment newInstance(String title, NoticeDialogListener listener) {
        SystemInputDialogFragment fragment = new SystemInputDialogFragment();
        Bundle args = new Bundle();
        args.putString("title", title);
        fragment.setArguments(args);
        fragment.mListener = listener;
        return fragment;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        final EditText input = new EditText(getActivity());
        // The number class with the decimal flag brings up a numeric keyboard that accepts a
        // point. It does not cap decimal places; that check happens on confirm.
        input.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
        input.setHint("金额");
        return new AlertDialog.Builder(getActivity())
                .setTitle(getArguments().getString("title"))
                .setView(input)
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Trimming keeps stray spaces from failing the pattern. For example, "
                        // 12.5 " passes as "12.5", while "12.345", ".5" and "12." are rejected.
                        String amount = input.getText().toString().trim();
                        // 只把合法的金额交给调用方
                        if (!TextParse.verifyNumber(amount)) {
                            Toast.makeText(getActivity(), "请输入正确的金额", Toast.LENGTH_SHORT).show();
                            return;
                        }
                        if (mListener != null)
                            mListener.onDialogPositiveClick(amount);
                    }
                })
                .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // The listener is told about cancel only through this button.
                        if (mListener != null)
                            mListener.onDialogNegativeClick();
                    }
                })
                .create();
    }
}
