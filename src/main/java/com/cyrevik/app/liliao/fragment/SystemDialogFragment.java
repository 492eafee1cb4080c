/*
 * Confirmation dialog. newInstance puts the message in the arguments bundle and keeps the listener
 * in a field; onCreateDialog builds an AlertDialog whose two buttons forward to that listener. The
 * listener field is set only by newInstance, and when it is null both buttons just close the
 * dialog.
 */
package com.cyrevik.app.liliao.fragment;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;

/**
 * 确认对话框: 一条提示, 确定/取消
 */
public class SystemDialogFragment extends DialogFragment {

    public interface NoticeDialogListener {
        void onDialogPositiveClick();

        void onDialogNegativeClick();
    }

    private NoticeDialogListener mListener;

    public static SystemDialogFragment newInstance(String message, NoticeDialogListener listener) {
        SystemDialogFragment fragment = new SystemDialogFragment();
        Bundle args = new Bundle();
        args.putString("message", message);
        fragment.setArguments(args);
        fragment.mListener = listener;
        return fragment;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // getArguments() is non-null only for instances made through newInstance, so create this
        // fragment through that method.
        return new AlertDialog.Builder(getActivity())
                .setMessage(getArguments().getString("message"))
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // The AlertDialog closes itself after this click handler returns, so the
                        // listener does not need to dismiss it.
                        if (mListener != null)
                            mListener.onDialogPositiveClick();
                    }
                })
                .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        if (mListener != null)
                            mListener.onDialogNegativeClick();
                    }
                })
                .create();
    }
}
