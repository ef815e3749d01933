/*
 * Looks up ShowMsgDialog's two buttons and two text views by id in a view tree and assigns them to
 * its fields; unbind clears all four plus its own target reference.
 */
package com.obtarel.doorservice.view.activity.dialog;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obtarel.doorservice.R;

public class ShowMsgDialog_ViewBinding implements Unbinder {
    private ShowMsgDialog target;

    public ShowMsgDialog_ViewBinding(ShowMsgDialog target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * Each lookup also checks the view's class, so a layout whose view under one of these ids has
     * another type fails at bind time.
     */
    public ShowMsgDialog_ViewBinding(ShowMsgDialog target, View source) {
        this.target = target;

        target.left = Utils.findRequiredViewAsType(source, R.id.left, "field 'left'", Button.class);
        target.right = Utils.findRequiredViewAsType(source, R.id.right, "field 'right'", Button.class);
        target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
        target.tv_content = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tv_content'", TextView.class);
    }

    @Override
    public void unbind() {
        ShowMsgDialog target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Nulling target first makes a repeated unbind throw.
        this.target = null;

        target.left = null;
        target.right = null;
        target.tv_title = null;
        target.tv_content = null;
    }
}
