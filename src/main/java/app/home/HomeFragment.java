/*
 * Builds the home screen of a recharge app: a scrolling notice, a banner slider, a grid of enabled
 * services and a summary of the last recharge, all read from a UserSession. Network calls go
 * through request singletons that are given this fragment as the ResponseListener, and every reply
 * comes back through onStatusResponse, which branches on the status string to refresh views, load
 * banners or leave for the login or OTP screen. onCreate must run before onCreateView, because it
 * creates the userSession that view setup reads. Before a recharge-status refresh, callers show a
 * loading indicator and make the window ignore touches, and each later path that ends the request
 * clears both. The fragment also registers itself in a static AppConfig field so other code can
 * reach it as a HomeListener, and removes itself in onDestroy.
 */
package app.home;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Html;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import ss.com.bannerslider.views.BannerSlider;

import app.adapter.TabAdapter;
import app.config.AppConfig;
import app.config.NetworkUtil;
import app.data.BannerStore;
import app.listener.HomeListener;
import app.listener.ResponseListener;
import app.model.RechargeInfo;
import app.model.ServiceItem;
import app.request.AccountRequest;
import app.request.HomeRequest;
import app.request.RechargeRequest;
import app.session.UserSession;

import com.phonepay.R;
import com.phonepay.activity.LoginActivity;
import com.phonepay.activity.OTPActivity;
import com.phonepay.activity.OperatorsActivity;
import com.phonepay.activity.ReportServicesActivity;

import cn.pedant.SweetAlert.SweetAlertDialog;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import ss.com.bannerslider.banners.Banner;
import ss.com.bannerslider.banners.DrawableBanner;
import ss.com.bannerslider.banners.RemoteBanner;
import ss.com.bannerslider.events.OnBannerClickListener;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import static app.config.AppConfig.APP_KEY;
import static app.config.AppConfig.emptyString;
import static app.config.AppConfig.EXTRA_SERVICE_TYPE;
import static app.config.AppConfig.EXTRA_TITLE;
import static app.config.AppConfig.PARAM_APP_KEY;
import static app.config.AppConfig.PARAM_DEVICE_ID;
import static app.config.AppConfig.PARAM_PASSWORD;
import static app.config.AppConfig.PARAM_SESSION_ID;
import static app.config.AppConfig.PARAM_TOKEN;
import static app.config.AppConfig.PARAM_USERNAME;
import static app.config.AppConfig.TYPE_BROADBAND;
import static app.config.AppConfig.TYPE_DATACARD;
import static app.config.AppConfig.TYPE_DTH;
import static app.config.AppConfig.TYPE_DTH_CONNECTION;
import static app.config.AppConfig.TYPE_ELECTRICITY;
import static app.config.AppConfig.TYPE_GAS;
import static app.config.AppConfig.TYPE_INSURANCE;
import static app.config.AppConfig.TYPE_LANDLINE;
import static app.config.AppConfig.TYPE_POSTPAID;
import static app.config.AppConfig.TYPE_PREPAID;
import static app.config.AppConfig.TYPE_WATER;
import static app.config.AppConfig.URL_ACCOUNT_INFO;
import static app.config.AppConfig.URL_HOME_CONTENT;
import static app.config.AppConfig.URL_RECHARGE_STATUS;

/**
 * Acts as the click handler for the two floating buttons, as the receiver of every server reply,
 * and as the HomeListener that outside code calls to ask for a refresh.
 */
public class HomeFragment extends Fragment implements View.OnClickListener, ResponseListener, HomeListener {

