/*
 * Builds the order preview screen from one inflated layout and relays the events of its child
 * views to the outside. initViews inflates order_pre_view into this layout. initListeners then
 * looks up the address chooser, order detail, photo, price, special-delivery and order-count
 * children by id. It gives each one a listener that forwards the event to the single
 * OnOrderPreViewListener held in onOrderPreViewListener, if one is set. The public setters work
 * the other way and push data from the host into the matching child. Goods selection is the only
 * event posted through mHandler, and it also updates the price view before it is forwarded.
 */
package cn.cylatix.move.customer.order.view;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.View;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import cn.cylatix.move.customer.R;
import cn.cylatix.move.customer.base.BaseKotlinRelativeLayout;
import cn.cylatix.move.customer.bean.OrderCalculatePriceResultBean;
import cn.cylatix.move.customer.bean.OrderCreationType;
import cn.cylatix.move.customer.listener.OnConvenientOrderNumChooseViewListener;
import cn.cylatix.move.customer.listener.OnSpecialManDeliveryChoiceViewListener;
import cn.cylatix.move.customer.order.address.LocalAddressInfo;
import cn.cylatix.move.customer.view.AddressChooseItemView;
import cn.cylatix.move.customer.view.ConvenientOrderNumChooseView;
import cn.cylatix.move.customer.view.SpecialManDeliveryChoiceView;

/**
 * One outer listener receives every child event, so a host needs just one OnOrderPreViewListener
 * to follow the whole preview.
 */
public final class OrderPreView extends BaseKotlinRelativeLayout {

    /**
     * The lookups by id only succeed after initViews has inflated the layout into this view, so
     * the layout must be in place before this runs. Each forwarder reads the listener when the
     * event arrives, not when it is wired. A listener set or replaced later therefore still gets
     * events, and with none set each event is dropped.
     */
    @Override
    public void initListeners() {
        AddressChooseItemView addressChooseItemView = findViewById(R.id.addressChooseItemView);
        addressChooseItemView.setOnAddressItemViewListener(
            new OnAddressItemViewListener() {

                @Override
                public void onAddressChange(@NotNull LocalAddressInfo addressInfo) {
                    OnOrderPreViewListener onOrderPreViewListener = getOnOrderPreViewListener();
                    if (onOrderPreViewListener != null) {
                        onOrderPreViewListener.onAddressChange(addressInfo);
                    }
                }
            }
        );
        OrderInfoDetailView orderInfoDetailView = findViewById(R.id.orderInfoDetailView);
        orderInfoDetailView.setOnOrderInfoDetailViewListener(new OnOrderInfoDetailViewListener() {
            @Override
            public void onGoodsSelect(@NotNull String goodsWeight, @NotNull String goodsInfo) {
                // The goods choice goes onto the main looper's queue instead of being handled
                // inline, so handleGoodsSelect runs on the main thread after this callback has
                // returned.
                mHandler.post(new Runnable() {

                    @Override
                    public void run() {
                        // The argument order flips here: this callback gives weight then info,
                        // while handleGoodsSelect takes info then weight.
                        handleGoodsSelect(OrderPreView.this, goodsInfo, goodsWeight);
                    }
                });
            }

            @Override
            public void onTipsResult(@NotNull String newTips) {
                OnOrderPreViewListener onOrderPreViewListener = getOnOrderPreViewListener();
                if (onOrderPreViewListener != null) {
                    onOrderPreViewListener.onTipsResult(newTips);
                }
            }

            @Override
            public void onTimeSelect(@Nullable String btnToAddressText, @Nullable String startTime, @Nullable String endTime,
                int startHour, int startMinute, int endHour) {
                OnOrderPreViewListener onOrderPreViewListener = getOnOrderPreViewListener();
                if (onOrderPreViewListener != null) {
                    // All six time values pass through unchanged, including nulls for the three
                    // strings.
                    onOrderPreViewListener.onTimeSelect(btnToAddressText, startTime, endTime, startHour, startMinute, endHour);
                }
            }
        });

        AddressCameraPhotoView addressCameraPhotoView = findViewById(R.id.addressCameraPhotoView);
        addressCameraPhotoView.setOnAddressCameraPhotoViewListener(new OnAddressCameraPhotoViewListener() {
            @Override
            public void onImageUploadSuccess(@Nullable String imageUrl) {
                OnOrderPreViewListener onOrderPreViewListener = getOnOrderPreViewListener();
                if (onOrderPreViewListener != null) {
                    onOrderPreViewListener.onImageUploadSuccess(imageUrl);
                }
            }

            @Override
            public void onReMarksFresh(@NotNull String newRemark) {
                OnOrderPreViewListener onOrderPreViewListener = getOnOrderPreViewListener();
                if (onOrderPreViewListener != null) {
                    onOrderPreViewListener.onReMarksFresh(newRemark);
                }
            }
        });

        OrderPriceView orderPriceView = findViewById(R.id.orderPriceView);
        orderPriceView.setOnOrderPriceViewListener(new OnOrderPriceViewListener() {
            @Override
            public void onPriceDetailItemClick() {
                OnOrderPreViewListener onOrderPreViewListener = getOnOrderPreViewListener();
                if (onOrderPreViewListener != null) {
                    onOrderPreViewListener.onPriceDetailItemClick();
                }
            }

            @Override
            public void onStartPay() {
                OnOrderPreViewListener onOrderPreViewListener = getOnOrderPreViewListener();
                if (onOrderPreViewListener != null) {
                    onOrderPreViewListener.onStartPay();
                }
            }

            @Override
            public void toLogin() {
                OnOrderPreViewListener onOrderPreViewListener = getOnOrderPreViewListener();
                if (onOrderPreViewListener != null) {
                    onOrderPreViewListener.toLogin();
                }
            }
        });
        // The child's checkbox event reaches the outer listener under a different name,
        // onSpecialDeliveryStatusChange.
        SpecialManDeliveryChoiceView specialManDeliveryChoiceView = findViewById(R.id.specialManDeliveryChoiceView);
        specialManDeliveryChoiceView.setOnSpecialManDeliveryChoiceViewListener(new OnSpecialManDeliveryChoiceViewListener() {
            @Override
            public void onStatusChange(boolean checked) {
                OnOrderPreViewListener onOrderPreViewListener = getOnOrderPreViewListener();
                if (onOrderPreViewListener != null) {
                    onOrderPreViewListener.onSpecialDeliveryStatusChange(checked);
                }
            }
        });
        ConvenientOrderNumChooseView convenientOrderNumChooseView = findViewById(R.id.convenientOrderNumChooseView);
        convenientOrderNumChooseView.setOnConvenientOrderNumChooseViewListener(new OnConvenientOrderNumChooseViewListener() {
            @Override
            public void onOrderNumChoose(int orderNum) {
                OnOrderPreViewListener onOrderPreViewListener = getOnOrderPreViewListener();
                if (onOrderPreViewListener != null) {
                    onOrderPreViewListener.onOrderNumChoose(orderNum);
                }
            }
        });
    }

