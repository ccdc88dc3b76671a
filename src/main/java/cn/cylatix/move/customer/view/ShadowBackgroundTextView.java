/*
 * A text view that paints a filled rounded rectangle with a drop shadow behind its text, inset by
 * the padding so the shadow has room to show. init reads color, corner radius and shadow values
 * from the ShadowBackgroundTextView attributes, builds one Paint that carries both the fill and
 * the shadow layer, and clears the normal background. onSizeChanged computes the rectangle that
 * onDraw fills before the text is drawn, and the setters update the fields and paint and then
 * redraw.
 */
package cn.cylatix.move.customer.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.os.Build;
import android.util.AttributeSet;

import androidx.annotation.ColorInt;
import androidx.annotation.Dimension;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;

import cn.cylatix.move.customer.R;

public class ShadowBackgroundTextView extends AppCompatTextView {

    private Paint bgPaint;
    private int bgColor;
    private float cornerRadius;
    private int shadowColor;
    private float shadowRadius;
    private float shadowDx;
    private float shadowDy;

    private RectF fullBgRect;
    private RectF contentRect;
    private int paddingLeft, paddingTop, paddingRight, paddingBottom;

    public ShadowBackgroundTextView(Context context) {
        this(context, null);
    }

    public ShadowBackgroundTextView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ShadowBackgroundTextView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(attrs);
    }

    private void init(AttributeSet attrs) {
        // Unset attributes keep the defaults below; the shadow defaults of 4 and 2 are raw pixels,
        // since getDimension returns a default unconverted.
        TypedArray ta = getContext().obtainStyledAttributes(attrs, R.styleable.ShadowBackgroundTextView);

        bgColor = ta.getColor(R.styleable.ShadowBackgroundTextView_bgCusColor, Color.WHITE);
        cornerRadius = ta.getDimension(R.styleable.ShadowBackgroundTextView_cornerRadius, 0);
        shadowColor = ta.getColor(R.styleable.ShadowBackgroundTextView_shadowCusColor, Color.parseColor("#33000000"));
        shadowRadius = ta.getDimension(R.styleable.ShadowBackgroundTextView_shadowCusRadius, 4);
        shadowDx = ta.getDimension(R.styleable.ShadowBackgroundTextView_shadowCusDx, 2);
        shadowDy = ta.getDimension(R.styleable.ShadowBackgroundTextView_shadowCusDy, 2);

        ta.recycle();
        bgPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        bgPaint.setColor(bgColor);
        bgPaint.setStyle(Paint.Style.FILL);

        fullBgRect = new RectF();
        contentRect = new RectF();

        cachePaddingValues();
        configureShadow();

        // Keeps an ordinary background from covering the painted rectangle and its shadow.
        setBackgroundColor(Color.TRANSPARENT);
    }

    /**
     * Cached for onSizeChanged to build the rectangle from, and re-read whenever setPadding runs.
     */
    private void cachePaddingValues() {
        paddingLeft = getPaddingLeft();
        paddingTop = getPaddingTop();
        paddingRight = getPaddingRight();
        paddingBottom = getPaddingBottom();
    }

    /**
     * 配置阴影效果（自动处理硬件加速兼容）
     */
    private void configureShadow() {
        // The shadow sits on the fill paint, so the same drawRoundRect call draws both background
        // and shadow.
        bgPaint.setShadowLayer(shadowRadius, shadowDx, shadowDy, shadowColor);

        // 阴影与硬件加速兼容处理
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.P) {
            // Before Android 9 hardware rendering does not draw shadow layers on shapes, so a
            // software layer is used there.
            setLayerType(LAYER_TYPE_SOFTWARE, bgPaint);
        } else {
            setLayerType(LAYER_TYPE_HARDWARE, bgPaint);
        }
    }

    @Override
    public void onDraw(Canvas canvas) {
        // Drawn before super.onDraw so the text lands on top of the rectangle.
        canvas.drawRoundRect(contentRect, cornerRadius, cornerRadius, bgPaint);

        super.onDraw(canvas);
    }

    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);

        fullBgRect.set(0, 0, w, h);
        // A 200x100 view with 8px padding on every side gets the rectangle (8, 8, 192, 92); the
        // padding strip around it is where the shadow's blur and offset show.
        contentRect.set(
                paddingLeft,
                paddingTop,
                w - paddingRight,
                h - paddingBottom
        );
    }

    public void setBgColor(@ColorInt int color) {
        bgColor = color;
        bgPaint.setColor(color);
        invalidate();
    }

    public void setCornerRadius(@Dimension float radius) {
        cornerRadius = radius;
        invalidate();
    }

    /**
     * Refreshes the cached padding that onSizeChanged uses for the rectangle.
     */
    @Override
    public void setPadding(int left, int top, int right, int bottom) {
        super.setPadding(left, top, right, bottom);
        cachePaddingValues();
        invalidate();
    }

    /**
     * 通用阴影设置方法
     *
     * @param shadowColor  阴影颜色（带透明度）
     * @param shadowRadius 阴影模糊半径
     * @param shadowDx     水平偏移（负数左移，正数右移）
     * @param shadowDy     垂直偏移（负数上移，正数下移）
     */
    public void setShadow(@ColorInt int shadowColor, @Dimension float shadowRadius,
                          @Dimension float shadowDx, @Dimension float shadowDy) {
        this.shadowColor = shadowColor;
        this.shadowRadius = shadowRadius;
        this.shadowDx = shadowDx;
        this.shadowDy = shadowDy;

        // Reapplies both the shadow layer and the layer type, as at init.
        configureShadow();

        invalidate();
    }

}
