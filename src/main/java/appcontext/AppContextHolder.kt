package appcontext

import android.content.Context

/**
 * Gives the updater the application context without being handed one: it asks the framework for
 * the running Application. Returns null when there is none (or the lookup fails), which the
 * callers already treat as "no package name".
 */
object AppContextHolder {
    @JvmStatic
    fun getContext(): Context? = try {
        Class.forName("android.app.ActivityThread").getMethod("currentApplication").invoke(null) as Context?
    } catch (e: Exception) {
        null
    }
}