    @Override
    public void initViews() {
        // The layout is inflated with this view as root, so its children become children of
        // OrderPreView and the findViewById calls in this class can find them.
        OrderPreView.inflate(getContext(), R.layout.order_pre_view, this);
    }

    /**
     * Location selection is handled entirely by the address chooser child; this view only passes
     * the call on.
     */
    public final void locationSelect() {
        AddressChooseItemView addressChooseItemView = findViewById(R.id.addressChooseItemView);
        addressChooseItemView.locationSelect();
    }

    /**
     * A null result leaves the special-delivery row as it was. The integer flag decides
     * visibility: 1 or 2 shows the row, and any other value, for example 0, sets it to GONE so it
     * takes no space. The flag and the fee are still passed to the row for every non-null result.
     */
    public final void onExpressOrderCalculatePriceRequestBeanFresh(@Nullable OrderCalculatePriceResultBean requestBean) {
        if (null == requestBean) {
            return;
        }
        int specialDeliveryLabelShow = requestBean.isSpecialDeliveryLabelShow();
        SpecialManDeliveryChoiceView specialManDeliveryChoiceView = findViewById(R.id.specialManDeliveryChoiceView);
        specialManDeliveryChoiceView.setVisibility(
            (1 == specialDeliveryLabelShow
                || 2 == specialDeliveryLabelShow)
                ? VISIBLE
                : GONE
        );
        specialManDeliveryChoiceView.setSpecialDeliveryLabelShow(specialDeliveryLabelShow);
        specialManDeliveryChoiceView.setSpecialFee(requestBean.getSpecialDeliveryLabelShowAmount());
    }

    /**
     * This view has no lifecycle hook of its own, so the host must forward its resume event here
     * for the price view to receive it.
     */
    public final void onResume() {
        OrderPriceView orderPriceView = findViewById(R.id.orderPriceView);
        orderPriceView.onResume();
    }

    public final void setAddressInfo(@Nullable LocalAddressInfo localAddressInfo) {
        AddressChooseItemView addressChooseItemView = findViewById(R.id.addressChooseItemView);
        addressChooseItemView.setLocalAddressInfo(localAddressInfo);
    }

