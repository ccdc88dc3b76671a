/*
 * Lets the user pick a pickup or delivery point, either by typing a keyword or by dragging the
 * map. Typed text starts a keyword POI search whose results fill the list. When a camera move
 * finishes, an empty-keyword search runs within 1000 metres of the map centre, and its first hit
 * becomes the pinned address. Both searches report to onPoiSearched, which tells them apart by
 * whether the query string is empty. onItemClick sets isSearch so that the camera move it causes
 * does not start a nearby search that would overwrite the chosen item. On submit, the address,
 * title and coordinates go to the static listener or back through setResult.
 */
package cn.cylatix.move.customer.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import cn.cylatix.move.customer.R;
import cn.cylatix.move.customer.adapter.AddressMapAdapter;
import cn.cylatix.move.customer.base.ITextWatcherListener;
import cn.cylatix.move.customer.base.ProductBaseActivity;
import cn.cylatix.move.customer.databinding.ActivityAddressMapBinding;
import cn.cylatix.move.customer.map.AddressCacheHelper;
import cn.cylatix.move.customer.map.MapStyleHelper;
import cn.cylatix.move.customer.net.BaseRuntimeData;
import cn.cylatix.move.customer.utils.ILog;
import cn.cylatix.move.customer.utils.KeyWordSoftInputManagerUtils;
import cn.cylatix.move.customer.utils.MLog;
import cn.cylatix.move.customer.utils.SPManager;

import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdate;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.CustomMapStyleOptions;
import com.amap.api.maps.model.LatLng;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PoiItem;
import com.amap.api.services.geocoder.GeocodeResult;
import com.amap.api.services.geocoder.GeocodeSearch;
import com.amap.api.services.geocoder.RegeocodeResult;
import com.amap.api.services.poisearch.PoiResult;
import com.amap.api.services.poisearch.PoiSearch;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

public class AddressMapActivity extends ProductBaseActivity<ActivityAddressMapBinding> implements GeocodeSearch.OnGeocodeSearchListener, PoiSearch.OnPoiSearchListener, j2.a_2.j_2 {


    private String cityCode = "";
    private double[] lntLatLocation;
    private GeocodeSearch geocodeSearch;
    public AMap aMap;
    private PoiSearch poiSearch;
    /**
     * Chosen coordinates. This stays null until a list click or a nearby search hit sets it, and
     * onSubmitClick ignores taps while it is null.
     */
    private LatLonPoint latLonPoint;
    /**
     * City, district and snippet joined by getAddressDetailed. Empty means nothing has been chosen
     * yet, which blocks submit.
     */
    private String address = "";
    private PoiItem poiItem;
    private String cityName;
    private String locationCityCode;
    private String type;
    private AddressMapAdapter addressMapAdapter;
    private PoiSearch.Query query;
    /**
     * Set before each search, but onPoiSearched only writes it to the log; routing there goes by
     * the query string.
     */
    private boolean isPoiSearched;
    /**
     * Gson type for the stored history list. loadData creates it, and onItemClick reuses it to
     * read the list again.
     */
    private TypeToken<List<PoiItem>> typeToken;
    private String keyWords = null;
    private Handler mHandler = new Handler(Looper.getMainLooper());
    /**
     * This listener is used once. onSubmitClick clears it after calling it, and leaving the screen
     * without submitting clears it too; when it is null the result goes back through setResult
     * instead.
     */
    private static OnAddressMapListener onMAddressMapListener;
    /**
     * Set by onItemClick just before it moves the camera. The next onCameraChangeFinish clears it
     * and skips the nearby search once.
     */
    private boolean isSearch;
    /**
     * One reusable searcher for nearby lookups. Its empty-keyword query is built once in onCreate,
     * and only its bound changes on each camera move.
     */
    private PoiSearch poiSearchCamera;
    private CameraUpdate cameraUpdate;
    private CameraPosition cameraPosition;

