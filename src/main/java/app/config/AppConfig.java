/*
 * Holds process-wide static values: server endpoint URLs, request and intent key names,
 * user-facing labels, messages and colours, and mutable references that screens share. Every URL
 * field is built by string concatenation from a few base strings when the class is first loaded,
 * in declaration order, so each derived URL is fixed at that moment. There are no methods. Other
 * code reads these fields directly and also assigns the shared-state fields. Those fields stay
 * null, zero or false until something sets them, so readers depend on that assignment having
 * happened first.
 */
package app.config;

import android.content.Context;

import app.listener.HomeListener;
import app.core.Gateway;
import app.core.RequestManager;
import app.ui.adapter.ItemAdapter;
import app.session.UserSession;

/**
 * Application configuration: server endpoints, request keys, labels and shared state.
 */
public class AppConfig {

    /**
     * Application Settings
     */
    public static UserSession cachedSessionHolder;
    /**
     * Shared context, null until assigned elsewhere; any reader that runs before that assignment
     * gets null.
     */
    public static Context appContext;
    /**
     * Taken from the JVM system property "apiBaseUrl" when it is set, otherwise from the literal
     * default. It has no trailing slash, so every URL derived from it appends a path starting with
     * "/". It is read once during class initialization, so assigning a new value later leaves the
     * derived URL fields pointing at the old base.
     */
    public static String apiBaseUrl = System.getProperty("apiBaseUrl", "https://www.topup.example/ws/mobile/v5");
    /**
     * Also folded into APP_KEY at class load, giving "android-1.4"; changing this field at runtime
     * does not change APP_KEY.
     */
    public static String appVersion = "1.4";
    /**
     * Extensions include the leading dot, so they are appended directly to a bare file name.
     */
    public static String jpgExtension = ".jpg";
    public static String pngExtension = ".png";
    /**
     * Base for the PayU URLs further down; payUBaseUrl and the callback pages are derived from it
     * at class load.
     */
    public static String siteBaseUrl = "https://www.topup.example";
    /**
     * Both store prefixes end in "id=" and expect an application package name appended directly
     * after them.
     */
    public static String playStoreUrl = "http://play.google.com/store/apps/details?id=";
    public static String marketUrl = "market://details?id=";
    public static boolean DEBUG = false;

    //App Settings
    public static boolean isTransferAllowed = true;
    /**
     * Feature switches that default to enabled and can be reassigned at runtime by any class.
     */
    public static boolean isRechargeAllowed = true;

    //DMR Settings
    public static boolean isLocked = false;
    /**
     * Confirmation text for validating a beneficiary; it differs from validateBeneficiaryMessage5
     * only in the deducted amount (3 versus 5), and the credited amount is 1 in both.
     */
    public static String validateBeneficiaryMessage3 = "This will deduct රු. 3 from your wallet and රු. 1 will be credited to beneficiary's account. Are you sure to validate this beneficiary account?";
    /**
     * The same text is repeated in rblValidateBeneficiaryMessage and beneficiaryDeductMessage, so
     * editing the wording here does not update the other two.
     */
    public static String validateBeneficiaryMessage5 = "This will deduct රු. 5 from your wallet and රු. 1 will be credited to beneficiary's account. Are you sure to validate this beneficiary account?";

    //Eko DMR Settings
    public static String ekoBankIdKey = "bank_id";

    //IPay DMR settings
    public static String ipayBaseUrl = "https://www.topup.example/";
    /**
     * ipayBaseUrl and both paths end with "/", so the IPay URLs below join base, path and endpoint
     * name with no extra separator.
     */
    public static String ipayMobilePath = "ws/mobile/v5/";
    public static String ipayDmrPath = "ws/ipaydmr/";

    //Paging
    public static int pageLimit = 20;
    /**
     * Paging counter that starts at zero and is shared by every reader. pageLimit gives 20 items
     * per page, while the request defaults defaultPageSize and defaultPageIndex are the strings
     * "50" and "0".
     */
    public static int currentPage = 0;
    /**
     * Absolute address, not derived from siteBaseUrl or apiBaseUrl, so overriding apiBaseUrl does
     * not move it.
     */
    public static String viewBillUrl = "https://www.topup.example/ws/viewbill";

