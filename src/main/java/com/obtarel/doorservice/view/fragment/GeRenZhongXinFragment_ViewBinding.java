/*
 * Looks up each view a GeRenZhongXinFragment needs in the given root layout and stores it in the
 * fragment's fields. Clicks on fifteen of these views are routed to the fragment's single
 * onViewClicked handler. The constructor does every lookup at once and throws as soon as an id is
 * absent or holds the wrong widget type. It keeps its own references to the clickable views so
 * that unbind can later detach their listeners and null every field it set. unbind may be called
 * at most once.
 */
package com.obtarel.doorservice.view.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obtarel.doorservice.R;

/**
 * Holds the fragment and the clickable views between construction and unbind. A null target marks
 * the binding as already cleared.
 */
public class GeRenZhongXinFragment_ViewBinding implements Unbinder {

    /**
     * Set in the constructor and nulled first thing in unbind, so it doubles as the flag that
     * detects a repeated unbind.
     */
    private GeRenZhongXinFragment target;

    /**
     * Each field ending in View keeps the raw view whose click listener was set, apart from the
     * fragment's typed field. This lets unbind remove listeners after the fragment's fields are
     * nulled. relativeWodehuanwuView is the only one with no matching fragment field.
     */
    private View imgKefuView;
    private View relativeGerenxinxiView;
    private View tvHuiyuanChakanxiangqingView;
    private View tvMyXuqiudingdanView;
    private View tvMyFuwudingdanView;
    private View tvMyShangpufuwudingdanView;
    private View relativeWodeqianbaoView;
    private View relativeWodejiedanView;
    private View relativeWodeshangpudingdanView;
    private View relativeGudongView;
    private View relativeShangjiaruzhuView;
    private View relativeWodexiaijiView;
    private View relativeYaoqingxiazaiView;
    private View relativeShezhiView;
    private View relativeWodehuanwuView;

