package com.codegames.aparatview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * Stand-in for AparatView, a player of an outside video service that no registry here serves: a
 * plain empty view so that the layout holding it inflates.
 */
public class AparatView extends FrameLayout {

    public AparatView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
