/*
 * TextView that can draw its text in a font file from assets, chosen by a layout attribute or
 * later through setFont. Loaded Typeface objects are kept in a static map keyed by asset path, so
 * every instance in the process shares one Typeface per path.
 */
package cn.cylatix.move.customer.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;

import cn.cylatix.move.customer.R;

import java.util.HashMap;
import java.util.Map;

public class CustomFontTextView extends AppCompatTextView {

    // 缓存已经加载的字体，防止重复加载
    private static final Map<String, Typeface> sTypefaceCache = new HashMap<>();

    public CustomFontTextView(@NonNull Context context) {
        super(context);
        // With no attributes, init does nothing and the inherited typeface is kept.
        init(null);
    }

    public CustomFontTextView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(attrs);
    }

    public CustomFontTextView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(attrs);
    }

    private void init(@Nullable AttributeSet attrs) {
        if (attrs != null) {
            TypedArray a = getContext().obtainStyledAttributes(attrs, R.styleable.CustomFontTextView);
            // Index 0 of the CustomFontTextView styleable holds the asset path; when it is absent
            // the typeface is left unchanged.
            String fontPath = a.getString(0);

            if (fontPath != null) {
                setTypeface(getTypefaceFromAsset(fontPath));
            }

            a.recycle();
        }
    }

    private Typeface getTypefaceFromAsset(String fontPath) {
        // 如果已经加载过，直接从缓存中获取
        if (sTypefaceCache.containsKey(fontPath)) {
            return sTypefaceCache.get(fontPath);
        }

        // 否则从 Assets 中加载并缓存
        Typeface tf = Typeface.createFromAsset(getContext().getAssets(), fontPath);
        sTypefaceCache.put(fontPath, tf);
        return tf;
    }

    // 提供动态修改字体的方法
    public void setFont(String fontPath) {
        setTypeface(getTypefaceFromAsset(fontPath));
    }
}
