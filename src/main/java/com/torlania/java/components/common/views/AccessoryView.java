package com.torlania.java.components.common.views;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.dialog.DialogClickListener;

/**
 * A scrollable row of keys that a phone keyboard makes hard to reach when typing code (tab,
 * brackets, operators). A tap on a key hands the key's label to {@link #accessoryListener}; the
 * label "TAB" stands for a tab character.
 */
public class AccessoryView extends HorizontalScrollView {

    /** Gets the keys tapped on the row. */
    public interface AccessoryListener {
        void onAccessoryKey(String key);
    }

    public static final String[] KEYS = {
            "TAB", "{", "}", "(", ")", ";", "=", "\"", "'", "[", "]", "<", ">", "+", "-", "*", "/",
            "%", "!", "&", "|", ":", ",", ".", "_", "#"
    };

    public AccessoryListener accessoryListener;
    public final LinearLayout keyRow;

    public AccessoryView(@NonNull Context context) {
        this(context, null);
    }

    public AccessoryView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        setHorizontalScrollBarEnabled(false);
        keyRow = new LinearLayout(context);
        keyRow.setOrientation(LinearLayout.HORIZONTAL);
        addView(keyRow, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        int padding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 12, getResources().getDisplayMetrics());
        for (String key : KEYS) {
            TextView keyView = new TextView(context);
            keyView.setText(key);
            keyView.setTypeface(Typeface.MONOSPACE);
            keyView.setGravity(Gravity.CENTER);
            keyView.setPadding(padding, padding / 2, padding, padding / 2);
            keyView.setOnClickListener(new DialogClickListener(this, key, 0));
            keyRow.addView(keyView, new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        }
    }

    public void setAccessoryListener(AccessoryListener accessoryListener) {
        this.accessoryListener = accessoryListener;
    }
}
