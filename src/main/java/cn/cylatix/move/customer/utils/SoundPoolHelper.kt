/*
 * Plays short notification sounds from one shared SoundPool, which is created and loaded with five
 * raw sounds the first time instance is touched. play then picks a sound by number and stays
 * silent while voice prompts are off.
 */
package cn.cylatix.move.customer.utils

import android.media.SoundPool

import cn.cylatix.move.customer.R
import cn.cylatix.move.customer.application.IApplication

class SoundPoolHelper {
    private var soundPool: SoundPool? = null
    companion object {
        /**
         * SYNCHRONIZED lazy makes concurrent first calls build a single SoundPoolHelper.
         */
        val instance: SoundPoolHelper by lazy(mode = LazyThreadSafetyMode.SYNCHRONIZED) {
            SoundPoolHelper()
        }

        /** The form Kotlin callers also use; Java reads instance as Companion.getInstance(). */
        @JvmName("requireInstance")
        fun getInstance() = instance
    }
    private constructor(){
        soundPool = SoundPool.Builder().setMaxStreams(5).build()
        loadRes()
    }
    private fun loadRes(){
        soundPool?.load(IApplication.context, R.raw.order_received, 1)
        soundPool?.load(IApplication.context, R.raw.picked_up, 1)
        soundPool?.load(IApplication.context, R.raw.canced, 1)
        soundPool?.load(IApplication.context, R.raw.finished, 1)
        soundPool?.load(IApplication.context, R.raw.redistribution, 1)
    }
    fun play(type:Int){
        // type is passed as the SoundPool sound ID; values above 5, the number of sounds loaded in
        // loadRes, are ignored.
        if (type>5){
            return
        }
        if (!PrefHelper.voiceEnabled()){
            return
        }
        soundPool?.play(type, 1f, 1f, 1, 0, 1f)
    }
}
