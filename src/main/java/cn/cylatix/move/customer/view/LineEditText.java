/*
 * EditText that draws its own underline, optional icons, and a small title above the input built
 * from its hint. The title turns red with an error message when the line is set to the error
 * color. The constructor reads the styleable flags and prepares the paints and bitmaps, and onDraw
 * reads lineColor, isShowHint and the flags on every pass. Focus and text changes recompute
 * isShowHint. setHighLightLine and setLineColor switch the error state and redraw, and any typed
 * change clears it again.
 */
package cn.cylatix.move.customer.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.inputmethod.EditorInfo;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.core.content.ContextCompat;

import cn.cylatix.move.customer.R;
import cn.cylatix.move.customer.utils.ScreenAdaptive;

public class LineEditText extends AppCompatEditText {
    private Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private Paint paintRed = new Paint(Paint.ANTI_ALIAS_FLAG);
    private Paint paintBitmap = new Paint(Paint.ANTI_ALIAS_FLAG);
    private Paint paintRed19 = new Paint(Paint.ANTI_ALIAS_FLAG);
    private Paint paintText = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * Half the density in pixels, truncated, so density 3 gives 1. The paint keeps the default
     * zero stroke width, so this value only lifts the line off the bottom edge.
     */
    private int lineHeight = (int) (ScreenAdaptive.getDensity() * 0.5f);


    private int normalColor;
    /**
     * Error color; onDraw recognises the error state only by lineColor being equal to this value.
     */
    private int colorFailed;
    /**
     * In dp units, multiplied by the density when the line is drawn.
     */
    private float linePaddingLeft;
    private float linePaddingRight;
    /**
     * 左侧标题在Hint
     */
    private boolean isTitleHint;
    /**
     * 右侧显示下一步图标
     */
    private boolean isNext;
    /**
     * 标题必须参数
     */
    private boolean isMust;
    /**
     * 是否获得焦点
     */
    private boolean hasFoucs;
    /**
     * 是否显示标题提示
     */
    private boolean isShowHint;
    /**
     * Draws the clear icon at the same fixed position as the next icon.
     */
    private boolean isClose;

    private Bitmap nextMipmap;
    private Bitmap closeMipmap;

    private int lineColor;
    private String titleHint = "";


    public LineEditText(Context context) {
        this(context, null);
    }

