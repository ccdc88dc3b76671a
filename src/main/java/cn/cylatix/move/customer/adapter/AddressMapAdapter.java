/*
 * Binds map search suggestion tips to list rows, with each tip's name in the title and its address
 * below. getConvertView fills a row and forwards taps to the optional click listener. getSpannable
 * splits the name at the first match of the current keyword, colouring the match with the theme
 * colour and the text after it black. The keyword is shared state set by setKeyWord and read on
 * every bind, so a new keyword only appears once the rows are rebound.
 */
package cn.cylatix.move.customer.adapter;

import android.content.Context;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.core.content.ContextCompat;

import cn.cylatix.move.customer.R;
import cn.cylatix.move.customer.base.IBaseRecyclerViewAdapter2;
import cn.cylatix.move.customer.base.IBaseRecyclerViewHolder2;
import cn.cylatix.move.customer.utils.ILog;

import com.amap.api.services.help.Tip;

import java.util.List;

public class AddressMapAdapter extends IBaseRecyclerViewAdapter2<Tip> {

    private OnCommonAdapterItemClickListener<Tip> onCommonAdapterItemClickListener = null;
    /**
     * Null or empty turns highlighting off, and names are then shown as plain text.
     */
    private String keyWord = null;

    public AddressMapAdapter(Context context) {
        super(context, R.layout.item_address_map);
    }

    @Override
    public void getConvertView(@NonNull IBaseRecyclerViewHolder2 holder, @NonNull List<? extends Tip> datas, int position) {
        LinearLayoutCompat itemView = (LinearLayoutCompat) holder.getView(R.id.itemView);
        TextView addressTitle = (TextView) holder.getView(R.id.addressTitle);
        TextView addressText = (TextView) holder.getView(R.id.addressText);
        Tip tip = datas.get(position);
        addressTitle.setText(getSpannable(tip.getName()));
        addressText.setText(tip.getAddress());
        // The listener is read at tap time, not at bind time, so setting it after binding still
        // works; with no listener set a tap does nothing.
        itemView.setOnClickListener(v -> {
            if (onCommonAdapterItemClickListener != null) {
                onCommonAdapterItemClickListener.onItemClick(tip, position);
            }
        });

    }

    public OnCommonAdapterItemClickListener<Tip> getOnCommonAdapterItemClickListener() {
        return onCommonAdapterItemClickListener;
    }

    public void setOnCommonAdapterItemClickListener(OnCommonAdapterItemClickListener<Tip> onCommonAdapterItemClickListener) {
        this.onCommonAdapterItemClickListener = onCommonAdapterItemClickListener;
    }

    public void setKeyWord(String keyWord) {
        this.keyWord = keyWord;
    }

    /**
     * Example: keyword "路" and content "中山路12号" give index 2, a = "中山", b = "路" and c = "12号".
     * Here b is theme-coloured, c is black and a keeps the view's default colour. Only the first
     * occurrence is highlighted.
     */
    public SpannableStringBuilder getSpannable(String content) {
        SpannableStringBuilder stringBuilder = new SpannableStringBuilder();

        // Empty content is appended as is, and the builder stays empty.
        if (TextUtils.isEmpty(keyWord) || TextUtils.isEmpty(content)) {
            stringBuilder.append(content);
            return stringBuilder;
        }
        // A name that lacks the keyword is returned without any span.
        if (!content.contains(keyWord)) {
            stringBuilder.append(content);
            return stringBuilder;
        }

        try {
            int keyWordLength = keyWord.length();
            int index = content.indexOf(keyWord);
            ILog.Companion.e("=================keyWordLength: " + keyWordLength);
            ILog.Companion.e("=================index: " + index);

            String contentA = content.substring(0, index);
            ILog.Companion.e("=================content: " + content + "   a: " + contentA);

            // Since contains succeeded, index plus the keyword length already fits in content, so
            // the clamp leaves indexB unchanged here.
            int indexB = index + keyWordLength;
            if (indexB > content.length()) {
                indexB = content.length();
            }
            String contentB = content.substring(index, indexB);
            ILog.Companion.e("=================content: " + content + "   b: " + contentB);

            String contentC = content.substring(indexB);
            ILog.Companion.e("=================content: " + content + "   c: " + contentC);

            /*** a ***/
            stringBuilder.append(contentA);
            /*** b ***/
            int bStart = stringBuilder.length();
            int bEnd;
            ForegroundColorSpan spanColor = new ForegroundColorSpan(ContextCompat.getColor(getContext(), R.color.color_font_theme_color));
            stringBuilder.append(contentB);
            bEnd = stringBuilder.length();
            // EXCLUSIVE_INCLUSIVE makes text later inserted at the span's end take the same
            // colour.
            stringBuilder.setSpan(spanColor, bStart, bEnd, Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
            /*** c ***/
            int cStart = stringBuilder.length();
            int cEnd;
            ForegroundColorSpan colorSpanC = new ForegroundColorSpan(ContextCompat.getColor(getContext(), R.color.colorBlack));
            stringBuilder.append(contentC);
            cEnd = stringBuilder.length();
            stringBuilder.setSpan(colorSpanC, cStart, cEnd, Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
        } catch (Exception e) {
            // On a failure the builder is still returned, holding whatever parts were appended
            // before the error.
            e.printStackTrace();
        }

        return stringBuilder;
    }
}
