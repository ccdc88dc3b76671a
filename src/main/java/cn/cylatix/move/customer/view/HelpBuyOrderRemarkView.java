/*
 * A remarks input panel that inflates help_buy_order_remark_view and fetches its children through
 * a per-instance view cache. Each edit of remarksEditText rewrites counterTextView as "length/80"
 * and then passes the full text to the registered OnHelpBuyOrderListener. setData writes a note
 * into the editor and getValue reads the current text back. Both constructors hand off to the base
 * class's init() after super.
 */
package cn.cylatix.move.customer.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import cn.cylatix.move.customer.R;
import cn.cylatix.move.customer.base.BaseKotlinRelativeLayout;
import cn.cylatix.move.customer.base.ITextWatcherListener;
import cn.cylatix.move.customer.listener.OnHelpBuyOrderListener;

import java.util.LinkedHashMap;
import java.util.Map;

public final class HelpBuyOrderRemarkView extends BaseKotlinRelativeLayout {

    /**
     * Optional. When it is null, edits still update the counter but nobody is told about them.
     */
    private OnHelpBuyOrderListener onHelpBuyOrderListener;

    /**
     * Keyed by view id. Only successful lookups are stored, so an id that findViewById cannot
     * resolve is searched again on every call.
     */
    public Map<Integer, View> _$_findViewCache = new LinkedHashMap<>();

    public HelpBuyOrderRemarkView(Context context) {
        super(context);
        init();
    }

    public HelpBuyOrderRemarkView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    @Override
    public void _$_clearFindViewByIdCache() {
        _$_findViewCache.clear();
    }

    @Override
    public View _$_findCachedViewById(int id) {
        Map<Integer, View> map = _$_findViewCache;
        View view = map.get(id);
        // On a cache miss the view tree is searched once, and the result is kept only when it is
        // non-null.
        if (view == null) {
            view = findViewById(id);
            if (view != null) {
                map.put(id, view);
            }
        }
        return view;
    }

    @Override
    public int getLayoutViewId() {
        return R.layout.help_buy_order_remark_view;
    }

    @Override
    public void initListeners() {
        ((EditText) _$_findCachedViewById(R.id.remarksEditText)).addTextChangedListener(new ITextWatcherListener() {
            // A null s is treated as empty. For example, 12 typed characters show "12/80", and the
            // listener receives the same text as a String.
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                ((TextView) _$_findCachedViewById(R.id.counterTextView)).setText((s == null ? "" : s).length() + "/80");
                if (onHelpBuyOrderListener != null) {
                    onHelpBuyOrderListener.onRemarksFresh((s == null ? "" : s).toString());
                }
            }
        });
    }

    /**
     * EditText.setText fires the text watcher. Loading a note therefore also refreshes the counter
     * and reports the note to the listener, if one is set.
     */
    public final void setData(String note) {
        ((EditText) _$_findCachedViewById(R.id.remarksEditText)).setText(note);
    }

    public final String getValue() {
        return ((EditText) _$_findCachedViewById(R.id.remarksEditText)).getText().toString();
    }

    /**
     * The watcher reads this field on each change, so edits after this call go to the newest
     * listener.
     */
    public final void setOnHelpBuyOrderListener(OnHelpBuyOrderListener onHelpBuyOrderListener) {
        this.onHelpBuyOrderListener = onHelpBuyOrderListener;
    }
}
