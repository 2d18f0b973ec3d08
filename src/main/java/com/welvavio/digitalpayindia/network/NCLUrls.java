/*
 * Holds the server addresses that the app's network code calls. Most of them are built by
 * appending a path segment to BASE_URL. BASE_URL is read once from the BASE_URL system property,
 * with a fixed default. Static fields are set in the order they are written, so BASE_URL is set
 * before the constants below it. Those constants are joined only once, when the class loads.
 */
package com.welvavio.digitalpayindia.network;

import com.welvavio.digitalpayindia.utils.AppConstants;

public class NCLUrls implements AppConstants {
    /**
     * This field is not final, but giving it a new value later does not change any constant
     * already built from it. The default ends in a slash, so segments without a leading slash join
     * directly.
     */
    public static String BASE_URL = System.getProperty("BASE_URL", "https://payportal.example/finepayapi/index.php/");
    /**
     * An absolute address that does not use BASE_URL, so it is not affected by the system
     * property.
     */
    public static final String LOGIN_BY_OTP = "https://sms.gateway.example/api/sendhttp.php";
    /**
     * Ends with "userid=", so callers append the user id as the query value.
     */
    public static final String OPERATOR_DETAILS_URL = "https://www.offerinfo.example/Offer/GetInfo?userid=";

    public static final String REGISTER_URL = BASE_URL + "/register_api.php";
    public static final String PASSBOOK_BALANCE = BASE_URL + "passbook.php";
    public static final String KYC_UPDATE_URL = BASE_URL + "upload_kyc_api.php";
    public static final String UPDATE_WALLET = BASE_URL + "addmoney_api.php";
    public static final String WITHDRAW_REQUEST = BASE_URL + "withdrawal_api.php";
    public static final String WITHDRAW_HISTORY = BASE_URL + "get_withdrawal_history_api.php";
    /**
     * Segments of the form "app/..." are routes placed after index.php, not separate script files.
     */
    public static final String RECHARGE_HISTORY = BASE_URL + "app/rechargehistory";
    public static final String SUCCESS_REC_HISTORY = BASE_URL + "app/successhistory";
    public static final String PENDING_REC_HISTORY = BASE_URL + "app/pendinghistory";
    public static final String FAILED_REC_HISTORY = BASE_URL + "app/failedhistory";
    public static final String DIST_RECHARGE_HISTORY = BASE_URL + "app/retailerrechargehistory";
    public static final String LOGIN_BY_PASSWORD = BASE_URL + "app/loginuser";


    /**
     * OPERATOR_LIST below holds the same address as this constant.
     */
    public static final String GET_OPERATOR_URL = BASE_URL + "app/operatorlist";
    public static final String CHANGE_PASWORD = BASE_URL + "app/changepassword";
    public static final String FUND_CREDIT = BASE_URL + "app/viewcreditwallet";
    public static final String FUND_DEBIT = BASE_URL + "app/viewdebitwallet";
    public static final String WALLET_BALANCE_API = BASE_URL + "app/walletbalance";
    public static final String FUND_REQUEST = BASE_URL + "app/fundreq";
    public static final String BANK_NAMES_API = BASE_URL + "app/bankreq";
    public static final String FUND_REQ_HISTORY = BASE_URL + "app/viewfundreq";
    /**
     * The recharge call goes under "recharge/" rather than the "app/" routes used by the other
     * history and wallet calls.
     */
    public static final String RECHARGE_URL = BASE_URL + "recharge/rechg";
    public static final String FORGOT_PASS = BASE_URL + "app/forgetpassword";
    public static final String OPERATOR_LIST = BASE_URL + "app/operatorlist";
    public static final String NEWS_API = BASE_URL + "/app/news";
    public static final String SAME_MOBILE = BASE_URL + "app/check_if_same_recharge";
    public static final String LEDGER_REPORT = BASE_URL + "app/viewledgerreport";
    public static final String ALREADY_USER_URL = BASE_URL + "app/verifyuser";
    public static final String COMMISION_REPORT_URL = BASE_URL + "app/getcommslab";
    public static final String BROWSE_PLANS = BASE_URL + "app/roffer";
    public static final String BROWSE_PLANS_DTH = BASE_URL + "app/Dthinfo";


    /**
     * Unlike the other "app/" routes, this one names a .php file under the route prefix.
     */
    public static final String SMS_TRANSACTION_URL = BASE_URL + "app/sms_transaction_api.php";
    public static final String NEWUSER_URL = BASE_URL + "app/create_retailer_api";
    public static final String NEW_DISTRIBUTOR_URL = BASE_URL + "app/create_distributor_api";
    public static final String USER_LIST = BASE_URL + "app/user_list";
    public static final String GET_USER_ID = BASE_URL + "app/getcusid";
    public static final String FUND_TRANSFER = BASE_URL + "app/direct_credit";
    public static final String CHECKSAME_FUND_TRANSFER = BASE_URL + "app/check_if_same_fundtransfer";
    public static final String RAISE_DISPUTE = BASE_URL + "app/submitdispute";
/**
 * Holds the same address as FUND_REQUEST, and FUNDREQUEST_DISTRIBUTOR below matches
 * FUND_REQ_HISTORY.
 */
public static final String FUND_REQUEST_URL = BASE_URL + "app/fundreq";
public static final String FUNDREQUEST_DISTRIBUTOR = BASE_URL + "app/viewfundreq";
public static final String GET_BANNER = BASE_URL + "app/getbannerimages";
    public static final String GET_SUPPORT = BASE_URL + "app/support";
public static final String FUNDREQUEST_MASTER = BASE_URL + "app/viewfundreqofmaster";
public static final String UPDATE_FUND_STATUS = BASE_URL + "app/updatereq";
}
