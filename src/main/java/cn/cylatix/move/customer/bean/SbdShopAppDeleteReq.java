/*
 * Carries a nullable list of Long ids; the setter stores the list reference as given and the
 * getter returns that same reference.
 */
package cn.cylatix.move.customer.bean;

import androidx.annotation.Nullable;

import java.util.List;

public final class SbdShopAppDeleteReq {
    @Nullable
    private List<Long> idList;

    @Nullable
    public final List<Long> getIdList() {
        return this.idList;
    }

    public final void setIdList(@Nullable List<Long> idList) {
        this.idList = idList;
    }
}