    public LineEditText(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.editTextStyle);


    }

    public LineEditText(final Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.LineEditText);
        // Attribute indexes in the LineEditText styleable: 0 close icon, 1 required star, 2 next
        // icon, 3 title hint, 4 line color, 5 and 6 line insets in dp (default 20).
        lineColor = a.getColor(4, ContextCompat.getColor(getContext(), R.color.colorLine));
        isMust = a.getBoolean(1, true);
        isNext = a.getBoolean(2, false);
        isTitleHint = a.getBoolean(3, true);
        isClose = a.getBoolean(0, false);
        linePaddingLeft = a.getInteger(5, 20);
        linePaddingRight = a.getInteger(6, 20);
        setImeOptions(EditorInfo.IME_ACTION_DONE);
        // Removing the background drops the stock EditText underline so only the drawn one shows;
        // a white fill then takes its place.
        this.setBackground(null);
        this.setBackgroundColor(getResources().getColor(R.color.white));

        paintRed.setColor(getResources().getColor(R.color.colorMoney));
        paintRed.setTextSize(14 * ScreenAdaptive.getDensity());

        paintRed19.setColor(getResources().getColor(R.color.colorMoney));
        paintRed19.setTextSize(19 * ScreenAdaptive.getDensity());

        paintText.setColor(getResources().getColor(R.color.color_font_third));
        paintText.setTextSize(11 * ScreenAdaptive.getDensity());

        paintBitmap.setColor(getResources().getColor(R.color.color_font_third));
        paintBitmap.setFilterBitmap(true);
        paintBitmap.setDither(true);
        // Any edit resets the line to the normal color, so an error set through
        // setHighLightLine(true) clears as soon as the user types.
        this.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                super.onTextChanged(s, start, before, count);
                setHighLightLine(false);
            }
        });
        // The casts require both icons to be bitmap resources; each is decoded once and reused on
        // every draw.
        nextMipmap = ((BitmapDrawable) getResources().getDrawable(R.mipmap.icon_next)).getBitmap();
        closeMipmap = ((BitmapDrawable) getResources().getDrawable(R.mipmap.ui_icon_input_clear)).getBitmap();
        colorFailed = ContextCompat.getColor(getContext(), R.color.colorMoney);
        normalColor = ContextCompat.getColor(getContext(), R.color.colorLine);
    }


    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        // Fields with the next icon always draw the line in the normal color, so a red line shows
        // only on other fields, although the title text still turns red.
        if (isNext) {
            paint.setColor(normalColor);
        } else {
            paint.setColor(lineColor);
        }
        canvas.drawLine(linePaddingLeft * ScreenAdaptive.getDensity(), getHeight() - lineHeight - 1, getWidth() - linePaddingRight * ScreenAdaptive.getDensity(), getHeight() - lineHeight - 1, paint);
        if (isNext) {
            // Icon positions are fixed at 339 dp across and 23.5 dp down rather than taken from
            // the view's width.
            canvas.drawBitmap(nextMipmap, 339 * ScreenAdaptive.getDensity(), 23.5f * ScreenAdaptive.getDensity(), paintBitmap);
        }
        if (isClose) {
            canvas.drawBitmap(closeMipmap, 339 * ScreenAdaptive.getDensity(), 23.5f * ScreenAdaptive.getDensity(), paintBitmap);
        }
        if (!isTitleHint) {
            return;
        }

        float paddingLeft = 20;
        // Error state: the title is forced visible and reads either the hint followed by
        // can_not_be_empty when the text is empty, or please_enter_the_correct followed by the
        // lower-cased hint. getHint() must be non-null whenever the title hint is enabled.
        if (lineColor == colorFailed) {

            isShowHint = true;
            paintText.setColor(colorFailed);
            if (TextUtils.isEmpty(getText().toString())) {

                titleHint = getHint().toString() + " " + getContext().getString(R.string.can_not_be_empty);
            } else {

                titleHint = getContext().getString(R.string.please_enter_the_correct) + " " + getHint().toString().toLowerCase();
            }
        } else {
            paintText.setColor(getResources().getColor(R.color.color_font_third));
            titleHint = getHint().toString();
        }
        // Title shown: a required field gets a small star at 20 dp, which pushes the title to 29
        // dp. A top padding of 20 dp moves the input below the title.
        if (isShowHint) {

            if (isMust) {
                paddingLeft = 29;
                canvas.drawText("*", 20 * ScreenAdaptive.getDensity(), 26.5f * ScreenAdaptive.getDensity(), paintRed);
            }
            canvas.drawText(titleHint, paddingLeft * ScreenAdaptive.getDensity(), 24.5f * ScreenAdaptive.getDensity(), paintText);

            setPadding((int) (20 * ScreenAdaptive.getDensity()), ((int) (20 * ScreenAdaptive.getDensity())), 0, 0);
        } else {
            // Title hidden: the text starts 32 dp in and a larger star sits 40 dp down. Both
            // branches reset the right and bottom padding to 0 on every draw, replacing any
            // padding set elsewhere.
            setPadding((int) (32 * ScreenAdaptive.getDensity()), 0, 0, 0);

            if (isMust) {
                canvas.drawText("*", 20 * ScreenAdaptive.getDensity(), 40f * ScreenAdaptive.getDensity(), paintRed19);
            }

        }
    }

    @Override
    public String toString() {
        if (getText() == null) {
            return "";
        } else {
            return getText().toString().trim();
        }
    }

    /**
     * update header hint
     *
     * @param hasFoucs_
     * @param direction
     * @param previouslyFocusedRect
     */
    @Override
    public void onFocusChanged(boolean hasFoucs_, int direction, Rect previouslyFocusedRect) {
        super.onFocusChanged(hasFoucs_, direction, previouslyFocusedRect);
        hasFoucs = hasFoucs_;
        // The title stays visible while the field is focused or holds text, so an unfocused empty
        // field shows only the native hint.
        isShowHint = !TextUtils.isEmpty(getText().toString()) || hasFoucs_;
    }

    @Override
    public void onTextChanged(CharSequence text, int start, int lengthBefore, int lengthAfter) {
        // Keeps isShowHint in step with edits made while unfocused, such as setText.
        isShowHint = !TextUtils.isEmpty(getText().toString()) || hasFoucs;
    }


    /**
     * true switches to the error color that onDraw compares against; false restores the normal
     * line color.
     */
    public void setHighLightLine(boolean highLight) {
        if (highLight) {
            setLineColor(ContextCompat.getColor(getContext(), R.color.colorMoney));
        } else {
            setLineColor(ContextCompat.getColor(getContext(), R.color.colorLine));
        }
    }

    /**
     * Passing the error color here has the same effect as setHighLightLine(true), because onDraw
     * compares colors only.
     */
    public void setLineColor(int lineColor) {

        this.lineColor = lineColor;
        invalidate();
    }


}
