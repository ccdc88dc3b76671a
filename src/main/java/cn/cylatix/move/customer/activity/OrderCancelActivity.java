/*
 * Shows the order-cancel screen: a list of six rows built from newly constructed OrderCancelBean
 * objects, where tapping a row's image child toggles its selected state. A bottom layout is raised
 * while the soft keyboard is showing and returned to place when it hides.
 */
package cn.cylatix.move.customer.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;

import cn.cylatix.move.customer.R;
import cn.cylatix.move.customer.adapter.OrderCancelAdapter;
import cn.cylatix.move.customer.base.BaseActivity;
import cn.cylatix.move.customer.bean.OrderCancelBean;
import cn.cylatix.move.customer.databinding.ActivityOrderCancelBinding;
import cn.cylatix.move.customer.utils.ContextUtil;
import cn.cylatix.move.customer.utils.KeyboardStateHelper;

import com.chad.library.adapter.base.BaseQuickAdapter;

import i.t.t_2;

import java.util.ArrayList;

/**
 * 订单取消
 */
public class OrderCancelActivity extends BaseActivity<ActivityOrderCancelBinding> implements BaseQuickAdapter.OnItemChildClickListener {
    public ArrayList<OrderCancelBean> bs;
    public OrderCancelAdapter adapter;
    public LinearLayout.LayoutParams layoutParams;

    @Override
    public int getLayoutId() {
        return 2131492913;
    }

    @Override
    public void initView() {
        binding.titleBar.title.setText(getString(2131624697));

        //列表
        bs = new ArrayList<>();
        // Six rows are built from default-constructed beans and handed to the adapter before it is
        // attached to the RecyclerView.
        for (int i = 0; i < 6; i++) {
            OrderCancelBean bean = new OrderCancelBean();
            bs.add(bean);
        }
        adapter = new OrderCancelAdapter();
        adapter.addData(bs);
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(ContextUtil.getContext()));
        binding.recyclerView.setAdapter(adapter);
        // Taps on item children come back to onItemChildClick below.
        adapter.setOnItemChildClickListener(this);

        // 键盘弹出时抬高底部布局，收起时还原
        KeyboardStateHelper.OnKeyboardChangeListener listener = new KeyboardStateHelper.OnKeyboardChangeListener() {
            @Override
            public void onKeyboardHide(int height) {
                // On hide the margins are reset to zero. The params are fetched fresh from the
                // view each time and written back with setLayoutParams, so the new margin takes
                // effect.
                layoutParams = (LinearLayout.LayoutParams) binding.bottomLayout.getLayoutParams();
                layoutParams.setMargins(0, 0, 0, 0);
                binding.bottomLayout.setLayoutParams(layoutParams);
            }

            @Override
            public void onKeyboardShow(int height) {
                layoutParams = (LinearLayout.LayoutParams) binding.bottomLayout.getLayoutParams();
                // On show, the bottom margin is set to t_2.e multiplied by 266 and truncated to an
                // int.
                layoutParams.setMargins(0, 0, 0, (int) (t_2.e * 266.0F));
                binding.bottomLayout.setLayoutParams(layoutParams);
            }
        };
        new KeyboardStateHelper(this).listener = listener;
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter baseAdapter, View view, int position) {
        // Only taps on the img child flip its selected flag. The state lives on the view, not in
        // the bean.
        if (view.getId() == R.id.img) {
            ImageView img = view.findViewById(R.id.img);
            img.setSelected(!img.isSelected());
        }
    }
}
