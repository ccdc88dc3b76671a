/*
 * Shows a map-backed panel where the user picks a sender or receiver address and is then sent to
 * the same-city order page. Once initViews has run, each location fix is posted to the main
 * thread. It re-centres the map unless a default sender address exists, then starts a reverse POI
 * search. When the map camera stops moving, another search runs on the new centre, and each result
 * fills the sender address fields. onResume reloads the default sender address and the
 * login-dependent buttons. Each click opens an address edit or address-book page, and the address
 * that page returns is passed to goSameCityOrderPage. The host must forward its lifecycle calls,
 * which are passed on to the embedded MapView.
 */
package cn.cylatix.move.customer.view;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.LinearLayoutCompat;

import cn.cylatix.move.customer.R;
import cn.cylatix.move.customer.activity.SameCityPlaceOrderActivity;
import cn.cylatix.move.customer.base.BaseKotlinRelativeLayout;
import cn.cylatix.move.customer.bean.AddressFrom;
import cn.cylatix.move.customer.listener.OnMainNewActivityContentViewListener;
import cn.cylatix.move.customer.map.AddressCacheHelper;
import cn.cylatix.move.customer.map.MapLocationHelper;
import cn.cylatix.move.customer.map.MapStyleHelper;
import cn.cylatix.move.customer.map.OnNewMapLocationListener;
import cn.cylatix.move.customer.map.OnNewPoiSearchListener;
import cn.cylatix.move.customer.map.PoiSearchHelper;
import cn.cylatix.move.customer.net.AppNetHelper;
import cn.cylatix.move.customer.net.BaseRuntimeData;
import cn.cylatix.move.customer.net.ResultCallback;
import cn.cylatix.move.customer.order.address.LocalAddressInfo;
import cn.cylatix.move.customer.order.address.OnAddressListener;
import cn.cylatix.move.customer.utils.PageEnterHelper;
import cn.cylatix.move.customer.utils.PrefHelper;

import com.amap.api.location.AMapLocation;
import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdate;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.MapView;
import com.amap.api.maps.UiSettings;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.CustomMapStyleOptions;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PoiItem;
import com.orhanobut.hawk.Hawk;

import java.util.List;

/**
 * Keeps the current sender candidate in the fields address, addressDetailed and latLonPoint. These
 * come from either the stored default address or the latest POI search result.
 */
public final class MainNewActivityContentView extends BaseKotlinRelativeLayout {
    /**
     * Bound to the main looper so location callbacks and visibility changes always touch views on
     * the UI thread.
     */
    final Handler mHandler = new Handler(Looper.getMainLooper());
    /**
     * Last point from a POI result or the default address; getLatLonPoint formats it for the
     * address edit page.
     */
    private LatLonPoint latLonPoint;
    private String addressDetailed;
    private CameraUpdate   cameraUpdate;
    private MapLocationHelper mapLocationHelper;
    private AMap aMap;
    /**
     * Cached result of hasDefaultAddress(), recomputed in setDefaultAddress. While true, location
     * fixes neither move the camera nor overwrite the sender text.
     */
    private boolean                         hasDefaultAddress;
    private boolean                         isInSZ;
    private Marker                          defaultAddressMarker;
    private PoiSearchHelper             poiSearchHelper;
    private OnMainNewActivityContentViewListener onMainNewActivityContentViewListener;
    private String address;

    public void setOnMainNewActivityContentViewListener(OnMainNewActivityContentViewListener onMainNewActivityContentViewListener) {
        this.onMainNewActivityContentViewListener = onMainNewActivityContentViewListener;
    }

    public OnMainNewActivityContentViewListener getOnMainNewActivityContentViewListener() {
        return onMainNewActivityContentViewListener;
    }

    public MainNewActivityContentView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    @Override
    public int getLayoutViewId() {
        return R.layout.main_new_activity_content_view;
    }

    public MainNewActivityContentView(Context context) {
        super(context);
        init();
    }

