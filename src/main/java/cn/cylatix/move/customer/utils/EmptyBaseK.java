/*
 * Abstract class with no members and no behavior for a subclass to inherit.
 */
package cn.cylatix.move.customer.utils;

public abstract class EmptyBaseK {
}
