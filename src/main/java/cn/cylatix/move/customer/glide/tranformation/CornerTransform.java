package cn.cylatix.move.customer.glide.tranformation;

/**
 * A corner transformation handed to the image client by ImageLoaderV4.displayCornerTrans. The app
 * only passes it through; nothing in the app creates one.
 */
public class CornerTransform {
}
