/*
 * Shows order details over an AMap map view and opens the cancel screen from its button. The
 * MapView needs the activity's lifecycle forwarded to it. onCreate passes in the saved bundle,
 * while onPause, onResume and onSaveInstanceState forward to it after calling super. onDestroy
 * releases the map view before calling super.onDestroy.
 */
package cn.cylatix.move.customer.activity;

import android.os.Bundle;
import android.view.View;

import com.amap.api.maps.AMap;
import com.amap.api.maps.model.CustomMapStyleOptions;

import cn.cylatix.move.customer.base.BaseActivity;
import cn.cylatix.move.customer.databinding.ActivityOrderDetailsBinding;

import i.t.t_2;

/**
 * 订单详情
 */
public class OrderDetailsActivity extends BaseActivity<ActivityOrderDetailsBinding> {

    public AMap map;

    @Override
    public int getLayoutId() {
        return 2131492915;

    }

    @Override
    public void initView() {
        binding.titleBar.title.setText(getString(2131624700));
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // binding is read only after super.onCreate returns. The map then hides its zoom controls
        // and gets a custom style built from t_2.c and t_2.d.
        map = binding.mapView.getMap();
        binding.mapView.onCreate(bundle);
        //隐藏缩放按钮
        map.getUiSettings().setZoomControlsEnabled(false);
        //定制主题
        map.setCustomMapStyle(new CustomMapStyleOptions()
                .setEnable(true)
                .setStyleData(t_2.c(this))
                .setStyleExtraData(t_2.d(this)));
    }

    @Override
    public void onPause() {
        super.onPause();
        binding.mapView.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        binding.mapView.onResume();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        binding.mapView.onSaveInstanceState(outState);
    }

    @Override
    public void onDestroy() {
        binding.mapView.onDestroy();
        super.onDestroy();
    }

    public void onOrderCancelClick(View v) {
        openActivity(OrderCancelActivity.class);
    }
}