    /**
     * Two independent mutable flags declared together; isOnline starts true and isExpand starts
     * false.
     */
    public static boolean isOnline = true, isExpand=false;

    //OTC Type properties
    public static String otcMode = "OTC";
    public static String custMode = "CUST";
    public static String ifscMode = "IFSC";

    /**
     * zeroAmount is the two-character string "00", not a number, so callers compare or send it as
     * text.
     */
    public static String zeroAmount = "00", genericErrorMessage = "A generic error message, given when an unexpected condition was encountered and no more specific message is suitable";
    public static String gatewayTimeoutMessage = "The server was acting as a gateway or proxy and did not receive a timely response from the upstream server.";
    public static String internalServerErrorMessage = "Internal Server Error";
    public static String notFoundMessage = "The requested resource could not be found but may be available in the future.";
    /**
     * Contains "<br/>" separators, the same value as lineBreak, so it needs a view that renders
     * HTML to show breaks instead of the literal tags.
     */
    public static String maintenanceMessage = "We’ll be back soon!<br/>Sorry for the inconvenience as we’re performing some maintenance at the moment. We’ll be back online shortly!<br/>— Dev Team<br/>";
    public static String uploadDirErrorMessage = "Oops! Failed create  Android File Upload directory";


    /***
     * Default Formats
     */
    public static String apiDateFormat = "yyyy-MM-dd";
    /**
     * apiDateFormat is year-first for server requests and this pattern is day-first for display,
     * so dates need converting between the two patterns in both directions.
     */
    public static String displayDateFormat = "dd-MM-yyyy";
    public static String lineBreak = "<br/>";


    /***
     * Request Parameters
     */
    public static String logoutAction = "logout";
    /**
     * Paging defaults are strings because they go straight into request parameters; they differ
     * from pageLimit, which is an int of 20.
     */
    public static String defaultPageSize = "50";
    public static String defaultPageIndex = "0";

    /***
     * API URLs
     */
    public static String URL_RECHARGE_STATUS = apiBaseUrl + "/login";

    /**
     * Request parameter names; the ten custom fields map to "field1" through "field10" in order.
     */
    public static String numberKey = "number", formatKey = "format", operatorKey = "op", amountKey = "amt", customerMobileKey = "custmn", customField1Key = "field1", customField2Key = "field2", customField3Key = "field3", customField4Key = "field4", customField5Key = "field5", customField6Key = "field6", customField7Key = "field7", customField8Key = "field8", customField9Key = "field9", customField10Key = "field10", mobileNumberParam = "mn";
    public static String requestIdKey = "reqid", reasonKey = "reason", oldPasswordKey = "oldpassword", newPasswordKey = "newpassword";

    /**
     * Integer ceiling of 5000; its unit is not stated in this class.
     */
    public static int maxLimit = 5000;
    /**
     * Screen titles used as display text; several come in plain and "DMR" pairs, such as
     * fundTransferTitle and dmrFundTransferTitle.
     */
    public static String reportsTitle = "Reports", rechargeHistoryTitle = "Recharge History", downlineTransactionTitle = "DownLine Transaction History", transactionSearchTitle = "Transaction Search", bankDetailsTitle = "Bank Details", accountFillsTitle = "Account Fills", dmrAccountFillsTitle = "DMR Account Fills", changePasswordTitle = "Change Password", notificationsTitle = "Notifications", contactUsTitle = "Contact Us", aboutUsTitle = "About Us", feedbackTitle = "Share Your Feedback", fundTransferTitle = "Fund Transfer Statement", dmrFundTransferTitle = "DMR Fund Transfer Statement", fundReceivedTitle = "Fund Received Statement", dmrFundReceivedTitle = "DMR Fund Received Statement";
    // \uf0d6 and \uf283 are icon-font glyphs shown in front of the label text
    public static String AMOUNT_PREFIX = "රු. ", dmrPrefix = "DMR ", creditSuffix = " CR", debitSuffix = " DR", transferLimitTitle = "\uf283 Transfer Limit Available", cardBalanceLabel = "\uf0d6 Card Balance රු. ", transferLimitLabel = "\uf283 Transfer Limit Available රු. ";

