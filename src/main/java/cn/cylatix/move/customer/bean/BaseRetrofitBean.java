/*
 * Generic response envelope with an int code, msg, timestamp and a payload of type T.
 */
package cn.cylatix.move.customer.bean;

import java.io.Serializable;

public class BaseRetrofitBean<T> implements Serializable {
    public int code;
    public T data;
    public String msg;
    public String timestamp;
}
