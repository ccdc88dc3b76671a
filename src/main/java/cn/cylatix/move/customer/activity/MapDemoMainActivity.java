/*
 * Shows an AMap map under a titled header, forwarding the activity's create, resume, pause, save
 * and destroy calls to the MapView, which needs them to manage its own state.
 */
package cn.cylatix.move.customer.activity;

import android.os.Bundle;

import cn.cylatix.move.customer.R;
import cn.cylatix.move.customer.base.BaseKotlinActivity;
import cn.cylatix.move.customer.base.CommonTitleView;

import com.amap.api.maps.AMap;
import com.amap.api.maps.MapView;

public final class MapDemoMainActivity extends BaseKotlinActivity {
    private AMap map;

    // The base onCreate sets this layout and runs initTitle before this onCreate's own setContentView.
    @Override
    public int getLayoutResID() {
        return R.layout.activity_map_demo_main;
    }

    @Override
    public void initTitle() {
       ((CommonTitleView) findViewById(R.id.commonTitleView)).setTitle("地图测试");
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Everything below, including the map reference, comes from the views inflated by this
        // call.
        setContentView(R.layout.activity_map_demo_main);
        this.map = ((MapView)this.findViewById(R.id.mapView)).getMap();
        ((MapView)this.findViewById(R.id.mapView)).onCreate(savedInstanceState);
        this.initActivities();
    }

    @Override
    public void onResume() {
        super.onResume();
        ((MapView)this.findViewById(R.id.mapView)).onResume();
    }

    @Override
    public void onPause() {
        ((MapView)this.findViewById(R.id.mapView)).onPause();
        // The map is paused before the activity's own pause, and it is destroyed before
        // super.onDestroy.
        super.onPause();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        // Map state goes into the same bundle that is later passed to MapView.onCreate when the
        // activity is recreated.
        super.onSaveInstanceState(outState);
        ((MapView)this.findViewById(R.id.mapView)).onSaveInstanceState(outState);
    }

    @Override
    public void onDestroy() {
        ((MapView)this.findViewById(R.id.mapView)).onDestroy();
        super.onDestroy();
    }
}
