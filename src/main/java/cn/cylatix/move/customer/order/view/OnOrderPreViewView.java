/*
 * Empty class with no members; it only declares a type.
 */
package cn.cylatix.move.customer.order.view;

public class OnOrderPreViewView {

}
