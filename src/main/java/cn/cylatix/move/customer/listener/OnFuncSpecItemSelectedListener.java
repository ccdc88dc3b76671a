/*
 * A no-op callback that is given a Leve1Detail item; override onItemSelected to use it.
 */
package cn.cylatix.move.customer.listener;

import cn.cylatix.move.customer.bean.Leve1Detail;

public class OnFuncSpecItemSelectedListener {
    public void onItemSelected(Leve1Detail detail) {

    }
}
