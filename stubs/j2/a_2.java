// Stand-in for BaseRecyclerViewAdapterHelper 2.x's BaseQuickAdapter under its minified name j2.a_2 (not served):
// hands calls on to the real adapter it wraps.
package j2;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;

public class a_2 extends AdapterBase {

    public a_2(BaseQuickAdapter<?, ?> adapter) {
        super(adapter);
    }

    /** OnItemClickListener (minified), called with the clicked adapter wrapped as a_2. */
    public interface j_2 extends BaseQuickAdapter.OnItemClickListener {
        void onItemClick(a_2 adapter, View view, int position);

        @Override
        default void onItemClick(BaseQuickAdapter adapter, View view, int position) {
            onItemClick(new a_2(adapter), view, position);
        }
    }
}