    //RBL Settings
    public static String rblBaseUrl = "https://www.topup.example/", mobileApiPath = "ws/mobile/v5/", rblDmrPath = "ws/rbldmr/";
    /**
     * rblBaseUrl, rblDmrPath and mobileApiPath, declared just above, each end with "/", so the RBL
     * URLs below are plain concatenations of base, path and endpoint name.
     */
    public static String rblValidateBeneficiaryMessage = "This will deduct රු. 5 from your wallet and රු. 1 will be credited to beneficiary's account. Are you sure to validate this beneficiary account?";

    //Intent Passing parameter
    public static String PARAM_SESSION_ID = "session", firstNameParam = "firstname", lastNameParam = "lastname", beneficiaryAccountKey = "benAccountNumber", beneficiaryNickKey = "benNick", beneficiaryIfscKey = "benIFSC", beneficiaryNameKey = "benName", beneficiaryMobileKey = "benMobile", otcKey = "otc", otcRefCodeKey = "otcrefcode", beneficiaryCodeKey = "benecode", beneficiaryIfscCodeKey = "beneifsc", amountParamKey = "amount", transferRefIdKey = "transRefId", impsTypeKey = "impstype";
    /**
     * dateFromKey and dateToKey name the start and end of a date range as "dt1" and "dt2".
     */
    public static String bankIdKey = "bankid", inputKey = "input", EXTRA_SERVICE_TYPE = "type", dateFromKey = "dt1", dateToKey = "dt2";

    //RBL DMR keys
    public static String beneficiaryCodeParam = "bencode", originalAckNoKey = "orgackno", accountNameKey = "acname", bankNameKey = "bank", ifscKey = "ifsc", accountNumberKey = "acno", transferTypeKey = "type", transferAmountKey = "amount", transactionIdKey = "tranid";

    /***
     * Static Labels
     */
    public static String addressLabel = "Address", bankNameLabel = "Bank Name : ", bankAccountNumberLabel = "Bank Account Number : ", bankIfscLabel = "Bank IFSC Code : ", transferTypeLabel = "Transfer Type : ", statusLabel = "Status : ", amountLabel = "Amount : ", transactionIdLabel = "Trans ID : ", timestampLabel = "Timestamp : ";

    /***
     * Page Copies
     */
    public static String pleaseWaitMessage = "please wait...";

    /***
     * Colors
     */
    public static String greyColor = "#FFA9A7A8", errorBgColor = "#ffff4444", successBgColor = "#ff43ba02", warningColor = "#f4b400", successColor = "#22BB00", whiteColor = "#FFFFFF";

    public static String versionKey = "version";
    /**
     * Prefix plus appVersion gives the display text "Version 1.4".
     */
    public static String versionPrefix = "Version ";

    /**
     * Request Manager Object
     */
    public static RequestManager requestManager;

    /***
     * HomeListener Clients
     */
    public static HomeListener homeFragmentListener;
    /**
     * Listener slots shared by screens; each is null until assigned and holds whichever listener
     * was assigned last.
     */
    public static HomeListener parentHomeListener;
    public static HomeListener tertiaryClient;

