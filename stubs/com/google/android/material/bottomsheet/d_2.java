// Minified name of com.google.android.material.bottomsheet.BottomSheetDialog: is one.
package com.google.android.material.bottomsheet;

import android.content.Context;

public class d_2 extends BottomSheetDialog {
    public d_2(Context context) {
        super(context);
    }
}