    public final void setCurOrderNum(int num) {
        ConvenientOrderNumChooseView convenientOrderNumChooseView = findViewById(R.id.convenientOrderNumChooseView);
        convenientOrderNumChooseView.setCurOrderNum(num);
    }

    /**
     * This setter updates two children, and they take the pair in opposite orders: the price view
     * gets (info, weight) and the detail view gets (weight, info).
     */
    public final void setGoodsInfo(@Nullable String goodsInfo, @Nullable String goodsWeight) {
        OrderPriceView orderPriceView = findViewById(R.id.orderPriceView);
        orderPriceView.setGoodsInfo(goodsInfo, goodsWeight);

        OrderInfoDetailView orderInfoDetailView = findViewById(R.id.orderInfoDetailView);
        orderInfoDetailView.setOldGoodsInfo(goodsWeight, goodsInfo);
    }

    public final void setImage(@NotNull String image) {
        AddressCameraPhotoView addressCameraPhotoView = findViewById(R.id.addressCameraPhotoView);
        addressCameraPhotoView.setImage(image);
    }

    public final void setMarks(@Nullable String marks) {
        AddressCameraPhotoView addressCameraPhotoView = findViewById(R.id.addressCameraPhotoView);
        addressCameraPhotoView.setMarks(marks);
    }

    public final void setNewTips(@Nullable String tips) {
        OrderInfoDetailView orderInfoDetailView = findViewById(R.id.orderInfoDetailView);
        orderInfoDetailView.setNewTips(tips);
    }

    /**
     * Null is accepted and silences every forwarded event, because each forwarder checks for null
     * first.
     */
    public final void setOnOrderPreViewListener(@Nullable OnOrderPreViewListener listener) {
        onOrderPreViewListener = listener;
    }

    /**
     * The type is compared with the batch-order type code. A batch order shows the order-count
     * chooser and hides the spacer above the photo view. Any other type does the reverse: chooser
     * GONE, spacer VISIBLE. The photo view gets the raw type in both cases.
     */
    public final void setOrderCreationType(int orderCreationType) {
        ConvenientOrderNumChooseView convenientOrderNumChooseView = findViewById(R.id.convenientOrderNumChooseView);
        int type = OrderCreationType.BatchOrder.getType();
        convenientOrderNumChooseView.setVisibility(type == orderCreationType
            ? VISIBLE
            : GONE
        );

        AddressCameraPhotoView addressCameraPhotoView = findViewById(R.id.addressCameraPhotoView);
        addressCameraPhotoView.setOrderCreateType(orderCreationType);

        View spaceView = findViewById(R.id.addressCameraPhotoViewTopSpaceView);
        spaceView.setVisibility(type == orderCreationType ? GONE : VISIBLE);
    }

    public final void setTotalPrice(@Nullable String tipFee) {
        OrderPriceView orderPriceView = findViewById(R.id.orderPriceView);
        orderPriceView.setTotalPrice(tipFee);
    }

    public final void showGoodsInfoDialog() {
        OrderInfoDetailView orderInfoDetailView = findViewById(R.id.orderInfoDetailView);
        orderInfoDetailView.showGoodInfoDialog();
    }

    /**
     * Bound to the main looper, so posted work runs on the UI thread; in this class only goods
     * selection uses it.
     */
    final Handler mHandler = new Handler(Looper.getMainLooper());
    private OnOrderPreViewListener onOrderPreViewListener;

    /**
     * Android uses this attribute-set constructor when the view is inflated from XML.
     */
    public OrderPreView(@NotNull Context context, @NotNull AttributeSet attributeSet) {
        super(context, attributeSet);
        init();
    }

    public OrderPreView(@NotNull Context context) {
        super(context);
        init();
    }

    /**
     * The static helper takes the view explicitly. It refreshes the price view's goods info first
     * and only then notifies the outer listener, so by the time onGoodsSelect is heard the price
     * view already shows the new goods.
     */
    private static final void handleGoodsSelect(@NotNull final OrderPreView orderPreView, @NotNull String goodsInfo, @NotNull String goodsWeight) {
        OrderPriceView orderPriceView = orderPreView.findViewById(R.id.orderPriceView);
        orderPriceView.setGoodsInfo(goodsInfo, goodsWeight);
        OnOrderPreViewListener onOrderPreViewListener = orderPreView.getOnOrderPreViewListener();
        if (onOrderPreViewListener != null) {
            onOrderPreViewListener.onGoodsSelect(goodsWeight, goodsInfo);
        }
    }

    @Nullable
    public final OnOrderPreViewListener getOnOrderPreViewListener() {
        return onOrderPreViewListener;
    }
}
