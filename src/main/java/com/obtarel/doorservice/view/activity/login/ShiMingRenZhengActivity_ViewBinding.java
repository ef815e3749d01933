/*
 * Looks up the activity's views in a layout tree, stores each in the matching field of the
 * activity, and sends taps on six of them to the activity's single onViewClicked handler. The
 * one-argument constructor searches from the window's decor view, so the activity's content must
 * already be set, and the two-argument constructor does the lookups and casts. Clickable views are
 * also kept in this object so unbind can detach their listeners after the activity's fields are
 * cleared. unbind works once, and a second call throws IllegalStateException.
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

public class ShiMingRenZhengActivity_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until unbind, which treats null here as the sign that the
     * bindings were already cleared.
     */
    private ShiMingRenZhengActivity target;

    /**
     * Each of these holds one clickable view, so unbind can remove its listener without using the
     * activity's field, which unbind nulls first.
     */
    private View view7f0901fc;
    private View view7f0905da;
    private View view7f09020b;
    private View view7f0901fe;
    private View view7f090206;
    private View view7f09009d;

    public ShiMingRenZhengActivity_ViewBinding(ShiMingRenZhengActivity target) {
        // The decor view is the root of the whole window, so every id below is searched across the
        // full view hierarchy.
        this(target, target.getWindow().getDecorView());
    }

    public ShiMingRenZhengActivity_ViewBinding(final ShiMingRenZhengActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws if the id is absent from the tree. The description string names
        // the field and method, so the error message points at the binding that failed.
        view = Utils.findRequiredView(source, R.id.img_back, "field 'imgBack' and method 'onViewClicked'");
        target.imgBack = Utils.castView(view, R.id.img_back, "field 'imgBack'", ImageView.class);
        view7f0901fc = view;
        // Every clickable view shares this handler, so the activity tells them apart by view id.
        // The debouncing listener drops taps that arrive before the previous tap's re-enable step
        // has run on the main thread.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // Views with no click handler only need a typed lookup. A view of the wrong class fails
        // the cast here, not later in the activity.
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.edShuruXingming = Utils.findRequiredViewAsType(source, R.id.ed_shuru_xingming, "field 'edShuruXingming'", EditText.class);
        target.edShuruZhengjianhao = Utils.findRequiredViewAsType(source, R.id.ed_shuru_zhengjianhao, "field 'edShuruZhengjianhao'", EditText.class);
        target.edShuruLianxifangshi = Utils.findRequiredViewAsType(source, R.id.ed_shuru_lianxifangshi, "field 'edShuruLianxifangshi'", EditText.class);
        view = Utils.findRequiredView(source, R.id.tv_xuanzedizhi, "field 'tvXuanzedizhi' and method 'onViewClicked'");
        target.tvXuanzedizhi = Utils.castView(view, R.id.tv_xuanzedizhi, "field 'tvXuanzedizhi'", TextView.class);
        view7f0905da = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.edShuruXiangxidizhi = Utils.findRequiredViewAsType(source, R.id.ed_shuru_xiangxidizhi, "field 'edShuruXiangxidizhi'", EditText.class);
        view = Utils.findRequiredView(source, R.id.img_zhengmian, "field 'imgZhengmian' and method 'onViewClicked'");
        target.imgZhengmian = Utils.castView(view, R.id.img_zhengmian, "field 'imgZhengmian'", ImageView.class);
        view7f09020b = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.img_fanmian, "field 'imgFanmian' and method 'onViewClicked'");
        target.imgFanmian = Utils.castView(view, R.id.img_fanmian, "field 'imgFanmian'", ImageView.class);
        view7f0901fe = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.img_shouchizhao, "field 'imgShouchizhao' and method 'onViewClicked'");
        target.imgShouchizhao = Utils.castView(view, R.id.img_shouchizhao, "field 'imgShouchizhao'", ImageView.class);
        view7f090206 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_queren, "field 'btnQueren' and method 'onViewClicked'");
        target.btnQueren = Utils.castView(view, R.id.btn_queren, "field 'btnQueren'", Button.class);
        view7f09009d = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        ShiMingRenZhengActivity target = this.target;
        // Guards against a second unbind, since target is cleared on the next line.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.imgBack = null;
        target.tvTitle = null;
        target.edShuruXingming = null;
        target.edShuruZhengjianhao = null;
        target.edShuruLianxifangshi = null;
        target.tvXuanzedizhi = null;
        target.edShuruXiangxidizhi = null;
        target.imgZhengmian = null;
        target.imgFanmian = null;
        target.imgShouchizhao = null;
        target.btnQueren = null;

        // Clearing each listener releases an anonymous class that captured the activity, so the
        // view tree no longer reaches it through them.
        view7f0901fc.setOnClickListener(null);
        view7f0901fc = null;
        view7f0905da.setOnClickListener(null);
        view7f0905da = null;
        view7f09020b.setOnClickListener(null);
        view7f09020b = null;
        view7f0901fe.setOnClickListener(null);
        view7f0901fe = null;
        view7f090206.setOnClickListener(null);
        view7f090206 = null;
        view7f09009d.setOnClickListener(null);
        view7f09009d = null;
    }
}
