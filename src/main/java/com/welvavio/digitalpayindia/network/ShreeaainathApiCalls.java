/*
 * Sends the app's form requests to the portal and hands each reply to one listener. Every public
 * call turns its arguments into name and value pairs for post. post starts a new thread that runs
 * send, a blocking HTTP POST, and then posts the reply body to the main looper, where the listener
 * may touch views. One instance holds a single flag and listener, so all its replies carry the
 * same flag; calls on one instance run in parallel and may answer in any order.
 */
package com.welvavio.digitalpayindia.network;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.widget.Toast;

import org.json.JSONException;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;

/**
 * The app's calls to the recharge portal. Each method POSTs a form to its NCLUrls address off the
 * main thread and hands the reply body back on the main thread to the listener, with the flag
 * this object was created with.
 */
public class ShreeaainathApiCalls {

    /**
     * Runs on the main thread with the calling instance, its flag and the raw reply body; a
     * JSONException it throws is caught in post and only logged, so that reply is dropped without
     * a toast.
     */
    public interface OnAPICallCompleteListener {
        void onAPICallCompleteListner(Object source, String flag, String response) throws JSONException;
    }

    private static final String TAG = "ShreeaainathApiCalls";
    private Context mContext;
    private String flag;
    private OnAPICallCompleteListener listener;

    /**
     * The context is used only for the error toast; the flag and listener apply to every call made
     * through this instance.
     */
    public ShreeaainathApiCalls(Context mContext, String flag, OnAPICallCompleteListener listener) {
        this.mContext = mContext;
        this.flag = flag;
        this.listener = listener;
    }

    /**
     * Arguments reach post as name, value, name, value; the names are the form fields sent, so
     * renaming one changes the request.
     */
    public void loginByPassword(String mobile, String password) {
        post(NCLUrls.LOGIN_BY_PASSWORD, "mobile", mobile, "password", password);
    }

    public void walletBalance(String cus_id) {
        post(NCLUrls.WALLET_BALANCE_API, "cus_id", cus_id);
    }

    public void checkSameMobile(String cus_id, String mobile) {
        post(NCLUrls.SAME_MOBILE, "cus_id", cus_id, "mobile", mobile);
    }

    public void MobileRecharge(String mobile, String cus_id, String amount, String opcode, String usertype) {
        post(NCLUrls.RECHARGE_URL, "mobile", mobile, "cus_id", cus_id, "amount", amount, "opcode", opcode, "usertype", usertype);
    }

    public void browsePlans(String mobile, String opName) {
        post(NCLUrls.BROWSE_PLANS, "mobile", mobile, "operator", opName);
    }

    public void browsePlansDth(String customerId, String operatorName) {
        post(NCLUrls.BROWSE_PLANS_DTH, "customer_id", customerId, "operator", operatorName);
    }

    public void CreateNewUSer(String mobile, String dis_id, String name, String password, String email) {
        post(NCLUrls.NEWUSER_URL, "mobile", mobile, "dis_id", dis_id, "name", name, "password", password, "email", email);
    }

    public void CreateNewDistributor(String mobile, String dis_id, String name, String password, String email) {
        post(NCLUrls.NEW_DISTRIBUTOR_URL, "mobile", mobile, "dis_id", dis_id, "name", name, "password", password, "email", email);
    }

    public void OperatorRequest(String type) {
        post(NCLUrls.OPERATOR_LIST, "type", type);
    }

    public void successRecHistory(String cus_id) {
        post(NCLUrls.SUCCESS_REC_HISTORY, "cus_id", cus_id);
    }

    public void pendingRecHistory(String cus_id) {
        post(NCLUrls.PENDING_REC_HISTORY, "cus_id", cus_id);
    }

    public void failedRecHistory(String cus_id) {
        post(NCLUrls.FAILED_REC_HISTORY, "cus_id", cus_id);
    }

    /**
     * Unlike the other history calls, this one sends no cus_id, only the search text.
     */
    public void DistRechargeHistory(String search) {
        post(NCLUrls.DIST_RECHARGE_HISTORY, "search", search);
    }

    public void userList(String cus_id) {
        post(NCLUrls.USER_LIST, "cus_id", cus_id);
    }

    public void getCustID(String mobile) {
        post(NCLUrls.GET_USER_ID, "mobile", mobile);
    }

    /**
     * Same three fields as FundTransfer, sent to a different address.
     */
    public void checkSameFundTransfer(String cus_id, String user_id, String amount) {
        post(NCLUrls.CHECKSAME_FUND_TRANSFER, "cus_id", cus_id, "user_id", user_id, "amount", amount);
    }

    public void FundTransfer(String cus_id, String user_id, String amount) {
        post(NCLUrls.FUND_TRANSFER, "cus_id", cus_id, "user_id", user_id, "amount", amount);
    }

