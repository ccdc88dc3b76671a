// Stand-in for BaseRecyclerViewAdapterHelper 2.x's BaseViewHolder under its minified name k.f.a.a.a.b (not served).
package k.f.a.a.a;

import android.view.View;

import com.chad.library.adapter.base.BaseViewHolder;

public class b extends BaseViewHolder {
    public b(View view) {
        super(view);
    }
}
