/*
 * Connects the fragment's annotated fields to views in its inflated layout and routes clicks on
 * the three tab layouts to onViewClicked. The constructor fills every field at once and fails if a
 * required view is missing or has the wrong type. It also keeps the three clickable layouts so
 * unbind can detach their listeners. unbind may run only once and clears both the fragment's
 * fields and its own references.
 */
package com.obtarel.doorservice.view.fragment.gerenzhongxin;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obtarel.doorservice.R;

public class ShangPuFuWuDingDan_ViewBinding implements Unbinder {


    /**
     * Fragment being bound. unbind sets it to null, which is how a second unbind call is detected.
     */
    private ShangPuFuWuDingDan target;

    /**
     * This field and the next two keep the tab layouts that received click listeners, so unbind
     * can remove those listeners later.
     */
    private View view2131297337;

    private View view2131297328;

    private View view2131297352;

    public ShangPuFuWuDingDan_ViewBinding(final ShangPuFuWuDingDan target, View source) {

        this.target = target;


        // findRequiredViewAsType looks the id up under source and casts it, throwing with the
        // quoted field name if the view is absent or of another type.
        target.tvQuanbudingdan = Utils.findRequiredViewAsType(source,R.id.tv_quanbudingdan, "field 'tvQuanbudingdan'" ,TextView.class );

        target.view1 = Utils.findRequiredView(source,R.id.view1, "field 'view1'" );


        view2131297337 = Utils.findRequiredView(source,R.id.relative_quanbudingdan, "field 'relativeQuanbudingdan' and method 'onViewClicked'" ) ;
        target.relativeQuanbudingdan =Utils.castView(view2131297337,R.id.relative_quanbudingdan , "field 'relativeQuanbudingdan'" , RelativeLayout. class) ;
        // DebouncingOnClickListener drops a second click that arrives before the main thread has
        // finished with the first, so a fast double tap calls onViewClicked once.
        view2131297337.setOnClickListener(  new DebouncingOnClickListener () {
            public void doClick(View p0) {
                target.onViewClicked(p0)  ;
            }
        }) ;

        target.view2 =Utils.findRequiredView(source,R.id.view2, "field 'view2'" ) ;
        target.tvDaishiyong =Utils.findRequiredViewAsType(source,R.id.tv_daishiyong , "field 'tvDaishiyong'", TextView. class) ;
        target.view3 = Utils.findRequiredView(source, R.id.view3, "field 'view3'")  ;
        view2131297328 =Utils.findRequiredView(source,R.id.relative_daishiyong, "field 'relativeDaishiyong' and method 'onViewClicked'");

        target.relativeDaishiyong =Utils.castView(view2131297328, R.id.relative_daishiyong, "field 'relativeDaishiyong'",
                RelativeLayout. class)  ;

        view2131297328.setOnClickListener( new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        }) ;

        target.tvYiwancheng = Utils.findRequiredViewAsType(source, R.id.tv_yiwancheng, "field 'tvYiwancheng'",
                TextView. class) ;

        view2131297352 = Utils.findRequiredView(source, R.id.relative_yiwancheng,
                "field 'relativeYiwancheng' and method 'onViewClicked'") ;

        target.relativeYiwancheng = Utils.castView(view2131297352,R.id.relative_yiwancheng , "field 'relativeYiwancheng'",
                RelativeLayout. class) ;
        view2131297352.setOnClickListener( new DebouncingOnClickListener () {
            public void doClick(View p0) {
                target.onViewClicked(p0)  ;
            }
        }) ;

        target.myorderRecyclerview =Utils.findRequiredViewAsType(source, R.id.myorder_recyclerview,"field 'myorderRecyclerview'" ,
                RecyclerView. class)  ;
    }


    @Override
    public void unbind() {

        ShangPuFuWuDingDan target = this.target ;
        // A second unbind finds target null and throws rather than clearing the fields twice.
        if(target == null )
            throw new  IllegalStateException( "Bindings already cleared.") ;

        this. target= null  ;

        target.tvQuanbudingdan = null  ;
        target.view1 = null  ;
        target.relativeQuanbudingdan = null  ;
        target.view2 = null  ;
        target. tvDaishiyong = null ;
        target.view3 =null  ;
        target.relativeDaishiyong = null ;
        target.tvYiwancheng = null  ;
        target.relativeYiwancheng = null  ;
        target.myorderRecyclerview = null  ;

        // The anonymous listeners hold the fragment, so detaching them stops these layouts from
        // keeping a reference to it after unbind.
        view2131297337.setOnClickListener(null) ;
        view2131297337 = null  ;

        view2131297328.setOnClickListener(null)  ;
        view2131297328 =null  ;

        view2131297352.setOnClickListener(null ) ;
        view2131297352 = null ;

    }
}
