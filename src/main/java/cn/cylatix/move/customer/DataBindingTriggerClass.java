/*
 * Empty class carrying only the data binding BindingBuildInfo annotation.
 */
package cn.cylatix.move.customer;

import androidx.databinding.BindingBuildInfo;

@BindingBuildInfo
public class DataBindingTriggerClass {
}
