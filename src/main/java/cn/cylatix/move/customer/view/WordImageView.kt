package cn.cylatix.move.customer.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView
import androidx.core.content.ContextCompat
import cn.cylatix.move.customer.R

/**
 * A picture button whose picture carries no word: it writes its contentDescription across its middle, dark
 * on a white outline so that it reads on the picture and around it, at most 14sp and narrower than the button.
 * It shows and hides with the button, and its picture may still be swapped.
 */
class WordImageView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : AppCompatImageView(context, attrs) {

    private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply { textAlign = Paint.Align.CENTER }
    private val wordColor = ContextCompat.getColor(context, R.color.color_17191C)

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val word = contentDescription?.toString() ?: return
        paint.textSize = minOf(14 * resources.displayMetrics.scaledDensity, width * 0.9f / word.length)
        val y = height / 2f - (paint.descent() + paint.ascent()) / 2
        paint.style = Paint.Style.STROKE
        paint.strokeWidth = paint.textSize / 5
        paint.color = Color.WHITE
        canvas.drawText(word, width / 2f, y, paint)
        paint.style = Paint.Style.FILL
        paint.color = wordColor
        canvas.drawText(word, width / 2f, y, paint)
    }
}
