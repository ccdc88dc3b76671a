/*
 * Shows an order-detail screen in full-screen mode with a title bar and an AMap MapView, and
 * passes the activity lifecycle on to that map view. The base class drives layout inflation
 * through getLayoutId and title setup through initTitle. Each lifecycle override looks the MapView
 * up again by id instead of keeping it in a field. The map has to receive the create, resume,
 * pause, save and destroy calls to manage its rendering and saved state.
 */
package cn.cylatix.move.customer.activity;

import android.os.Bundle;

import cn.cylatix.move.customer.R;
import cn.cylatix.move.customer.base.BaseKotlin3Activity;
import cn.cylatix.move.customer.base.CommonTitleView;
import cn.cylatix.move.customer.databinding.ActivityOrderDetailNewBinding;

import com.amap.api.maps.MapView;

public final class OrderDetailNewActivity extends BaseKotlin3Activity<ActivityOrderDetailNewBinding> {

    @Override
    public int getLayoutId() {
        return R.layout.activity_order_detail_new;
    }

    @Override
    public void initTitle() {
        CommonTitleView commonTitleView = (CommonTitleView) findViewById(R.id.commonTitleView);
        commonTitleView.setTitle("订单详情");
    }

    @Override
    public void initViews() {
    }

    @Override
    public boolean isFullScreen() {
        return true;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ((MapView) findViewById(R.id.mapView)).onCreate(savedInstanceState);
    }

    @Override
    public void onDestroy() {
        ((MapView) findViewById(R.id.mapView)).onDestroy();
        // The map is torn down before the base activity's own destruction runs.
        super.onDestroy();
    }

    @Override
    public void onPause() {
        super.onPause();
        ((MapView) findViewById(R.id.mapView)).onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        ((MapView) findViewById(R.id.mapView)).onResume();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        ((MapView) findViewById(R.id.mapView)).onSaveInstanceState(outState);
    }
}