    /***
     * API URLs
     */
    public static String forgotPasswordUrl = apiBaseUrl + "/forgot", loginOtpUrl = apiBaseUrl + "/loginOTP", registerUrl = apiBaseUrl + "/register", operatorsUrl = apiBaseUrl + "/operators", transactionsUrl = apiBaseUrl + "/transactions", transactionsDmrUrl = apiBaseUrl + "/transactionsdmr", rechargeUrl = apiBaseUrl + "/recharge", transactionSearchUrl = apiBaseUrl + "/tranSearch", complaintUrl = apiBaseUrl + "/complaint", changePasswordUrl = apiBaseUrl + "/change", commissionUrl = apiBaseUrl + "/commission", banksUrl = apiBaseUrl + "/banks", URL_ACCOUNT_INFO = apiBaseUrl + "/getsettings", feedbackUrl = apiBaseUrl + "/feedback", offerDataUrl = apiBaseUrl + "/getofferdata", createUserUrl = apiBaseUrl + "/createuser", packagesUrl = apiBaseUrl + "/packages", paymentModesUrl = apiBaseUrl + "/paymentmodes", addBalanceUrl = apiBaseUrl + "/addbalance", reverseBalanceUrl = apiBaseUrl + "/reversebalance", usersUrl = apiBaseUrl + "/users", searchUserUrl = apiBaseUrl + "/searchuser", paymentRequestUrl = apiBaseUrl + "/paymentrequest", myPaymentRequestsUrl = apiBaseUrl + "/mypaymentrequests", deletePaymentRequestUrl = apiBaseUrl + "/paymentrequestdelete", allPaymentRequestsUrl = apiBaseUrl + "/paymentrequests", updatePaymentRequestStatusUrl = apiBaseUrl + "/updatepaymentrequeststatus", statementUrl = apiBaseUrl + "/mystatementnew", updateProfileUrl = apiBaseUrl + "/updateprofile", downlineUsersUrl = apiBaseUrl + "/getdownlineusers", downlineTransactionsUrl = apiBaseUrl + "/getdownlinetransactions", statementDmrUrl = apiBaseUrl + "/mystatementnewdmr", notificationsUrl = apiBaseUrl + "/notifications", clearNotificationsUrl = apiBaseUrl + "/clearnotifications", todaysReportUrl = apiBaseUrl + "/todaysreport", todaysReportDmrUrl = apiBaseUrl + "/todaysreportdmr", fundTransferStatementUrl = apiBaseUrl + "/fundtransferstatement", fundTransferStatementDmrUrl = apiBaseUrl + "/fundtransferstatementdmr", fundReceivedStatementUrl = apiBaseUrl + "/fundreceivedstatement", fundReceivedStatementDmrUrl = apiBaseUrl + "/fundreceivedstatementdmr", updateKycUrl = apiBaseUrl + "/updatekyc", URL_HOME_CONTENT = apiBaseUrl + "/getsliderimages", nameByUsernameUrl = apiBaseUrl + "/getnamebyusername", addBalanceQrUrl = apiBaseUrl + "/addbalanceqrcode", logoutUrl = apiBaseUrl + "/logout";
    /**
     * Built from apiBaseUrl at class load like the public URLs above, but private, so only this
     * class can reach them.
     */
    private static String getOperatorUrl = apiBaseUrl + "/getoperator", lastTenTxnsUrl = apiBaseUrl + "/getlasttentxns", myStatementUrl = apiBaseUrl + "/mystatement", callMeUrl = apiBaseUrl + "/callme", initiateEkoAepsUrl = apiBaseUrl + "/initiateekoaeps";

    /**
     * dthPlansUrl is derived from dthConnectionUrl in the same declaration, which Java allows
     * because declarators initialize left to right.
     */
    public static String dthConnectionUrl = "https://www.topup.example/ws/dthcon", dthPlansUrl = dthConnectionUrl + "/getplans";
    /**
     * dmrBaseUrl is initialized first in this declaration, so every dmr endpoint after it sees its
     * value; each endpoint appends a "/" path.
     */
    public static String dmrBaseUrl = "https://www.topup.example/ws/dmrSPaisa", dmrRegisterCustomerUrl = dmrBaseUrl + "/registerCustomer", dmrAddBeneficiaryUrl = dmrBaseUrl + "/addBeneficiary", dmrAddBeneficiaryOtcUrl = dmrBaseUrl + "/addBeneficiaryOTC", dmrResendBeneficiaryOtcUrl = dmrBaseUrl + "/addBeneficiaryOTCResend", dmrBeneficiariesUrl = dmrBaseUrl + "/getBeneficiaries", dmrRemitUrl = dmrBaseUrl + "/remit", dmrDeleteBeneficiaryUrl = dmrBaseUrl + "/deleteBeneficiary", dmrReInitializeUrl = dmrBaseUrl + "/reInitialize", dmrBanksUrl = dmrBaseUrl + "/getbanks", dmrTransactionHistoryUrl = dmrBaseUrl + "/getTransactionHistory", dmrValidateBeneficiaryUrl = dmrBaseUrl + "/validateBeneficiary";
    /**
     * These two read dmrBaseUrl, which is already set because its declaration comes earlier in the
     * class.
     */
    private static String dmrBalanceUrl = dmrBaseUrl + "/getBalance", dmrValidateCustomerUrl = dmrBaseUrl + "/validateCustomer";

