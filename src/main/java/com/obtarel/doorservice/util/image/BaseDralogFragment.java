/*
 * Gives dialog subclasses a fixed sequence. onCreateView sets mContext, inflates the layout into
 * mRootView, applies canCancel and then calls main. onStart places the window by the subclass's
 * setGravity on every start.
 */
package com.obtarel.doorservice.util.image;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

/**
 * Dialog base: inflates getLayoutId() into mRootView, then main(); placed at setGravity().
 */
public abstract class BaseDralogFragment extends DialogFragment {
    protected View mRootView;
    protected Context mContext;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mContext = getContext();
        // attachToRoot is false because the fragment manager attaches the returned view itself.
        mRootView = inflater.inflate(getLayoutId(), container, false);
        setCancelable(canCancel());
        // main runs after mRootView is set, so subclasses can look up their views there.
        main(savedInstanceState);
        return mRootView;
    }

    @Override
    public void onStart() {
        super.onStart();
        getDialog().getWindow().setGravity(setGravity());
    }

    public void show(FragmentManager manager) {
        // Tags the fragment with the subclass's simple name, so each dialog type can be found
        // again by that tag.
        show(manager, getClass().getSimpleName());
    }

    /**
     * Subclasses return false to stop back presses and outside taps from closing the dialog.
     */
    protected boolean canCancel() {
        return true;
    }

    protected abstract int getLayoutId();

    protected abstract int setGravity();

    protected abstract void main(Bundle savedInstanceState);
}
