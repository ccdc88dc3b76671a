package cn.cylatix.move.customer.view;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

/**
 * Phone number field that shows the digits grouped as "138 0013 8000". getPhoneText() gives the
 * number without the spaces.
 */
public class ZpPhoneEditText extends AppCompatEditText {

    /**
     * Guards against the watcher reacting to the text it writes itself.
     */
    private boolean formatting = false;

    public ZpPhoneEditText(Context context) {
        super(context);
        init();
    }

    public ZpPhoneEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public ZpPhoneEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (formatting) {
                    return;
                }
                String raw = s.toString();
                String formatted = format(raw.replace(" ", ""));
                if (formatted.equals(raw)) {
                    return;
                }
                // Keeps the cursor behind the same number of digits it was behind before.
                int cursor = getSelectionEnd();
                int digitsBeforeCursor = 0;
                for (int i = 0; i < cursor && i < raw.length(); i++) {
                    if (raw.charAt(i) != ' ') {
                        digitsBeforeCursor++;
                    }
                }
                formatting = true;
                s.replace(0, s.length(), formatted);
                formatting = false;
                int position = 0;
                int digits = 0;
                while (position < formatted.length() && digits < digitsBeforeCursor) {
                    if (formatted.charAt(position) != ' ') {
                        digits++;
                    }
                    position++;
                }
                setSelection(Math.min(position, length()));
            }
        });
    }

    /**
     * Puts a space after the 3rd and the 7th digit.
     */
    private static String format(String digits) {
        StringBuilder builder = new StringBuilder();
        for (int i = 0; i < digits.length(); i++) {
            if (i == 3 || i == 7) {
                builder.append(' ');
            }
            builder.append(digits.charAt(i));
        }
        return builder.toString();
    }

    /**
     * The entered number without the grouping spaces; an empty field gives "".
     */
    public String getPhoneText() {
        return getText() == null ? "" : getText().toString().replace(" ", "");
    }
}