    /**
     * payUBaseUrl is siteBaseUrl plus "/ws"; getPayUData hangs off it, while the two callback
     * pages hang directly off siteBaseUrl.
     */
    public static String payUBaseUrl = siteBaseUrl + "/ws";
    private static String payUSuccessUrl = siteBaseUrl + "/callbackPayUSuccess.ashx", payUFailUrl = siteBaseUrl + "/callbackPayUFail.ashx", payUDataUrl = payUBaseUrl + "/getPayUData";


    /**
     * rblBaseUrl and rblDmrPath must be declared above this line; moving them below it would make
     * these initializers an illegal forward reference at compile time.
     */
    private static String rblLoginUrl = rblBaseUrl + rblDmrPath + "Login";
    /**
     * Final, so unlike the non-final URLs it cannot be reassigned at runtime; it is still computed
     * once during class initialization.
     */
    public static final String rblKeepAliveUrl = rblBaseUrl + rblDmrPath + "KeepAlive";

    public static final String rblQueryRegistrationUrl = rblBaseUrl + rblDmrPath + "QueryRegistration";
    public static final String rblSenderRegistrationUrl = rblBaseUrl + rblDmrPath + "SenderRegistration";
    public static final String rblQueryBeneficiaryListUrl = rblBaseUrl + rblDmrPath + "QueryBeneficiaryList";
    public static final String rblBeneficiaryRegistrationUrl = rblBaseUrl + rblDmrPath + "BeneficiaryRegistration";
    public static final String rblResendBeneficiaryOtpUrl = rblBaseUrl + rblDmrPath + "ReSendBeneficiaryRegistrationOTP";
    public static final String rblValidateBeneficiaryRegistrationUrl = rblBaseUrl + rblDmrPath + "ValidateBeneficiaryRegistration";
    public static final String rblDeactivateBeneficiaryUrl = rblBaseUrl + rblDmrPath + "DeactivateBeneficiary";
    public static final String rblValidateDeactivateUrl = rblBaseUrl + rblDmrPath + "ValidateDeactivateBeneficiary";

    /**
     * Lowercase "gethistory" as written; the Eko history endpoint uses the same name under its own
     * base.
     */
    public static final String rblHistoryUrl = rblBaseUrl + rblDmrPath + "gethistory";

    public static final String rblValidateRefundAcVerifyUrl = rblBaseUrl + rblDmrPath + "ValidateRefundTransactionAcVerify";
    public static final String rblRefundTransactionUrl = rblBaseUrl + rblDmrPath + "RefundTransaction";
    public static final String rblValidateRefundUrl = rblBaseUrl + rblDmrPath + "ValidateRefundTransaction";
    /**
     * These two use mobileApiPath rather than rblDmrPath, so they resolve under the mobile API
     * path on the RBL base.
     */
    public static final String rblRechargeUrl = rblBaseUrl + mobileApiPath + "Rechargerbl";
    public static final String rblRechargeBasicUrl = rblBaseUrl + mobileApiPath + "Recharge";