    public void fundRequest(String cus_id, String request_to, String amount, String payment_mode, String ref_id) {
        post(NCLUrls.FUND_REQUEST, "cus_id", cus_id, "request_to", request_to, "amount", amount, "payment_mode", payment_mode, "ref_id", ref_id);
    }

    public void FundRequestDistributor(String cus_id) {
        post(NCLUrls.FUNDREQUEST_DISTRIBUTOR, "cus_id", cus_id);
    }

    public void FundRequestMaster(String cus_id) {
        post(NCLUrls.FUNDREQUEST_MASTER, "cus_id", cus_id);
    }

    public void UpdateFundStatus(String cus_id, String req_id, String status) {
        post(NCLUrls.UPDATE_FUND_STATUS, "cus_id", cus_id, "req_id", req_id, "status", status);
    }

    public void raiseDispute(String cus_id, String recid, String reason) {
        post(NCLUrls.RAISE_DISPUTE, "cus_id", cus_id, "recid", recid, "reason", reason);
    }

    public void changePassword(String cus_id, String old_password, String new_password) {
        post(NCLUrls.CHANGE_PASWORD, "cus_id", cus_id, "old_password", old_password, "new_password", new_password);
    }

    /**
     * With no fields, send writes an empty form body.
     */
    public void getSupport() {
        post(NCLUrls.GET_SUPPORT);
    }

    /**
     * Sends the fields as a form, names and values taking turns, and hands the reply to the
     * listener on the main thread. No answer or an HTTP error is logged and toasted only.
     */
    private void post(final String url, final String... fields) {
        // A Handler on the main looper lets the worker thread return results to the UI thread,
        // whatever thread called post.
        final Handler mainHandler = new Handler(Looper.getMainLooper());
        // One new thread per request; nothing here pools, cancels or orders them, so a reply can
        // arrive after the calling screen has closed.
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    final String body = send(url, fields);
                    mainHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            try {
                                // The source is this instance, so a listener shared by several
                                // instances can tell them apart by object or by flag.
                                listener.onAPICallCompleteListner(ShreeaainathApiCalls.this, flag, body);
                            } catch (JSONException e) {
                                Log.e(TAG, flag + ": " + e.getMessage());
                            }
                        }
                    });
                } catch (IOException e) {
                    // Any IOException ends here, including a timeout, an unknown host or a status
                    // of 400 or more; the listener is then never called.
                    Log.e(TAG, flag + " " + url + ": " + e);
                    mainHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            Toast.makeText(mContext, "Server Error", Toast.LENGTH_SHORT).show();
                        }
                    });
                }
            }
        }).start();
    }

    /**
     * Blocks until the whole reply is read, so it runs only on post's worker thread.
     */
    private static String send(String url, String... fields) throws IOException {
        StringBuilder form = new StringBuilder();
        // Fields are read in pairs, and an odd last name is dropped. Example: ("type", "A&B",
        // "city", "New Delhi") becomes type=A%26B&city=New+Delhi, as URLEncoder turns & into %26
        // and a space into +.
        for (int i = 0; i + 1 < fields.length; i += 2) {
            if (form.length() > 0) {
                form.append('&');
            }
            // A null value still sends its name, with nothing after the =.
            form.append(URLEncoder.encode(fields[i], "UTF-8")).append('=')
                    .append(URLEncoder.encode(fields[i + 1] == null ? "" : fields[i + 1], "UTF-8"));
        }
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        try {
            // 15 s to connect and 30 s per read; either limit throws SocketTimeoutException, an
            // IOException.
            connection.setConnectTimeout(15000);
            connection.setReadTimeout(30000);
            connection.setRequestMethod("POST");
            connection.setDoOutput(true);
            connection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded; charset=UTF-8");
            try (OutputStream out = connection.getOutputStream()) {
                out.write(form.toString().getBytes(StandardCharsets.UTF_8));
            }
            int code = connection.getResponseCode();
            // Error statuses become an IOException, so error bodies never reach the listener.
            if (code >= 400) {
                throw new IOException("HTTP " + code);
            }
            try (InputStream in = connection.getInputStream()) {
                ByteArrayOutputStream buffer = new ByteArrayOutputStream();
                byte[] chunk = new byte[4096];
                for (int n; (n = in.read(chunk)) != -1; ) {
                    buffer.write(chunk, 0, n);
                }
                // Bytes are decoded once at the end, so a multi-byte character split across two
                // 4096-byte reads stays whole.
                return buffer.toString("UTF-8");
            }
        } finally {
            // Runs after both a return and an exception, releasing the connection either way.
            connection.disconnect();
        }
    }
}