    @Override
    public void loadData() {
        super.loadData();
        // "out" selects the pickup texts and icon. Any other value, null included, selects the
        // delivery ones, because equals is called on the constant.
        type = getIntent().getStringExtra("type");
        // Optional prefill text, which onCreate puts back into the search box after a delay.
        keyWords = getIntent().getStringExtra("keyWords");
        // City limit used by every keyword search in the text watcher.
        locationCityCode = AddressCacheHelper.Companion.getLastLocationCity();
        addressMapAdapter = new AddressMapAdapter();
        typeToken = new TypeToken<List<PoiItem>>() {
        };
        // The list starts with the saved "history" entries, the same list onItemClick updates,
        // until the first keyword search replaces its contents.
        addressMapAdapter.setNewData(SPManager.getInstance(this).getDataList("history", typeToken));
        bindingView.rec.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        bindingView.rec.setAdapter(addressMapAdapter);
        addressMapAdapter.setOnItemClickListener(this);

        KeyWordSoftInputManagerUtils.showSoftInputFromWindow(this, bindingView.editText);
        bindingView.titleMessage.setText("out".equals(type) ? "请确认取件地址是否无误，可拖动地图调整地址。" : "请确认收件地址是否无误，可拖动地图调整地址。");
        bindingView.addressSendIconTitle.setText("out".equals(type) ? "从这里取件" : "送到这里");
        bindingView.editText.setHint("out".equals(type) ? "请输入取件地址，例如小区、大楼名称" : "请输入收件地址，例如小区、大楼名称");
        bindingView.iconAddressMap.setImageResource("out".equals(type) ? R.mipmap.icon_address_map : R.mipmap.icon_address_map_arriver);
    }


    /**
     * Rebuilds address by joining city name, district name and snippet with no separator, skipping
     * empty parts. For example, city "A", an empty district and snippet "B" give "AB".
     */
    private void getAddressDetailed(PoiItem poiItem) {
        String cityName = poiItem.getCityName();
        String adName = poiItem.getAdName();
        String street = poiItem.getSnippet();
        address = "";
        if (!TextUtils.isEmpty(cityName)) {
            address = cityName;
        }
        if (!TextUtils.isEmpty(adName)) {
            address += adName;
        }
        if (!TextUtils.isEmpty(street)) {
            address += street;
        }

    }


    /**
     * Setting the text fires the text watcher, so this also runs a keyword search, then puts the
     * cursor at the end. keyWords must be non-null, which the caller in onCreate checks first.
     */
    private void restoreKeyWords() {
        bindingView.editText.setText(keyWords);
        bindingView.editText.setSelection(keyWords.length());
    }

    /**
     * Stored in a static field, so it is shared by every instance of this screen.
     */
    public static void setOnAddressMapListener(OnAddressMapListener onMAddressMapListener) {
        AddressMapActivity.onMAddressMapListener = onMAddressMapListener;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_address_map;
    }

    /**
     * Clearing the text goes through the watcher's empty branch, which starts no search, so the
     * list keeps its last contents.
     */
    public void onAddressMapCloseClick(View v) {
        bindingView.editText.setText("");
        bindingView.ivClose.setVisibility(View.GONE);
    }

