/*
 * Declares an empty class with no fields or methods; instances carry no data.
 */
package cn.cylatix.move.customer.bean;

public class ExpressOrderBaseGoodsListBean {
}
