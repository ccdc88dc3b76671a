/*
 * Declares an empty abstract base type for dialog classes to extend.
 */
package cn.cylatix.move.customer.dialog;

public abstract class BaseDialog {
}
