/*
 * Shows a dialog whose whole content is an indeterminate progress spinner built in code from the
 * given context, with no layout resource.
 */
package com.sydarix.common;

import android.app.Dialog;
import android.content.Context;
import android.widget.ProgressBar;

public class DialogWait extends Dialog {

    public DialogWait(Context context) {
        super(context);
        initView(context);
    }

    private void initView(Context context) {
        ProgressBar progressBar = new ProgressBar(context);
        progressBar.setIndeterminate(true);
        setContentView(progressBar);
    }
}