    /**
     * Logged-in users see the two address-book buttons and no row arrows; logged-out users see the
     * reverse. The work is posted, so it runs after the current main-thread task.
     */
    private void freshViewsWhetherLogin() {
        mHandler.post(() -> {
            boolean login = PrefHelper.Companion.isLogin();
            ((LinearLayoutCompat) findViewById(R.id.fromAddressBookBtn)).setVisibility(login ? View.VISIBLE : View.GONE);
            ((LinearLayoutCompat) findViewById(R.id.toOpenAddressBookBtn)).setVisibility(login ? View.VISIBLE : View.GONE);
            ((ImageView) findViewById(R.id.fromAddressArrowImageView)).setVisibility(login ? View.GONE : View.VISIBLE);
            ((ImageView) findViewById(R.id.toAddressArrowImageView)).setVisibility(login ? View.GONE : View.VISIBLE);
        });
    }


    /**
     * Does nothing until initViews has created the search helper. Results arrive asynchronously in
     * the OnNewPoiSearchListener set in initViews, with 100 passed as the search range.
     */
    private void getLatLon(double latitude, double longitude) {
        if (poiSearchHelper != null) {
            final LatLonPoint latLonPoint = new LatLonPoint(latitude, longitude);
            poiSearchHelper.searchPOIAsyn(latLonPoint, 100);
        }
    }


    /**
     * Longitude comes first, so a point at latitude 22.5 and longitude 114.0 yields "114.0,22.5".
     * When no point is known yet the result is an empty string.
     */
    private String getLatLonPoint() {
        if (latLonPoint == null) {
            return "";
        } else {
            return latLonPoint.getLongitude() + "," + latLonPoint.getLatitude();
        }
    }


    // Returns true when the address or phone is missing and no order page was opened.
    private boolean goSameCityOrderPage(LocalAddressInfo info, boolean isOut) {
        // Both address and phone are required; with either one empty, no page opens.
        if (TextUtils.isEmpty(info.getAddress()) || TextUtils.isEmpty(info.getPhone())) {
            return true;
        } else {
            Intent intent = new Intent(getContext(), SameCityPlaceOrderActivity.class);
            String type;
            // When a receiver is picked while a default sender exists, both addresses are sent
            // with out/in prefixed keys and type "outAndIn". Otherwise only the picked address is
            // sent, with plain keys and type "out" or "in". Picking a sender always gives "out",
            // even when a default address exists.
            if (!isOut && hasDefaultAddress) {
                LocalAddressInfo localAddressInfo = PrefHelper.Companion.getDefaultAddress();
                intent.putExtra("outPhone", localAddressInfo.getPhone());
                intent.putExtra("outName", localAddressInfo.getName());
                intent.putExtra("outAddress", localAddressInfo.getAddress());
                intent.putExtra("outLatLonPoint", localAddressInfo.getLocation());
                intent.putExtra("outAddressDetailed", localAddressInfo.getAddressDetail());
                intent.putExtra("outAddressExtra", localAddressInfo.getAddressExtra());
                intent.putExtra("inPhone", info.getPhone());
                intent.putExtra("inName", info.getName());
                intent.putExtra("inAddress", info.getAddress());
                intent.putExtra("inLatLonPoint", info.getLocation());
                intent.putExtra("inAddressDetailed", info.getAddressDetail());
                intent.putExtra("inAddressExtra", info.getAddressExtra());
                type = "outAndIn";
            } else {
                intent.putExtra("phone", info.getPhone());
                intent.putExtra("name", info.getName());
                intent.putExtra("address", info.getAddress());
                intent.putExtra("latLonPoint", info.getLocation());
                intent.putExtra("addressDetailed", info.getAddressDetail());
                intent.putExtra("addressExtra", info.getAddressExtra());
                type = isOut ? "out" : "in";
            }
            intent.putExtra("type", type);
            Context context = getContext();
            // getContext can be null here, and startActivity is skipped in that case; the method
            // still returns false.
            if (context != null) {
                context.startActivity(intent);
            }
            return false;
        }
    }


