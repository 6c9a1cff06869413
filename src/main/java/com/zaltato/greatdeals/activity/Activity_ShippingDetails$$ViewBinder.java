/*
 * Connects the views of the shipping-details screen to fields of an Activity_ShippingDetails
 * target through Butter Knife's ViewBinder contract, and sends clicks and a checkbox change to
 * methods on that target. bind looks up each view by resource id in the source through the Finder,
 * casts it to the field's type and stores it, then attaches a listener where a handler method is
 * named. The fields form two parallel sets, one with plain ids and one whose ids carry Shipping,
 * plus an order button, two headings, two country pickers, two dropdown containers and a checkbox.
 * The target must not read these fields before bind runs, and unbind sets the same 36 fields back
 * to null.
 */
package com.zaltato.greatdeals.activity;

import android.view.View;
import android.widget.CompoundButton;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.greatdeals.R;

/**
 * The bound T may be Activity_ShippingDetails or a subclass. Each field is assigned directly, so
 * every one must be accessible from this package, not private.
 */
public class Activity_ShippingDetails$$ViewBinder<T extends Activity_ShippingDetails> implements ButterKnife.ViewBinder<T> {
  /**
   * The Finder lets one routine bind against whatever source object it is handed. findRequiredView
   * does not return null for a missing id; the quoted description string names what was being
   * bound, so a failure points at the right field or method.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // This one local is reused for every lookup. After each cast it still holds the untyped View,
    // which is why listeners below are attached to view rather than to the typed field.
    View view;
    view = finder.findRequiredView(source, R.id.shippingAddress_parentlayout, "field 'mParentLayout'");
    // castView checks the found view against the field's declared type, so a layout that puts a
    // different widget under this id fails here rather than at first use.
    target.mParentLayout = finder.castView(view, R.id.shippingAddress_parentlayout, "field 'mParentLayout'");
    view = finder.findRequiredView(source, R.id.LinearLayout_ShippingParentLayout, "field 'LinearLayout_ShippingParentLayout'");
    target.LinearLayout_ShippingParentLayout = finder.castView(view, R.id.LinearLayout_ShippingParentLayout, "field 'LinearLayout_ShippingParentLayout'");
    view = finder.findRequiredView(source, R.id.EditText_selectCountry, "field 'mSelectaConutry'");
    target.mSelectaConutry = finder.castView(view, R.id.EditText_selectCountry, "field 'mSelectaConutry'");
    view = finder.findRequiredView(source, R.id.EditText_firstname, "field 'mfirstname'");
    target.mfirstname = finder.castView(view, R.id.EditText_firstname, "field 'mfirstname'");
    view = finder.findRequiredView(source, R.id.EditText_Lastname, "field 'mLastname'");
    target.mLastname = finder.castView(view, R.id.EditText_Lastname, "field 'mLastname'");
    view = finder.findRequiredView(source, R.id.EditText_addressLine2, "field 'mAdddressLine2'");
    target.mAdddressLine2 = finder.castView(view, R.id.EditText_addressLine2, "field 'mAdddressLine2'");
    view = finder.findRequiredView(source, R.id.EditText_addressLine1, "field 'mAdddressLine1'");
    target.mAdddressLine1 = finder.castView(view, R.id.EditText_addressLine1, "field 'mAdddressLine1'");
    view = finder.findRequiredView(source, R.id.EditText_TownCity, "field 'mTowncity'");
    target.mTowncity = finder.castView(view, R.id.EditText_TownCity, "field 'mTowncity'");
    view = finder.findRequiredView(source, R.id.EditText_postcode, "field 'mPostcode'");
    target.mPostcode = finder.castView(view, R.id.EditText_postcode, "field 'mPostcode'");
    view = finder.findRequiredView(source, R.id.EditText_Phone, "field 'mPhone'");
    target.mPhone = finder.castView(view, R.id.EditText_Phone, "field 'mPhone'");
    view = finder.findRequiredView(source, R.id.EditText_Emailaddress, "field 'mEmailAddress'");
    target.mEmailAddress = finder.castView(view, R.id.EditText_Emailaddress, "field 'mEmailAddress'");
    view = finder.findRequiredView(source, R.id.EditTextParent_stateInput, "field 'mEditTextParent_stateInput'");
    target.mEditTextParent_stateInput = finder.castView(view, R.id.EditTextParent_stateInput, "field 'mEditTextParent_stateInput'");
    view = finder.findRequiredView(source, R.id.EditText_State, "field 'mState'");
    target.mState = finder.castView(view, R.id.EditText_State, "field 'mState'");
    view = finder.findRequiredView(source, R.id.EditTextParent_statedropdown, "field 'mEditTextParent_statedropDown'");
    target.mEditTextParent_statedropDown = finder.castView(view, R.id.EditTextParent_statedropdown, "field 'mEditTextParent_statedropDown'");
    // The description names both the field and the method, because this single lookup feeds both
    // bindings.
    view = finder.findRequiredView(source, R.id.EditText_StateDropdown, "field 'mStateDropdown' and method 'onSelectStates'");
    target.mStateDropdown = finder.castView(view, R.id.EditText_StateDropdown, "field 'mStateDropdown'");
    // DebouncingOnClickListener drops a repeat click that arrives before the previous one has
    // finished, so a quick double tap runs onSelectStates once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked View p0 is not passed on; onSelectStates takes no arguments and must use its
        // own fields to know which control was tapped.
        target.onSelectStates();
      }
    });
    view = finder.findRequiredView(source, R.id.EditText_Shipping_selectCountry, "field 'mShippingSelectaConutry'");
    target.mShippingSelectaConutry = finder.castView(view, R.id.EditText_Shipping_selectCountry, "field 'mShippingSelectaConutry'");
    view = finder.findRequiredView(source, R.id.EditText_Shipping_firstname, "field 'mShippingFirstname'");
    target.mShippingFirstname = finder.castView(view, R.id.EditText_Shipping_firstname, "field 'mShippingFirstname'");
    view = finder.findRequiredView(source, R.id.EditText_Shipping_Lastname, "field 'mShippingLastname'");
    target.mShippingLastname = finder.castView(view, R.id.EditText_Shipping_Lastname, "field 'mShippingLastname'");
    view = finder.findRequiredView(source, R.id.EditText_Shipping_addressLine2, "field 'mShippingAdddressLine2'");
    target.mShippingAdddressLine2 = finder.castView(view, R.id.EditText_Shipping_addressLine2, "field 'mShippingAdddressLine2'");
    view = finder.findRequiredView(source, R.id.EditText_Shipping_addressLine1, "field 'mShippingAdddressLine1'");
    target.mShippingAdddressLine1 = finder.castView(view, R.id.EditText_Shipping_addressLine1, "field 'mShippingAdddressLine1'");
    view = finder.findRequiredView(source, R.id.EditText_Shipping_TownCity, "field 'mShippingTowncity'");
    target.mShippingTowncity = finder.castView(view, R.id.EditText_Shipping_TownCity, "field 'mShippingTowncity'");
    view = finder.findRequiredView(source, R.id.EditText_Shipping_postcode, "field 'mShippingPostcode'");
    target.mShippingPostcode = finder.castView(view, R.id.EditText_Shipping_postcode, "field 'mShippingPostcode'");
    view = finder.findRequiredView(source, R.id.EditText_Shipping_Phone, "field 'mShippingPhone'");
    target.mShippingPhone = finder.castView(view, R.id.EditText_Shipping_Phone, "field 'mShippingPhone'");
    view = finder.findRequiredView(source, R.id.EditText_Shipping_Emailaddress, "field 'mShippingEmailAddress'");
    target.mShippingEmailAddress = finder.castView(view, R.id.EditText_Shipping_Emailaddress, "field 'mShippingEmailAddress'");
    view = finder.findRequiredView(source, R.id.EditTextParent_Shipping_stateInput, "field 'mShipping_EditTextParent_stateInput'");
    target.mShipping_EditTextParent_stateInput = finder.castView(view, R.id.EditTextParent_Shipping_stateInput, "field 'mShipping_EditTextParent_stateInput'");
    view = finder.findRequiredView(source, R.id.EditText_Shipping_State, "field 'mShipping_State'");
    target.mShipping_State = finder.castView(view, R.id.EditText_Shipping_State, "field 'mShipping_State'");
    view = finder.findRequiredView(source, R.id.EditTextParent_Shipping_statedropdown, "field 'mShipping_EditTextParent_statedropDown'");
    target.mShipping_EditTextParent_statedropDown = finder.castView(view, R.id.EditTextParent_Shipping_statedropdown, "field 'mShipping_EditTextParent_statedropDown'");
    view = finder.findRequiredView(source, R.id.EditText_Shipping_StateDropdown, "field 'mShipping_StateDropdown' and method 'onSelectshippingStates'");
    target.mShipping_StateDropdown = finder.castView(view, R.id.EditText_Shipping_StateDropdown, "field 'mShipping_StateDropdown'");
    // This mirrors the listener above for the Shipping state dropdown, with the same debouncing.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSelectshippingStates();
      }
    });
    view = finder.findRequiredView(source, R.id.TextView_nextyourOrder, "field 'mNextyourOrder' and method 'onNextOrderClick'");
    target.mNextyourOrder = finder.castView(view, R.id.TextView_nextyourOrder, "field 'mNextyourOrder'");
    // Debouncing matters most here, since each accepted click calls onNextOrderClick once and a
    // double tap would otherwise call it twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onNextOrderClick();
      }
    });
    // The two heading TextViews get fields only; no handler is bound to them.
    view = finder.findRequiredView(source, R.id.txt_shippingdetails, "field 'txt_shippingdetails'");
    target.txt_shippingdetails = finder.castView(view, R.id.txt_shippingdetails, "field 'txt_shippingdetails'");
    view = finder.findRequiredView(source, R.id.txt_billigdetails, "field 'txt_billigdetails'");
    target.txt_billigdetails = finder.castView(view, R.id.txt_billigdetails, "field 'txt_billigdetails'");
    // The country click is bound on the LinearLayout container, not on the EditText_selectCountry
    // field bound earlier, so a tap anywhere in the row reaches onSelectCountry.
    view = finder.findRequiredView(source, R.id.LinearLayout_selectCountry, "field 'mLinearLayout_selectCountry' and method 'onSelectCountry'");
    target.mLinearLayout_selectCountry = finder.castView(view, R.id.LinearLayout_selectCountry, "field 'mLinearLayout_selectCountry'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSelectCountry();
      }
    });
    // This is the Shipping counterpart of the country row above and calls onSelectShippingCountry
    // instead.
    view = finder.findRequiredView(source, R.id.LinearLayout_Shipping_selectCountry, "field 'mLinearLayout_Shipping_selectCountry' and method 'onSelectShippingCountry'");
    target.mLinearLayout_Shipping_selectCountry = finder.castView(view, R.id.LinearLayout_Shipping_selectCountry, "field 'mLinearLayout_Shipping_selectCountry'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSelectShippingCountry();
      }
    });
    // These two dropdown containers are bound as plain fields with no listener.
    view = finder.findRequiredView(source, R.id.ll_dropdown, "field 'll_dropdown'");
    target.ll_dropdown = finder.castView(view, R.id.ll_dropdown, "field 'll_dropdown'");
    view = finder.findRequiredView(source, R.id.ll_dropdownshipping, "field 'll_dropdownshipping'");
    target.ll_dropdownshipping = finder.castView(view, R.id.ll_dropdownshipping, "field 'll_dropdownshipping'");
    // The checkbox is bound for a checked-state change, not a click, so the description names
    // onCheckedChanged.
    view = finder.findRequiredView(source, R.id.CheckBox_sameAsBilling, "field 'CheckBox_sameAsBilling' and method 'onCheckedChanged'");
    target.CheckBox_sameAsBilling = finder.castView(view, R.id.CheckBox_sameAsBilling, "field 'CheckBox_sameAsBilling'");
    ((CompoundButton) view).setOnCheckedChangeListener(
      new CompoundButton.OnCheckedChangeListener() {
        @Override
        public void onCheckedChanged(CompoundButton p0, boolean p1) {
          // Both the button p0 and the new state p1 are dropped. onCheckedChanged takes no
          // arguments, so the target has to read the current state from CheckBox_sameAsBilling
          // itself.
          target.onCheckedChanged();
        }
      });
  }

  /**
   * unbind clears exactly the fields that bind assigns, 36 in all, in the same order. A field
   * added to bind needs a matching line here, or the target keeps a reference to that view after
   * unbinding.
   */
  @Override public void unbind(T target) {
    target.mParentLayout = null;
    target.LinearLayout_ShippingParentLayout = null;
    target.mSelectaConutry = null;
    target.mfirstname = null;
    target.mLastname = null;
    target.mAdddressLine2 = null;
    target.mAdddressLine1 = null;
    target.mTowncity = null;
    target.mPostcode = null;
    target.mPhone = null;
    target.mEmailAddress = null;
    target.mEditTextParent_stateInput = null;
    target.mState = null;
    target.mEditTextParent_statedropDown = null;
    target.mStateDropdown = null;
    target.mShippingSelectaConutry = null;
    target.mShippingFirstname = null;
    target.mShippingLastname = null;
    target.mShippingAdddressLine2 = null;
    target.mShippingAdddressLine1 = null;
    target.mShippingTowncity = null;
    target.mShippingPostcode = null;
    target.mShippingPhone = null;
    target.mShippingEmailAddress = null;
    target.mShipping_EditTextParent_stateInput = null;
    target.mShipping_State = null;
    target.mShipping_EditTextParent_statedropDown = null;
    target.mShipping_StateDropdown = null;
    // The fields bound together with a handler method (mNextyourOrder, the two country rows, the
    // dropdowns and the checkbox) are cleared like the rest; only the field reference is set to
    // null here.
    target.mNextyourOrder = null;
    target.txt_shippingdetails = null;
    target.txt_billigdetails = null;
    target.mLinearLayout_selectCountry = null;
    target.mLinearLayout_Shipping_selectCountry = null;
    target.ll_dropdown = null;
    target.ll_dropdownshipping = null;
    // After this last assignment every bound field on the target is null. Calling bind again
    // repeats all the lookups against the given source.
    target.CheckBox_sameAsBilling = null;
  }
}