    /**
     * Absolute base, independent of apiBaseUrl; each Eko endpoint appends "/" and a name.
     */
    public static String ekoDmrBaseUrl = "https://www.topup.example/ws/ekodmr";
    public static String ekoGetCustomersUrl = ekoDmrBaseUrl + "/GetCustomers";
    public static String ekoCreateCustomerUrl = ekoDmrBaseUrl + "/CreateCustomer";
    public static String ekoVerificationUrl = ekoDmrBaseUrl + "/Verification";
    /**
     * The endpoint paths keep the spelling "Receipent" while the field names say "Recipient", so
     * match server paths by value, not by field name.
     */
    public static String ekoAddRecipientUrl = ekoDmrBaseUrl + "/AddReceipent";
    private static String ekoGetRecipientUrl = ekoDmrBaseUrl + "/GetReceipent";
    public static String ekoGetAllRecipientsUrl = ekoDmrBaseUrl + "/GetAllReceipents";
    public static String ekoDeleteRecipientUrl = ekoDmrBaseUrl + "/DeleteReceipent";
    public static String ekoHistoryUrl = ekoDmrBaseUrl + "/gethistory";
    private static String ekoSendMoneyUrl = ekoDmrBaseUrl + "/SendMoney";
    public static String ekoResendRefundOtpUrl = ekoDmrBaseUrl + "/ResendRefundOtp";
    public static String ekoRefundUrl = ekoDmrBaseUrl + "/Refund";
    /**
     * Built from apiBaseUrl rather than ekoDmrBaseUrl, so it follows the apiBaseUrl system
     * property while its Eko neighbours do not.
     */
    public static String rechargeEkoUrl = apiBaseUrl + "/rechargeeko";
    public static String ekoBankListUrl = ekoDmrBaseUrl + "/GetBankList";
    public static String ekoBankUrl = ekoDmrBaseUrl + "/GetBank";

    /**
     * The IPay endpoints join ipayBaseUrl and ipayDmrPath with no extra separator, since both end
     * in "/".
     */
    public static String ipayBankDetailsUrl = ipayBaseUrl + ipayDmrPath + "bank_details";
    public static String ipayKycRemitterUrl = ipayBaseUrl + ipayDmrPath + "kyc_remitter";
    public static String ipayKycRemitterValidateUrl = ipayBaseUrl + ipayDmrPath + "kyc_remitter_validate";
    public static String ipayRemitterDetailsUrl = ipayBaseUrl + ipayDmrPath + "remitter_details";
    public static final String ipayRemitterResendOtpUrl = ipayBaseUrl + ipayDmrPath + "remitter_resendotp";
    public static final String ipayRemitterValidateUrl = ipayBaseUrl + ipayDmrPath + "remitter_validate";
    public static String ipayHistoryUrl = ipayBaseUrl + ipayDmrPath + "gethistoryipaydmr";
    private static String ipayBanksUrl = ipayBaseUrl + ipayDmrPath + "getbanks";
    public static final String ipayBeneficiaryRegisterUrl = ipayBaseUrl + ipayDmrPath + "beneficiary_register";
    public static final String ipayBeneficiaryResendOtpUrl = ipayBaseUrl + ipayDmrPath + "beneficiary_resend_otp";
    public static final String ipayBeneficiaryRegisterValidateUrl = ipayBaseUrl + ipayDmrPath + "beneficiary_register_validate";
    /**
     * These two use ipayMobilePath rather than ipayDmrPath.
     */
    public static final String ipayRechargeUrl = ipayBaseUrl + ipayMobilePath + "Recharge";
    public static final String ipayRechargeIpayUrl = ipayBaseUrl + ipayMobilePath + "rechargeipay";
    public static final String ipayBeneficiaryRemoveUrl = ipayBaseUrl + ipayDmrPath + "beneficiary_remove";
    public static final String ipayBeneficiaryRemoveValidateUrl = ipayBaseUrl + ipayDmrPath + "beneficiary_remove_validate";


