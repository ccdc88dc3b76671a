/*
 * Implements the platform SeekBar.OnSeekBarChangeListener with all three methods empty, so
 * subclasses override only the ones they need.
 */
package cn.cylatix.move.customer.listener;

import android.widget.SeekBar;

public class OnISeekBarChangeListener implements SeekBar.OnSeekBarChangeListener {
    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {

    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {

    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {

    }
}