    /**
     * source is the inflated root to search. Every lookup here is required, so a layout missing
     * any of these ids makes construction throw rather than leave a null field behind.
     */
    public GeRenZhongXinFragment_ViewBinding(GeRenZhongXinFragment target, View source) {
        this.target = target;

        // view is reused for each element that is both a field and a click source. It holds the
        // found view across the lookup, the cast and the listener setup.
        View view;
        // The lookup message names both the field and the method. So if img_kefu is missing, the
        // error mentions field 'imgKefu' and method 'onViewClicked'. The next line then checks
        // that the found view is an ImageView.
        view = Utils.findRequiredView(source, R.id.img_kefu, "field 'imgKefu' and method 'onViewClicked'");
        target.imgKefu = Utils.castView(view, R.id.img_kefu, "field 'imgKefu'", ImageView.class);
        imgKefuView = view;
        // The debouncing listener drops clicks that arrive before the library re-enables clicking
        // on the main thread, so a fast double tap reaches the handler once. It captures the
        // constructor's target parameter, not this.target, so it keeps calling the fragment until
        // unbind removes it.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // All fifteen click listeners call this same handler with the clicked view, so the
                // fragment has to tell the sources apart from v.
                target.onViewClicked(v);
            }
        });
        // Display-only views use findRequiredViewAsType, which finds and type-checks a view in one
        // step and registers no listener.
        target.relative1 = Utils.findRequiredViewAsType(source, R.id.relative1, "field 'relative1'", LinearLayout.class);
        target.circleView = Utils.findRequiredViewAsType(source, R.id.circle_view, "field 'circleView'", ImageView.class);
        target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
        target.huiyuanxingji = Utils.findRequiredViewAsType(source, R.id.huiyuanxingji, "field 'huiyuanxingji'", TextView.class);
        target.linearName = Utils.findRequiredViewAsType(source, R.id.linear_name, "field 'linearName'", LinearLayout.class);
        target.progressDengjiJindu = Utils.findRequiredViewAsType(source, R.id.progress_dengji_jindu, "field 'progressDengjiJindu'", ProgressBar.class);
        target.tvDengji = Utils.findRequiredViewAsType(source, R.id.tv_dengji, "field 'tvDengji'", TextView.class);
        target.tvShoujihao = Utils.findRequiredViewAsType(source, R.id.tv_shoujihao, "field 'tvShoujihao'", TextView.class);
        view = Utils.findRequiredView(source, R.id.relative_gerenxinxi, "field 'relativeGerenxinxi' and method 'onViewClicked'");
        target.relativeGerenxinxi = Utils.castView(view, R.id.relative_gerenxinxi, "field 'relativeGerenxinxi'", LinearLayout.class);
        relativeGerenxinxiView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.imgHuangguan = Utils.findRequiredViewAsType(source, R.id.img_huangguan, "field 'imgHuangguan'", ImageView.class);
        // view1 is taken as a plain View with no cast, so any widget type at that id is accepted.
        target.view1 = Utils.findRequiredView(source, R.id.view1, "field 'view1'");
        target.tvHuiyuanYouxiaoqi = Utils.findRequiredViewAsType(source, R.id.tv_huiyuan_youxiaoqi, "field 'tvHuiyuanYouxiaoqi'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_huiyuan_chakanxiangqing, "field 'tvHuiyuanChakanxiangqing' and method 'onViewClicked'");
        target.tvHuiyuanChakanxiangqing = Utils.castView(view, R.id.tv_huiyuan_chakanxiangqing, "field 'tvHuiyuanChakanxiangqing'", TextView.class);
        tvHuiyuanChakanxiangqingView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_my_xuqiudingdan, "field 'tvMyXuqiudingdan' and method 'onViewClicked'");
        target.tvMyXuqiudingdan = Utils.castView(view, R.id.tv_my_xuqiudingdan, "field 'tvMyXuqiudingdan'", TextView.class);
        tvMyXuqiudingdanView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_my_fuwudingdan, "field 'tvMyFuwudingdan' and method 'onViewClicked'");
        target.tvMyFuwudingdan = Utils.castView(view, R.id.tv_my_fuwudingdan, "field 'tvMyFuwudingdan'", TextView.class);
        tvMyFuwudingdanView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_my_shangpufuwudingdan, "field 'tvMyShangpufuwudingdan' and method 'onViewClicked'");
        target.tvMyShangpufuwudingdan = Utils.castView(view, R.id.tv_my_shangpufuwudingdan, "field 'tvMyShangpufuwudingdan'", TextView.class);
        tvMyShangpufuwudingdanView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.relative_wodeqianbao, "field 'relativeWodeqianbao' and method 'onViewClicked'");
        // The rows from here on are cast to RelativeLayout, while relativeGerenxinxi above is a
        // LinearLayout. If the layout uses a different widget for any of these ids, its cast
        // throws.
        target.relativeWodeqianbao = Utils.castView(view, R.id.relative_wodeqianbao, "field 'relativeWodeqianbao'", RelativeLayout.class);
        relativeWodeqianbaoView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.relative_wodejiedan, "field 'relativeWodejiedan' and method 'onViewClicked'");
        target.relativeWodejiedan = Utils.castView(view, R.id.relative_wodejiedan, "field 'relativeWodejiedan'", RelativeLayout.class);
        relativeWodejiedanView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.relative_wodeshangpudingdan, "field 'relativeWodeshangpudingdan' and method 'onViewClicked'");
        target.relativeWodeshangpudingdan = Utils.castView(view, R.id.relative_wodeshangpudingdan, "field 'relativeWodeshangpudingdan'", RelativeLayout.class);
        relativeWodeshangpudingdanView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.relative_gudong, "field 'relativeGudong' and method 'onViewClicked'");
        target.relativeGudong = Utils.castView(view, R.id.relative_gudong, "field 'relativeGudong'", RelativeLayout.class);
        relativeGudongView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.relative_shangjiaruzhu, "field 'relativeShangjiaruzhu' and method 'onViewClicked'");
        target.relativeShangjiaruzhu = Utils.castView(view, R.id.relative_shangjiaruzhu, "field 'relativeShangjiaruzhu'", RelativeLayout.class);
        relativeShangjiaruzhuView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.relative_wodexiaji, "field 'relativeWodexiaji' and method 'onViewClicked'");
        target.relativeWodexiaji = Utils.castView(view, R.id.relative_wodexiaji, "field 'relativeWodexiaji'", RelativeLayout.class);
        relativeWodexiaijiView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.relative_yaoqingxiazai, "field 'relativeYaoqingxiazai' and method 'onViewClicked'");
        target.relativeYaoqingxiazai = Utils.castView(view, R.id.relative_yaoqingxiazai, "field 'relativeYaoqingxiazai'", RelativeLayout.class);
        relativeYaoqingxiazaiView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.relative_shezhi, "field 'relativeShezhi' and method 'onViewClicked'");
        target.relativeShezhi = Utils.castView(view, R.id.relative_shezhi, "field 'relativeShezhi'", RelativeLayout.class);
        relativeShezhiView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // iv_red_state gets no listener. Its place between two clickable rows has no effect, since
        // each lookup stands alone.
        target.iv_red_state = Utils.findRequiredViewAsType(source, R.id.iv_red_state, "field 'iv_red_state'", ImageView.class);
        // relative_wodehuanwu is bound for its click only: the message names no field, and the
        // fragment gets no reference to it. The view is reachable only through
        // relativeWodehuanwuView, which is why unbind clears it with the others.
        view = Utils.findRequiredView(source, R.id.relative_wodehuanwu, "method 'onViewClicked'");
        relativeWodehuanwuView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    public void unbind() {
        // Reading target into a local and nulling the field before any other work makes a second
        // unbind call throw instead of touching the fragment again.
        GeRenZhongXinFragment target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        // Nulling all 26 fragment view fields drops the fragment's hold on the layout's views.
        // Fragment code that reads these fields after unbind gets null.
        target.imgKefu = null;
        target.relative1 = null;
        target.circleView = null;
        target.tvName = null;
        target.huiyuanxingji = null;
        target.linearName = null;
        target.progressDengjiJindu = null;
        target.tvDengji = null;
        target.tvShoujihao = null;
        target.relativeGerenxinxi = null;
        target.imgHuangguan = null;
        target.view1 = null;
        target.tvHuiyuanYouxiaoqi = null;
        target.tvHuiyuanChakanxiangqing = null;
        target.tvMyXuqiudingdan = null;
        target.tvMyFuwudingdan = null;
        target.tvMyShangpufuwudingdan = null;
        target.relativeWodeqianbao = null;
        target.relativeWodejiedan = null;
        target.relativeWodeshangpudingdan = null;
        target.relativeGudong = null;
        target.relativeShangjiaruzhu = null;
        target.relativeWodexiaji = null;
        target.relativeYaoqingxiazai = null;
        target.relativeShezhi = null;
        target.iv_red_state = null;

        // Listeners are detached through the saved views rather than the fragment's fields, which
        // are already null here and never existed for relativeWodehuanwu. Without this step the
        // views would keep listeners that call back into the fragment.
        imgKefuView.setOnClickListener(null);
        imgKefuView = null;
        relativeGerenxinxiView.setOnClickListener(null);
        relativeGerenxinxiView = null;
        tvHuiyuanChakanxiangqingView.setOnClickListener(null);
        tvHuiyuanChakanxiangqingView = null;
        tvMyXuqiudingdanView.setOnClickListener(null);
        tvMyXuqiudingdanView = null;
        tvMyFuwudingdanView.setOnClickListener(null);
        tvMyFuwudingdanView = null;
        tvMyShangpufuwudingdanView.setOnClickListener(null);
        tvMyShangpufuwudingdanView = null;
        relativeWodeqianbaoView.setOnClickListener(null);
        relativeWodeqianbaoView = null;
        relativeWodejiedanView.setOnClickListener(null);
        relativeWodejiedanView = null;
        relativeWodeshangpudingdanView.setOnClickListener(null);
        relativeWodeshangpudingdanView = null;
        relativeGudongView.setOnClickListener(null);
        relativeGudongView = null;
        relativeShangjiaruzhuView.setOnClickListener(null);
        relativeShangjiaruzhuView = null;
        relativeWodexiaijiView.setOnClickListener(null);
        relativeWodexiaijiView = null;
        relativeYaoqingxiazaiView.setOnClickListener(null);
        relativeYaoqingxiazaiView = null;
        relativeShezhiView.setOnClickListener(null);
        relativeShezhiView = null;
        relativeWodehuanwuView.setOnClickListener(null);
        relativeWodehuanwuView = null;
    }
}
