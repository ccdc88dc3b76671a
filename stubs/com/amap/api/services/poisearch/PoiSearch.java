// Stand-in for the AMap search SDK (com.amap.api.services.poisearch.PoiSearch, service SDK not served here): keyword
// and nearby place search answered from StandInPlaces, delivered to the listener on the main looper.
package com.amap.api.services.poisearch;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.amap.api.services.core.AMapException;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PoiItem;
import com.amap.api.services.core.StandInPlaces;

import java.util.ArrayList;
import java.util.List;

public class PoiSearch {
    public interface OnPoiSearchListener {
        void onPoiSearched(PoiResult result, int rCode);

        void onPoiItemSearched(PoiItem item, int rCode);
    }

    public static class Query {
        private final String keyword;
        private final String category;
        private final String city;
        private int pageSize = 20;
        private int pageNum = 1;
        private boolean distanceSort = true;

        public Query(String keyword, String category) {
            this(keyword, category, "");
        }

        public Query(String keyword, String category, String city) {
            this.keyword = keyword;
            this.category = category;
            this.city = city;
        }

        public String getQueryString() {
            return keyword;
        }

        public String getCategory() {
            return category;
        }

        public String getCity() {
            return city;
        }

        public int getPageSize() {
            return pageSize;
        }

        public void setPageSize(int pageSize) {
            this.pageSize = pageSize;
        }

        /** Pages count from 1. */
        public int getPageNum() {
            return pageNum;
        }

        public void setPageNum(int pageNum) {
            this.pageNum = pageNum;
        }

        public boolean isDistanceSort() {
            return distanceSort;
        }

        public void setDistanceSort(boolean distanceSort) {
            this.distanceSort = distanceSort;
        }
    }

    public static class SearchBound {
        private final LatLonPoint center;
        private final int range;

        /** A circle of range metres around center. */
        public SearchBound(LatLonPoint center, int range) {
            this.center = center;
            this.range = range;
        }

        public LatLonPoint getCenter() {
            return center;
        }

        public int getRange() {
            return range;
        }
    }

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private Query query;
    private SearchBound bound;
    private OnPoiSearchListener listener;

    public PoiSearch(Context context, Query query) {
        this.query = query;
    }

    public void setOnPoiSearchListener(OnPoiSearchListener listener) {
        this.listener = listener;
    }

    public Query getQuery() {
        return query;
    }

    public void setQuery(Query query) {
        this.query = query;
    }

    public SearchBound getBound() {
        return bound;
    }

    public void setBound(SearchBound bound) {
        this.bound = bound;
    }

    /**
     * With a bound: the places within it that hold the keyword's words (all of them for a blank keyword), nearest
     * first. Without one: the places holding the words, in the query city first; a blank keyword finds nothing.
     */
    public void searchPOIAsyn() {
        // Places come straight from StandInPlaces on the calling thread with no network request,
        // whereas the AMap SDK sends the query to its web search service; only the listener call
        // waits, for the main looper.
        final Query q = query;
        final SearchBound b = bound;
        final OnPoiSearchListener l = listener;
        ArrayList<PoiItem> page = new ArrayList<>();
        int code = AMapException.CODE_AMAP_SUCCESS;
        if (q == null) {
            code = AMapException.CODE_AMAP_CLIENT_INVALID_PARAMETER;
        } else {
            String keyword = q.getQueryString();
            boolean blank = keyword == null || keyword.trim().isEmpty();
            List<StandInPlaces.Place> found = b == null && blank
                    ? new ArrayList<>()
                    : StandInPlaces.find(keyword, q.getCity(), b == null ? null : b.getCenter(), b == null ? 0 : b.getRange());
            int size = Math.max(1, q.getPageSize());
            int start = (Math.max(1, q.getPageNum()) - 1) * size;
            for (int i = start; i < found.size() && i < start + size; i++) {
                page.add(found.get(i).toPoiItem(b == null ? null : b.getCenter()));
            }
        }
        final PoiResult result = new PoiResult(page);
        final int rCode = code;
        if (l != null) {
            mainHandler.post(() -> l.onPoiSearched(result, rCode));
        }
    }
}
