/*
 * Binds PayPWDialog's cancel and setting buttons and routes clicks on both to its onClick. In
 * unbind it detaches those listeners and clears every reference. The views are kept in cancelView
 * and settingView so unbind can still reach them after the target fields are nulled.
 */
package com.obtarel.doorservice.view.activity.dialog;

import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obtarel.doorservice.R;

public class PayPWDialog_ViewBinding implements Unbinder {
    private PayPWDialog target;

    private View cancelView;
    private View settingView;

    public PayPWDialog_ViewBinding(PayPWDialog target) {
        this(target, target.getWindow().getDecorView());
    }

    public PayPWDialog_ViewBinding(final PayPWDialog target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws, naming the quoted field and method, if the id is absent from
        // the layout.
        view = Utils.findRequiredView(source, R.id.cancel, "field 'cancel' and method 'onClick'");
        target.cancel = Utils.castView(view, R.id.cancel, "field 'cancel'", Button.class);
        cancelView = view;
        // DebouncingOnClickListener ignores repeat clicks that arrive in quick succession, so a
        // double tap reaches onClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.setting, "field 'setting' and method 'onClick'");
        target.setting = Utils.castView(view, R.id.setting, "field 'setting'", Button.class);
        settingView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
    }

    @Override
    public void unbind() {
        PayPWDialog target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.cancel = null;
        target.setting = null;

        // Removing the listeners drops their references to the target.
        cancelView.setOnClickListener(null);
        cancelView = null;
        settingView.setOnClickListener(null);
        settingView = null;
    }
}
