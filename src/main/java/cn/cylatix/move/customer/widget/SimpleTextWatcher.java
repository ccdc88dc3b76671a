package cn.cylatix.move.customer.widget;

/**
 * The same empty TextWatcher as view.SimpleTextWatcher, under the name some screens import.
 */
public abstract class SimpleTextWatcher extends cn.cylatix.move.customer.view.SimpleTextWatcher {
}
