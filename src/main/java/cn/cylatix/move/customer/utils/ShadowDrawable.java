/*
 * Draws a rounded-rectangle background with an outer shadow cast through Paint.setShadowLayer.
 * setShadowDrawable builds the drawable, switches the view to a software layer and sets the
 * drawable as its background. onBoundsChange then insets the shape by the shadow radius and shifts
 * it against the offset. draw paints the shape twice: first with the shadow paint, then with a
 * plain paint of the same colour on top.
 */
package cn.cylatix.move.customer.utils;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.view.View;

/**
 * 阴影背景：圆角矩形背景加外阴影。阴影留在 shadowRadius 的边距内（控件需留出同样的 padding），
 * offsetX/offsetY 为阴影的偏移，单位都是 px。
 */
public class ShadowDrawable extends Drawable {

    /**
     * Carries the shadow layer; its fill has the background colour, so bgPaint covers the body and
     * only the shadow outside the shape stays visible.
     */
    private final Paint shadowPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint bgPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * Corner radius in px, used for both the x and the y radius.
     */
    private final int shapeRadius;
    private final int shadowRadius;
    private final int offsetX;
    private final int offsetY;
    /**
     * Set only in onBoundsChange; draw uses it as it stands.
     */
    private final RectF rect = new RectF();

    private ShadowDrawable(int bgColor, int shapeRadius, int shadowColor, int shadowRadius, int offsetX, int offsetY) {
        this.shapeRadius = shapeRadius;
        this.shadowRadius = shadowRadius;
        this.offsetX = offsetX;
        this.offsetY = offsetY;
        shadowPaint.setColor(bgColor);
        shadowPaint.setShadowLayer(shadowRadius, offsetX, offsetY, shadowColor);
        bgPaint.setColor(bgColor);
    }

    /**
     * 给 view 设置阴影背景；阴影要软件绘制，所以 view 改为软件层
     */
    public static void setShadowDrawable(View view, int bgColor, int shapeRadius, int shadowColor,
                                         int shadowRadius, int offsetX, int offsetY) {
        ShadowDrawable drawable = new ShadowDrawable(bgColor, shapeRadius, shadowColor, shadowRadius, offsetX, offsetY);
        view.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        view.setBackground(drawable);
    }

    @Override
    protected void onBoundsChange(Rect bounds) {
        super.onBoundsChange(bounds);
        // Shifting the shape by -offset centres the offset shadow inside the margin. E.g. bounds
        // 0,0,200,100, shadowRadius 10, offset 4,6 give a rect of 6,4,186,84, and the shadow lands
        // around 10,10,190,90.
        rect.set(bounds.left + shadowRadius - offsetX, bounds.top + shadowRadius - offsetY,
                bounds.right - shadowRadius - offsetX, bounds.bottom - shadowRadius - offsetY);
    }

    @Override
    public void draw(Canvas canvas) {
        // Order matters: the shadow pass comes first so the background pass hides its fill.
        canvas.drawRoundRect(rect, shapeRadius, shapeRadius, shadowPaint);
        canvas.drawRoundRect(rect, shapeRadius, shapeRadius, bgPaint);
    }

    @Override
    public void setAlpha(int alpha) {
        // Alpha goes to both paints, so the shadow fades together with the background.
        shadowPaint.setAlpha(alpha);
        bgPaint.setAlpha(alpha);
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
        // Only the background paint takes the filter; the shadow keeps its own colour.
        bgPaint.setColorFilter(colorFilter);
    }

    @Override
    public int getOpacity() {
        // Reported as translucent because the shadow and the rounded corners leave partly covered
        // pixels.
        return PixelFormat.TRANSLUCENT;
    }
}
