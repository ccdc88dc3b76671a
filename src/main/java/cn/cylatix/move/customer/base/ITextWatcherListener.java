/*
 * Gives the other two TextWatcher callbacks empty default bodies, so implementers override only
 * onTextChanged.
 */
package cn.cylatix.move.customer.base;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * A TextWatcher where only onTextChanged needs writing.
 */
public interface ITextWatcherListener extends TextWatcher {

    @Override
    default void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    default void afterTextChanged(Editable s) {
    }
}
