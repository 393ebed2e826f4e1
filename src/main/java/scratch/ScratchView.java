/*
 * Draws a scratch card: the view's background shows through wherever a finger has cleared an
 * offscreen cover bitmap drawn on top of it. onSizeChanged builds the cover at the view's size,
 * and onTouchEvent erases along each stroke. When each stroke ends, scratchedPercent samples how
 * much of the cover is transparent, and reveal clears the rest. The revealed flag is read by
 * sizing, drawing and touch handling, so a resize after the reveal does not bring the cover back.
 */
package scratch;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * A scratch card: the view's own background is the prize, hidden under a silver cover that the
 * user rubs away with a finger. Scratching only works while the view is enabled. Once
 * {@link #REVEAL_THRESHOLD} of the cover is gone, the rest is cleared and the listener hears
 * {@link ScratchListener#onRevealed}.
 */
public class ScratchView extends View {
    /** Share of the cover that must be scratched away before the card uncovers itself. */
    public static final float REVEAL_THRESHOLD = 0.6f;
    /**
     * Fully opaque grey; scratchedPercent counts only pixels whose alpha is 0.
     */
    public static final int COVER_COLOR = Color.rgb(0xC0, 0xC0, 0xC0);

    public final Paint erasePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public final Paint bitmapPaint = new Paint(Paint.FILTER_BITMAP_FLAG);
    public final Path strokePath = new Path();
    public Bitmap coverBitmap;
    public Canvas coverCanvas;
    public ScratchListener scratchListener;
    public boolean started;
    public boolean revealed;
    public float lastX;
    public float lastY;

    public ScratchView(Context context) {
        this(context, null);
    }

    public ScratchView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // CLEAR mode makes a stroke set cover pixels to transparent instead of painting over them;
        // round joins and caps keep the track smooth.
        erasePaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
        erasePaint.setStyle(Paint.Style.STROKE);
        erasePaint.setStrokeJoin(Paint.Join.ROUND);
        erasePaint.setStrokeCap(Paint.Cap.ROUND);
        // 28 dp converted to pixels with the screen density, e.g. 84 px at density 3.
        erasePaint.setStrokeWidth(28 * getResources().getDisplayMetrics().density);
        // White is set only when no background was given, so uncovered areas show white rather
        // than what lies behind the view.
        if (getBackground() == null) {
            setBackgroundColor(Color.WHITE);
        }
    }

    public void setScratchListener(ScratchListener listener) {
        this.scratchListener = listener;
    }

    public boolean isRevealed() {
        return revealed;
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        if (w <= 0 || h <= 0) {
            return;
        }
        // A new bitmap is made on each resize, so earlier scratching is lost and the cover starts
        // whole again; after the reveal it stays transparent.
        coverBitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        coverCanvas = new Canvas(coverBitmap);
        if (!revealed) {
            coverBitmap.eraseColor(COVER_COLOR);
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (coverBitmap != null && !revealed) {
            canvas.drawBitmap(coverBitmap, 0, 0, bitmapPaint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Touches are refused while disabled, after the reveal, or before the first sizing has
        // made the cover.
        if (!isEnabled() || revealed || coverCanvas == null) {
            return false;
        }
        float x = event.getX();
        float y = event.getY();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // Keeps a scrolling parent from taking over the gesture mid-stroke.
                getParent().requestDisallowInterceptTouchEvent(true);
                if (!started) {
                    started = true;
                    if (scratchListener != null) {
                        scratchListener.onScratchStarted(this);
                    }
                }
                strokePath.reset();
                strokePath.moveTo(x, y);
                lastX = x;
                lastY = y;
                return true;
            case MotionEvent.ACTION_MOVE:
                // Curves to the midpoint of the last and current points, using the last point as
                // the control point; e.g. going from (10,10) to (20,30) ends the curve at (15,20).
                strokePath.quadTo(lastX, lastY, (x + lastX) / 2, (y + lastY) / 2);
                lastX = x;
                lastY = y;
                coverCanvas.drawPath(strokePath, erasePaint);
                invalidate();
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                strokePath.lineTo(x, y);
                coverCanvas.drawPath(strokePath, erasePaint);
                strokePath.reset();
                invalidate();
                // Coverage is measured once per stroke, when the finger lifts, not on each move.
                float percent = scratchedPercent();
                if (scratchListener != null) {
                    scratchListener.onRevealPercentChanged(this, percent);
                }
                if (percent >= REVEAL_THRESHOLD) {
                    reveal();
                }
                return true;
            default:
                return false;
        }
    }

    /** Clears the whole cover and tells the listener, once. */
    public void reveal() {
        if (revealed) {
            return;
        }
        revealed = true;
        if (coverBitmap != null) {
            coverBitmap.eraseColor(Color.TRANSPARENT);
        }
        invalidate();
        if (scratchListener != null) {
            scratchListener.onRevealed(this);
        }
    }

    /** The share of the cover already scratched away, from a sample of its pixels. */
    public float scratchedPercent() {
        if (coverBitmap == null) {
            return 0f;
        }
        // Samples a grid of about 40 steps along the shorter side, e.g. a 400x800 cover uses step
        // 10, so 40x80 = 3200 samples; sides under 80 px give step 1, every pixel.
        int step = Math.max(1, Math.min(coverBitmap.getWidth(), coverBitmap.getHeight()) / 40);
        int total = 0;
        int cleared = 0;
        for (int x = 0; x < coverBitmap.getWidth(); x += step) {
            for (int y = 0; y < coverBitmap.getHeight(); y += step) {
                total++;
                if (Color.alpha(coverBitmap.getPixel(x, y)) == 0) {
                    cleared++;
                }
            }
        }
        return total == 0 ? 0f : (float) cleared / total;
    }
}
