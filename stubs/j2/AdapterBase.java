// Stand-in for BaseRecyclerViewAdapterHelper 2.x's BaseQuickAdapter under the alias j2.AdapterBase (not served):
// the listeners here take an AdapterBase that hands calls on to the real adapter.
package j2;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.List;

public class AdapterBase {

    protected final BaseQuickAdapter<?, ?> adapter;

    public AdapterBase(BaseQuickAdapter<?, ?> adapter) {
        this.adapter = adapter;
    }

    public List<?> getData() {
        return adapter.getData();
    }

    public interface OnItemClickListener extends BaseQuickAdapter.OnItemClickListener {
        void onItemClick(AdapterBase adapter, View view, int position);

        @Override
        default void onItemClick(BaseQuickAdapter adapter, View view, int position) {
            onItemClick(new AdapterBase(adapter), view, position);
        }
    }

    public interface OnItemChildClickListener extends BaseQuickAdapter.OnItemChildClickListener {
        void onItemChildClick(AdapterBase adapter, View view, int position);

        @Override
        default void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
            onItemChildClick(new AdapterBase(adapter), view, position);
        }
    }

    public interface OnLoadMoreListener extends BaseQuickAdapter.RequestLoadMoreListener {
    }
}
