/*
 * Centered dialog fragment on BaseDralogFragment that shows dialog_business and passes a press of
 * its iknow view to an outside listener.
 */
package com.obtarel.doorservice.view.activity.dialog;

import android.os.Bundle;
import android.view.Gravity;
import android.view.View;

import com.obtarel.doorservice.R;
import com.obtarel.doorservice.util.image.BaseDralogFragment;

public class BusinessDialog extends BaseDralogFragment {
    private BusinessDialog.OnBusinessDialogListener onBusinessDialogListener;


    /**
     * Set this before the dialog can be pressed; with no listener the press does nothing.
     */
    public void setOnBusinessDialogListener(BusinessDialog.OnBusinessDialogListener onBusinessDialogListener) {
        this.onBusinessDialogListener = onBusinessDialogListener;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_business;
    }

    @Override
    protected int setGravity() {
        return Gravity.CENTER;
    }

    @Override
    protected void main(Bundle savedInstanceState) {
        // The handler does not dismiss the dialog, so closing it after iknow is left to the
        // listener.
        mRootView.findViewById(R.id.iknow).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (onBusinessDialogListener != null) {
                    onBusinessDialogListener.click();
                }
            }
        });
    }

    @Override
    protected boolean canCancel() {
        return false;
    }

    /**
     * Implemented by the host to react to a press of iknow.
     */
    public interface OnBusinessDialogListener {
        void click();
    }
}
