/*
 * Builds view backgrounds in code. makeSelector wraps three drawables in a state list. The shape
 * helpers fill in defaults and pass through createShapeDrawableByShape, which fixes the gradient
 * type to linear. createShapeDrawable then converts dp to pixels, parses hex color strings into a
 * GradientDrawable, and returns null for a null context or a fill or stroke color without a
 * leading '#'.
 */
package cn.cylatix.move.customer.utils;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.StateListDrawable;
import android.text.TextUtils;
import android.util.TypedValue;

public class ShapeSelectorUtils {

    /**
     * These values go straight to GradientDrawable.setShape and equal its RECTANGLE, OVAL, LINE
     * and RING constants.
     */
    public static final int RECTANGLE = 0;
    public static final int OVAL = 1;
    public static final int LINE = 2;
    public static final int RING = 3;
    private static final int DEFAULT_SHAPE = 0;


    /**
     * Passed to setGradientType; they equal GradientDrawable's LINEAR, RADIAL and SWEEP gradient
     * constants.
     */
    public static final int LINEAR_GRADIENT = 0;
    public static final int RADIAL_GRADIENT = 1;
    public static final int SWEEP_GRADIENT = 2;
    private static final int DEFAULT_GRADIENT = 0;

    private static final String DEFAULT_STROKE_CORLOR = "#dcdcdc";
    private static final int DEFAULT_ROUND_RADIUS = 0;
    /**
     * Converted by dp2px like any width, so at density 3.0 it becomes -3 pixels before it reaches
     * setStroke.
     */
    private static final int DEFAULT_STROKE_WIDTH = -1;


    /**
     * 手动创建按压反馈
     */
    public static StateListDrawable makeSelector(Drawable normal, Drawable pressed, Drawable focused) {
        // StateListDrawable uses the first state set that matches, in the order added. Hovered,
        // selected, checked and pressed all show the pressed drawable, and focused comes next. The
        // empty set matches every state, so it must be added last or it would hide the others.
        StateListDrawable bg = new StateListDrawable();
        bg.addState(new int[]{android.R.attr.state_hovered}, pressed);
        bg.addState(new int[]{android.R.attr.state_selected}, pressed);
        bg.addState(new int[]{android.R.attr.state_checked}, pressed);
        bg.addState(new int[]{android.R.attr.state_pressed}, pressed);
        bg.addState(new int[]{android.R.attr.state_focused}, focused);
        bg.addState(new int[]{}, normal);
        return bg;
    }


    /**
     * 手动创建按压反馈
     */
    public static StateListDrawable makeSelector(Context context, int normal, int pressed, int focused) {
        StateListDrawable bg = new StateListDrawable();
        // Each id must name a drawable resource, or getDrawable throws
        // Resources.NotFoundException.
        Drawable normalDrawable = context.getResources().getDrawable(normal);
        Drawable pressdDrawable = context.getResources().getDrawable(pressed);
        Drawable focusdDrawable = context.getResources().getDrawable(focused);
        bg.addState(new int[]{android.R.attr.state_hovered}, pressdDrawable);
        bg.addState(new int[]{android.R.attr.state_selected}, pressdDrawable);
        bg.addState(new int[]{android.R.attr.state_checked}, pressdDrawable);
        bg.addState(new int[]{android.R.attr.state_pressed}, pressdDrawable);
        bg.addState(new int[]{android.R.attr.state_focused}, focusdDrawable);
        bg.addState(new int[]{}, normalDrawable);
        return bg;
    }

    /**
     * A radius of 0 gives square corners.
     */
    public static Drawable createRectangleDefault(Context context, String fillColor) {
        return createRectangleShape(context, fillColor, DEFAULT_STROKE_CORLOR, DEFAULT_STROKE_WIDTH, 0);
    }

    public static Drawable createDrawableDefault(Context context, String fillColor, int shape) {
        return createShapeDrawableByShape(context, fillColor, DEFAULT_STROKE_CORLOR, DEFAULT_STROKE_WIDTH, 0, shape);
    }