    public void onCancelClick(View v) {
        finish();
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        aMap = bindingView.aMap.getMap();
        bindingView.aMap.onCreate(savedInstanceState);

        // Falls back to fixed coordinates when the runtime has no location or fewer than two
        // values. Index 0 is latitude and index 1 is longitude, matching LatLng.
        lntLatLocation = BaseRuntimeData.Companion.getInstance().getLntLat();
        if (lntLatLocation == null || lntLatLocation.length < 2) {
            lntLatLocation = new double[]{22.532924, 113.947673};
        }
        // Zoom 18, with no tilt and no bearing.
        cameraPosition = new CameraPosition(new LatLng(lntLatLocation[0], lntLatLocation[1]), 18, 0, 0);
        cameraUpdate = CameraUpdateFactory.newCameraPosition(cameraPosition);
        aMap.moveCamera(cameraUpdate);
        //隐藏缩放按钮
        aMap.getUiSettings().setZoomControlsEnabled(false);

         //设置地图自定义样式
        aMap.setCustomMapStyle(new CustomMapStyleOptions()
                .setEnable(true)
                .setStyleData(MapStyleHelper.Companion.getAssetsStyle(this))
                .setStyleExtraData(MapStyleHelper.Companion.getAssetsStyleExtra(this)));

        // Empty keyword and empty city. This empty query string is what marks a result in
        // onPoiSearched as a nearby lookup.
        query = new PoiSearch.Query("", "", "");
        query.setPageSize(20);// 设置每页最多返回多少条poiitem
        query.setPageNum(1);//设置查询页码
        poiSearchCamera = new PoiSearch(this, query);
        poiSearchCamera.setOnPoiSearchListener(this);


        aMap.setOnCameraChangeListener(new AMap.OnCameraChangeListener() {
            @Override
            public void onCameraChange(CameraPosition cameraPosition) {

            }

            @Override
            public void onCameraChangeFinish(CameraPosition cameraPosition) {
                if (isSearch){
                    isSearch=false;
                    return;
                }


                // Its empty keyword sends the result in onPoiSearched to the pin branch rather
                // than to the list.
                isPoiSearched=false;
                // Radius of 1000 metres around the centre where the camera stopped.
                PoiSearch.SearchBound searchBound = new PoiSearch.SearchBound(new LatLonPoint(cameraPosition.target.latitude, cameraPosition.target.longitude), 1000);
                poiSearchCamera.setBound(searchBound);
                poiSearchCamera.searchPOIAsyn();// 异步搜索
            }
        });
        bindingView.editText.addTextChangedListener(new ITextWatcherListener() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                ILog.Companion.e("http_message============="+"搜索" + "===========:: " + s.toString());
                // Empty text only hides the clear button; the list stays visible with its
                // contents. Non-empty text shows the list and starts a search.
                if (s.length() == 0) {
                    bindingView.ivClose.setVisibility(View.GONE);
                } else {
                    bindingView.ivClose.setVisibility(View.VISIBLE);
                    bindingView.rec.setVisibility(View.VISIBLE);
                    MLog.d("locationCityCodeAddress",locationCityCode);
                    MLog.e("====搜索结果======title: " + s.toString() + "    cityCode: " + locationCityCode);
                    // Each change builds a new query and searcher, sorted nearest first.
                    query = new PoiSearch.Query(s.toString(), "", locationCityCode); //keyWord表示搜索字符串，第二个参数表示POI搜索类型，第三个参数表示POI搜索区域（空字符串代表全国）
                    query.setPageSize(20);// 设置每页最多返回多少条poiitem
                    query.setPageNum(1);//设置查询页码
                    query.setDistanceSort(true);

                    poiSearch = new PoiSearch(AddressMapActivity.this, query);
                    poiSearch.setOnPoiSearchListener(AddressMapActivity.this);
                    // Its keyword makes the result replace the list contents instead of moving
                    // the pin.
                    isPoiSearched = true;
                    poiSearch.searchPOIAsyn();// 异步搜索
                }
            }
        });
        // keyWords is restored 500 ms after onCreate instead of at once.
        if (!TextUtils.isEmpty(keyWords)) {
            //延迟填入搜索关键字
            mHandler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    restoreKeyWords();
                }
            }, 500);
        }

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Only a screen that is really closing drops the listener, so a recreated instance still
        // has it.
        if (isFinishing()) {
            onMAddressMapListener = null;
        }
        bindingView.aMap.onDestroy();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        bindingView.aMap.onSaveInstanceState(outState);
    }


    @Override
    public void onPause() {
        super.onPause();
        bindingView.aMap.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        bindingView.aMap.onResume();
    }


    @Override
    @SuppressLint("SetTextI18n")
    public void onRegeocodeSearched(RegeocodeResult result, int rCode) {
    }

    @Override
    public void onGeocodeSearched(GeocodeResult geocodeResult, int i) {

    }


    /**
     * Applies the tapped item to the pin and address fields, hides the list, and moves the item to
     * the front of the stored history.
     */
    @Override
    public void onItemClick(j2.a_2 adapter, View view, int position) {
        KeyWordSoftInputManagerUtils.hideInput(this);
        poiItem = (PoiItem) adapter.getData().get(position);
        // Must be set before moveCamera, so that the resulting onCameraChangeFinish skips the
        // nearby search that would replace this choice.
        isSearch=true;
        cityCode = poiItem.getCityCode();
        cityName = poiItem.getCityName();
        latLonPoint = poiItem.getLatLonPoint();
        cameraPosition = new CameraPosition(new LatLng(poiItem.getLatLonPoint().getLatitude(), poiItem.getLatLonPoint().getLongitude()), 18, 0, 0);
        cameraUpdate = CameraUpdateFactory.newCameraPosition(cameraPosition);
        aMap.moveCamera(cameraUpdate);

        bindingView.addressTitle.setText(poiItem.getTitle());
        bindingView.addressText.setText(poiItem.getSnippet());
        getAddressDetailed(poiItem);

        bindingView.rec.setVisibility(View.GONE);

        ArrayList<PoiItem> history = SPManager.getInstance(this).getDataList("history", typeToken);
        // remove relies on PoiItem equality to drop an earlier copy. If more than 19 entries
        // remain, index 19 goes, so history stays at 20. For example, 20 entries with no match
        // lose index 19, the new item goes to index 0, and the size is still 20.
        history.remove(poiItem);
        if (history.size() > 19) {
            history.remove(19);
        }
        history.add(0, poiItem);
        SPManager.getInstance(this).setDataList("history", history);
    }


    @Override
    public void onPoiSearched(PoiResult result, int i) {
        ILog.Companion.e("http_message=============" + "搜索结果" + "===========:: " + i + "    isPoiSearched: " + isPoiSearched);
        // Any code other than 1000 is ignored, leaving the list and the pin unchanged.
        if (i != 1000) {
            return;
        }
        ArrayList<PoiItem> poiItems;
        // A non-empty query string marks a typed search, so its results replace the list. An empty
        // one marks a nearby lookup, so the first hit becomes the pin address and the list is left
        // alone.
        if (!TextUtils.isEmpty(result.getQuery().getQueryString())) {
            poiItems = result.getPois();
            addressMapAdapter.setNewData(poiItems);
        } else {
            poiItems = result.getPois();
            // With no nearby hits, the previous address stays.
            if (poiItems.isEmpty()){
                return;
            }
            PoiItem item = poiItems.get(0);
            cityCode = item.getCityCode();
            cityName = item.getCityName();
            latLonPoint = item.getLatLonPoint();
            bindingView.addressTitle.setText(item.getTitle());
            bindingView.addressText.setText(item.getSnippet());
            getAddressDetailed(item);
            // Only logs each hit's distance.
            for (PoiItem p : poiItems) {
                MLog.d("Distance", p.getDistance() + "");
            }

        }
    }

    @Override
    public void onPoiItemSearched(PoiItem poiItem, int i) {
    }


    /**
     * Does nothing until a point, an address and a title all exist. The coordinate string is
     * longitude first: longitude 114.0 and latitude 22.5 give "114.0,22.5".
     */
    public void onSubmitClick(View v) {
        if (latLonPoint == null || TextUtils.isEmpty(address) || bindingView.addressTitle.getText().length() <= 0) {
            return;
        }
        MLog.e("===999==isNull:: " + (null == onMAddressMapListener ? "Y" : "N"));
        if (onMAddressMapListener == null) {
            Intent intent = new Intent();
            intent.putExtra("address", address);
            intent.putExtra("addressDetailed", bindingView.addressTitle.getText().toString());
            intent.putExtra("latLonPoint", latLonPoint.getLongitude() + "," + latLonPoint.getLatitude());

            setResult(RESULT_OK, intent);
        } else {
            // Gets the same three values as the result intent, plus the point object itself.
            onMAddressMapListener.onGetLocation(address, bindingView.addressTitle.getText().toString(), latLonPoint.getLongitude() + "," + latLonPoint.getLatitude(), latLonPoint);
            onMAddressMapListener = null;
        }
        finish();
    }

}
