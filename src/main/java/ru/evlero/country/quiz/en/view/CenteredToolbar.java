/*
 * Toolbar that adds its own TextView in the centre and sends every title there. Overriding
 * setTitle and getTitle means Toolbar's built-in title is never filled, so only the centred view
 * shows text.
 */
package ru.evlero.country.quiz.en.view;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

/**
 * A toolbar of both quizzes whose title stands in the middle instead of after the navigation icon.
 */
public class CenteredToolbar extends Toolbar {
    public TextView titleView;

    public CenteredToolbar(Context context, AttributeSet attrs) {
        super(context, attrs);
        titleView = new TextView(context);
        titleView.setSingleLine(true);
        titleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 20);
        // Toolbar.LayoutParams with CENTER gravity puts this child in the middle of the bar rather
        // than after the navigation icon.
        addView(titleView, new Toolbar.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER));
    }

    @Override
    public void setTitle(CharSequence title) {
        // Toolbar's own constructor may set a title before the centred view exists.
        if (titleView != null) {
            titleView.setText(title);
        }
    }

    @Override
    public CharSequence getTitle() {
        // Before the constructor has made titleView, the title is null.
        return titleView == null ? null : titleView.getText();
    }
}
