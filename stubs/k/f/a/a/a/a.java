// Stand-in for BaseRecyclerViewAdapterHelper 2.x's BaseQuickAdapter under its minified name k.f.a.a.a.a (not served).
package k.f.a.a.a;

import com.chad.library.adapter.base.BaseQuickAdapter;

public abstract class a<T, K extends b> extends BaseQuickAdapter<T, K> {
    public a(int layoutResId) {
        super(layoutResId);
    }
}
