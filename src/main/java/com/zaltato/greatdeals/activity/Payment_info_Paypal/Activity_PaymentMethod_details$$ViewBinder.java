/*
 * Connects the payment-method screen's views to the fields of an Activity_PaymentMethod_details
 * target and routes four button clicks to its methods. bind looks up each view by resource id in
 * source through the Finder. findRequiredView fails with the quoted description when an id is
 * absent, and castView converts the view to the field's type. unbind clears the same fields, so
 * bind has to run before the activity reads any of them, and unbind after the activity is done
 * with them.
 */
package com.zaltato.greatdeals.activity.Payment_info_Paypal;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.greatdeals.R;

/**
 * The type parameter lets any subclass of Activity_PaymentMethod_details reuse this binder,
 * because every access goes through the target's fields and methods.
 */
public class Activity_PaymentMethod_details$$ViewBinder<T extends Activity_PaymentMethod_details> implements ButterKnife.ViewBinder<T> {
  /**
   * Every id must already exist in source, so this must run after the screen's layout is in place.
   * Otherwise the first missing lookup throws and the fields after it stay unassigned.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One scratch variable serves all lookups, so each click listener is attached right after its
    // lookup and before the variable is reused.
    View view;
    view = finder.findRequiredView(source, R.id.TextView_Shipping_Name, "field 'mShippingName'");
    target.mShippingName = finder.castView(view, R.id.TextView_Shipping_Name, "field 'mShippingName'");
    view = finder.findRequiredView(source, R.id.TextView_Shipping_Address, "field 'mShippingAddress'");
    target.mShippingAddress = finder.castView(view, R.id.TextView_Shipping_Address, "field 'mShippingAddress'");
    view = finder.findRequiredView(source, R.id.TextView_Shipping_Phone, "field 'mShippingPhone'");
    target.mShippingPhone = finder.castView(view, R.id.TextView_Shipping_Phone, "field 'mShippingPhone'");
    // The description names both the field and the click method, so a missing view reports that
    // the handler binding failed too.
    view = finder.findRequiredView(source, R.id.TextView_Change_ShippingAddress, "field 'mChangeShippingAddress' and method 'onchangeShippingAddress'");
    target.mChangeShippingAddress = finder.castView(view, R.id.TextView_Change_ShippingAddress, "field 'mChangeShippingAddress'");
    // DebouncingOnClickListener suppresses rapid repeat taps, so a double tap on "change shipping
    // address" reaches onchangeShippingAddress once. The final target is captured, so the listener
    // always calls the activity passed to bind.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onchangeShippingAddress();
      }
    });
    view = finder.findRequiredView(source, R.id.TextView_Billing_Name, "field 'mBillingName'");
    target.mBillingName = finder.castView(view, R.id.TextView_Billing_Name, "field 'mBillingName'");
    view = finder.findRequiredView(source, R.id.TextView_Billing_Address, "field 'mBillingAddress'");
    target.mBillingAddress = finder.castView(view, R.id.TextView_Billing_Address, "field 'mBillingAddress'");
    view = finder.findRequiredView(source, R.id.TextView_Billing_Phone, "field 'mBillingPhone'");
    target.mBillingPhone = finder.castView(view, R.id.TextView_Billing_Phone, "field 'mBillingPhone'");
    view = finder.findRequiredView(source, R.id.TextView_Change_bilingAddress, "field 'mChangeBillingAddress' and method 'onchangeBillingAddress'");
    target.mChangeBillingAddress = finder.castView(view, R.id.TextView_Change_bilingAddress, "field 'mChangeBillingAddress'");
    // Same debounced wiring as the shipping link, here forwarding to onchangeBillingAddress.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onchangeBillingAddress();
      }
    });
    view = finder.findRequiredView(source, R.id.txt_banktransfer, "field 'txt_banktransfer'");
    target.txt_banktransfer = finder.castView(view, R.id.txt_banktransfer, "field 'txt_banktransfer'");
    // Cancel and confirm are the last two clickable views; their fields are assigned before the
    // listeners, so the handlers can read mPaymnetCancel and mPaymnetConfirm.
    view = finder.findRequiredView(source, R.id.TextView_Payment_cancel, "field 'mPaymnetCancel' and method 'onclick_Cancel'");
    target.mPaymnetCancel = finder.castView(view, R.id.TextView_Payment_cancel, "field 'mPaymnetCancel'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onclick_Cancel();
      }
    });
    // Confirm forwards to onclick_Plcaenow, the method name as the target declares it. Renaming
    // the method on the activity requires changing this call and the description string together.
    view = finder.findRequiredView(source, R.id.TextView_Payment_confirm, "field 'mPaymnetConfirm' and method 'onclick_Plcaenow'");
    target.mPaymnetConfirm = finder.castView(view, R.id.TextView_Payment_confirm, "field 'mPaymnetConfirm'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onclick_Plcaenow();
      }
    });
    // The payment RadioGroup is bound first, then the individual payment options one by one, so
    // the activity can query either the group or each button.
    view = finder.findRequiredView(source, R.id.radioGroup_Payment, "field 'mRadioGroup_Payment'");
    target.mRadioGroup_Payment = finder.castView(view, R.id.radioGroup_Payment, "field 'mRadioGroup_Payment'");
    view = finder.findRequiredView(source, R.id.radio_paypal, "field 'mRadio_paypal'");
    target.mRadio_paypal = finder.castView(view, R.id.radio_paypal, "field 'mRadio_paypal'");
    view = finder.findRequiredView(source, R.id.radio_COD, "field 'mRadio_CashonDelivery'");
    target.mRadio_CashonDelivery = finder.castView(view, R.id.radio_COD, "field 'mRadio_CashonDelivery'");
    view = finder.findRequiredView(source, R.id.radio_mspCOD, "field 'mRadio_mspCashonDelivery'");
    target.mRadio_mspCashonDelivery = finder.castView(view, R.id.radio_mspCOD, "field 'mRadio_mspCashonDelivery'");
    view = finder.findRequiredView(source, R.id.radio_Check_money_order, "field 'mRadio_check_Money_order'");
    target.mRadio_check_Money_order = finder.castView(view, R.id.radio_Check_money_order, "field 'mRadio_check_Money_order'");
    view = finder.findRequiredView(source, R.id.radio_credit, "field 'mRadio_creditCard'");
    target.mRadio_creditCard = finder.castView(view, R.id.radio_credit, "field 'mRadio_creditCard'");
    view = finder.findRequiredView(source, R.id.radio_credit_debit, "field 'mRadio_creditCard_debit'");
    target.mRadio_creditCard_debit = finder.castView(view, R.id.radio_credit_debit, "field 'mRadio_creditCard_debit'");
    // The shipping-method group is a separate RadioGroup, so a shipping choice and a payment
    // choice can be checked at the same time.
    view = finder.findRequiredView(source, R.id.radioGroup_shippingmethod, "field 'mRadioGroup_ShippingMethod'");
    target.mRadioGroup_ShippingMethod = finder.castView(view, R.id.radioGroup_shippingmethod, "field 'mRadioGroup_ShippingMethod'");
    view = finder.findRequiredView(source, R.id.Payment_method_parentlayout, "field 'mParent'");
    target.mParent = finder.castView(view, R.id.Payment_method_parentlayout, "field 'mParent'");
    // These containers hold the detail text for individual payment options; the activity can show
    // or hide them as the selection changes.
    view = finder.findRequiredView(source, R.id.LinearLayout_PayUMoney, "field 'LinearLayout_PayUMoney'");
    target.LinearLayout_PayUMoney = finder.castView(view, R.id.LinearLayout_PayUMoney, "field 'LinearLayout_PayUMoney'");
    view = finder.findRequiredView(source, R.id.LinearLayout_CODViewText, "field 'mLinearLayout_CODViewText'");
    target.mLinearLayout_CODViewText = finder.castView(view, R.id.LinearLayout_CODViewText, "field 'mLinearLayout_CODViewText'");
    view = finder.findRequiredView(source, R.id.LinearLayout_mspCODViewText, "field 'mLinearLayout_mspCODViewText'");
    target.mLinearLayout_mspCODViewText = finder.castView(view, R.id.LinearLayout_mspCODViewText, "field 'mLinearLayout_mspCODViewText'");
    view = finder.findRequiredView(source, R.id.radio_free, "field 'mRadio_free'");
    target.mRadio_free = finder.castView(view, R.id.radio_free, "field 'mRadio_free'");
    view = finder.findRequiredView(source, R.id.radio_payu, "field 'mRadio_PayU'");
    target.mRadio_PayU = finder.castView(view, R.id.radio_payu, "field 'mRadio_PayU'");
    view = finder.findRequiredView(source, R.id.radio_BankTransfer, "field 'mRadio_BankTransfer'");
    target.mRadio_BankTransfer = finder.castView(view, R.id.radio_BankTransfer, "field 'mRadio_BankTransfer'");
    view = finder.findRequiredView(source, R.id.LinearLayout_CheckMoneyViewText, "field 'mLinearLayout_CheckMoneyViewText'");
    target.mLinearLayout_CheckMoneyViewText = finder.castView(view, R.id.LinearLayout_CheckMoneyViewText, "field 'mLinearLayout_CheckMoneyViewText'");
    view = finder.findRequiredView(source, R.id.LinearLayout_banktransfer, "field 'mLinearLayout_banktransfer'");
    target.mLinearLayout_banktransfer = finder.castView(view, R.id.LinearLayout_banktransfer, "field 'mLinearLayout_banktransfer'");
    view = finder.findRequiredView(source, R.id.LinearLayout_parent_shipmentmethods, "field 'mLinearLayout_parent_shipmentmethods'");
    target.mLinearLayout_parent_shipmentmethods = finder.castView(view, R.id.LinearLayout_parent_shipmentmethods, "field 'mLinearLayout_parent_shipmentmethods'");
    // The amount text views come before the ll_ row containers that wrap them. The activity can
    // therefore set a value or hide a whole row independently.
    view = finder.findRequiredView(source, R.id.TextView_subtotal, "field 'mSubTotal'");
    target.mSubTotal = finder.castView(view, R.id.TextView_subtotal, "field 'mSubTotal'");
    view = finder.findRequiredView(source, R.id.TextView_Deliverycharges, "field 'mDeliveryCharges'");
    target.mDeliveryCharges = finder.castView(view, R.id.TextView_Deliverycharges, "field 'mDeliveryCharges'");
    view = finder.findRequiredView(source, R.id.TextView_grandTotal, "field 'mGrandTotal'");
    target.mGrandTotal = finder.castView(view, R.id.TextView_grandTotal, "field 'mGrandTotal'");
    view = finder.findRequiredView(source, R.id.TextView_Cashondelivery, "field 'mCashonDelivery'");
    target.mCashonDelivery = finder.castView(view, R.id.TextView_Cashondelivery, "field 'mCashonDelivery'");
    view = finder.findRequiredView(source, R.id.TextView_Payment_discount, "field 'mDiscount'");
    target.mDiscount = finder.castView(view, R.id.TextView_Payment_discount, "field 'mDiscount'");
    view = finder.findRequiredView(source, R.id.TextView_Payment_taxes, "field 'mTaxes'");
    target.mTaxes = finder.castView(view, R.id.TextView_Payment_taxes, "field 'mTaxes'");
    view = finder.findRequiredView(source, R.id.ll_subtotal, "field 'll_subtotal'");
    target.ll_subtotal = finder.castView(view, R.id.ll_subtotal, "field 'll_subtotal'");
    view = finder.findRequiredView(source, R.id.ll_deliveryCharges, "field 'll_deliveryCharges'");
    target.ll_deliveryCharges = finder.castView(view, R.id.ll_deliveryCharges, "field 'll_deliveryCharges'");
    view = finder.findRequiredView(source, R.id.ll_discount, "field 'll_discount'");
    target.ll_discount = finder.castView(view, R.id.ll_discount, "field 'll_discount'");
    view = finder.findRequiredView(source, R.id.ll_grandTotal, "field 'll_grandTotal'");
    target.ll_grandTotal = finder.castView(view, R.id.ll_grandTotal, "field 'll_grandTotal'");
    view = finder.findRequiredView(source, R.id.ll_taxes, "field 'll_taxes'");
    target.ll_taxes = finder.castView(view, R.id.ll_taxes, "field 'll_taxes'");
    view = finder.findRequiredView(source, R.id.ll_Cod, "field 'll_Cod'");
    target.ll_Cod = finder.castView(view, R.id.ll_Cod, "field 'll_Cod'");
    // These five are assigned without castView, because the target fields take the plain View that
    // the lookup returns.
    view = finder.findRequiredView(source, R.id.view_Cod, "field 'view_Cod'");
    target.view_Cod = view;
    view = finder.findRequiredView(source, R.id.view_taxes, "field 'view_taxes'");
    target.view_taxes = view;
    view = finder.findRequiredView(source, R.id.view_subtotal, "field 'view_subtotal'");
    target.view_subtotal = view;
    view = finder.findRequiredView(source, R.id.view_delivery, "field 'view_delivery'");
    target.view_delivery = view;
    view = finder.findRequiredView(source, R.id.view_discount, "field 'view_discount'");
    target.view_discount = view;
    // The id ll_shipping_method fills a field with a different name, ll_shipping_method_label. A
    // rename on either side must be mirrored here and in unbind.
    view = finder.findRequiredView(source, R.id.ll_shipping_method, "field 'll_shipping_method_label'");
    target.ll_shipping_method_label = finder.castView(view, R.id.ll_shipping_method, "field 'll_shipping_method_label'");
    // The remaining views are heading and label text views. Nothing listens to them; they are
    // bound only so the activity can set their text.
    view = finder.findRequiredView(source, R.id.txt_Amountdetails, "field 'txt_Amountdetails'");
    target.txt_Amountdetails = finder.castView(view, R.id.txt_Amountdetails, "field 'txt_Amountdetails'");
    view = finder.findRequiredView(source, R.id.txt_orderReview, "field 'txt_orderReview'");
    target.txt_orderReview = finder.castView(view, R.id.txt_orderReview, "field 'txt_orderReview'");
    view = finder.findRequiredView(source, R.id.txt_billingaddress, "field 'txt_billingaddress'");
    target.txt_billingaddress = finder.castView(view, R.id.txt_billingaddress, "field 'txt_billingaddress'");
    view = finder.findRequiredView(source, R.id.txt_ordershipping, "field 'txt_ordershipping'");
    target.txt_ordershipping = finder.castView(view, R.id.txt_ordershipping, "field 'txt_ordershipping'");
    view = finder.findRequiredView(source, R.id.txt_selectshipping, "field 'txt_selectshipping'");
    target.txt_selectshipping = finder.castView(view, R.id.txt_selectshipping, "field 'txt_selectshipping'");
    view = finder.findRequiredView(source, R.id.txt_ordersum, "field 'txt_ordersum'");
    target.txt_ordersum = finder.castView(view, R.id.txt_ordersum, "field 'txt_ordersum'");
  }

  /**
   * Only field references are set to null. The click listeners stay on the views, and any read of
   * these fields after this call returns null.
   */
  @Override public void unbind(T target) {
    target.mShippingName = null;
    target.mShippingAddress = null;
    target.mShippingPhone = null;
    target.mChangeShippingAddress = null;
    target.mBillingName = null;
    target.mBillingAddress = null;
    target.mBillingPhone = null;
    target.mChangeBillingAddress = null;
    target.txt_banktransfer = null;
    target.mPaymnetCancel = null;
    target.mPaymnetConfirm = null;
    target.mRadioGroup_Payment = null;
    target.mRadio_paypal = null;
    target.mRadio_CashonDelivery = null;
    target.mRadio_mspCashonDelivery = null;
    target.mRadio_check_Money_order = null;
    target.mRadio_creditCard = null;
    target.mRadio_creditCard_debit = null;
    target.mRadioGroup_ShippingMethod = null;
    target.mParent = null;
    target.LinearLayout_PayUMoney = null;
    target.mLinearLayout_CODViewText = null;
    target.mLinearLayout_mspCODViewText = null;
    target.mRadio_free = null;
    target.mRadio_PayU = null;
    target.mRadio_BankTransfer = null;
    target.mLinearLayout_CheckMoneyViewText = null;
    target.mLinearLayout_banktransfer = null;
    target.mLinearLayout_parent_shipmentmethods = null;
    target.mSubTotal = null;
    target.mDeliveryCharges = null;
    target.mGrandTotal = null;
    target.mCashonDelivery = null;
    target.mDiscount = null;
    target.mTaxes = null;
    target.ll_subtotal = null;
    target.ll_deliveryCharges = null;
    target.ll_discount = null;
    target.ll_grandTotal = null;
    target.ll_taxes = null;
    target.ll_Cod = null;
    target.view_Cod = null;
    target.view_taxes = null;
    target.view_subtotal = null;
    target.view_delivery = null;
    target.view_discount = null;
    target.ll_shipping_method_label = null;
    target.txt_Amountdetails = null;
    target.txt_orderReview = null;
    target.txt_billingaddress = null;
    target.txt_ordershipping = null;
    target.txt_selectshipping = null;
    target.txt_ordersum = null;
  }
}
