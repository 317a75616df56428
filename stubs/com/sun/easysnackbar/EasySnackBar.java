// Stand-in for the EasySnackBar library (no registry serves it): shows a layout of the app's as a
// material Snackbar, at the top of the given view when asked, for the Snackbar duration given.
package com.sun.easysnackbar;

import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.snackbar.Snackbar;

public final class EasySnackBar {
    private final Snackbar snackbar;

    private EasySnackBar(Snackbar snackbar) {
        this.snackbar = snackbar;
    }

    public static View convertToContentView(View parent, int layoutId) {
        return LayoutInflater.from(parent.getContext()).inflate(layoutId, (ViewGroup) parent, false);
    }

    /**
     * duration is a Snackbar length (0 is LENGTH_LONG); the bar's own text row is hidden behind the
     * given content.
     */
    public static EasySnackBar make(View parent, View contentView, int duration, boolean top) {
        Snackbar snackbar = Snackbar.make(parent, "", duration);
        ViewGroup bar = (ViewGroup) snackbar.getView();
        bar.getChildAt(0).setVisibility(View.GONE);
        bar.addView(contentView);
        if (top) {
            ViewGroup.LayoutParams params = bar.getLayoutParams();
            if (params instanceof CoordinatorLayout.LayoutParams) {
                ((CoordinatorLayout.LayoutParams) params).gravity = Gravity.TOP;
            } else if (params instanceof FrameLayout.LayoutParams) {
                ((FrameLayout.LayoutParams) params).gravity = Gravity.TOP;
            }
        }
        return new EasySnackBar(snackbar);
    }

    public void show() {
        snackbar.show();
    }
}
