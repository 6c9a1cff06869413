/*
 * Sign-up form screen hosted inside an activity. onCreateView inflates and binds the form, aligns
 * the text fields by the stored language flag, applies the stored theme colours, reads the target
 * screen, category id and product type from the arguments, and adjusts the host's toolbar. A
 * submit click validates the fields, and signUp_API then posts a URL-encoded form on a background
 * task and parses the reply with Gson. On success it saves the e-mail and customer id, then routes
 * on sendcontrolTo and mproductType. The view fields are usable only between onCreateView and
 * onDestroyView.
 */
package com.zaltato.greatdeals.activity.app_login;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.Toolbar;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import java.net.URLEncoder;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.greatdeals.R;
import com.zaltato.greatdeals.API.Webservices;
import com.zaltato.greatdeals.API.loginApiResponse.Register_apiResponse;
import com.zaltato.greatdeals.GoogleAnalytics.MyApplication;
import com.zaltato.greatdeals.activity.MainActivity;
import com.zaltato.greatdeals.activity.product_description.ActivityProductDetail_Grouped;
import com.zaltato.greatdeals.activity.product_description.Activity_ProductDetail_Bundle;
import com.zaltato.greatdeals.activity.product_description.Activity_ProductDetail_Configurable;
import com.zaltato.greatdeals.activity.product_description.Activity_ProductDetail_Download;
import com.zaltato.greatdeals.activity.product_description.Activity_ProductDetail_simple;
import com.zaltato.greatdeals.activity.product_description.Activity_ProductDetail_virtual;
import com.zaltato.greatdeals.customClasses.ProgressHUD;
import com.zaltato.greatdeals.customClasses.SharedPreferencesHandler;
import com.zaltato.greatdeals.utils.CommonMethods;
import com.zaltato.greatdeals.utils.Settings;
import com.zaltato.greatdeals.utils.WebServices_Url;

/**
 * Acts as the click listener for both the submit button and the login link, telling them apart by
 * view identity. It is also the cancel listener handed to the progress dialog.
 */
public class SignUpFragment extends Fragment implements View.OnClickListener,DialogInterface.OnCancelListener
{
	private View rootView;
		@Bind(R.id.EditText_signup_firstname) EditText mFirstName;
		@Bind(R.id.EditText_signup_lastname) EditText mLastName;
		@Bind(R.id.EditText_signup_email) EditText mEmail;
		@Bind(R.id.EditText_signup_pwd) EditText mPassword;
		@Bind(R.id.EditText_signup_reenterpwd) EditText mConfirmPwd;
		@Bind(R.id.LinearLayout_signup_submitbtn) LinearLayout mSubmitBtn;
		@Bind(R.id.LinearLayout_readytostarted) LinearLayout LinearLayout_readytostarted;

		@Bind(R.id.TextView_login_here) TextView mLoginhere;
		private changeToolBarListener mChangeToolbarListener;
		private Register_apiResponse mResponse;
		private Gson gson;
		private ProgressHUD mProgressHUD;
		private DialogInterface.OnCancelListener onCancelListener;
		/**
		 * sendcontrolTo and mCatId start as empty strings, so they can go straight into intent
		 * extras and be compared with equalsIgnoreCase. control, catId and mproductType stay null
		 * unless the arguments supply them.
		 */
		private String sendcontrolTo="";
		private String mCatId="";
		private String control=null;
		private String catId=null;
		private String mproductType=null;
	    private Toolbar toolbar; 
	    /**
	     * Filled by getColors from shared preferences. The values are passed to Color.parseColor,
	     * so they must be strings it accepts, such as "#RRGGBB".
	     */
	    private String colorPrimary,colorPrimaryDark,priceColor,rightButtonColor;
	
	/**
	 * Sets no arguments, so onCreateView finds getArguments() null and leaves the routing fields
	 * at their defaults unless arguments are set after this call.
	 */
	public static SignUpFragment newInstance() 
	{
		SignUpFragment signup=new SignUpFragment();
		if (signup==null)
			CommonMethods.getInstance().e("", "signup newinstance is null");
        return signup;
    }

