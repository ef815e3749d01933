/*
 * Connects the password-reset activity's fields to views in its layout and routes taps on five
 * views to its onViewClicked method: back, code request, the two visibility icons and the confirm
 * button. Construction must happen after the activity's content view exists, because every lookup
 * is required and throws when an id is missing. Each clickable view is also kept here. unbind
 * clears the ten activity fields, then removes the five listeners, and it may run only once.
 */
package com.obtarel.doorservice.view.activity.login;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obtarel.doorservice.R;

public class WangJiMiMaActivity_ViewBinding implements Unbinder {
    /**
     * Set until unbind, and null marks the bindings as cleared.
     */
    private WangJiMiMaActivity target;

    /**
     * One field per clickable view, so unbind can still reach each view after the matching
     * activity field is nulled.
     */
    private View view7f0901fc;
    private View view7f090575;
    private View view7f090207;
    private View view7f090208;
    private View view7f09009c;

    public WangJiMiMaActivity_ViewBinding(WangJiMiMaActivity target) {
        // Uses the whole window's view tree as the search root.
        this(target, target.getWindow().getDecorView());
    }

    public WangJiMiMaActivity_ViewBinding(final WangJiMiMaActivity target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.img_back, "field 'imgBack' and method 'onViewClicked'");
        target.imgBack = Utils.castView(view, R.id.img_back, "field 'imgBack'", ImageView.class);
        view7f0901fc = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.edShuruShoujihao = Utils.findRequiredViewAsType(source, R.id.ed_shuru_shoujihao, "field 'edShuruShoujihao'", EditText.class);
        target.edShuruYanzhengma = Utils.findRequiredViewAsType(source, R.id.ed_shuru_yanzhengma, "field 'edShuruYanzhengma'", EditText.class);
        // The code-request text view is bound both as a field, which the activity's countdown
        // rewrites, and as a click target.
        view = Utils.findRequiredView(source, R.id.tv_huoqu_yanzhengma, "field 'tvHuoquYanzhengma' and method 'onViewClicked'");
        target.tvHuoquYanzhengma = Utils.castView(view, R.id.tv_huoqu_yanzhengma, "field 'tvHuoquYanzhengma'", TextView.class);
        view7f090575 = view;
        // As with the other clickable views, the activity's handler switches on the view id. The
        // debouncing listener ignores taps that arrive before the previous one has been
        // re-enabled.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.edShuruXinmima = Utils.findRequiredViewAsType(source, R.id.ed_shuru_xinmima, "field 'edShuruXinmima'", EditText.class);
        view = Utils.findRequiredView(source, R.id.img_xian_yin, "field 'imgXianYin' and method 'onViewClicked'");
        target.imgXianYin = Utils.castView(view, R.id.img_xian_yin, "field 'imgXianYin'", ImageView.class);
        view7f090207 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.edQuerenXinmima = Utils.findRequiredViewAsType(source, R.id.ed_queren_xinmima, "field 'edQuerenXinmima'", EditText.class);
        view = Utils.findRequiredView(source, R.id.img_xian_yin2, "field 'imgXianYin2' and method 'onViewClicked'");
        target.imgXianYin2 = Utils.castView(view, R.id.img_xian_yin2, "field 'imgXianYin2'", ImageView.class);
        view7f090208 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_queding, "field 'btnQueding' and method 'onViewClicked'");
        target.btnQueding = Utils.castView(view, R.id.btn_queding, "field 'btnQueding'", Button.class);
        view7f09009c = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        WangJiMiMaActivity target = this.target;
        // A repeated unbind fails here before it touches any field or listener.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.imgBack = null;
        target.tvTitle = null;
        target.edShuruShoujihao = null;
        target.edShuruYanzhengma = null;
        target.tvHuoquYanzhengma = null;
        target.edShuruXinmima = null;
        target.imgXianYin = null;
        target.edQuerenXinmima = null;
        target.imgXianYin2 = null;
        target.btnQueding = null;

        // Removing each listener releases the anonymous class that captured the activity.
        view7f0901fc.setOnClickListener(null);
        view7f0901fc = null;
        view7f090575.setOnClickListener(null);
        view7f090575 = null;
        view7f090207.setOnClickListener(null);
        view7f090207 = null;
        view7f090208.setOnClickListener(null);
        view7f090208 = null;
        view7f09009c.setOnClickListener(null);
        view7f09009c = null;
    }
}
