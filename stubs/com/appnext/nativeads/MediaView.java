package com.appnext.nativeads;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

/** Stand-in for the Appnext SDK's native media view: an empty View that can be inflated from XML. */
public class MediaView extends View {
    public MediaView(Context context) {
        super(context);
    }

    public MediaView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