    public static Drawable createRectangleWithRadius(Context context, String fillColor, int radius) {
        return createRectangleShape(context, fillColor, DEFAULT_STROKE_CORLOR, DEFAULT_STROKE_WIDTH, radius);
    }

    public static Drawable createOvalDefault(Context context, String fillColor) {
        return createOvalShape(context, fillColor, DEFAULT_STROKE_CORLOR, DEFAULT_STROKE_WIDTH, 0);
    }

    public static Drawable createOvalByRadius(Context context, String fillColor, int radius) {
        return createOvalShape(context, fillColor, DEFAULT_STROKE_CORLOR, DEFAULT_STROKE_WIDTH, radius);
    }

    /**
     * Caller supplies the stroke; the corner radius is fixed at 0.
     */
    public static Drawable createDrawableDefault(Context context, String fillColor, String strokeColor, int strokeWidth, int shape) {
        return createShapeDrawableByShape(context, fillColor, strokeColor, strokeWidth, 0, shape);
    }

    public static Drawable createDrawableDefaultWithRadius(Context context, String fillColor, int shape, int RoundRadius) {
        return createShapeDrawableByShape(context, fillColor, DEFAULT_STROKE_CORLOR, DEFAULT_STROKE_WIDTH, RoundRadius, shape);
    }

    public static Drawable createRectangleShape(Context context, String fillColor, String strokeColor, int strokeWidth, int radius) {
        return createShapeDrawableByShape(context, fillColor, strokeColor, strokeWidth, radius, RECTANGLE);
    }

    public static Drawable createOvalShape(Context context, String fillColor, String strokeColor, int strokeWidth, int radius) {
        return createShapeDrawableByShape(context, fillColor, strokeColor, strokeWidth, radius, OVAL);
    }

    private static Drawable createShapeDrawableByShape(Context context, String fillColor, String strokeColor, int strokeWidth, int radius, int ShapeType) {
        return createShapeDrawable(context, fillColor, strokeColor, strokeWidth, radius, ShapeType, LINEAR_GRADIENT);
    }

    private static Drawable createShapeDrawable(Context context, String fillColor, String strokeColor, int strokeWidth, int radius, int shapeType, int linearType) {
        // Callers must handle a null result.
        if (context == null)
            return null;
        // strokeColor is only checked for its '#' prefix, so a null strokeColor throws
        // NullPointerException here. A string that passes these checks but is not valid hex, such
        // as "#12", makes Color.parseColor throw IllegalArgumentException.
        if (TextUtils.isEmpty(fillColor) || !fillColor.startsWith ("#") || !strokeColor.startsWith("#")){
            return null;
        }
        // Example: 1 dp at density 1.5 gives 1.5, which the int cast truncates to 1 pixel.
        int strokeWidthPix = dp2px(context, strokeWidth);
        int radiusPix = dp2px(context, radius);
        int strokeColorInt = Color.parseColor(strokeColor);
        int fillColorInt = Color.parseColor(fillColor);

        GradientDrawable gradientDrawable = new GradientDrawable();
        gradientDrawable.setColor(fillColorInt);//设置GradientDrawable填充颜色，
        gradientDrawable.setGradientType(linearType); //设置背景渐变类型，
        gradientDrawable.setShape(shapeType); //设置形状，
        gradientDrawable.setCornerRadius(radiusPix); //当形状为矩形时，设置4个角的角度，
        gradientDrawable.setStroke(strokeWidthPix, strokeColorInt); //设置描边，width设置描边宽度，color设置描边颜色，

        return gradientDrawable;
    }


    /**
     * Scales dp by the display density from the context's resources; the cast truncates toward
     * zero.
     */
    public static int dp2px(Context context, float dpValue) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dpValue, context.getResources().getDisplayMetrics());
    }


}
