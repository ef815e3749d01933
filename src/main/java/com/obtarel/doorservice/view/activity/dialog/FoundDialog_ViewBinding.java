/*
 * ButterKnife binding that fills FoundDialog's left and right Button fields from a view tree and
 * clears them again in unbind.
 */
package com.obtarel.doorservice.view.activity.dialog;

import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obtarel.doorservice.R;

public class FoundDialog_ViewBinding implements Unbinder {
    private FoundDialog target;

    public FoundDialog_ViewBinding(FoundDialog target) {
        // Searches the target window's decor view, so the layout must already be set.
        this(target, target.getWindow().getDecorView());
    }

    public FoundDialog_ViewBinding(FoundDialog target, View source) {
        this.target = target;

        target.left = Utils.findRequiredViewAsType(source, R.id.left, "field 'left'", Button.class);
        target.right = Utils.findRequiredViewAsType(source, R.id.right, "field 'right'", Button.class);
    }

    @Override
    public void unbind() {
        FoundDialog target = this.target;
        // A second unbind call throws here rather than passing silently.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.left = null;
        target.right = null;
    }
}
