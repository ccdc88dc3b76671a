// Stand-in for the AMap search SDK (com.amap.api.services.help.Inputtips, service SDK not served here): tips for the
// words typed, answered from StandInPlaces and delivered to the listener on the main looper.
package com.amap.api.services.help;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.amap.api.services.core.AMapException;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.StandInPlaces;

import java.util.ArrayList;
import java.util.List;

public class Inputtips {
    public interface InputtipsListener {
        void onGetInputtips(List<Tip> tips, int rCode);
    }

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final InputtipsQuery query;
    private InputtipsListener listener;

    public Inputtips(Context context, InputtipsQuery query) {
        this.query = query;
    }

    public void setInputtipsListener(InputtipsListener listener) {
        this.listener = listener;
    }

    /**
     * Places holding every word typed, in the query city first, or nearest first when the query has a location; a
     * blank keyword gives no tips.
     */
    public void requestInputtipsAsyn() {
        final List<Tip> tips = new ArrayList<>();
        String keyword = query == null ? null : query.getKeyword();
        if (keyword != null && !keyword.trim().isEmpty()) {
            LatLonPoint location = query.getLocation();
            List<StandInPlaces.Place> found = StandInPlaces.find(keyword, query.getCity(), null, 0);
            if (location != null) {
                found.sort((a, b) -> Float.compare(StandInPlaces.distanceMeters(location, a.point()),
                        StandInPlaces.distanceMeters(location, b.point())));
            }
            for (StandInPlaces.Place p : found) {
                Tip tip = new Tip();
                tip.setPoiID(p.id);
                tip.setName(p.name);
                tip.setAddress(p.address);
                tip.setDistrict(p.district());
                tip.setAdcode(p.adCode);
                tip.setPoint(p.point());
                tips.add(tip);
            }
        }
        final InputtipsListener l = listener;
        if (l != null) {
            mainHandler.post(() -> l.onGetInputtips(tips, AMapException.CODE_AMAP_SUCCESS));
        }
    }
}