    /**
     * Set to this in onCreate and passed to every request, so replies arrive in onStatusResponse
     * on this same instance.
     */
    public ResponseListener responseListener;
    /**
     * Logged to Crashlytics as a breadcrumb just before each recorded exception, so reports show
     * which screen failed.
     */
    public static final String TAG = HomeFragment.class.getSimpleName();
    /**
     * Created in onCreate and read by every method that fills a view; onCreateView reads it
     * straight away, so it must not be used before onCreate.
     */
    public UserSession userSession;
    /**
     * homeListener is this instance, published to AppConfig.homeFragmentListener; parentListener
     * is copied once from AppConfig.parentHomeListener in onCreate, may be null and is checked
     * before use.
     */
    public HomeListener homeListener, parentListener;
    /**
     * Bound in onCreateView and written again by onStatusResponse after a successful refresh.
     */
    public TextView marqueeText, rechargeProvider, rechargeNumber,
            rechargeAmount, rechargeTime, rechargeStatus, payBillsText, saleTarget, remainingTarget;
    /**
     * Only activity results carrying this request code start a recharge-status refresh in
     * onActivityResult.
     */
    public int activityRequestCode = 10923;
    /**
     * Built as non-cancelable in onCreate; onStatusResponse dismisses it through
     * hideProgressDialog.
     */
    public ProgressDialog progressDialog;
    /**
     * Assigned in onCreateView before fetchHomeContent is called, because the reply to that
     * request can lead to setupBanners, which fills this slider.
     */
    public BannerSlider bannerSlider;
    public View rootView;
    public GridView tabGrid;
    /**
     * Rebuilt whenever setupServiceGrid runs; its items come from buildServiceList.
     */
    public TabAdapter tabAdapter;

