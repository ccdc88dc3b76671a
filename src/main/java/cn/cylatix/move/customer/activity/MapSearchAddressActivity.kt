/*
 * Lets the user search for a pickup or delivery address by keyword on a map and confirm one.
 * Typing in keyWorldEditText starts a search in searchMapView, and its tips fill the adapter. An
 * empty box shows the saved "history_search" list instead. Picking a tip moves the map, updates
 * that history and fills localAddressInfo, which is also overwritten when the map reports a POI
 * result. The confirm button finishes the screen and hands localAddressInfo to the static
 * listener, so that listener must be set before launch. Lifecycle calls are forwarded to
 * searchMapView.
 */
package cn.cylatix.move.customer.activity

import android.annotation.SuppressLint
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import android.view.View

import androidx.annotation.RequiresApi
import androidx.recyclerview.widget.LinearLayoutManager

import cn.cylatix.move.customer.R
import cn.cylatix.move.customer.adapter.AddressMapAdapter
import cn.cylatix.move.customer.adapter.OnCommonAdapterItemClickListener
import cn.cylatix.move.customer.base.BaseKotlinActivity
import cn.cylatix.move.customer.base.ITextWatcherListener
import cn.cylatix.move.customer.bean.AddressFrom
import cn.cylatix.move.customer.listener.OnAddressMapListener
import cn.cylatix.move.customer.listener.OnAddressSearchResultListener
import cn.cylatix.move.customer.order.address.LocalAddressInfo
import cn.cylatix.move.customer.utils.KeyWordSoftInputManagerUtils
import cn.cylatix.move.customer.utils.SPManager

import com.amap.api.services.help.Tip
import com.google.gson.reflect.TypeToken

import kotlinx.android.synthetic.main.activity_map_search_address.*

class MapSearchAddressActivity : BaseKotlinActivity() {
    override fun getLayoutResID(): Int {
        return R.layout.activity_map_search_address
    }

    // Read from the intent, defaulting to SelectFromAddress; it picks the pickup or delivery
    // wording and the address type given to the map view.
    private var from: Int = 0
    private var keyWords: String? = null
    private var adapter: AddressMapAdapter? = null
    // One instance is mutated in place by both the map callback and item clicks, and the same
    // object is passed to the listener on confirm.
    private val localAddressInfo = LocalAddressInfo()
    // Bound to the main looper so the delayed prefill runs on the UI thread.
    private val mHandler: Handler = Handler(Looper.getMainLooper())

    companion object {
        // Held statically and shared by every instance of this screen until it is replaced, so
        // callers set it before starting the activity.
        private var onAddressMapListener: OnAddressMapListener? = null

        fun setOnAddressMapListener(listener: OnAddressMapListener?) {
            MapSearchAddressActivity.onAddressMapListener = listener
        }
    }

    override fun getIntentData() {
        from = intent.getIntExtra("from", AddressFrom.SelectFromAddress.from)
        keyWords = intent.getStringExtra("keyWords")
    }

    @RequiresApi(Build.VERSION_CODES.M)
    @SuppressLint("ClickableViewAccessibility")
    override fun initListeners() {
        // Clearing the text fires the watcher below, which swaps the list back to the search
        // history.
        clearBtn.setOnClickListener { keyWorldEditText.setText("") }

        keyWorldEditText.addTextChangedListener(object : ITextWatcherListener {
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                val keyWord = s?.toString() ?: ""
                clearBtn.visibility = if (TextUtils.isEmpty(keyWord)) View.GONE else View.VISIBLE
                // With no keyword the history replaces any results, and the return skips starting
                // a search.
                if (TextUtils.isEmpty(keyWord)) {
                    adapter?.setNewData(
                        SPManager.getInstance(context).getDataList(
                            "history_search",
                            object : TypeToken<List<Tip>>() {}
                        )
                    )
                    return
                }
                // The list is shown again here because picking an item hides it.
                recyclerView.visibility = View.VISIBLE
                searchMapView.startSearch(keyWord)
            }
        })

        commonNewBtnView.setBtnClickListener {
            // The listener receives whatever fields localAddressInfo holds at this moment, from
            // the last item click or map result.
            finish()
            onAddressMapListener?.onGet(localAddressInfo)
        }

