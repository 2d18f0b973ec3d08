/*
 * Shows the recharge passed as the "rechargeDetails" extra and sends a dispute with the stored
 * customer id, the recharge's recid and a trimmed reason. The reply comes back in
 * onAPICallCompleteListner tagged RAISE_DISPUTE, and showDialog reports it. On success, OK closes
 * the screen; on failure, OK leaves the user on the form to try again.
 */
package com.welvavio.digitalpayindia.activity;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;

import com.welvavio.digitalpayindia.R;
import com.welvavio.digitalpayindia.models.RecentRechargeHistoryModal;
import com.welvavio.digitalpayindia.network.ShreeaainathApiCalls;
import com.welvavio.digitalpayindia.utils.AppCommonMethods;
import com.welvavio.digitalpayindia.utils.AppPrefs;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Raises a dispute on the recharge passed in as "rechargeDetails" from a history row.
 */
public class DisputeActivity extends AppCompatActivity implements ShreeaainathApiCalls.OnAPICallCompleteListener {
    public static final String RAISE_DISPUTE = "RAISE_DISPUTE";
    Context mContext = this;
    /**
     * Set once from the intent extras. It is non-null for the whole screen once onCreate gets past
     * the guard.
     */
    RecentRechargeHistoryModal rechargeHistoryModal;
    EditText etReason;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_dispute);
        Toolbar toolbar = findViewById(R.id.cust_toolbar);
        ImageView back = toolbar.findViewById(R.id.ivBackBtn);
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        etReason = findViewById(R.id.etReason);

        // A missing bundle and a missing or mistyped extra both leave the model null and land in
        // the guard below.
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            rechargeHistoryModal = (RecentRechargeHistoryModal) bundle.getSerializable("rechargeDetails");
        }
        if (rechargeHistoryModal == null) {
            Toast.makeText(mContext, "Something Went Wrong Please Try Again", Toast.LENGTH_SHORT).show();
            finish();
            // finish does not stop onCreate, so this return is what keeps the lines below from
            // using the null model.
            return;
        }
        ((TextView) findViewById(R.id.tvRecNumber)).setText("Recharge of " + rechargeHistoryModal.getOperatorname() + " ,No: " + rechargeHistoryModal.getMobileno());
        ((TextView) findViewById(R.id.tvRecAmount)).setText(getResources().getString(R.string.Rs) + " " + rechargeHistoryModal.getAmount());
        ((TextView) findViewById(R.id.tvRecTxnId)).setText(rechargeHistoryModal.getTxn_id());
        ((TextView) findViewById(R.id.tvRecOperator)).setText(rechargeHistoryModal.getOperatorname());

        CardView cvSubmitDispute = findViewById(R.id.cvSubmitDispute);
        cvSubmitDispute.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Trimmed before the check, so a reason of only spaces is rejected. The same
                // trimmed text is what gets sent.
                if (etReason.getText().toString().trim().isEmpty()) {
                    etReason.setError("Reason Cannot Be Empty");
                } else {
                    // Only recid identifies the recharge to the portal. The other fields are for
                    // display.
                    raiseDispute(AppPrefs.getStringPref("cus_id", mContext), rechargeHistoryModal.getRecid(), etReason.getText().toString().trim());
                }
            }
        });
    }

    /**
     * With no network no request is sent and a toast shows. The typed reason stays in place.
     */
    private void raiseDispute(String cus_id, String recid, String reason) {
        AppCommonMethods commonMethods = new AppCommonMethods(mContext);
        if (commonMethods.isNetworkAvailable()) {
            new ShreeaainathApiCalls(mContext, RAISE_DISPUTE, this).raiseDispute(cus_id, recid, reason);
        } else {
            Toast.makeText(mContext, "Internet Error", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onAPICallCompleteListner(Object source, String flag, String response) throws JSONException {
        if (flag.equalsIgnoreCase(RAISE_DISPUTE)) {
            Log.e(RAISE_DISPUTE, response);
            // A missing "status" key throws JSONException out of the callback. Any status
            // containing "true" counts as success.
            String status = new JSONObject(response).getString("status");
            if (status.contains("true")) {
                showDialog("Dispute Raised!", "Your dispute has been submitted", true);
            } else {
                showDialog("Attention!", "Unable to raise dispute", false);
            }
        }
    }

    /**
     * OK closes the screen after a success and only the dialog after a failure.
     */
    private void showDialog(String title, String message, final boolean closeScreen) {
        // Builds a new dialog on each call. The title and message come from the caller.
        AlertDialog.Builder alertDialog = new AlertDialog.Builder(mContext);
        alertDialog.setTitle(title);
        alertDialog.setMessage(message);
        // Not cancelable, so the screen only closes through the OK path.
        alertDialog.setCancelable(false);
        alertDialog.setPositiveButton("OK", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                dialog.cancel();
                // Only a success finishes the activity. After a failure the reason field keeps its
                // text for another attempt.
                if (closeScreen) {
                    finish();
                }
            }
        });
        alertDialog.create().show();
    }
}