    /***
     * Keys
     */
    public static String PARAM_TOKEN = "regid";
    public static String EXTRA_TITLE = "title", messageKey = "message", jsonKey = "json";
    /**
     * PARAM_USERNAME and PARAM_PASSWORD are the login parameter names "uid" and "pwd".
     */
    public static String PARAM_USERNAME = "uid", PARAM_PASSWORD = "pwd", ipKey = "ip", locationKey = "location";
    public static String otpKey = "otp", mobileKey = "mobile", emailKey = "email", mobileNumberKey = "mobile_number", nameKey = "name", firstNameKey = "fname", lastNameKey = "lname";
    /**
     * aadhaarNumberKey and aadhaarNumberSnakeKey hold the same words in two spellings,
     * concatenated and snake case.
     */
    public static String dobKey = "dob", aadhaarNumberKey = "aadhaarnumber", aadhaarNumberSnakeKey = "aadhaar_number", panCardKey = "pancard", gstinKey = "gstin", aadhaarCopyKey = "aadhaarcopy", panCopyKey = "pancopy";

    /**
     * offsetKey and rowsKey name paging parameters as strings, separate from the integer
     * pageLimit.
     */
    public static String apiTokenKey = "apiToken", offsetKey = "offset", rowsKey = "rows", aadhaarCardKey = "aadhaar_card";
    public static String accountKey = "account";
    public static String authTokenKey = "authtoken";

    /**
     * Some file keys repeat earlier values: aadhaarNumberFileKey equals aadhaarNumberKey and
     * panCardFileKey equals panCardKey, yet they are separate fields, so changing one leaves the
     * other as it was.
     */
    public static String aadhaarNumberFileKey = "aadhaarnumber", aadhaarCopyFrontKey = "aadhaarcopyfront", aadhaarCopyBackKey = "aadhaarcopyback", profileImageKey = "profileimage", panCardFileKey = "pancard", shopImageKey = "shopimage", filenameKey = "filename";

    /**
     * APP_KEY is computed from appVersion once, when the class loads.
     */
    public static String PARAM_APP_KEY = "key", PARAM_DEVICE_ID = "deviceid", APP_KEY = "android-" + appVersion;

    public static String roleKey = "role", packageIdKey = "packageid", usernameKey = "username";
    /**
     * Role values are plain strings with the capitalisation shown, so comparisons against them are
     * case-sensitive if done with equals.
     */
    public static String userType = "user", vendorRole = "Vendor", dealerRole = "Dealer", masterDealerRole = "MDealer";

    public static String paymentModeIdKey = "paymentmodeid", paymentInfoKey = "paymentinfo", idKey = "id";

    public static String paymentRequestIdKey = "prid", statusKey = "status";


    /*
       ********************************************* SHARED STATE  ***************************************************
    */
    public static Gateway cachedGateway = null;

    /**
     * Shared-state slots start null and are filled by other classes; a reader must handle null if
     * it may run before the assignment.
     */
    public static UserSession cachedSessionStore = null;
    public static HomeListener cachedClientA = null;
    /**
     * Four more listener slots declared together, each null until assigned.
     */
    public static HomeListener cachedClientB = null, cachedClientC = null, cachedClientD = null, cachedClientE = null;

    /*
       ********************************************* SHARED STATE  ***************************************************
    */

    /*
   ********************************************* MPLAN PARAMETERS ***************************************************
   */
    public static String mplanUrlKey = "MPLAN_URL", mplanCircleKey = "MPLAN_CIRCLE", mplanDthOperatorKey = "MPLAN_DTH_OP", mplanOperatorKey = "MPLAN_OP";
    /**
     * Adapters cached between screens; both start null.
     */
    public static ItemAdapter cachedRechargeAdapter = null, cachedBrowseAdapter = null;

    /*
       ********************************************* MPLAN PARAMETERS ***************************************************
    */

    /*
    ********************************************* EKO PARAMETERS ***************************************************
    */

