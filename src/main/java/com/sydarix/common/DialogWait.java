package com.sydarix.common;

import android.app.Dialog;
import android.content.Context;

public class DialogWait extends Dialog {

    public DialogWait(Context context) {
        super(context);
        initView(context);
    }

    private void initView(Context context) {
    }
}
