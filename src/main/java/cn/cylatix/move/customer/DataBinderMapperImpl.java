/*
 * Resolves a layout resource id and an inflated root view to the generated binding object for that
 * layout, and turns binding tags and BR ids back into ids and names. Two static tables drive it:
 * INTERNAL_LAYOUT_ID_LOOKUP turns an R.layout id into a small local id that the switch in
 * getDataBinder dispatches on, and InnerLayoutIdLookup maps each root-view tag string back to its
 * R.layout id for getLayoutId. Both tables are filled in static initializers when their class
 * loads, and later calls only read them. Before building a binding, the single-view getDataBinder
 * checks the root view's tag against the one string its layout expects.
 */
package cn.cylatix.move.customer;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import cn.cylatix.move.customer.databinding.ActivityAddressBookBindingImpl;
import cn.cylatix.move.customer.databinding.AddressBookFragmentBindingImpl;
import cn.cylatix.move.customer.databinding.ActivityOrderDetailNewBindingImpl;
import cn.cylatix.move.customer.databinding.ActivityLoadingBindingImpl;
import cn.cylatix.move.customer.databinding.ActivityLoginBindingImpl;
import cn.cylatix.move.customer.databinding.ActivityLoginInputCodeBindingImpl;
import cn.cylatix.move.customer.databinding.ActivitySetNewLoginPasswordBindingImpl;
import cn.cylatix.move.customer.databinding.ActivityChangePhoneNumBindingImpl;
import cn.cylatix.move.customer.databinding.ActivitySettingBindingImpl;
import cn.cylatix.move.customer.databinding.ActivityPersonalDataBindingImpl;
import cn.cylatix.move.customer.databinding.ActivityInvitationBindingImpl;
import cn.cylatix.move.customer.databinding.ActivityCustomerServiceBindingImpl;
import cn.cylatix.move.customer.databinding.DialogPushFinishBindingImpl;
import cn.cylatix.move.customer.databinding.ItemThreePublicImg16BindingImpl;
import cn.cylatix.move.customer.databinding.OrderTimelineTraceDialogBindingImpl;
import cn.cylatix.move.customer.databinding.ThirdPlatformAutoOrderTimestampSettingDialogBindingImpl;
import cn.cylatix.move.customer.databinding.WxPayEntryBindingImpl;
import cn.cylatix.move.customer.databinding.LayoutEmptyBindingImpl;
import cn.cylatix.move.customer.databinding.ActivityPayBindingImpl;
import cn.cylatix.move.customer.databinding.ActivityDepositAmountBindingImpl;
import cn.cylatix.move.customer.databinding.ActivityBalanceListDetailsBindingImpl;
import cn.cylatix.move.customer.databinding.ActivityOrderDetailsSameCityBindingImpl;
import cn.cylatix.move.customer.databinding.ActivityOrdersSearchListBindingImpl;
import cn.cylatix.move.customer.databinding.FragmentHistoricalOrdersSameCityBindingImpl;
import cn.cylatix.move.customer.databinding.ActivityHistoricalOrdersBindingImpl;
import cn.cylatix.move.customer.databinding.ActivitySameCityPlaceOrderBindingImpl;
import cn.cylatix.move.customer.databinding.CustomRemarksBindingImpl;
import cn.cylatix.move.customer.databinding.CustomGetItemTimeBindingImpl;
import cn.cylatix.move.customer.databinding.CustomPriceDetailedBindingImpl;
import cn.cylatix.move.customer.databinding.ActivityDocumentsImageOrderBindingImpl;
import cn.cylatix.move.customer.databinding.ActivityEditTipsBindingImpl;
import cn.cylatix.move.customer.databinding.ToolbarLayoutBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Maps this module's data-bound layouts to their binding classes. Layouts not listed here get
 * null, and are left to the mappers that collectDependencies returns.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local ids start at 1 because SparseIntArray.get returns 0 for a missing key, so 0 means the
   * layout is not one of these.
   */
  private static final int LAYOUT_DIALOGPUSHFINISH = 1;

  /**
   * Each LAYOUT_ constant is used only as a value put into INTERNAL_LAYOUT_ID_LOOKUP and as a case
   * label in the single-view getDataBinder. Adding a layout therefore needs four things: a fresh
   * positive value here, a put, a case and a tag key in InnerLayoutIdLookup.
   */
  private static final int LAYOUT_ITEMTHREEPUBLICIMG16 = 2;

  private static final int LAYOUT_ORDERTIMELINETRACEDIALOG = 3;

  private static final int LAYOUT_THIRDPLATFORMAUTOORDERTIMESTAMPSETTINGDIALOG = 4;

  private static final int LAYOUT_WXPAYENTRY = 5;

  // The other version's screens (LoadingActivity, the login, settings, profile, invitation and service screens).
  private static final int LAYOUT_ACTIVITYLOADING = 6;

  private static final int LAYOUT_ACTIVITYLOGIN = 7;

  private static final int LAYOUT_ACTIVITYLOGININPUTCODE = 8;

  private static final int LAYOUT_ACTIVITYSETNEWLOGINPASSWORD = 9;

  private static final int LAYOUT_ACTIVITYCHANGEPHONENUM = 10;

  private static final int LAYOUT_ACTIVITYSETTING = 11;

  private static final int LAYOUT_ACTIVITYPERSONALDATA = 12;

  private static final int LAYOUT_ACTIVITYINVITATION = 13;

  private static final int LAYOUT_ACTIVITYCUSTOMERSERVICE = 14;

  private static final int LAYOUT_ACTIVITYADDRESSBOOK = 15;

  private static final int LAYOUT_ADDRESSBOOKFRAGMENT = 16;

  private static final int LAYOUT_ACTIVITYORDERDETAILNEW = 17;

  // The other version's pay, recharge and balance record screens.
  private static final int LAYOUT_ACTIVITYPAY = 18;

  private static final int LAYOUT_ACTIVITYDEPOSITAMOUNT = 19;

  private static final int LAYOUT_ACTIVITYBALANCELISTDETAILS = 20;

  // The other version's order history, search and detail screens.
  private static final int LAYOUT_ACTIVITYHISTORICALORDERS = 41;

  /**
   * This group runs 41 to 45 and the next runs 60 to 65, after 1 to 21 above. The gaps do no harm
   * because the switch matches on the exact value and nothing indexes by these ids.
   */
  private static final int LAYOUT_FRAGMENTHISTORICALORDERSSAMECITY = 42;

  private static final int LAYOUT_ACTIVITYORDERSSEARCHLIST = 43;

  private static final int LAYOUT_ACTIVITYORDERDETAILSSAMECITY = 44;

  private static final int LAYOUT_LAYOUTEMPTY = 45;
  // The other version's same-city order form and its dialogs.
  private static final int LAYOUT_ACTIVITYSAMECITYPLACEORDER = 60;

  private static final int LAYOUT_CUSTOMREMARKS = 61;

  private static final int LAYOUT_CUSTOMGETITEMTIME = 62;

  private static final int LAYOUT_CUSTOMPRICEDETAILED = 63;

  private static final int LAYOUT_ACTIVITYDOCUMENTSIMAGEORDER = 64;

  private static final int LAYOUT_ACTIVITYEDITTIPS = 65;
  /**
   * It is declared last yet has the value 21, next to the first group's 20. Only uniqueness
   * matters, so any new id must avoid every value already taken: 1 to 21, 41 to 45 and 60 to 65.
   */
  private static final int LAYOUT_TOOLBARLAYOUT = 21;

  /**
   * Keyed by the R.layout resource id, with the local id as the value. The constructor argument is
   * only an initial capacity; the array grows as the static block adds its entries.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(17);

  static {
    // Each of the 32 local ids is put exactly once. SparseIntArray.put on an existing key replaces
    // the old value, so registering the same R.layout id twice would keep only the later local id.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_push_finish, LAYOUT_DIALOGPUSHFINISH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_three_public_img_16, LAYOUT_ITEMTHREEPUBLICIMG16);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.order_timeline_trace_dialog, LAYOUT_ORDERTIMELINETRACEDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.third_platform_auto_order_timestamp_setting_dialog, LAYOUT_THIRDPLATFORMAUTOORDERTIMESTAMPSETTINGDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.wx_pay_entry, LAYOUT_WXPAYENTRY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_loading, LAYOUT_ACTIVITYLOADING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_login, LAYOUT_ACTIVITYLOGIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_login_input_code, LAYOUT_ACTIVITYLOGININPUTCODE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_set_new_login_password, LAYOUT_ACTIVITYSETNEWLOGINPASSWORD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_change_phone_num, LAYOUT_ACTIVITYCHANGEPHONENUM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_setting, LAYOUT_ACTIVITYSETTING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_personal_data, LAYOUT_ACTIVITYPERSONALDATA);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_invitation, LAYOUT_ACTIVITYINVITATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_customer_service, LAYOUT_ACTIVITYCUSTOMERSERVICE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_address_book, LAYOUT_ACTIVITYADDRESSBOOK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.address_book_fragment, LAYOUT_ADDRESSBOOKFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_order_detail_new, LAYOUT_ACTIVITYORDERDETAILNEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_empty, LAYOUT_LAYOUTEMPTY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_pay, LAYOUT_ACTIVITYPAY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_deposit_amount, LAYOUT_ACTIVITYDEPOSITAMOUNT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_balance_list_details, LAYOUT_ACTIVITYBALANCELISTDETAILS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_order_details_same_city, LAYOUT_ACTIVITYORDERDETAILSSAMECITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_orders_search_list, LAYOUT_ACTIVITYORDERSSEARCHLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_historical_orders_same_city, LAYOUT_FRAGMENTHISTORICALORDERSSAMECITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_historical_orders, LAYOUT_ACTIVITYHISTORICALORDERS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_same_city_place_order, LAYOUT_ACTIVITYSAMECITYPLACEORDER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.custom_remarks, LAYOUT_CUSTOMREMARKS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.custom_get_item_time, LAYOUT_CUSTOMGETITEMTIME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.custom_price_detailed, LAYOUT_CUSTOMPRICEDETAILED);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_documents_image_order, LAYOUT_ACTIVITYDOCUMENTSIMAGEORDER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_edit_tips, LAYOUT_ACTIVITYEDITTIPS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.toolbar_layout, LAYOUT_TOOLBARLAYOUT);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // Example: layoutId R.layout.activity_pay gives 18 and goes to the LAYOUT_ACTIVITYPAY case. A
    // layout id missing from the table gives 0 and falls through to the final return without
    // touching the view.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      // The tag names the layout the view was inflated from, and without it the layout cannot be
      // confirmed. A missing tag is therefore an error for every known layout, not a null result.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_DIALOGPUSHFINISH: {
          // The tag must equal "layout/<layout name>_0", the same string InnerLayoutIdLookup holds
          // for this layout. Calling equals on the literal lets a tag of any type be compared, and
          // any other tag, including a non-String one, ends in the IllegalArgumentException below.
          if ("layout/dialog_push_finish_0".equals(tag)) {
            return new DialogPushFinishBindingImpl(component, view);
          }
          // The message names the expected layout and echoes the tag actually found. For example,
          // a root tagged layout/wx_pay_entry_0 that is bound as dialog_push_finish reports
          // Received: layout/wx_pay_entry_0.
          throw new IllegalArgumentException("The tag for dialog_push_finish is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMTHREEPUBLICIMG16: {
          if ("layout/item_three_public_img_16_0".equals(tag)) {
            return new ItemThreePublicImg16BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_three_public_img_16 is invalid. Received: " + tag);
        }
        case  LAYOUT_ORDERTIMELINETRACEDIALOG: {
          if ("layout/order_timeline_trace_dialog_0".equals(tag)) {
            return new OrderTimelineTraceDialogBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for order_timeline_trace_dialog is invalid. Received: " + tag);
        }
        case  LAYOUT_THIRDPLATFORMAUTOORDERTIMESTAMPSETTINGDIALOG: {
          if ("layout/third_platform_auto_order_timestamp_setting_dialog_0".equals(tag)) {
            return new ThirdPlatformAutoOrderTimestampSettingDialogBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for third_platform_auto_order_timestamp_setting_dialog is invalid. Received: " + tag);
        }
        case  LAYOUT_WXPAYENTRY: {
          if ("layout/wx_pay_entry_0".equals(tag)) {
            return new WxPayEntryBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for wx_pay_entry is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYLOADING: {
          if ("layout/activity_loading_0".equals(tag)) {
            // This constructor, like most from here on, receives the component cast to
            // androidx.databinding.e_2. A non-null component of any other class fails with
            // ClassCastException before the binding is built, while a null component passes the
            // cast unchanged.
            return new ActivityLoadingBindingImpl((androidx.databinding.e_2) component, view);
          }
          throw new IllegalArgumentException("The tag for activity_loading is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYLOGIN: {
          if ("layout/activity_login_0".equals(tag)) {
            return new ActivityLoginBindingImpl((androidx.databinding.e_2) component, view);
          }
          throw new IllegalArgumentException("The tag for activity_login is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYLOGININPUTCODE: {
          if ("layout/activity_login_input_code_0".equals(tag)) {
            return new ActivityLoginInputCodeBindingImpl((androidx.databinding.e_2) component, view);
          }
          throw new IllegalArgumentException("The tag for activity_login_input_code is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSETNEWLOGINPASSWORD: {
          if ("layout/activity_set_new_login_password_0".equals(tag)) {
            // Takes the component without a cast. So do the first five cases and the bindings for
            // activity_setting, activity_personal_data, layout_empty,
            // activity_same_city_place_order, custom_remarks, custom_price_detailed and
            // activity_documents_image_order.
            return new ActivitySetNewLoginPasswordBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_set_new_login_password is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCHANGEPHONENUM: {
          if ("layout/activity_change_phone_num_0".equals(tag)) {
            return new ActivityChangePhoneNumBindingImpl((androidx.databinding.e_2) component, view);
          }
          throw new IllegalArgumentException("The tag for activity_change_phone_num is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSETTING: {
          if ("layout/activity_setting_0".equals(tag)) {
            return new ActivitySettingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_setting is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYPERSONALDATA: {
          if ("layout/activity_personal_data_0".equals(tag)) {
            return new ActivityPersonalDataBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_personal_data is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYINVITATION: {
          if ("layout/activity_invitation_0".equals(tag)) {
            return new ActivityInvitationBindingImpl((androidx.databinding.e_2) component, view);
          }
          throw new IllegalArgumentException("The tag for activity_invitation is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCUSTOMERSERVICE: {
          if ("layout/activity_customer_service_0".equals(tag)) {
            return new ActivityCustomerServiceBindingImpl((androidx.databinding.e_2) component, view);
          }
          throw new IllegalArgumentException("The tag for activity_customer_service is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYADDRESSBOOK: {
          if ("layout/activity_address_book_0".equals(tag)) {
            return new ActivityAddressBookBindingImpl((androidx.databinding.e_2) component, view);
          }
          throw new IllegalArgumentException("The tag for activity_address_book is invalid. Received: " + tag);
        }
        case  LAYOUT_ADDRESSBOOKFRAGMENT: {
          if ("layout/address_book_fragment_0".equals(tag)) {
            return new AddressBookFragmentBindingImpl((androidx.databinding.e_2) component, view);
          }
          throw new IllegalArgumentException("The tag for address_book_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYORDERDETAILNEW: {
          if ("layout/activity_order_detail_new_0".equals(tag)) {
            return new ActivityOrderDetailNewBindingImpl((androidx.databinding.e_2) component, view);
          }
          throw new IllegalArgumentException("The tag for activity_order_detail_new is invalid. Received: " + tag);
        }
        // This is local id 45, though its put comes before the pay group in the static block. The
        // order of puts and cases carries no meaning; only the pairing of id and case does.
        case  LAYOUT_LAYOUTEMPTY: {
          if ("layout/layout_empty_0".equals(tag)) {
            return new LayoutEmptyBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_empty is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYPAY: {
          if ("layout/activity_pay_0".equals(tag)) {
            // The pay, deposit and balance cases all pass the cast component. Example: a view
            // inflated from activity_deposit_amount and tagged layout/activity_deposit_amount_0
            // reaches case 19 and yields ActivityDepositAmountBindingImpl.
            return new ActivityPayBindingImpl((androidx.databinding.e_2) component, view);
          }
          throw new IllegalArgumentException("The tag for activity_pay is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYDEPOSITAMOUNT: {
          if ("layout/activity_deposit_amount_0".equals(tag)) {
            return new ActivityDepositAmountBindingImpl((androidx.databinding.e_2) component, view);
          }
          throw new IllegalArgumentException("The tag for activity_deposit_amount is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYBALANCELISTDETAILS: {
          if ("layout/activity_balance_list_details_0".equals(tag)) {
            return new ActivityBalanceListDetailsBindingImpl((androidx.databinding.e_2) component, view);
          }
          throw new IllegalArgumentException("The tag for activity_balance_list_details is invalid. Received: " + tag);
        }
        // The cases for ids 44, 43, 42 and 41 appear in reverse of their numeric order. A switch
        // matches by value, so reordering cases changes nothing.
        case  LAYOUT_ACTIVITYORDERDETAILSSAMECITY: {
          if ("layout/activity_order_details_same_city_0".equals(tag)) {
            return new ActivityOrderDetailsSameCityBindingImpl((androidx.databinding.e_2) component, view);
          }
          throw new IllegalArgumentException("The tag for activity_order_details_same_city is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYORDERSSEARCHLIST: {
          if ("layout/activity_orders_search_list_0".equals(tag)) {
            return new ActivityOrdersSearchListBindingImpl((androidx.databinding.e_2) component, view);
          }
          throw new IllegalArgumentException("The tag for activity_orders_search_list is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTHISTORICALORDERSSAMECITY: {
          if ("layout/fragment_historical_orders_same_city_0".equals(tag)) {
            return new FragmentHistoricalOrdersSameCityBindingImpl((androidx.databinding.e_2) component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_historical_orders_same_city is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYHISTORICALORDERS: {
          if ("layout/activity_historical_orders_0".equals(tag)) {
            return new ActivityHistoricalOrdersBindingImpl((androidx.databinding.e_2) component, view);
          }
          throw new IllegalArgumentException("The tag for activity_historical_orders is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSAMECITYPLACEORDER: {
          if ("layout/activity_same_city_place_order_0".equals(tag)) {
            return new ActivitySameCityPlaceOrderBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_same_city_place_order is invalid. Received: " + tag);
        }
        case  LAYOUT_CUSTOMREMARKS: {
          if ("layout/custom_remarks_0".equals(tag)) {
            return new CustomRemarksBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for custom_remarks is invalid. Received: " + tag);
        }
        case  LAYOUT_CUSTOMGETITEMTIME: {
          if ("layout/custom_get_item_time_0".equals(tag)) {
            return new CustomGetItemTimeBindingImpl((androidx.databinding.e_2) component, view);
          }
          throw new IllegalArgumentException("The tag for custom_get_item_time is invalid. Received: " + tag);
        }
        case  LAYOUT_CUSTOMPRICEDETAILED: {
          if ("layout/custom_price_detailed_0".equals(tag)) {
            return new CustomPriceDetailedBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for custom_price_detailed is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYDOCUMENTSIMAGEORDER: {
          if ("layout/activity_documents_image_order_0".equals(tag)) {
            return new ActivityDocumentsImageOrderBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_documents_image_order is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYEDITTIPS: {
          if ("layout/activity_edit_tips_0".equals(tag)) {
            return new ActivityEditTipsBindingImpl((androidx.databinding.e_2) component, view);
          }
          throw new IllegalArgumentException("The tag for activity_edit_tips is invalid. Received: " + tag);
        }
        // Id 21 is handled last although its value belongs with the first group. Like every case
        // here, a matching tag returns the new binding and a mismatched tag throws, so control
        // never leaves the switch for a known id.
        case  LAYOUT_TOOLBARLAYOUT: {
          if ("layout/toolbar_layout_0".equals(tag)) {
            return new ToolbarLayoutBindingImpl((androidx.databinding.e_2) component, view);
          }
          throw new IllegalArgumentException("The tag for toolbar_layout is invalid. Received: " + tag);
        }
      }
    }
    // Reached only when the lookup gave 0, because each of the 32 cases either returns or throws.
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty array returns null before any lookup, which keeps the views[0] access below
    // in range.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is read, and for a known layout an untagged first view throws,
      // as in the single-view overload.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // A null tag gives 0, the same not-found value as an unknown tag, so callers test for 0 rather
    // than null.
    if (tag == null) {
      return 0;
    }
    // This reverses the tag check in getDataBinder: "layout/activity_pay_0" returns
    // R.layout.activity_pay. A tag missing from sKeys yields null here, and the next line turns
    // that into 0 instead of an unboxing NullPointerException.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // Only BR id 0 has an entry, mapping to "_all". SparseArray.get returns null for any other id,
    // and that null is passed straight back.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Each call builds a fresh one-element list, so a caller can change what it receives without
    // affecting later calls.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  /**
   * Static holder for BR id names. Its static block runs once, when sKeys is first used, and the
   * private constructor prevents instances.
   */
  public static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(1);

    static {
      sKeys.put(0, "_all");
    }

    private InnerBrLookup() {
    }
  }

  public static class InnerLayoutIdLookup {
    /**
     * Each key is exactly the tag string that the matching getDataBinder case accepts. Renaming a
     * layout means changing both strings and the R.layout reference together, and a repeated key
     * in put would keep only the last value.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(17);

    static {
      // Holds 32 entries, one per layout in INTERNAL_LAYOUT_ID_LOOKUP, added once when getLayoutId
      // first touches the map.
      sKeys.put("layout/dialog_push_finish_0", R.layout.dialog_push_finish);
      sKeys.put("layout/item_three_public_img_16_0", R.layout.item_three_public_img_16);
      sKeys.put("layout/order_timeline_trace_dialog_0", R.layout.order_timeline_trace_dialog);
      sKeys.put("layout/third_platform_auto_order_timestamp_setting_dialog_0", R.layout.third_platform_auto_order_timestamp_setting_dialog);
      sKeys.put("layout/wx_pay_entry_0", R.layout.wx_pay_entry);
      sKeys.put("layout/activity_loading_0", R.layout.activity_loading);
      sKeys.put("layout/activity_login_0", R.layout.activity_login);
      sKeys.put("layout/activity_login_input_code_0", R.layout.activity_login_input_code);
      sKeys.put("layout/activity_set_new_login_password_0", R.layout.activity_set_new_login_password);
      sKeys.put("layout/activity_change_phone_num_0", R.layout.activity_change_phone_num);
      sKeys.put("layout/activity_setting_0", R.layout.activity_setting);
      sKeys.put("layout/activity_personal_data_0", R.layout.activity_personal_data);
      sKeys.put("layout/activity_invitation_0", R.layout.activity_invitation);
      sKeys.put("layout/activity_customer_service_0", R.layout.activity_customer_service);
      sKeys.put("layout/activity_address_book_0", R.layout.activity_address_book);
      sKeys.put("layout/address_book_fragment_0", R.layout.address_book_fragment);
      sKeys.put("layout/activity_order_detail_new_0", R.layout.activity_order_detail_new);
      sKeys.put("layout/layout_empty_0", R.layout.layout_empty);
      sKeys.put("layout/activity_pay_0", R.layout.activity_pay);
      sKeys.put("layout/activity_deposit_amount_0", R.layout.activity_deposit_amount);
      sKeys.put("layout/activity_balance_list_details_0", R.layout.activity_balance_list_details);
      sKeys.put("layout/activity_order_details_same_city_0", R.layout.activity_order_details_same_city);
      sKeys.put("layout/activity_orders_search_list_0", R.layout.activity_orders_search_list);
      sKeys.put("layout/fragment_historical_orders_same_city_0", R.layout.fragment_historical_orders_same_city);
      sKeys.put("layout/activity_historical_orders_0", R.layout.activity_historical_orders);
      sKeys.put("layout/activity_same_city_place_order_0", R.layout.activity_same_city_place_order);
      sKeys.put("layout/custom_remarks_0", R.layout.custom_remarks);
      sKeys.put("layout/custom_get_item_time_0", R.layout.custom_get_item_time);
      sKeys.put("layout/custom_price_detailed_0", R.layout.custom_price_detailed);
      sKeys.put("layout/activity_documents_image_order_0", R.layout.activity_documents_image_order);
      sKeys.put("layout/activity_edit_tips_0", R.layout.activity_edit_tips);
      sKeys.put("layout/toolbar_layout_0", R.layout.toolbar_layout);
    }

    /**
     * Private, like InnerBrLookup's constructor, because the class only holds the static map.
     */
    private InnerLayoutIdLookup() {
    }
  }
}
