/*
 * Looks up the views a ShouYeFragment uses in the given root layout, assigns them to the
 * fragment's fields, and sends clicks on six of them to the fragment's onClick method.
 * Construction throws on any missing or wrongly typed view. unbind, allowed only once, nulls the
 * twelve fragment fields and then detaches the six listeners through the references kept here.
 */
package com.obtarel.doorservice.view.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obtarel.doorservice.R;
import com.tencent.tencentmap.mapsdk.map.MapView;
import com.youth.banner.Banner;

public class ShouYeFragment_ViewBinding implements Unbinder {

    /**
     * Non-null from construction until unbind; a null value means the bindings were already
     * cleared.
     */
    private ShouYeFragment target;

    /**
     * Raw references to the six clickable views, kept here so unbind can remove their listeners
     * after the fragment's fields are nulled.
     */
    private View shouyeTv1View;
    private View shouyeTv2View;
    private View shouyeTv3View;
    private View shouyeTv4View;
    private View searchTitleTvView;
    private View xiaoxiView;

    /**
     * All lookups happen here against source. A missing id or a view of the wrong class throws at
     * once, so the fragment never sees a half-filled set of fields.
     */
    public ShouYeFragment_ViewBinding(ShouYeFragment target, View source) {
        this.target = target;

        View view;
        target.shouyeBanner = Utils.findRequiredViewAsType(source, R.id.shouye_banner, "field 'shouyeBanner'", Banner.class);
        target.shouyeLl = Utils.findRequiredViewAsType(source, R.id.shouye_ll, "field 'shouyeLl'", LinearLayout.class);
        // Finding the view with a message that names both the field and onClick makes a missing
        // shouye_tv1 report both uses before the cast checks for a TextView.
        view = Utils.findRequiredView(source, R.id.shouye_tv1, "field 'shouyeTv1' and method 'onClick'");
        target.shouyeTv1 = Utils.castView(view, R.id.shouye_tv1, "field 'shouyeTv1'", TextView.class);
        shouyeTv1View = view;
        // The debouncing listener lets one click through and ignores others until the library
        // re-enables clicks on the main thread. It holds the constructor's target, so it outlives
        // this.target being nulled until unbind detaches it.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // The four tabs, the search title and xiaoxi all call this one method with the
                // clicked view, so onClick must dispatch on v.
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.shouye_tv2, "field 'shouyeTv2' and method 'onClick'");
        target.shouyeTv2 = Utils.castView(view, R.id.shouye_tv2, "field 'shouyeTv2'", TextView.class);
        shouyeTv2View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.shouye_tv3, "field 'shouyeTv3' and method 'onClick'");
        target.shouyeTv3 = Utils.castView(view, R.id.shouye_tv3, "field 'shouyeTv3'", TextView.class);
        shouyeTv3View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.shouye_tv4, "field 'shouyeTv4' and method 'onClick'");
        target.shouyeTv4 = Utils.castView(view, R.id.shouye_tv4, "field 'shouyeTv4'", TextView.class);
        shouyeTv4View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.search_title_tv, "field 'searchTitleTv' and method 'onClick'");
        target.searchTitleTv = Utils.castView(view, R.id.search_title_tv, "field 'searchTitleTv'", TextView.class);
        searchTitleTvView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // Views without click handling use findRequiredViewAsType, which combines the lookup and
        // the type check and sets no listener.
        target.shouyeTop = Utils.findRequiredViewAsType(source, R.id.shouye_top, "field 'shouyeTop'", LinearLayout.class);
        target.shouyeRecyclerview = Utils.findRequiredViewAsType(source, R.id.shouye_recyclerview, "field 'shouyeRecyclerview'", RecyclerView.class);
        target.shouyeRecyclerview2 = Utils.findRequiredViewAsType(source, R.id.shouye_recyclerview2, "field 'shouyeRecyclerview2'", RecyclerView.class);
        view = Utils.findRequiredView(source, R.id.xiaoxi, "field 'xiaoxi' and method 'onClick'");
        target.xiaoxi = Utils.castView(view, R.id.xiaoxi, "field 'xiaoxi'", ImageView.class);
        xiaoxiView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // The map view is bound last and only as a field; this class never calls any method on it.
        target.map = Utils.findRequiredViewAsType(source, R.id.map, "field 'map'", MapView.class);
    }

    @Override
    public void unbind() {
        // Taking target into a local and nulling the field first makes a repeated unbind throw
        // IllegalStateException instead of clearing twice.
        ShouYeFragment target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        // Nulls all twelve fragment fields set in the constructor, so the fragment no longer
        // refers to this layout's views.
        target.shouyeBanner = null;
        target.shouyeLl = null;
        target.shouyeTv1 = null;
        target.shouyeTv2 = null;
        target.shouyeTv3 = null;
        target.shouyeTv4 = null;
        target.searchTitleTv = null;
        target.shouyeTop = null;
        target.shouyeRecyclerview = null;
        target.shouyeRecyclerview2 = null;
        target.xiaoxi = null;
        target.map = null;

        // Detaches each listener through the saved view, since the fragment's fields are already
        // null. Otherwise the views would keep calling onClick on the fragment.
        shouyeTv1View.setOnClickListener(null);
        shouyeTv1View = null;
        shouyeTv2View.setOnClickListener(null);
        shouyeTv2View = null;
        shouyeTv3View.setOnClickListener(null);
        shouyeTv3View = null;
        shouyeTv4View.setOnClickListener(null);
        shouyeTv4View = null;
        searchTitleTvView.setOnClickListener(null);
        searchTitleTvView = null;
        xiaoxiView.setOnClickListener(null);
        xiaoxiView = null;
    }
}