	@Nullable
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) 
	{
		rootView = inflater.inflate(R.layout.fragment_signup, container, false);
		// Binding has to come before any use of the form fields below. The gravity calls,
		// getColors and initView all dereference bound views.
		ButterKnife.bind(this, rootView);
		// Casts the host activity to changeToolBarListener. A host that does not implement it
		// makes view creation throw ClassCastException.
		mChangeToolbarListener=(changeToolBarListener)getActivity();									//Request Interface 
		
		// When the stored Arabic flag is true, all five text fields align to END; otherwise they
		// align to START.
		if(SharedPreferencesHandler.getBooleanValues(getActivity(), getActivity().getResources().getString(R.string.isArabicTrue)))
		{
			mFirstName.setGravity(Gravity.END);
			mLastName.setGravity(Gravity.END);
			mEmail.setGravity(Gravity.END);
			mPassword.setGravity(Gravity.END);
			mConfirmPwd.setGravity(Gravity.END);
		}
		else
		{
			mFirstName.setGravity(Gravity.START);
			mLastName.setGravity(Gravity.START);
			mEmail.setGravity(Gravity.START);
			mPassword.setGravity(Gravity.START);
			mConfirmPwd.setGravity(Gravity.START);
		}
		
		
		// getColors must run after binding because it colours bound views. init stores this
		// fragment as the cancel listener, which must happen before a submit can start the task.
		getColors();
		initView();
		init();
		//Read the target screen, category and product type passed in the arguments
		if(getArguments()!=null)
		{
			control=getArguments().getString(getResources().getString(R.string.intentto));
			catId=getArguments().getString(getResources().getString(R.string.category_id));
			mproductType=getArguments().getString(getResources().getString(R.string.product_type));
		}
		CommonMethods.getInstance().e("","Control examplestore my intent>>>  "+control);
		// A non-empty target is copied into sendcontrolTo together with the category id. The next
		// check keeps a category id even when no target is given. Example: arguments with target
		// "AddtoWishlist" and category "12" give sendcontrolTo "AddtoWishlist" and mCatId "12".
		// Arguments with only category "12" leave sendcontrolTo "" and set mCatId to "12".
		if(control!=null&&!control.equalsIgnoreCase(""))
		{
			sendcontrolTo=control;
			mCatId=catId;
			CommonMethods.getInstance().e("","Control examplestore my intent>>>  "+control);
		}
		if(catId!=null&&!catId.equalsIgnoreCase(""))
		{
			mCatId=catId;
			CommonMethods.getInstance().e("","Control examplestore my intent>>>  "+catId);
		}
		
		//Toolbar initialization  
        toolbar = (Toolbar)getActivity().findViewById(R.id.toolbar);
        ImageView drawer_icon = (ImageView)getActivity().findViewById(R.id.ImageView_drawermenu);
        toolbar.setLogo(getResources().getDrawable(R.drawable.logo_screen));
        Spinner mCitySpinner=(Spinner)getActivity().findViewById(R.id.city_spinner);
        mCitySpinner.setVisibility(View.GONE);
        drawer_icon.setVisibility(View.GONE);
        toolbar.setNavigationIcon(R.drawable.back_btn);
        // Back navigation starts MainActivity with a new intent instead of popping the fragment.
        toolbar.setNavigationOnClickListener(new View.OnClickListener() 
        {
        	@Override
        	public void onClick(View view) 
        	{
				Intent intent=new Intent(getActivity(),MainActivity.class);
				startActivity(intent);
        	}
        });
        
		return rootView;
	}

	void initView()
	{
		mSubmitBtn.setOnClickListener(this);
		mLoginhere.setOnClickListener(this);
	}
	
	void init()
	{
		onCancelListener=this;
	}
	
	/**
	 * Unbinding nulls every view field, so nothing may touch them after this point.
	 */
	@Override
	public void onDestroyView() 
	{
		ButterKnife.unbind(this);
		super.onDestroyView();
	}

	@Override
	public void onResume() {
		super.onResume();
	}
	
	/**
	 * Submit reads the four values, then runs validateForm, and only checks connectivity after
	 * validation passes before calling signUp_API. The names keep their surrounding spaces, while
	 * the e-mail and password are trimmed. The login link opens Activity_login tagged as coming
	 * from "Login" and forwards sendcontrolTo and mCatId, so the pending target and category carry
	 * over to that screen.
	 */
	@Override
	public void onClick(View view) 
	{
		String firstname;
		String lastname;
		String email;
		String Pwd;
		if(view==mSubmitBtn)
		{
			firstname = mFirstName.getText().toString() ;					//User's First Name
			lastname = mLastName.getText().toString() ;						//User's Last Name
			email = mEmail.getText().toString().trim() ;					//Email id
			Pwd = mPassword.getText().toString().trim() ;					//Password 
			
			if(validateForm()) 												//To Validate all the form fields
			{
				if (Webservices.isInternetOn(getActivity())) 
				{
					signUp_API(email, firstname, lastname, Pwd);
				} 
				else 
				{
					CommonMethods.getInstance().DisplayToast(getActivity(), getResources().getString(R.string.internet_error));
				}
			}
		}
		else if(view==mLoginhere)
		{
			CommonMethods.getInstance().e("","Go back to login");
			Intent it=new Intent(getActivity(),Activity_login.class);
			it.putExtra(getResources().getString(R.string.intentfrom), "Login");
			it.putExtra(getResources().getString(R.string.intentto), sendcontrolTo);
			it.putExtra(getResources().getString(R.string.category_id), mCatId);
			startActivity(it);
		}
	}
	
	//This method is to check the Signup fileds 
	Boolean validateForm()
	{
		String firstname = mFirstName.getText().toString() ;					//User's First Name
		String lastname = mLastName.getText().toString() ;						//User's Last Name
		String email = mEmail.getText().toString().trim() ;						//Email id
		String Pwd = mPassword.getText().toString().trim() ;					//Password 
		String ConfirmPwd = mConfirmPwd.getText().toString().trim() ;			//Confirm Password 
		
		// The names and e-mail are tested trimmed, so "   " counts as empty. The password and
		// confirmation were already trimmed when they were read.
		if(firstname.trim().length() == 0 || lastname.trim().length() == 0 || email.trim().length() == 0 || Pwd.length() == 0 || ConfirmPwd.length() == 0)
		{
			CommonMethods.getInstance().displayAlertDialog(getActivity(), getActivity().getResources().getString(R.string.pleasefillallfileds) ,rootView);
		}
		else if(!CommonMethods.getInstance().validateEmail(email))
		{
			mEmail.setError(getActivity().getResources().getString(R.string.emailadress_error));
		}
		else if(Pwd.length() < 6)
		{
			mPassword.setError(getActivity().getResources().getString(R.string.password_valid_error));
		}
		else if(ConfirmPwd.length() < 6)
		{
			mConfirmPwd.setError(getActivity().getResources().getString(R.string.password_valid_error));
		}
		else if (!(Pwd.equals(ConfirmPwd)))
		{
			CommonMethods.getInstance().displayAlertDialog(getActivity(),getActivity().getResources().getString(R.string.errorPasswordmatch) , rootView);
		}
		else
		{
			return true;
		}
		return false;
	}
	
	//This method is sends the webservice call and parses the response
	void signUp_API(String email, String fname, String lname, String pwd )
	{
		final String mEmailId=email;
		final String Fname=fname;
		final String Lname=lname;
		final String Pwd=pwd;
		Settings.mAsynctask= new AsyncTask<String, Void, String>() 
		{
			@Override
			protected void onPreExecute()
			{
				try 
				{
					// The dialog gets onCancelListener, which is this fragment, so cancelling it
					// reaches onCancel. An exception while showing is printed and the task carries
					// on.
					mProgressHUD = ProgressHUD.show(getActivity(), true, false, onCancelListener);
				} catch (Exception e) 
				{
					e.printStackTrace();
				}
				super.onPreExecute();
				super.onPreExecute();
			}
			@Override
			protected String doInBackground(String... params)
			{
				String response = null;
				try
				{
					// The store and currency codes are appended as read, while the user-entered
					// values are URL-encoded in UTF-8, so a '&' or '=' cannot split the form.
					// Example: a password "a&b" is sent as "a%26b".
					String cstore=SharedPreferencesHandler.getStringValues(getActivity(), (getActivity().getResources().getString(R.string.cstore)));
					String ccurency=SharedPreferencesHandler.getStringValues(getActivity(), (getActivity().getResources().getString(R.string.ccurrency)));
					String encodedPwd=URLEncoder.encode(Pwd, "UTF-8");
					
					String form = "email="+URLEncoder.encode(mEmailId, "UTF-8")+"&firstname="+URLEncoder.encode(Fname, "UTF-8")+"&lastname="+URLEncoder.encode(Lname, "UTF-8")+"&password="+encodedPwd+"&salt=YOUR_API_SALT&device_type=Android&device_id="+SharedPreferencesHandler.getStringValues(getActivity(), getResources().getString(R.string.RegdID))+"&cstore="+cstore+"&ccurrency="+ccurency;
					//The password goes in the form body, so only the endpoint is logged
					CommonMethods.getInstance().e("SignUp","URL->> "+WebServices_Url.WebServiceUrl+"registration");
					// Posts the form to the registration endpoint and returns the raw response
					// text.
					response = Webservices.ApiCallPost(WebServices_Url.WebServiceUrl+"registration",form,getActivity());
					CommonMethods.getInstance().e("SignUp","SignUpResult->> "+response);
				}
				catch (Exception e) 
				{
					final Activity activity=getActivity();
					if(activity!=null)
					{
						activity.runOnUiThread(new Runnable()
						{
							@Override
							public void run()
							{
								handleMyException(activity);
							}
						});
					}
					MyApplication.getInstance().trackException(e);
					CommonMethods.getInstance().e("","SignUp Error->" +e.getMessage());
					response=null;
				}
				return response;
			}
			
			@Override
			protected void onPostExecute(String result) 
			{
				super.onPostExecute(result);
				if (result != null && result.length() > 0) 
				{
					{
						try 
						{
							CommonMethods.getInstance().e("","response examplestore string ->  "+result);
							// A duplicate e-mail is detected by a substring match on the raw text
							// before any JSON parsing. That branch shows a toast and dismisses the
							// dialog itself.
							if(result.contains("This customer email already exists"))
							{
								CommonMethods.getInstance().DisplayToast(getActivity(), getActivity().getResources().getString(R.string.email_alredy_exist));
								if (mProgressHUD.isShowing()) 
								{
									mProgressHUD.dismiss();
								}
							}
							else
							{
								gson = new Gson();
								mResponse = gson.fromJson(result,Register_apiResponse.class);
								
								// Success needs result code 1 and the text "success" in any case.
								// Any other reply shows nothing, and the only visible effect is
								// the dialog dismissal at the end.
								if (mResponse.getReturnCode().getResult()==1 && mResponse.getReturnCode().getResultText().equalsIgnoreCase("success"))
								{
									SharedPreferencesHandler.setStringValues(getActivity(), getResources().getString(R.string.loginmail), mEmailId);
									// The customer id is saved only when it is present and
									// non-empty; the e-mail is saved on every success.
									if(mResponse.getResponse().getCust_id()!=null && !mResponse.getResponse().getCust_id().equalsIgnoreCase(""))
									{
										SharedPreferencesHandler.setStringValues(getActivity(), getResources().getString(R.string.CustomerID), mResponse.getResponse().getCust_id());
									}
									
									// With no target, the activity just finishes. The target
									// "AddtoWishlist" opens the detail activity matching
									// mproductType and passes the category id and "1" under
									// keytosetproductdetail. Any other target finishes the
									// activity and toasts a login success. A product type matching
									// none of the six names leaves the screen open. Example:
									// target "AddtoWishlist" with type "bundle" opens
									// Activity_ProductDetail_Bundle.
									if(sendcontrolTo!=null && !sendcontrolTo.equalsIgnoreCase(""))
									{
										if(sendcontrolTo.equalsIgnoreCase("AddtoWishlist"))
										{
											if(mproductType.equalsIgnoreCase("simple"))
											{
												getActivity().finish();
												Intent it=new Intent(getActivity(),Activity_ProductDetail_simple.class);
												it.putExtra(getResources().getString(R.string.category_id), mCatId);
												it.putExtra(getResources().getString(R.string.keytosetproductdetail), "1");
												startActivity(it);
											}
											else if(mproductType.equalsIgnoreCase("grouped"))
											{
												getActivity().finish();
												Intent it=new Intent(getActivity(),ActivityProductDetail_Grouped.class);
												it.putExtra(getResources().getString(R.string.category_id), mCatId);
												it.putExtra(getResources().getString(R.string.keytosetproductdetail), "1");
												startActivity(it);
											}
											else if(mproductType.equalsIgnoreCase("configurable"))
											{
												getActivity().finish();
												Intent it=new Intent(getActivity(),Activity_ProductDetail_Configurable.class);
												it.putExtra(getResources().getString(R.string.category_id), mCatId);
												it.putExtra(getResources().getString(R.string.keytosetproductdetail), "1");
												startActivity(it);
											}
											else if(mproductType.equalsIgnoreCase("bundle"))
											{
												getActivity().finish();
												Intent it=new Intent(getActivity(),Activity_ProductDetail_Bundle.class);
												it.putExtra(getResources().getString(R.string.category_id), mCatId);
												it.putExtra(getResources().getString(R.string.keytosetproductdetail), "1");
												startActivity(it);
											}
											else if(mproductType.equalsIgnoreCase("downloadable"))
											{
												getActivity().finish();
												Intent it=new Intent(getActivity(),Activity_ProductDetail_Download.class);
												it.putExtra(getResources().getString(R.string.category_id), mCatId);
												it.putExtra(getResources().getString(R.string.keytosetproductdetail), "1");
												startActivity(it);
											}
											else if(mproductType.equalsIgnoreCase("virtual"))
											{
												getActivity().finish();
												Intent it=new Intent(getActivity(),Activity_ProductDetail_virtual.class);
												it.putExtra(getResources().getString(R.string.category_id), mCatId);
												it.putExtra(getResources().getString(R.string.keytosetproductdetail), "1");
												startActivity(it);
											}
										}
										else
										{
											
											getActivity().finish();
											CommonMethods.getInstance().DisplayToast(getActivity(), getActivity().getResources().getString(R.string.loginsuccesful));
										}
									}
									else
									{
										getActivity().finish();
									}
								}
							}
						} 
						catch (Exception e) 
						{
							// A parse failure or missing response part is reported and shown in
							// the exception dialog. Control then falls through to the dismissal
							// below.
							MyApplication.getInstance().trackException(e);
							handleMyException(getActivity());
							CommonMethods.getInstance().e("","Login Exception->" +e.getMessage());
						}
						
					}
				}
				// Runs on every path, including a null result. The isShowing guard covers the
				// duplicate e-mail branch, which has already dismissed the dialog.
				if (mProgressHUD.isShowing()) 
				{
					mProgressHUD.dismiss();
				}
			}
		};
		CommonMethods.getInstance().runonAsynTask();				//Method to execute Asynctask.
	}
	
	/**
	 * onCreateView casts the host activity to this type and keeps the result in
	 * mChangeToolbarListener.
	 */
	public interface changeToolBarListener
	{
		public void changeToolBar();
	}
	
	
	/**
	 * Shows the custom exception dialog, whose OK button is coloured with rightButtonColor.
	 * Pressing OK closes the dialog and finishes ct, so ct must be an Activity. The "oops" text is
	 * recoloured only when priceColor is set. getColors must already have run, because
	 * rightButtonColor is parsed here.
	 */
	public void handleMyException(final Context ct)
	{
		Dialog Signup_loginPopupView=CommonMethods.showCustomAlertEcxeption(ct, R.layout.view_exception_handler);
		TextView TextView_OK=(TextView)Signup_loginPopupView.findViewById(R.id.Textview_OK);
		TextView_OK.setBackgroundColor(Color.parseColor(rightButtonColor));
		TextView_OK.setOnClickListener(new View.OnClickListener()
		{
			@Override
			public void onClick(View v) 
			{
				CommonMethods.closeAlertPopupWindowException();
				Activity activity=(Activity)ct; 
				activity.finish();
				
			}
		});
		
		//For forcefully change of PriceColor in Dialog Box's Text view
		TextView txt_oops=(TextView)Signup_loginPopupView.findViewById(R.id.txt_oops);
		if(priceColor!=null)
		{
			txt_oops.setTextColor(Color.parseColor(priceColor));
		}
	}
	
	/**
	 * Runs when the progress dialog shown by signUp_API is cancelled, and dismisses it.
	 */
	@Override
	public void onCancel(DialogInterface dialog) 
	{
		mProgressHUD.dismiss();
	}
	
	//COlors Codes
	public void getColors()
	{
		colorPrimary=SharedPreferencesHandler.getStringValues(getActivity(), getActivity().getString(R.string.colorPrimary));
		colorPrimaryDark=SharedPreferencesHandler.getStringValues(getActivity(), getActivity().getString(R.string.colorPrimaryDark));
		priceColor=SharedPreferencesHandler.getStringValues(getActivity(), getActivity().getString(R.string.pricecolor));
		rightButtonColor=SharedPreferencesHandler.getStringValues(getActivity(), getActivity().getString(R.string.rightButtonColor));
		LinearLayout_readytostarted.setBackgroundColor(Color.parseColor(colorPrimary));
		mSubmitBtn.setBackgroundColor(Color.parseColor(colorPrimary));
		mLoginhere.setTextColor(Color.parseColor(priceColor));
	}
	
}
