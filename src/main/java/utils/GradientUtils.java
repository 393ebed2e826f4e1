package utils;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.util.TypedValue;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

/**
 * Builds the gradient backgrounds that languages and offers bring as colour strings
 * ("#RRGGBB" or "#AARRGGBB"), and adds title and text lines to description layouts.
 * A colour that is missing or cannot be read is drawn transparent.
 */
public final class GradientUtils {

    private GradientUtils() {
    }

    /** Parses a colour string; missing or unreadable colours give transparent. */
    public static int parseColor(String color) {
        if (TextUtils.isEmpty(color)) {
            return Color.TRANSPARENT;
        }
        String value = color.trim();
        if (!value.startsWith("#")) {
            value = "#" + value;
        }
        try {
            return Color.parseColor(value);
        } catch (IllegalArgumentException e) {
            return Color.TRANSPARENT;
        }
    }

    /** A top-to-bottom gradient from topColor to bottomColor. */
    public static GradientDrawable createGradient(String topColor, String bottomColor) {
        return new GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM,
                new int[]{parseColor(topColor), parseColor(bottomColor)});
    }

    /** A gradient between two colour resources in the given direction. */
    public static GradientDrawable createGradient(Context context, int startColorRes, int endColorRes,
                                                  GradientDrawable.Orientation orientation) {
        return new GradientDrawable(orientation, new int[]{
                ContextCompat.getColor(context, startColorRes),
                ContextCompat.getColor(context, endColorRes)});
    }

    /** Same as {@link #createGradient(String, String)}. */
    public static GradientDrawable getGradientDrawable(String topColor, String bottomColor) {
        return createGradient(topColor, bottomColor);
    }

    /** Same as {@link #createGradient(String, String)}. */
    public static GradientDrawable createGradientDrawable(String topColor, String bottomColor) {
        return createGradient(topColor, bottomColor);
    }

    /**
     * A fade from transparent at the top into bottomColor at the bottom, for the edge where a
     * list runs into a gradient background.
     */
    public static GradientDrawable createBottomGradient(String bottomColor) {
        int color = parseColor(bottomColor);
        return new GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM,
                new int[]{color & 0x00FFFFFF, color});
    }

    /** A shadow under a header: bottomColor at the top fading to transparent. */
    public static GradientDrawable getShadowDrawable(String bottomColor) {
        int color = parseColor(bottomColor);
        return new GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM,
                new int[]{color, color & 0x00FFFFFF});
    }

    /** Adds a bold title line to layout. */
    public static TextView addTitle(LinearLayout layout, String title) {
        TextView textView = newLine(layout, title, 18f);
        textView.setTypeface(textView.getTypeface(), Typeface.BOLD);
        layout.addView(textView);
        return textView;
    }

    /** Adds a body text line to layout. */
    public static TextView addText(LinearLayout layout, String text) {
        TextView textView = newLine(layout, text, 15f);
        layout.addView(textView);
        return textView;
    }

    /** Same as {@link #addTitle}. */
    public static TextView addTitleView(LinearLayout layout, String title) {
        return addTitle(layout, title);
    }

    /** Same as {@link #addText}. */
    public static TextView addTextView(LinearLayout layout, String text) {
        return addText(layout, text);
    }

    private static TextView newLine(LinearLayout layout, String text, float sizeSp) {
        Context context = layout.getContext();
        TextView textView = new TextView(context);
        textView.setText(text);
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, sizeSp);
        int padding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 8f,
                context.getResources().getDisplayMetrics());
        textView.setPadding(0, padding, 0, padding / 2);
        textView.setLayoutParams(new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        return textView;
    }
}
