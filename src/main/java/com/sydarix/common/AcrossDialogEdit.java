/*
 * A dialog without a title bar that inflates dialog_edit_across and collects a name and an ID
 * value. The constructor binds every view, so the setters that return the dialog can be chained
 * before show(). The getters read whatever text the fields hold at that moment.
 */
package com.sydarix.common;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.sydarix.xiaomi.R;

public class AcrossDialogEdit extends Dialog {
    public RelativeLayout dialog_root;
    public TextView dialog_tv_title;
    public TextView dialog_tv_cancel;
    public TextView dialog_tv_commit;
    private TextView dialog_tv_id;
    private EditText dialog_tv_user_name;
    public View view_line;
    private boolean isLeft;
    private boolean isSingleButton;
    private WindowManager.LayoutParams layoutParams;

    public AcrossDialogEdit(Context context)
    {
        super(context);
        init(context);
    }
    public void init(Context context) {
        // requestWindowFeature must run before setContentView, because Android rejects feature
        // requests once content has been added.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_edit_across);
        // findViewById works only after setContentView. An id missing from the layout leaves its
        // field null, and the setter that uses it will then throw.
        dialog_root = findViewById(R.id.dialog_root);
        dialog_tv_title = findViewById(R.id.dialog_tv_title);
        dialog_tv_user_name = findViewById(R.id.dialog_tv_user_name);
        dialog_tv_id = findViewById(R.id.dialog_tv_id);
        dialog_tv_cancel = findViewById(R.id.dialog_tv_cancel);
        dialog_tv_commit = findViewById(R.id.dialog_tv_commit);
        view_line = findViewById(R.id.view_line);
    }


    /**
     * 设置可否被取消
     */
    public AcrossDialogEdit setCanceledEnable(boolean flag) {
        setCancelable(flag);
        return this;
    }
    /**
     * 设置提示文字
     */
    public AcrossDialogEdit setTipText(String msg)
    {
        if (TextUtils.isEmpty(msg)) {
            // A null or empty message falls back to the default title.
            dialog_tv_title.setText("实名认证");
        }
        else {
            dialog_tv_title.setText(msg);
        }
        return this;
    }
    /**
     * 取消按钮
     */
    public AcrossDialogEdit setCancel(String str, View.OnClickListener listener)
    {
        dialog_tv_cancel.setText(TextUtils.isEmpty(str) ? "取消" : str);
        //默认点击不做处理
        if (null == listener) {
            // A null listener installs a no-op, so the cancel button then does nothing and does
            // not even close the dialog.
            dialog_tv_cancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                }
            });
        }
        else
        { //按钮事件操作
            dialog_tv_cancel.setOnClickListener(listener);
        }
        return this;
    }
    /**
     * 确定按钮
     */
    public AcrossDialogEdit setOk(String str, View.OnClickListener listener)
    {
        dialog_tv_commit.setText(TextUtils.isEmpty(str) ? "确定" : str);
        //默认关闭弹窗
        if (null == listener) {
            // A null listener makes confirm dismiss the dialog. A supplied listener replaces that,
            // so it must call dismiss() itself if the dialog should close.
            dialog_tv_commit.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dismiss();
                }
            });
        }
        else {
            dialog_tv_commit.setOnClickListener(listener);
        }
        return this;
    }
    /**
     * 获取用户名
     */
    public String getDialogUserName()
    {
        // Returns the current text of the editable name field, or an empty string if nothing has
        // been typed.
        return dialog_tv_user_name.getText().toString();
    }
    /**
     * 设置用户名
     */
    public void setDialogUserName(String str)
    {
        dialog_tv_user_name.setText(str);
    }
    /**
     * 设置身份证
     */
    public void setDialogUserId(String str)
    {
        dialog_tv_id.setText(str);
    }
    /**
     * 获取身份证
     */
    public String getDialogUserId() {
        // Reads the ID from a TextView, so its value comes only from setDialogUserId and not from
        // user typing.
        return dialog_tv_id.getText().toString();
    }
}
