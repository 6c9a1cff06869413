package com.zaltato.greatdeals.activity;

import android.annotation.TargetApi;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.AsyncTask;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import com.google.gson.Gson;
import com.greatdeals.R;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;
import com.zaltato.greatdeals.API.Webservices;
import com.zaltato.greatdeals.API.homeScreenApi.HomeScreenResponse;
import com.zaltato.greatdeals.GoogleAnalytics.MyApplication;
import com.zaltato.greatdeals.customClasses.SharedPreferencesHandler;
import com.zaltato.greatdeals.utils.CommonMethods;
import com.zaltato.greatdeals.utils.WebServices_Url;

/**
 * Only silences lint for API 21 calls; it adds no runtime version check.
 */
@TargetApi(android.os.Build.VERSION_CODES.LOLLIPOP)
public class HomeFragment extends Fragment implements View.OnClickListener {

	@Bind(R.id.FrameLayout_addmob)
	FrameLayout FrameLayout_addmob;

	/**
	 * Set to true after the first successful home page load.
	 */
	private boolean firstRun = false;
	DisplayImageOptions options;
	Gson gson;
	HomeScreenResponse homeScreenResponseObj;
	/**
	 * Holds a number as text for the rate prompt check. Null turns the prompt off, and every
	 * prompt button sets it back to null.
	 */
	private String askForRate = null;
	private String colorPrimaryDark;
	private String priceColor;

	private String rightButtonColor;

	// Reloads the home page data, then shows the ad and rate-us popups when due
	private class gethomeScreenDataReload extends AsyncTask<String, Void, String> implements DialogInterface.OnCancelListener {
		/**
		 * Empties the previous response's slider list before the request starts. onPostExecute
		 * clears both lists again before replacing the object.
		 */
		@Override
		protected void onPreExecute() {
			super.onPreExecute();

			if (homeScreenResponseObj != null) {
				if (homeScreenResponseObj.getResponse().getSlider() != null && homeScreenResponseObj.getResponse().getSlider().size() > 0) {
					homeScreenResponseObj.getResponse().getSlider().clear();
				}
			}
		}

		@Override
		protected String doInBackground(String... params) {
			try {
				String responseStr = null;
				String finalURL = "";
				String c_store = SharedPreferencesHandler.getStringValues(getActivity(), getActivity().getResources().getString(R.string.cstore));
				String ccurrency = SharedPreferencesHandler.getStringValues(getActivity(), getActivity().getResources().getString(R.string.ccurrency));
				// visitor_id is sent only once one is stored. A successful response may supply it,
				// and it is saved for later requests.
				if (SharedPreferencesHandler.getStringValues(getActivity(), getActivity().getResources().getString(R.string.visitorId)) != null) {
					finalURL = WebServices_Url.WebServiceUrl + "homePage?salt=YOUR_API_SALT&visitor_id=" + SharedPreferencesHandler.getStringValues(getActivity(), getActivity().getResources()
							.getString(R.string.visitorId)) + "&cstore=" + c_store + "&ccurrency=" + ccurrency;
				} else {
					finalURL = WebServices_Url.WebServiceUrl + "homePage?salt=YOUR_API_SALT&cstore=" + c_store + "&ccurrency=" + ccurrency;
				}
				CommonMethods.getInstance().e("HomeScreen", "URL->> " + finalURL);

				// The blocking network call stays in doInBackground, off the UI thread.
				responseStr = Webservices.ApiCallGet(finalURL, getActivity());

				CommonMethods.getInstance().e("HomeScreen", "HomeScreen->> " + responseStr);

				return responseStr;

			} catch (Exception e) {
				// Any failure returns null, so onPostExecute also takes its handleMyException
				// branch.
				MyApplication.getInstance().trackException(e);
				handleMyException(getActivity());
				CommonMethods.getInstance().e("", "HomeScreen Error->" + e.getMessage());
			}
			return null;
		}

