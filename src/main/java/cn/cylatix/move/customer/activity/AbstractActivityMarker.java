package cn.cylatix.move.customer.activity;

/**
 * Empty abstract class with no members, so it adds no behaviour to anything that extends it.
 */
public abstract class AbstractActivityMarker {

}