    /**
     * Needs a login and a stored location longer than five characters that contains a comma.
     * "114.0,22.5" qualifies, while "" and "1,2" do not. The stored address is read before the
     * login check.
     */
    private boolean hasDefaultAddress() {
        PrefHelper.Companion companion = PrefHelper.Companion;
        final String location = companion.getDefaultAddress().getLocation();
        return location != null && location.length() > 5 && location.contains(",") && companion.isLogin();
    }


    /**
     * Uses the cached flag rather than recomputing it, then re-applies the default marker and
     * camera before asking the host to start a fresh location request.
     */
    private static final void onReLocationClick(MainNewActivityContentView contentView, View clickedView) {
        if (contentView.hasDefaultAddress) {
            contentView.setDefaultAddress();
        }
        final OnMainNewActivityContentViewListener listener = contentView.onMainNewActivityContentViewListener;
        if (listener != null) {
            listener.startFreshLocation();
        }
    }

    /**
     * The sender row opens the edit page prefilled by onFromAddressEdit.
     */
    private static final void onAddressOutClick(MainNewActivityContentView contentView, View clickedView) {
        contentView.onFromAddressEdit();
    }

    /**
     * An address chosen from the book is treated as the sender (isOut true).
     */
    private static final void onFromAddressBookClick(MainNewActivityContentView contentView, View clickedView) {
        PageEnterHelper.Companion.toAddressBookPage(contentView.getContext(), AddressFrom.SelectFromAddress.getFrom(), new OnAddressListener() {
            @Override
            public void onAddressGet(LocalAddressInfo newAddressInfo) {
                contentView.onNewAddressGet(newAddressInfo, true);
            }
        });
    }

    /**
     * The receiver row always starts from a blank LocalAddressInfo, and its result is treated as
     * the receiver (isOut false).
     */
    private static final void onAddressInClick(MainNewActivityContentView contentView, View clickedView) {
        PageEnterHelper.Companion.toAddressEditPage(contentView.getContext(), AddressFrom.SelectToAddress.getFrom(), new LocalAddressInfo(), new OnAddressListener() {
            @Override
            public void onAddressGet(LocalAddressInfo newAddressInfo) {
                contentView.onNewAddressGet(newAddressInfo, false);
            }
        });
    }

    private static final void onToAddressBookClick(MainNewActivityContentView contentView, View clickedView) {
        PageEnterHelper.Companion.toAddressBookPage(contentView.getContext(), AddressFrom.SelectToAddress.getFrom(), new OnAddressListener() {
            @Override
            public void onAddressGet(LocalAddressInfo newAddressInfo) {
                contentView.onNewAddressGet(newAddressInfo, false);
            }
        });
    }

    /**
     * With a default address, copies its six fields into a fresh object. Otherwise it prefills
     * from the latest POI result, with the location in the "longitude,latitude" form built by
     * getLatLonPoint.
     */
    private void onFromAddressEdit() {
        isInSZ = false;
        LocalAddressInfo localAddressInfo = new LocalAddressInfo();
        if (hasDefaultAddress) {
            LocalAddressInfo defaultAddress = PrefHelper.Companion.getDefaultAddress();
            localAddressInfo.setAddress(defaultAddress.getAddress());
            localAddressInfo.setAddressDetail(defaultAddress.getAddressDetail());
            localAddressInfo.setAddressExtra(defaultAddress.getAddressExtra());
            localAddressInfo.setLocation(defaultAddress.getLocation());
            localAddressInfo.setPhone(defaultAddress.getPhone());
            localAddressInfo.setName(defaultAddress.getName());
        } else {
            localAddressInfo.setAddress(address);
            localAddressInfo.setAddressDetail(addressDetailed);
            localAddressInfo.setLocation(getLatLonPoint());
        }
        PageEnterHelper.Companion.toAddressEditPage(getContext(), AddressFrom.SelectFromAddress.getFrom(), localAddressInfo, new OnAddressListener() {
            @Override
            public void onAddressGet(LocalAddressInfo newAddressInfo) {
                onNewAddressGet(newAddressInfo, true);
            }
        });
    }

