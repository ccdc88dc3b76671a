package cn.cylatix.move.customer;

/**
 * Data binding variable ids of this module. Id 0 stands for every property of an observed object; the layouts
 * declare no variables of their own.
 */
public class BR {
  public static final int _all = 0;
}
