/*
 * Serializable base class with two public string fields, codeUuid and codeValue.
 */
package cn.cylatix.move.customer.bean;

import java.io.Serializable;

public class BaseBean implements Serializable {

    public String codeUuid;
    public String codeValue;

}
