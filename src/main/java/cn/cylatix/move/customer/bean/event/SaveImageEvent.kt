/*
 * Event that carries image data as a string for saving an image.
 */
package cn.cylatix.move.customer.bean.event

data class SaveImageEvent(var imageData: String)
