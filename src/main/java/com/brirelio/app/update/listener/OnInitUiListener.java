package com.brirelio.app.update.listener;

import android.view.View;

import com.brirelio.app.update.config.UiConfig;
import com.brirelio.app.update.config.UpdateConfig;

/**
 * Called once the update dialog's view is built and bound, before it shows. Gets the config objects
 * given to UpdateAppUtils, so C and U must be their classes.
 */
public interface OnInitUiListener<C extends UpdateConfig, U extends UiConfig> {

    void onInitUpdateUi(View view, C updateConfig, U uiConfig);
}
