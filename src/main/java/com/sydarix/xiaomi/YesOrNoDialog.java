/*
 * An AlertDialog with a fixed title, message and two buttons; each button hands this dialog to the
 * matching OnAction method.
 */
package com.sydarix.xiaomi;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;

/**
 * Exit prompt with a confirm and a cancel button; both go to OnAction.
 */
public class YesOrNoDialog extends AlertDialog {

    /**
     * Only button clicks call these; a back press or an outside touch on a cancelable dialog calls
     * neither.
     */
    public interface OnAction {
        void onCancleClicked(YesOrNoDialog dialog);

        void onConfirmClicked(YesOrNoDialog dialog);
    }

    /**
     * action is used only inside the click listeners, so a null action fails at the first click,
     * not here.
     */
    public YesOrNoDialog(Context context, boolean cancelable, final OnAction action) {
        super(context);
        setCancelable(cancelable);
        setTitle("提示");
        setMessage("确定要退出吗?");
        setButton(BUTTON_POSITIVE, "确定", new OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                action.onConfirmClicked(YesOrNoDialog.this);
            }
        });
        setButton(BUTTON_NEGATIVE, "取消", new OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                action.onCancleClicked(YesOrNoDialog.this);
            }
        });
    }
}
