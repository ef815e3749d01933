/*
 * Fills ShouyeTalk2Dialog's btShouyeTalk and quxiao fields from a view tree and nulls them in
 * unbind; it sets no listeners, since the activity attaches its own.
 */
package com.obtarel.doorservice.view.activity.dialog;

import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obtarel.doorservice.R;

public class ShouyeTalk2Dialog_ViewBinding implements Unbinder {
    private ShouyeTalk2Dialog target;

    public ShouyeTalk2Dialog_ViewBinding(ShouyeTalk2Dialog target) {
        // Uses the window's decor view as the search root, so setContentView must already have
        // run.
        this(target, target.getWindow().getDecorView());
    }

    public ShouyeTalk2Dialog_ViewBinding(ShouyeTalk2Dialog target, View source) {
        this.target = target;

        target.btShouyeTalk = Utils.findRequiredViewAsType(source, R.id.bt_shouye_talk, "field 'btShouyeTalk'", Button.class);
        target.quxiao = Utils.findRequiredViewAsType(source, R.id.quxiao, "field 'quxiao'", Button.class);
    }

    @Override
    public void unbind() {
        ShouyeTalk2Dialog target = this.target;
        // Guards against unbinding twice by throwing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.btShouyeTalk = null;
        target.quxiao = null;
    }
}
