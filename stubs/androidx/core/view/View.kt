// Stand-in for androidx.core:core-ktx (not served by Maven Central): the View.isVisible extension.
@file:JvmName("ViewKt")

package androidx.core.view

import android.view.View

/**
 * True when the view is VISIBLE; setting false makes it GONE.
 */
inline var View.isVisible: Boolean
    get() = visibility == View.VISIBLE
    set(value) {
        visibility = if (value) View.VISIBLE else View.GONE
    }