    /**
     * Ignores the boolean from goSameCityOrderPage, so an incomplete address simply leaves the
     * user on this panel.
     */
    void onNewAddressGet(LocalAddressInfo info, boolean isOut) {
        if (info == null) {
            return;
        }
        goSameCityOrderPage(info, isOut);
    }

    /**
     * Caches the city and notifies the listener, and stores the city code in Hawk under
     * "locationCityCode". It also saves [latitude, longitude] in runtime data; that order is the
     * reverse of getLatLonPoint.
     */
    void  onNewLocationChanged(AMapLocation location) {
        try {
            if (!TextUtils.isEmpty(location.getCity())) {
                final String city = location.getCity();
                AddressCacheHelper.Companion.setLastLocationCity(city);
                if (onMainNewActivityContentViewListener != null) {
                    onMainNewActivityContentViewListener.onLocationChanged(city);
                }
            }
            // Each step checks only its own value, so a fix without a city still updates the
            // coordinates and the camera.
            if (!TextUtils.isEmpty(location.getCityCode())) {
                Hawk.put("locationCityCode", location.getCityCode());
            }
            final double[] doubles = {location.getLatitude(), location.getLongitude()};
            BaseRuntimeData.Companion.getInstance().setLntLat(doubles);
            // A default sender address keeps the camera on its marker; otherwise the camera zooms
            // to level 18 on the fix.
            if (!hasDefaultAddress) {
                CameraUpdate update = CameraUpdateFactory.newCameraPosition(new CameraPosition(new LatLng(location.getLatitude(), location.getLongitude()), 18f, 0f, 0f));
                cameraUpdate = update;
                if (aMap != null) {
                    aMap.moveCamera(update);
                }
            }
            // Runs even when the camera was not moved, so the sender text for non-default users
            // tracks the physical location.
            getLatLon(location.getLatitude(), location.getLongitude());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * A logged-out user is cleared immediately. A logged-in user triggers a network fetch first.
     */
    private void refreshDefAddress() {
        PrefHelper.Companion companion = PrefHelper.Companion;
        if (!companion.isLogin()) {
            hasDefaultAddress = false;
            setDefaultAddress();
            return;
        }
        AppNetHelper.Companion.getInstance().getDefaultSenderAddress(new ResultCallback<LocalAddressInfo>() {
            @Override
            public void onFail(int code, String errorMsg, LocalAddressInfo bean) {
                // Only code 3404 clears the default address; any other failure leaves the current
                // display unchanged.
                if (code == 3404) {
                    hasDefaultAddress = false;
                    setDefaultAddress();
                }
            }

            @Override
            public void onSuccess(LocalAddressInfo bean) {
                // setDefaultAddress reads the address from PrefHelper and does not use the bean
                // passed here.
                setDefaultAddress();
            }
        });
    }

    private void removeDefaultAddressMarker() {
        Marker marker = defaultAddressMarker;
        if (marker != null) {
            marker.remove();
        }
    }


    /**
     * Recomputes the flag from stored prefs. When an address is present, it fills the sender
     * fields, text, name and phone, and places the marker and camera.
     */
    private void setDefaultAddress() {
        hasDefaultAddress = hasDefaultAddress();
        String str = "";
        if (hasDefaultAddress) {
            LocalAddressInfo defAddInfo = PrefHelper.Companion.getDefaultAddress();
            address = defAddInfo.getAddress();
            addressDetailed = defAddInfo.getAddressDetail();
            LatLng latLan = LocalAddressInfo.Companion.getLatLan(defAddInfo.getLocation());
            latLonPoint = new LatLonPoint(latLan.latitude, latLan.longitude);
            TextView textView = (TextView) findViewById(R.id.addressOut);
            String str2 = addressDetailed;
            String addressExtra = defAddInfo.getAddressExtra();

            // Detail and extra are joined with no separator, so "Room 5" plus a null extra shows
            // "Room 5". A null detail clears the text.
            textView.setText(str2 == null ? null : str2 + (addressExtra != null ? addressExtra : str));
            ((NameAndPhoneView) findViewById(R.id.nameAndPhoneOutTextView)).setNameAndPhone(defAddInfo.getName(), defAddInfo.getPhone());
            setDefaultMarker(latLan);
            return;
        }
        ((TextView) findViewById(R.id.addressSendIconTitle)).setVisibility(View.VISIBLE);
        ((ImageView) findViewById(R.id.addressSendArrowImageView)).setVisibility(View.VISIBLE);
        ((ImageView) findViewById(R.id.imageView22)).setVisibility(View.VISIBLE);
        ((NameAndPhoneView) findViewById(R.id.nameAndPhoneOutTextView)).setNameAndPhone(str, str);
        // Without a default address, the placeholder title, arrow and icon reappear and the marker
        // is removed. The address text itself is left for the next POI result to refill.
        removeDefaultAddressMarker();
    }


    /**
     * The old marker is removed before the new one is added, so at most one default marker is kept
     * in this field. A null map leaves the field null.
     */
    private void setDefaultMarker(LatLng currentLatLng) {
        if (currentLatLng == null) {
            return;
        } else {
            final View inflate = RelativeLayout.inflate(getContext(), R.layout.address_default_icon, null);
            MarkerOptions markerOptions = new MarkerOptions();
            markerOptions.icon(BitmapDescriptorFactory.fromView(inflate)).position(currentLatLng);
            removeDefaultAddressMarker();
            defaultAddressMarker = aMap == null ? null : aMap.addMarker(markerOptions);
            ((TextView) findViewById(R.id.addressSendIconTitle)).setVisibility(View.INVISIBLE);
            ((ImageView) findViewById(R.id.addressSendArrowImageView)).setVisibility(View.INVISIBLE);
            ((ImageView) findViewById(R.id.imageView22)).setVisibility(View.INVISIBLE);
            // Zoom 18 with no tilt or bearing, the same framing used for location fixes.
            CameraUpdate newCameraPosition = CameraUpdateFactory.newCameraPosition(new CameraPosition(currentLatLng, 18.0f, 0.0f, 0.0f));
            cameraUpdate = newCameraPosition;
            if (aMap != null) {
                aMap.moveCamera(newCameraPosition);
            }
        }
    }

    /**
     * Does nothing before initViews has created the helper. Fixes come back through the listener
     * posted to mHandler.
     */
    public void freshLocation() {
        if (mapLocationHelper != null) {
            mapLocationHelper.startLocation();
        }
    }

    /**
     * The MapView needs these lifecycle calls from the host to create, pause, resume, save and
     * release its map.
     */
    public void onCreate(Bundle bundle) {
        ((MapView) findViewById(R.id.mapView)).onCreate(bundle);
    }

    public void onDestroy() {
        ((MapView) findViewById(R.id.mapView)).onDestroy();
    }

    public void onPause() {
        ((MapView) findViewById(R.id.mapView)).onPause();
    }

    public void onResume() {
        ((MapView) findViewById(R.id.mapView)).onResume();
        // Reloading here means that returning from login or address pages refreshes the sender
        // panel and the buttons.
        refreshDefAddress();
        freshViewsWhetherLogin();
    }

    public void onSaveInstanceState(Bundle bundle) {
        ((MapView) findViewById(R.id.mapView)).onSaveInstanceState(bundle);
    }

    /**
     * Static helpers receive the view explicitly; they are used as the click and location lambda
     * targets.
     */
    private static final void handleLocationChanged(MainNewActivityContentView contentView, AMapLocation aMapLocation) {
        contentView.onNewLocationChanged(aMapLocation);
    }


    /**
     * getMap can return null, so every map call below is guarded.
     */
    @Override
    public void initViews() {
        AMap map = ((MapView) findViewById(R.id.mapView)).getMap();
        aMap = map;
        UiSettings settings = map == null ? null : map.getUiSettings();
        if (settings != null) {
            settings.setZoomControlsEnabled(false);
        }
        AMap aMap2 = aMap;
        if (aMap2 != null) {
            // Applies a custom style loaded from assets, with zoom controls turned off.
            CustomMapStyleOptions styleExtraData = new CustomMapStyleOptions().setEnable(true);
            MapStyleHelper.Companion companion = MapStyleHelper.Companion;
            Context context = getContext();
            CustomMapStyleOptions styleData = styleExtraData.setStyleData(companion.getAssetsStyle(context));
            Context context2 = getContext();
            aMap2.setCustomMapStyle(styleData.setStyleExtraData(companion.getAssetsStyleExtra(context2)));
        }
        AMap aMap3 = aMap;
        if (aMap3 != null) {
            aMap3.setOnCameraChangeListener(new AMap.OnCameraChangeListener() {
                @Override
                public void onCameraChange(CameraPosition cameraPosition) {
                }

                @Override
                public void onCameraChangeFinish(CameraPosition cameraPosition) {
                    // Only the end of a camera move is handled, so panning the map
                    // reverse-searches the new centre. That result then updates the sender
                    // candidate.
                    if (cameraPosition == null) {
                        return;
                    }
                    getLatLon(cameraPosition.target.latitude, cameraPosition.target.longitude);
                }
            });
        }


        Context context3 = getContext();
        mapLocationHelper = new MapLocationHelper(context3);
        mapLocationHelper.setOnNewMapLocationListener(new OnNewMapLocationListener() {
            @Override
            public void onLocationChanged(AMapLocation aMapLocation) {
                // The location helper may call back off the main thread, so the fix is handed to
                // mHandler first.
                mHandler.post(() -> handleLocationChanged(MainNewActivityContentView.this, aMapLocation));
            }
        });
        Context context4 = getContext();
        poiSearchHelper = new PoiSearchHelper(context4);
        poiSearchHelper.setOnNewPoiSearchListener(new OnNewPoiSearchListener() {
            @Override
            public void onResult(String newAddress, String addressDetailed, PoiItem poiItem, List<? extends PoiItem> items, String city) {
                // These fields are overwritten even when a default address exists. Only the
                // visible sender text is guarded, and onFromAddressEdit prefers the default
                // address in that case.
                MainNewActivityContentView.this.address = newAddress;
                MainNewActivityContentView.this.addressDetailed = addressDetailed;
                MainNewActivityContentView.this.latLonPoint = poiItem.getLatLonPoint();
                final String cityName = poiItem.getCityName();
                if (!hasDefaultAddress) {
                    ((TextView) findViewById(R.id.addressOut)).setText(addressDetailed);
                    ((NameAndPhoneView) findViewById(R.id.nameAndPhoneOutTextView)).setNameAndPhone(newAddress, "");
                }
                // The city name from the POI result is reported again, after the one
                // onNewLocationChanged sends from the location fix.
                final OnMainNewActivityContentViewListener listener = getOnMainNewActivityContentViewListener();
                if (listener != null) {
                    listener.onLocationChanged(cityName);
                }
            }
        });
        ((NameAndPhoneView) findViewById(R.id.nameAndPhoneOutTextView)).setHint("请填写寄件人信息");
    }

    /**
     * Wires five click targets. The two address-book buttons are visible only to logged-in users,
     * as set by freshViewsWhetherLogin.
     */
    @Override
    public void initListeners() {
        ((ImageView) findViewById(R.id.reLocationBtn)).setOnClickListener(v -> onReLocationClick(this, v));
        ((LinearLayoutCompat) findViewById(R.id.addressOutView)).setOnClickListener(v -> onAddressOutClick(this, v));
        ((LinearLayoutCompat) findViewById(R.id.fromAddressBookBtn)).setOnClickListener(v -> onFromAddressBookClick(this, v));
        ((LinearLayoutCompat) findViewById(R.id.addressInView)).setOnClickListener(v -> onAddressInClick(this, v));
        ((LinearLayoutCompat) findViewById(R.id.toOpenAddressBookBtn)).setOnClickListener(v -> onToAddressBookClick(this, v));
    }
}