        recyclerView.setOnTouchListener { _, _ ->
            KeyWordSoftInputManagerUtils.hideInput(this)
            // Returning false only hides the keyboard and leaves the touch to the list, so
            // scrolling and item clicks still work.
            false
        }
    }

    override fun initViews() {
        keyWorldEditText.hint =
            if (from == AddressFrom.SelectFromAddress.from) "请输入取件地址，例如小区、大楼名称" else "请输入收件地址，例如小区、大楼名称"

        tipMessageTextView.text =
            if (from == AddressFrom.SelectFromAddress.from) "请确认取件地址是否无误，可拖动地图调整地址。" else "请确认收件地址是否无误，可拖动地图调整地址。"

        // Passes true for a pickup address and false for a delivery address.
        searchMapView.setAddressType(from == AddressFrom.SelectFromAddress.from)
        adapter = AddressMapAdapter(this@MapSearchAddressActivity)
        adapter?.setNewData(
            SPManager.getInstance(this@MapSearchAddressActivity).getDataList(
                "history_search",
                object : TypeToken<List<Tip>>() {}
            )
        )
        recyclerView.layoutManager = LinearLayoutManager(this@MapSearchAddressActivity)
        recyclerView.adapter = adapter
        KeyWordSoftInputManagerUtils.showSoftInputFromWindow(this, keyWorldEditText)

        adapter?.setOnCommonAdapterItemClickListener(object : OnCommonAdapterItemClickListener<Tip>() {
            override fun onItemClick(`object`: Tip, position: Int) {
                onItemClicked(`object`, position)
            }
        })

        searchMapView.setOnAddressSearchResultListener(object : OnAddressSearchResultListener() {
            override fun onPioSearchResult(`object`: LocalAddressInfo) {
                // A result from the map overwrites all three fields, replacing anything set by an
                // earlier item click.
                localAddressInfo.address = `object`.address
                localAddressInfo.addressDetail = `object`.addressDetail
                localAddressInfo.location = `object`.location
                addressTextView.text = `object`.addressDetail
                detailAddressTextView.text = `object`.address
            }

            override fun onResult(objects: List<Tip>) {
                // The current text is given to the adapter before the new rows, so it is in place
                // when they bind.
                adapter?.setKeyWord(keyWorldEditText.text.toString())
                adapter?.setNewData(objects)
            }
        })

        // After 500 ms the prefill sets the text, which fires the watcher and starts a search,
        // then moves the cursor to the end.
        if (TextUtils.isEmpty(keyWords).not()) {
            mHandler.postDelayed({
                keyWorldEditText.setText(keyWords)
                keyWorldEditText.setSelection((keyWords ?: "").length)
            }, 500)
        }
    }

    // Keeps the history most-recent-first with no duplicate names and at most 20 entries, then
    // shows the tip on the map.
    private fun onItemClicked(tip: Tip, position: Int) {
        KeyWordSoftInputManagerUtils.hideInput(this)
        addressTextView.text = tip.name
        detailAddressTextView.text = tip.address
        val addressList: MutableList<Tip?>? =
            SPManager.getInstance(this).getDataList<Tip>(
                "history_search",
                object : TypeToken<List<Tip>>() {}
            )
        val name = tip.name
        var index = -1
        // The loop keeps the last matching index, so only that entry is removed, and tips with a
        // null name never match.
        for ((i, element) in addressList?.withIndex()!!) {
            if (element?.name != null && name != null && element.name == name) {
                index = i
            }
        }
        if (index != -1) {
            addressList.removeAt(index)
        }
        // Example: 20 entries with no match lose index 19, then the insert brings the count back
        // to 20. With a match, 20 becomes 19, nothing is capped, and the insert makes 20 again.
        if (addressList.size > 19) {
            addressList.removeAt(19)
        }
        addressList.add(0, tip)
        SPManager.getInstance(this).setDataList<Tip>("history_search", addressList)
        recyclerView.visibility = View.GONE
        // The map is repositioned even when the point is null, but then the return leaves
        // localAddressInfo as it was, although the text views already show this tip.
        searchMapView.position(tip.point)

        if (tip.point == null) {
            return
        }

        localAddressInfo.addressDetail = tip.name
        localAddressInfo.address = tip.address
        // Stored as "longitude,latitude", e.g. "116.4,39.9".
        localAddressInfo.location = tip.point.longitude.toString() + "," + tip.point.latitude
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The map view needs each lifecycle call forwarded. On destroy it is torn down before the
        // activity's own teardown.
        searchMapView.onCreate(savedInstanceState)
    }

    override fun onDestroy() {
        searchMapView.onDestroy()
        super.onDestroy()
    }

    override fun onPause() {
        super.onPause()
        searchMapView.onPause()
    }

    override fun onResume() {
        super.onResume()
        searchMapView.onResume()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        searchMapView.onSaveInstanceState(outState)
    }
}
