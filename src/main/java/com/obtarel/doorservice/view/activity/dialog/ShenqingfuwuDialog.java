package com.obtarel.doorservice.view.activity.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;

/**
 * Adds nothing to Dialog: each constructor passes its arguments straight through. The third one is
 * protected, so only subclasses and this package can call it.
 */
public class ShenqingfuwuDialog extends Dialog  {

    /**
     * Creates a dialog window that uses the default dialog theme.
     *
     * @param context the context in which the dialog should run
     */
    public ShenqingfuwuDialog(Context context) {
        super(context);
    }

    /**
     * Creates a dialog window that uses a custom dialog style.
     *
     * @param context    the context in which the dialog should run
     * @param themeResId a style resource describing the theme to use for the
     *                   window, or {@code 0} to use the default dialog theme
     */
    public ShenqingfuwuDialog(Context context, int themeResId) {
        super(context, themeResId);
    }

    /**
     * Creates a dialog that uses the default dialog theme.
     *
     * @param context             the context in which the dialog should run
     * @param cancelable          whether the dialog should be canceled when it loses focus
     *                            or when the user presses the BACK key
     * @param cancelListener      callback for when the dialog is canceled, if cancelable
     *                            is true
     */
    protected ShenqingfuwuDialog(Context context, boolean cancelable, DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
    }
}