    public static String custIdKey = "cust_id";
    public static String recipientNameKey = "recipient_name";
    public static String recipientMobileKey = "recipient_mobile";
    public static String ekoStateKey = "state";
    public static String ekoTransactionIdKey = "t_id";
    /**
     * Same value "id" as idKey, and ekoBeneficiaryCodeKey matches beneficiaryCodeParam; the values
     * coincide but the fields are separate.
     */
    public static String ekoIdKey = "id";
    public static String ekoBeneficiaryCodeKey = "bencode";
    public static String ekoBankKey = "bank";
    public static String ekoAccountNameKey = "acname";
    public static String ekoAccountNumberKey = "acno";
    public static String ekoIfscKey = "ifsc";
    public static String impsScheduledKey = "is_imps_scheduled";
    public static String emptyString = "";
    public static String agentKey = "agent";
    /**
     * Same value "amt" as amountKey.
     */
    public static String ekoAmountKey = "amt";
    public static String tidKey = "tid";
    public static String txnKey = "txn";
    public static String recipientIdKey = "recipient_id";

    /*
   ********************************************* EKO PARAMETERS ***************************************************
   */

    /*
     ********************************************* IPAY PARAMETERS ***************************************************
     */
    public static String ipayBankKey = "bank";
    /**
     * The IPay key values match the Eko and RBL keys: "bank", "ifsc", "acno", "acname" and
     * "bencode".
     */
    public static String ipayIfscKey = "ifsc";
    public static String ipayAccountNumberKey = "acno";
    public static String ipayAccountNameKey = "acname";
    public static String ipayBeneficiaryCodeKey = "bencode";
    public static String kycUploadMessage = "Upload KYC to increase limit";
    /**
     * Status text shown while KYC details await approval; kycUploadMessage is the prompt shown
     * before upload.
     */
    public static String kycPendingMessage = "Your KYC details Pending For Approval.....";
    public static String beneficiaryDeductMessage = "This will deduct රු. 5 from your wallet and රු. 1 will be credited to beneficiary's account. Are you sure to validate this beneficiary account?";
    /**
     * Includes a trailing space, so a mobile number can be appended directly after it.
     */
    public static String countryCodePrefix = "+91 ";
    public static String otpVerificationMessage = "Otp verification...";
    /**
     * Each label ends with a newline and the currency prefix, so appending an amount produces a
     * two-line label.
     */
    public static String totalLimitLabel = "Total Limit\nරු. ", consumedLimitLabel = "Consumed\nරු. ", remainingLimitLabel = "Remaining\nරු. ";

    /*
    ********************************************* IPAY PARAMETERS ***************************************************
    */


    /**
     * Mplan Request Parameters
     */
    public static String mplanBaseUrl = "https://www.topup.example", inputNumberKey = "INPUTNUMBER", mobileTypeKey = "MOBILE", dthTypeKey = "DTH", mplanTokenKey = "MPLAN_TOKEN", mplanCircleParam = "MPLAN_CIRCLE", mplanOperatorParam = "MPLAN_OP", mplanNumberKey = "MPLAN_NO", simpleRofferKey = "SIMPLE_ROFFER", simpleKey = "SIMPLE", rofferKey = "ROFFER", mplanTypeKey = "type", opCodeKey = "OPCODE", opIconKey = "OPICON", opNameKey = "OPNAME";
    /**
     * A long of 3600; no unit is stated in this class.
     */
    public static long mplanCacheTime = 3600L;


    public static String sp1 = null;

    /**
     * Shared index starting at 0, readable and writable by any class.
     */
    public static int selectedIndex = 0;

    public static String sp4 = null;

    public static int count = 0;


    /**
     * Operator service types
     */
    public static String TYPE_PREPAID = "Prepaid", TYPE_POSTPAID = "Postpaid", TYPE_DATACARD = "Data Card", TYPE_DTH = "DTH", TYPE_BROADBAND = "Broadband", TYPE_ELECTRICITY = "Electricity", TYPE_GAS = "Gas", TYPE_DTH_CONNECTION = "DTH CONNECTION", TYPE_WATER = "Water Bill", TYPE_INSURANCE = "Insurance Payment API", TYPE_LANDLINE = "Landline", tollfreenumbers = "Tollfree Numbers";

}