    /**
     * Fragments need a public no-argument constructor so the framework can re-create them; setup
     * happens in onCreate instead.
     */
    public HomeFragment() {}

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        rootView = inflater.inflate(R.layout.fragment_home, container, false);
        // The indicator starts hidden and is shown only while a recharge-status request is
        // pending.
        rootView.findViewById(R.id.aviLoadingIndicatorView).setVisibility(View.GONE);
        marqueeText = rootView.findViewById(R.id.marqueetext);
        // Starting at full parent size lets the first layout pass measure the marquee; the posted
        // task below then pins that measured size.
        marqueeText.setLayoutParams(new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT));
        // Text of zero or one character counts as having no notice, so the view is hidden; a
        // two-character text is shown.
        if (userSession.getMarqueeText().length() > 1) {
            marqueeText.setText(Html.fromHtml(userSession.getMarqueeText()));
            marqueeText.setSingleLine(true);
            // Marquee scrolling in a TextView runs only while the view is selected, so this call
            // is what starts the scroll.
            marqueeText.setSelected(true);
        } else {
            marqueeText.setVisibility(View.GONE);
        }
        // Fix the marquee to its measured size once laid out
        marqueeText.post(new Runnable() {
            @Override
            public void run() {
                // Runs after layout, when getWidth and getHeight are real. Fixing the size stops
                // later text changes in onStatusResponse from resizing the view.
                marqueeText.setLayoutParams(new RelativeLayout.LayoutParams(marqueeText.getWidth(), marqueeText.getHeight()));
            }
        });

        bannerSlider = rootView.findViewById(R.id.banner_slider1);
        // Sends the request now; its reply comes back later through onStatusResponse, not before
        // this method returns.
        fetchHomeContent();
        payBillsText = rootView.findViewById(R.id.textbox);

        tabGrid = rootView.findViewById(R.id.gridviewtab);
        // Needs tabGrid and rootView to be bound first, since it sets the adapter on the grid or
        // hides the tab container.
        setupServiceGrid();
        payBillsText.setText(getString(R.string.recharge_paybills));
        saleTarget = rootView.findViewById(R.id.saletarget);
        remainingTarget = rootView .findViewById(R.id.remainingtarget);
        saleTarget.setText(userSession.getSaleTarget());
        remainingTarget.setText(userSession.getRemainingTarget());

        // Covers view lookups, date parsing and status colouring; any exception here shows the raw
        // time text instead of a formatted one.
        try {
            rechargeProvider = rootView.findViewById(R.id.recharge_provider);
            rechargeProvider.setText(userSession.getRechargeProvider());
            rechargeNumber = rootView.findViewById(R.id.recharge_mn);
            rechargeNumber.setText(userSession.getRechargeNumber());
            rechargeAmount = rootView.findViewById(R.id.recharge_amount);
            rechargeAmount.setText(AppConfig.AMOUNT_PREFIX + userSession.getRechargeAmount());
            rechargeTime = rootView.findViewById(R.id.recharge_time);
            rechargeStatus = rootView .findViewById(R.id.recharge_status);
            // The server may store the literal text "null", which is treated the same as an empty
            // time.
            if (userSession.getRechargeTime().equals("null") || userSession.getRechargeTime().length() <= 0) {
                rechargeTime.setText("");
            } else {
                // DateFormat.parse(String) reads from the start and ignores trailing characters,
                // so fractional seconds or a zone suffix after the seconds do not break it; text
                // that does not match throws ParseException and reaches the catch below.
                Date date = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss").parse(userSession.getRechargeTime());
                // The output gives the short weekday name, day, full month name, year, and 12-hour
                // time with an AM/PM marker, using the default locale.
                SimpleDateFormat outFormat = new SimpleDateFormat("EE dd MMMM yyyy hh:mm aa");
                rechargeTime.setText(outFormat.format(date));
            }
            // Only the exact, case-sensitive text "FAILED" is shown in red; any other status,
            // including an empty one, gets the fixed colour below.
            if (userSession.getRechargeStatus().equals("FAILED")) {
                rechargeStatus.setTextColor(Color.RED);
                rechargeStatus.setText(userSession.getRechargeStatus());
            } else {
                rechargeStatus.setTextColor(Color.parseColor("#259b24"));
                rechargeStatus.setText(userSession.getRechargeStatus());
            }
        } catch (Exception e) {
            rechargeTime.setText(userSession.getRechargeTime());
            FirebaseCrashlytics.getInstance().log(TAG);
            FirebaseCrashlytics.getInstance().recordException(e);
            e.printStackTrace();
        }
        // Both buttons go to onClick, which tells them apart by view id.
        rootView.findViewById(R.id.refresh_fab).setOnClickListener(this);
        rootView.findViewById(R.id.fab_report).setOnClickListener(this);
        return rootView;
    }

    /**
     * Sends the session id and app key to the account-info URL; the reply arrives in
     * onStatusResponse. Called from onDataReceived when the status is "log". When offline it only
     * shows a warning dialog and sends nothing.
     */
    public void fetchAccountInfo() {
        try {
            if (NetworkUtil.checker.isAvailable(getActivity())) {
                Map<String, String> params = new HashMap<>();
                params.put(PARAM_SESSION_ID, userSession.getSessionId());
                params.put(PARAM_APP_KEY, APP_KEY);
                AccountRequest.getInstance(getActivity()).sendRequest(responseListener, URL_ACCOUNT_INFO, params);
            } else {
                SweetAlertDialog pDialog = new SweetAlertDialog(getActivity(), SweetAlertDialog.WARNING_TYPE);
                pDialog.setTitleText(getString(R.string.oops));
                pDialog.setContentText(getString(R.string.network_conn));
                pDialog.show();
            }
        } catch (Exception e) {
            FirebaseCrashlytics.getInstance().log(TAG);
            FirebaseCrashlytics.getInstance().recordException(e);
            e.printStackTrace();
        }
    }

    /**
     * Fills the grid from buildServiceList. If no service is enabled, the whole tab section is
     * hidden instead of showing an empty grid.
     */
    public final void setupServiceGrid() {
        try {
            if (buildServiceList().size()>0) {
                tabAdapter = new TabAdapter(getActivity(), buildServiceList(), "");
                tabGrid.setAdapter(tabAdapter);
                tabGrid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(final AdapterView<?> parent, final View view, final int position, long id) {
                        Intent intent;
                        // Rebuilds the list at click time and reads the id at the tapped position;
                        // the list is rebuilt from the same session flags, so positions match the
                        // adapter's items. For example, with prepaid off and DTH on, position 0
                        // holds id 2 and opens the DTH operator screen.
                        int type = buildServiceList().get(position).getId();
                        // Ids 1 to 11 each open OperatorsActivity with their own title and
                        // service-type extra; the type tells that screen which operators to list.
                        if (type == 1) {
                            intent = new Intent(getActivity(), OperatorsActivity.class);
                            intent.putExtra(EXTRA_TITLE, getActivity().getResources().getString(R.string.TITLE_MOBILE_HOME));
                            intent.putExtra(EXTRA_SERVICE_TYPE, TYPE_PREPAID);

                        } else if (type == 2) {
                            intent = new Intent(getActivity(), OperatorsActivity.class);
                            intent.putExtra(EXTRA_TITLE, getActivity().getResources().getString(R.string.TITLE_DTH_HOME));
                            intent.putExtra(EXTRA_SERVICE_TYPE, TYPE_DTH);
                        } else if (type == 3) {
                            intent = new Intent(getActivity(), OperatorsActivity.class);
                            intent.putExtra(EXTRA_TITLE, getActivity().getResources().getString(R.string.TITLE_POSTPAID_HOME));
                            intent.putExtra(EXTRA_SERVICE_TYPE, TYPE_POSTPAID);
                        } else if (type == 4) {
                            intent = new Intent(getActivity(), OperatorsActivity.class);
                            intent.putExtra(EXTRA_TITLE, getActivity().getResources().getString(R.string.TITLE_BROADBAND_HOME));
                            intent.putExtra(EXTRA_SERVICE_TYPE, TYPE_BROADBAND);
                        } else if (type == 5) {
                            intent = new Intent(getActivity(), OperatorsActivity.class);
                            intent.putExtra(EXTRA_TITLE, getActivity().getResources().getString(R.string.TITLE_LANDLINE_HOME));
                            intent.putExtra(EXTRA_SERVICE_TYPE, TYPE_LANDLINE);
                        } else if (type == 6) {
                            intent = new Intent(getActivity(), OperatorsActivity.class);
                            intent.putExtra(EXTRA_TITLE, getActivity().getResources().getString(R.string.TITLE_DATACARD_HOME));
                            intent.putExtra(EXTRA_SERVICE_TYPE, TYPE_DATACARD);
                        } else if (type == 7) {
                            intent = new Intent(getActivity(), OperatorsActivity.class);
                            intent.putExtra(EXTRA_TITLE, getActivity().getResources().getString(R.string.TITLE_DTH_CONN_HOME));
                            intent.putExtra(EXTRA_SERVICE_TYPE, TYPE_DTH_CONNECTION);
                        } else if (type == 8) {
                            intent = new Intent(getActivity(), OperatorsActivity.class);
                            intent.putExtra(EXTRA_TITLE, getActivity().getResources().getString(R.string.TITLE_ELECTRICITY_HOME));
                            intent.putExtra(EXTRA_SERVICE_TYPE, TYPE_ELECTRICITY);
                        } else if (type == 9) {
                            intent = new Intent(getActivity(), OperatorsActivity.class);
                            intent.putExtra(EXTRA_TITLE, getActivity().getResources().getString(R.string.TITLE_GAS_HOME));
                            intent.putExtra(EXTRA_SERVICE_TYPE, TYPE_GAS);
                        } else if (type == 10) {
                            intent = new Intent(getActivity(), OperatorsActivity.class);
                            intent.putExtra(EXTRA_TITLE, getActivity().getResources().getString(R.string.TITLE_WATER_HOME));
                            intent.putExtra(EXTRA_SERVICE_TYPE, TYPE_WATER);
                        } else if (type == 11) {
                            intent = new Intent(getActivity(), OperatorsActivity.class);
                            intent.putExtra(EXTRA_TITLE, getActivity().getResources().getString(R.string.TITLE_INSURANCE_HOME));
                            intent.putExtra(EXTRA_SERVICE_TYPE, TYPE_INSURANCE);
                        } else if (type == 12 || type == 13 || type == 14) {
                            Toast.makeText(getActivity(), getActivity().getString(R.string.coming_soon), Toast.LENGTH_SHORT).show();
                            return;
                        } else {
                            return;
                        }
                        getActivity().startActivity(intent);
                        // Must follow startActivity so the slide animation applies to the
                        // transition just started.
                        getActivity().overridePendingTransition(R.anim.slide_right, R.anim.abc_anim);
                    }
                });
            }else{
                // Reached when buildServiceList returns an empty list, including when it hit an
                // exception before adding anything.
                rootView.findViewById(R.id.tab).setVisibility(View.GONE);
            }

        } catch (Exception e) {
            e.printStackTrace();
            FirebaseCrashlytics.getInstance().log(TAG);
            FirebaseCrashlytics.getInstance().recordException(e);
        }
    }

    /**
     * Adds items in the fixed order of ids 1 to 14. Each item is added only when its session flag
     * equals "true" exactly, so "TRUE" or "1" leaves it out. Ids 13 and 14 take their labels from
     * the session instead of string resources. If an exception is thrown partway, the items added
     * so far are still returned.
     */
    public List<ServiceItem> buildServiceList() {
        List<ServiceItem> serviceList = new ArrayList<>();
        try {

            if(userSession.getPrepaidEnabled().equals("true")) {
                serviceList.add(new ServiceItem(1, R.drawable.ic_prepaid, getResources().getString(R.string.MOBILE_HOME), "1"));
            }

            if(userSession.getDthEnabled().equals("true")) {
                serviceList.add(new ServiceItem(2, R.drawable.ic_dishtv, getResources().getString(R.string.DTH_HOME), "2"));
            }

            if(userSession.getPostpaidEnabled().equals("true")) {
                serviceList.add(new ServiceItem(3, R.drawable.ic_postpaid, getResources().getString(R.string.POSTPAID_HOME), "3"));
            }

            if(userSession.getBroadbandEnabled().equals("true")) {
                serviceList.add(new ServiceItem(4, R.drawable.ic_router, getResources().getString(R.string.BROADBAND_HOME), "4"));
            }

            if(userSession.getLandlineEnabled().equals("true")) {
                serviceList.add(new ServiceItem(5, R.drawable.ic_telephone, getResources().getString(R.string.LANDLINE_HOME), "5"));
            }

            if(userSession.getDatacardEnabled().equals("true")) {
                serviceList.add(new ServiceItem(6, R.drawable.ic_datacard_icon, getResources().getString(R.string.DATACARD_HOME), "6"));
            }

            if(userSession.getDthConnectionEnabled().equals("true")) {
                serviceList.add(new ServiceItem(7, R.drawable.ic_dish_conn, getResources().getString(R.string.DTH_CONN_HOME), "7"));
            }

            if(userSession.getElectricityEnabled().equals("true")) {
                serviceList.add(new ServiceItem(8, R.drawable.ic_elect, getResources().getString(R.string.ELECTRICITY_HOME), "8"));
            }

            if(userSession.getGasEnabled().equals("true")) {
                serviceList.add(new ServiceItem(9, R.drawable.ic_gas_icon, getResources().getString(R.string.GAS_HOME), "9"));
            }

            if(userSession.getWaterEnabled().equals("true")) {
                serviceList.add(new ServiceItem(10, R.drawable.ic_water, getResources().getString(R.string.WATER_HOME), "10"));
            }

            if(userSession.getInsuranceEnabled().equals("true")) {
                serviceList.add(new ServiceItem(11, R.drawable.ic_umbrella, getResources().getString(R.string.INSURANCE_HOME), "11"));
            }

            if(userSession.getBusEnabled().equals("true")) {
                serviceList.add(new ServiceItem(12, R.drawable.ic_bus, getResources().getString(R.string.BUS_HOME), "12"));
            }

            if(userSession.getHomeMoneyEnabled().equals("true")) {
                serviceList.add(new ServiceItem(13, R.drawable.ic_home_money, userSession.getHomeMoneyTitle(), "13"));
            }

            if(userSession.getMoneyFourEnabled().equals("true")) {
                serviceList.add(new ServiceItem(14, R.drawable.ic_money_four,  userSession.getMoneyFourTitle(), "14"));
            }

        } catch (Exception e) {
            e.printStackTrace();
            FirebaseCrashlytics.getInstance().log(TAG);
            FirebaseCrashlytics.getInstance().recordException(e);
        }
        return serviceList;
    }

    /**
     * Sends the same session id and app key as fetchAccountInfo, but to the home-content URL; a
     * reply with status "899" leads to setupBanners.
     */
    public void fetchHomeContent() {
        try {
            if (NetworkUtil.checker.isAvailable(getActivity())) {
                Map<String, String> params = new HashMap<>();
                params.put(PARAM_SESSION_ID, userSession.getSessionId());
                params.put(PARAM_APP_KEY, APP_KEY);
                HomeRequest.getInstance(getActivity()).sendRequest(responseListener, URL_HOME_CONTENT, params);
            } else {
                SweetAlertDialog pDialog = new SweetAlertDialog(getActivity(), SweetAlertDialog.WARNING_TYPE);
                pDialog.setTitleText(getString(R.string.oops));
                pDialog.setContentText(getString(R.string.network_conn));
                pDialog.show();
            }
        } catch (Exception e) {
            FirebaseCrashlytics.getInstance().log(TAG);
            FirebaseCrashlytics.getInstance().recordException(e);
            e.printStackTrace();
        }
    }

    /**
     * Can be called whether or not the dialog is on screen; it dismisses only when isShowing is
     * true.
     */
    public final void hideProgressDialog() {
        if (progressDialog.isShowing()) { progressDialog.dismiss(); }
    }

    /**
     * Reads the static BannerStore.banners list, which is filled outside this fragment, and makes
     * one remote banner per entry. A null or empty list yields a single logo banner, so the slider
     * always has at least one item.
     */
    public final void setupBanners() {
        try {
            List<Banner> listBanner = new ArrayList<>();
            if (BannerStore.banners != null && BannerStore.banners.size() > 0) {
                for (int i = 0; i < BannerStore.banners.size(); i++) {
                    // Only spaces are encoded, so "a b.png" becomes "a%20b.png"; other characters
                    // pass through unchanged.
                    listBanner.add (new RemoteBanner(BannerStore.banners.get(i).getImageUrl().replaceAll(" ", "%20")));
                }
            } else {
                listBanner.add(new DrawableBanner(R.drawable.logo));
            }
            bannerSlider.setBanners(listBanner);
            bannerSlider.setOnBannerClickListener(new OnBannerClickListener() {
                @Override
                public void onClick(int i) {}
            });
        } catch (Exception e) {
            FirebaseCrashlytics.getInstance().log(TAG);
            FirebaseCrashlytics.getInstance().recordException(e);
            e.printStackTrace();
        }
    }

    /**
     * Sends the stored username, password, device id, token and app key to the recharge-status
     * URL, and passes the username and password to the request again as separate arguments.
     * Callers show the loading indicator and block touches before calling; the reply clears both
     * in onStatusResponse.
     */
    public final void fetchRechargeStatus() {
        try {
            if (NetworkUtil.checker.isAvailable(getActivity())) {
                final Map<String, String> params = new HashMap<>();
                params.put(PARAM_USERNAME, userSession.getUsername());
                params.put(PARAM_PASSWORD, userSession.getPassword());
                params.put(PARAM_DEVICE_ID, userSession.getDeviceId());
                params.put(PARAM_TOKEN, userSession.getToken());
                params.put(PARAM_APP_KEY, APP_KEY);
                RechargeRequest.getInstance(getActivity()).sendRequest(responseListener, userSession.getUsername(), userSession.getPassword(), true, URL_RECHARGE_STATUS, params);
            } else {
                // No request is sent when offline, so no reply will come to undo the caller's
                // loading state; it is undone here instead.
                rootView.findViewById(R.id.aviLoadingIndicatorView).setVisibility(View.GONE);
                getActivity().getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
                SweetAlertDialog pDialog = new SweetAlertDialog(getActivity(), SweetAlertDialog.WARNING_TYPE);
                pDialog.setTitleText(getString(R.string.oops));
                pDialog.setContentText(getString(R.string.network_conn));
                pDialog.show();
            }
        } catch (Exception e) {
            FirebaseCrashlytics.getInstance().log(TAG);
            FirebaseCrashlytics.getInstance().recordException(e);
            e.printStackTrace();
        }
    }

    /**
     * Called through the HomeListener registration. When both a session and a recharge are
     * supplied, the screen is blocked and the recharge status is refreshed; otherwise the status
     * "log" asks for account info instead. Any other combination only makes sure the image loader
     * is ready.
     */
    @Override
    public void onDataReceived(UserSession newUser, RechargeInfo newRecharge, String status, String msg) {
        try {
            if (newUser != null && newRecharge != null) {
                rootView.findViewById(R.id.aviLoadingIndicatorView).setVisibility(View.VISIBLE);
                // Setting FLAG_NOT_TOUCHABLE stops all touches on the window until
                // onStatusResponse or an offline branch clears it.
                getActivity().getWindow().setFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE, WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
                fetchRechargeStatus();
            } else if (status.equals("log")) {
                fetchAccountInfo();
            }
            // Initialised at most once per process; the isInited check skips repeat setup when
            // onCreate has already done it.
            ImageLoader imageLoader = ImageLoader.getInstance();
            if (!imageLoader.isInited())  {
                imageLoader.init(ImageLoaderConfiguration.createDefault(getActivity()));
            }
        } catch (Exception e) {
            FirebaseCrashlytics.getInstance().log(TAG);
            FirebaseCrashlytics.getInstance().recordException(e);
        }
    }

    /**
     * The report button opens the reports screen; the refresh button blocks the screen and asks
     * for the latest recharge status.
     */
    @Override
    public void onClick(View v) {
        try {
            switch (v.getId()) {
                case R.id.fab_report:
                    Intent intent = new Intent(getActivity(), ReportServicesActivity.class);
                    getActivity().startActivity(intent);
                    getActivity().overridePendingTransition(R.anim.slide_right, R.anim.abc_anim);
                    break;
                case R.id.refresh_fab:
                    rootView.findViewById(R.id.aviLoadingIndicatorView).setVisibility(View.VISIBLE);
                    getActivity().getWindow().setFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE, WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
                    fetchRechargeStatus();
                    break;
            }
        } catch (Exception e) {
            FirebaseCrashlytics.getInstance().log(TAG);
            FirebaseCrashlytics.getInstance().recordException(e);
            e.printStackTrace();
        }
    }

    /**
     * Every reply first hides the loader, clears the touch block and hides the progress dialog, so
     * each branch leaves the screen usable; some branches clear the loader again before leaving.
     */
    @Override
    public void onStatusResponse(String status, String msg) {
        try {
            rootView.findViewById(R.id.aviLoadingIndicatorView).setVisibility(View.GONE);
            getActivity().getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
            hideProgressDialog();
            // On "SUCCESS", all summary views are rewritten from the userSession values, using the
            // same formatting rules as onCreateView.
            if (status.equals("SUCCESS")) {
                marqueeText.setText(Html.fromHtml(userSession.getMarqueeText()));
                marqueeText.setSingleLine(true);
                marqueeText.setSelected(true);
                rechargeProvider.setText(userSession.getRechargeProvider());
                rechargeNumber.setText(userSession.getRechargeNumber());
                rechargeAmount.setText(AppConfig.AMOUNT_PREFIX + userSession.getRechargeAmount());
                try {
                    if (userSession.getRechargeTime().equals("null") || userSession.getRechargeTime().length() <= 0) {
                        rechargeTime.setText("");
                    } else {
                        Date date = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss").parse(userSession.getRechargeTime());
                        SimpleDateFormat outFormat = new SimpleDateFormat("EE dd MMMM yyyy hh:mm aa");
                        rechargeTime.setText(outFormat.format(date));
                    }
                    if (userSession.getRechargeStatus().equals("FAILED")) {
                        rechargeStatus.setTextColor(Color.RED);
                        rechargeStatus.setText(userSession.getRechargeStatus());
                    } else {
                        rechargeStatus.setTextColor(Color.parseColor("#259b24"));
                        rechargeStatus.setText(userSession.getRechargeStatus());
                    }
                } catch (Exception e) {
                    rechargeTime.setText(userSession.getRechargeTime());
                    FirebaseCrashlytics.getInstance().log(TAG);
                    FirebaseCrashlytics.getInstance().recordException(e);
                    e.printStackTrace();
                }
                // Tells the parent screen the session changed; the recharge argument is null and
                // the two strings are fixed values.
                if (parentListener != null) { parentListener.onDataReceived(userSession, null, "1", "2"); }
            } else if (status.equals("LOGINOTP")) {
                rootView.findViewById(R.id.aviLoadingIndicatorView).setVisibility(View.GONE);
                getActivity().getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
                startActivity(new Intent(getActivity(), OTPActivity.class));
                getActivity().finish();
                getActivity().overridePendingTransition(R.anim.slide_right, R.anim.abc_anim);
            } else if (status.equals("899")) {
                setupBanners();
            } else if (status.equals("LOGOUT")) {
                userSession.saveCredentials(emptyString, emptyString, emptyString);
                startActivity(new Intent(getActivity(), LoginActivity.class));
                getActivity().finish();
                getActivity().overridePendingTransition(R.anim.slide_right, R.anim.abc_anim);
                Toast.makeText(getActivity(), "" + msg, Toast.LENGTH_LONG).show();
            } else if (status.equals("FAILED")) {
                rootView.findViewById(R.id.aviLoadingIndicatorView).setVisibility(View.GONE);
                getActivity().getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
                startActivity(new Intent(getActivity(), LoginActivity.class));
                getActivity().finish();
                getActivity().overridePendingTransition(R.anim.slide_right, R.anim.abc_anim);
            } else if (status.equals("ERROR")) {
                rootView.findViewById(R.id.aviLoadingIndicatorView).setVisibility(View.GONE);
                getActivity().getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
                SweetAlertDialog pDialog = new SweetAlertDialog(getActivity(), SweetAlertDialog.WARNING_TYPE);
                pDialog.setTitleText(getString(R.string.oops));
                pDialog.setContentText(msg);
                pDialog.show();
            } else {
                rootView.findViewById(R.id.aviLoadingIndicatorView).setVisibility(View.GONE);
                getActivity().getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
                SweetAlertDialog pDialog = new SweetAlertDialog(getActivity(), SweetAlertDialog.WARNING_TYPE);
                pDialog.setTitleText(getString(R.string.oops));
                pDialog.setContentText(getString(R.string.server));
                pDialog.show();
            }
        } catch (Exception e) {
            rootView.findViewById(R.id.aviLoadingIndicatorView).setVisibility(View.GONE);
            getActivity().getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
            FirebaseCrashlytics.getInstance().log(TAG);
            FirebaseCrashlytics.getInstance().recordException(e);
            e.printStackTrace();
        }
    }

    /**
     * Handles only results with activityRequestCode. In debug builds an OK result logs the
     * "result" extra; whatever the result code, a status refresh follows.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        try {
            if (requestCode == activityRequestCode) {
                if (resultCode == Activity.RESULT_OK) {
                    String txnId = data.getStringExtra("result");
                    if (AppConfig.DEBUG) { Log.e(TAG, txnId.toString()); }
                } else if (resultCode == Activity.RESULT_CANCELED) {
                    if (data != null) {
                        String txnId = data.getStringExtra("result");
                        if (txnId != null) {
                            txnId.equalsIgnoreCase("");
                        }
                    }
                }
                // The refresh runs for OK, cancelled and any other result code, so the summary is
                // reloaded after every return from that activity.
                rootView.findViewById(R.id.aviLoadingIndicatorView).setVisibility(View.VISIBLE);
                getActivity().getWindow().setFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE, WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
                fetchRechargeStatus();
            }
        } catch (Exception e) {
            rootView.findViewById(R.id.aviLoadingIndicatorView).setVisibility(View.GONE);
            getActivity().getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
            FirebaseCrashlytics.getInstance().log(TAG);
            FirebaseCrashlytics.getInstance().recordException(e);
            e.printStackTrace();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Hides the soft keyboard whenever this window gets focus; getActivity is already set
        // because the fragment is attached before onCreate.
        getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        super.onCreate(savedInstanceState);
        // Every view method reads from this object, so it must exist before onCreateView runs.
        userSession = new UserSession(getActivity());
        responseListener = this;
        homeListener = this;
        // The static field lets other screens call onDataReceived on whichever home fragment is
        // current.
        AppConfig.homeFragmentListener = homeListener;
        // Copied once; if AppConfig.parentHomeListener changes later, this fragment keeps the old
        // value.
        parentListener = AppConfig.parentHomeListener;
        progressDialog = new ProgressDialog(getActivity());
        // A non-cancelable dialog cannot be dismissed by the back button or an outside tap, only
        // by hideProgressDialog.
        progressDialog.setCancelable(false);
        ImageLoader imageLoader = ImageLoader.getInstance();
        if (!imageLoader.isInited())  {
            imageLoader.init(ImageLoaderConfiguration.createDefault(getActivity()));
        }
    }

    @Override
    public void onDestroy() {
        // Cleared only if the field still points at this instance, so a newer HomeFragment that
        // registered after this one keeps its registration.
        if (AppConfig.homeFragmentListener == homeListener) { AppConfig.homeFragmentListener = null; }
        super.onDestroy();
    }

}
