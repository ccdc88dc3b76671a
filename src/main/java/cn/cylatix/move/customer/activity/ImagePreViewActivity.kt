/*
 * Shows the images from the "urls" extra full screen in a ViewPager, one ImagePreView per url,
 * with a "page/total" counter. Tapping an image or the return button closes the screen. All setup
 * happens in getIntentData; with a missing or empty list, no pages are built.
 */
package cn.cylatix.move.customer.activity

import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.viewpager.widget.ViewPager

import cn.cylatix.move.customer.R
import cn.cylatix.move.customer.base.BaseKotlinActivity
import cn.cylatix.move.customer.base.BasePagerAdapter
import cn.cylatix.move.customer.view.ImagePreView

import com.bravenia.adplatform.base.OnIPageChangeListener

/**
 * 描述：大图预览
 */
class ImagePreViewActivity : BaseKotlinActivity() {

    override fun getIntentData() {
        val urls = intent.getStringArrayListExtra("urls") ?: return
        if (urls.isEmpty()) {
            return
        }
        var initPosition = intent.getIntExtra("curPosition", 0)
        // The start index is clamped into 0..size-1: with 3 urls, curPosition 7 becomes 2 and -4
        // becomes 0.
        initPosition = if (initPosition >= urls.size) {
            urls.size - 1
        } else {
            initPosition
        }
        initPosition = if (initPosition >= 0) {
            initPosition
        } else {
            0
        }
        val viewList: MutableList<ImagePreView> = ArrayList()
        for (url in urls) {
            val imagePreView = ImagePreView(this)
            imagePreView.setData(url)
            // Each page closes the whole preview when its image is tapped.
            imagePreView.setImageClickListener(View.OnClickListener { finish() })
            viewList.add(imagePreView)
        }
        val adapter = BasePagerAdapter(viewList)
        findViewById<ViewPager>(R.id.viewPager).adapter = adapter
        findViewById<ViewPager>(R.id.viewPager).addOnPageChangeListener(object :
            OnIPageChangeListener() {
            override fun onPageSelected(position: Int) {
                // The counter is one-based: position 0 with 3 urls shows "1/3".
                findViewById<TextView>(R.id.pageIndexTextView).text = "${position + 1}/${urls.size}"
            }
        })
        // A single image leaves the counter with the layout's own text; only lists of more than
        // one get "1/n" here.
        if (urls.size > 1) {
            findViewById<TextView>(R.id.pageIndexTextView).text = "1/${urls.size}"
        }
        findViewById<ViewPager>(R.id.viewPager).currentItem = initPosition
    }

    override fun initListeners() {
        findViewById<ImageView>(R.id.returnBtn).setOnClickListener {
            finish()
        }

    }

    override fun getLayoutResID(): Int {
        return R.layout.activity_image_pre_view
    }

    override fun getNavigationBarColor(): Int {
        return R.color.black
    }
}