		@Override
		protected void onPostExecute(String responseStr) {
			super.onPostExecute(responseStr);

			// Null and empty responses are both treated as failures.
			if (responseStr != null && responseStr.length() > 0) {
				try {
					if (homeScreenResponseObj != null) {
						if (homeScreenResponseObj.getResponse().getSlider() != null && homeScreenResponseObj.getResponse().getSlider().size() > 0) {
							homeScreenResponseObj.getResponse().getSlider().clear();
						}
						if (homeScreenResponseObj.getResponse().getProduct_slider() != null && homeScreenResponseObj.getResponse().getProduct_slider().size() > 0) {
							homeScreenResponseObj.getResponse().getProduct_slider().clear();
						}
					}
					gson = new Gson();
					homeScreenResponseObj = gson.fromJson(responseStr, HomeScreenResponse.class);

					// Both checks must pass: result code 1 and result text "success" in any case.
					// Anything else goes to handleMyException.
					if (homeScreenResponseObj.getReturnCode().getResult() == 1 && homeScreenResponseObj.getReturnCode().getResultText().equalsIgnoreCase("success")) {
						try {
							firstRun = true;
							CommonMethods.getInstance().e("", "Currency symbol   >>>>" + homeScreenResponseObj.getResponse().getCurrency_symbol());

							// set Currency symbol
							SharedPreferencesHandler.setStringValues(getActivity(), getActivity().getResources().getString(R.string.CurrencySymbol), homeScreenResponseObj.getResponse().getCurrency_symbol());

							// set visitorid
							if (homeScreenResponseObj.getResponse().getVisitor_id() != null) {
								SharedPreferencesHandler.setStringValues(getActivity(), getActivity().getResources().getString(R.string.visitorId), homeScreenResponseObj.getResponse().getVisitor_id());
								CommonMethods.getInstance().e("", "Visitor_id   >>>>" + homeScreenResponseObj.getResponse().getVisitor_id());
							}

							// Color.parseColor throws on a null or malformed colour string. The
							// catch below then skips the ad logic, updateHomeScreenUI and the rate
							// prompt.
							if (homeScreenResponseObj.getResponse().getSubscription().isSubs_closed()) {
								// show alert when service falls closed
								Dialog serviceEndingPopUP = CommonMethods.serviceColsingPopup(getActivity(), R.layout.view_service_closing_alert);
								TextView txt_alert = (TextView) serviceEndingPopUP.findViewById(R.id.txt_alert);
								txt_alert.setTextColor(Color.parseColor(priceColor));
								TextView Button_ReportIssue = (TextView) serviceEndingPopUP.findViewById(R.id.Button_ReportIssue);
								Button_ReportIssue.setBackgroundColor(Color.parseColor(rightButtonColor));
								Button_ReportIssue.setOnClickListener(new View.OnClickListener() {
									@Override
									public void onClick(View v) {
										CommonMethods.closeAlertPopupWindow();
										getActivity().finish();
									}
								});

							}

							// On the very first load the counter is only seeded with "0" and no ad
							// is shown. Later loads count up, but only for package type "101".
							if (SharedPreferencesHandler.getStringValues(getActivity(), getActivity().getResources().getString(R.string.keytoshowADDs)) == null) {
								SharedPreferencesHandler.setStringValues(getActivity(), getActivity().getResources().getString(R.string.keytoshowADDs), "0");
							} else {
								String pkgtype = SharedPreferencesHandler.getStringValues(getActivity(), getActivity().getResources().getString(R.string.packagetype));
								if (pkgtype != null && pkgtype.equalsIgnoreCase("101")) {
									if (homeScreenResponseObj.getResponse().getSps_ads() != null) {
										if (homeScreenResponseObj.getResponse().getSps_ads().getImg_url() != null) {
											// The popup ad replaces the frame ad. The frame is
											// shown again whenever the response has no ads object
											// or no image URL.
											FrameLayout_addmob.setVisibility(View.GONE);

											// The check uses the value stored by the previous
											// load, read before the increment below. A non-numeric
											// stored value makes parseInt throw, and the outer
											// catch skips the rest.
											int addvalue = Integer.parseInt(SharedPreferencesHandler.getStringValues(getActivity(), getActivity().getResources().getString(R.string.keytoshowADDs)));
											String valuetoMatch = String.valueOf(mod(addvalue, 5));
											CommonMethods.getInstance().e("Add value >>  ", valuetoMatch);
											int val2 = Integer.parseInt(SharedPreferencesHandler.getStringValues(getActivity(), getActivity().getResources().getString(R.string.keytoshowADDs))) + 1;

											String val1 = String.valueOf(val2);

											SharedPreferencesHandler.setStringValues(getActivity(), getActivity().getResources().getString(R.string.keytoshowADDs), val1);
											if (valuetoMatch.equalsIgnoreCase("0")) {
												Dialog Signup_loginPopupView = CommonMethods.showAddPopupWindow(getActivity(), R.layout.activity_add_view);
												ImageView ImageView_SetAdd = (ImageView) Signup_loginPopupView.findViewById(R.id.ImageView_SetAdd);

												// The listener callbacks are empty, so the popup
												// stays open even if the image fails to load.
												ImageLoader.getInstance().displayImage(homeScreenResponseObj.getResponse().getSps_ads().getImg_url(), ImageView_SetAdd, options, new ImageLoadingListener() {
													@Override
													public void onLoadingStarted(String imageUri, View view) {

													}

													@Override
													public void onLoadingFailed(String imageUri, View view,
																				FailReason failReason) {
													}

													@Override
													public void onLoadingComplete(String imageUri,
																				  View view, Bitmap loadedImage) {

													}

													@Override
													public void onLoadingCancelled(String imageUri, View view) {

													}
												});

												ImageView cancel_add = (ImageView) Signup_loginPopupView.findViewById(R.id.cancel_add);
												cancel_add.setOnClickListener(new View.OnClickListener() {
													@Override
													public void onClick(View v) {
														CommonMethods.closeAlertPopupWindow();
													}
												});
												ImageView_SetAdd.setOnClickListener(new View.OnClickListener() {
													@Override
													public void onClick(View v) {
														CommonMethods.closeAlertPopupWindow();
														// The popup closes first. The web view opens only
														// when an ads link exists, with loaddata set to "0".
														if (homeScreenResponseObj.getResponse().getSps_ads().getAds_link() != null) {
															Intent addintent = new Intent(getActivity(), Activity_Webview.class);
															addintent.putExtra(getActivity().getResources().getString(R.string.webviewUrl), homeScreenResponseObj.getResponse().getSps_ads().getAds_link());
															addintent.putExtra(getActivity().getResources().getString(R.string.loaddata), "0");
															getActivity().startActivity(addintent);
														}
													}
												});
											}
										} else {
											FrameLayout_addmob.setVisibility(View.VISIBLE);
										}

									} else {
										FrameLayout_addmob.setVisibility(View.VISIBLE);
									}
								}
							}

							// Runs only after a successful response and only if nothing above
							// threw.
							updateHomeScreenUI();

							// The prompt needs the stored flag to be "1" and askForRate to be set.
							// A non-numeric askForRate throws and is caught below.
							if (SharedPreferencesHandler.getStringValues(getActivity(), getActivity().getResources().getString(R.string.keytoAskRatenow)) != null && SharedPreferencesHandler.getStringValues(getActivity(), getActivity().getResources().getString(R.string.keytoAskRatenow)).equalsIgnoreCase("1")) {
								if (askForRate != null) {
									int modvalue = Integer.parseInt(askForRate);
									String valuetoMatch = String.valueOf(mod(modvalue, 5));
									CommonMethods.getInstance().e("modvalue " + modvalue, "value of mod+ " + valuetoMatch);
									if (valuetoMatch.equalsIgnoreCase("0")) {

										// The flag is reset on a match even when the user has
										// opted out, so it must be set to "1" again before the
										// next prompt.
										SharedPreferencesHandler.setStringValues(getActivity(), getActivity().getResources().getString(R.string.keytoAskRatenow), "0");
										// Once noInterested is true, this prompt is never shown
										// again.
										if (!SharedPreferencesHandler.getBooleanValues(getActivity(), getResources().getString(R.string.noInterested))) {
											Dialog Signup_loginPopupView = CommonMethods.showCustomAlertPopupWindow(getActivity(), R.layout.view_rate_now_popup);

											TextView txt_liketorate = (TextView) Signup_loginPopupView.findViewById(R.id.txt_liketorate);
											txt_liketorate.setTextColor(Color.parseColor(priceColor));

											Button Button_ratenow = (Button) Signup_loginPopupView.findViewById(R.id.Button_ratenow);
											Button_ratenow.setBackgroundColor(Color.parseColor(rightButtonColor));

											Button_ratenow.setOnClickListener(new View.OnClickListener() {
												@Override
												public void onClick(View v) {
													// Rate now and No thanks both set noInterested.
													// Later only clears askForRate, so the prompt can
													// return.
													askForRate = null;
													CommonMethods.closeAlertPopupWindow();
													SharedPreferencesHandler.setBooleanValues(getActivity(), getActivity().getResources().getString(R.string.noInterested), true);
													// open the app's page in the store
													Uri uri = Uri.parse("market://details?id=" + getActivity().getPackageName());
													Intent myAppLinkToMarket = new Intent(Intent.ACTION_VIEW, uri);
													// Starting the intent throws when no app handles
													// market links. The toast replaces a crash.
													try {
														startActivity(myAppLinkToMarket);
													} catch (Exception e) {
														Toast.makeText(getActivity(), " unable to connect", Toast.LENGTH_LONG).show();
													}

												}
											});
											Button Button_later = (Button) Signup_loginPopupView.findViewById(R.id.Button_later);
											Button_later.setBackgroundColor(Color.parseColor(colorPrimaryDark));
											Button_later.setOnClickListener(new View.OnClickListener() {
												@Override
												public void onClick(View v) {
													CommonMethods.closeAlertPopupWindow();
													askForRate = null;
												}
											});
											Button Button_noThanks = (Button) Signup_loginPopupView.findViewById(R.id.Button_nothanks);
											Button_noThanks.setOnClickListener(new View.OnClickListener() {
												@Override
												public void onClick(View v) {
													CommonMethods.closeAlertPopupWindow();
													askForRate = null;
													SharedPreferencesHandler.setBooleanValues(getActivity(), getActivity().getResources().getString(R.string.noInterested), true);
												}
											});
										}

									}
								}

							}

						} catch (Exception e) {
							MyApplication.getInstance().trackException(e);
							e.printStackTrace();
						}
					} else {
						handleMyException(getActivity());
					}
				} catch (Exception e) {
					MyApplication.getInstance().trackException(e);
					e.printStackTrace();
					handleMyException(getActivity());
				}
			} else {
				handleMyException(getActivity());
			}
		}

		@Override
		public void onCancel(DialogInterface dialog) {
			cancel(true);
		}
	}

}
