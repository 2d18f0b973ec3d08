/*
 * Lists recharge plans or offers for a mobile number and operator title received as extras.
 * onCreate fires the browse-plans request right away and then builds the RecyclerView over
 * offerSModelArrayList. The response, routed by the OFFERS flag, turns each record into an
 * OfferSModel with Gson, appends it to that list and refreshes the adapter. The list and adapter
 * are assigned after the request starts, so the reply must arrive after onCreate finishes.
 */
package com.welvavio.digitalpayindia.activity;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.welvavio.digitalpayindia.R;
import com.welvavio.digitalpayindia.adapters.OfferDetailsAdapter;
import com.welvavio.digitalpayindia.models.OfferSModel;
import com.welvavio.digitalpayindia.network.ShreeaainathApiCalls;
import com.welvavio.digitalpayindia.utils.AppCommonMethods;
import com.google.gson.Gson;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class OffersActivity extends AppCompatActivity implements ShreeaainathApiCalls.OnAPICallCompleteListener {
    Context mContext = this;
    public static final String OFFERS = "OFFERS";
    String cus_id, mobile, opname, fromPage;
    ArrayList<OfferSModel> offerSModelArrayList;
    OfferDetailsAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_offers);

        /* custom toolbar...*/
        Toolbar toolbar = findViewById(R.id.cust_toolbar);
        ImageView back = toolbar.findViewById(R.id.ivBackBtn);
        /* back button pressed*/
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        /* code here for offers */
        Bundle bundle = getIntent().getExtras();
        // Without extras no request is made, and the list stays empty behind the toast.
        if (bundle != null) {
            mobile = bundle.getString("mobile_number");
            opname = bundle.getString("opName");
            BrowsePlans(mobile, opname);
        } else {
            /* if something went wrong...*/
            Toast.makeText(mContext, "Something Went Wrong Please Try Again", Toast.LENGTH_SHORT).show();
        }

        /* code to display offers
         * RecyclerView*/

        offerSModelArrayList = new ArrayList<>();
        RecyclerView rvOffers = findViewById(R.id.rvOffers);
        rvOffers.setHasFixedSize(true);
        rvOffers.setLayoutManager(new LinearLayoutManager(mContext));
        adapter = new OfferDetailsAdapter(mContext, offerSModelArrayList);
        rvOffers.setAdapter(adapter);

    }

    /* -------------------  http call section---------------------------------*/
    private void BrowsePlans(String mobile, String opname) {
        AppCommonMethods commonMethods = new AppCommonMethods(mContext);
        if (commonMethods.isNetworkAvailable()) {
            ShreeaainathApiCalls offers = new ShreeaainathApiCalls(mContext, OFFERS, this);
            offers.browsePlans(mobile, opname);
        } else {
            Toast.makeText(mContext, "Internet Error", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onAPICallCompleteListner(Object source, String flag, String response) throws JSONException {
        if (flag.equalsIgnoreCase(OFFERS)) {
            Log.e(OFFERS, response);
            JSONObject jsonObject = new JSONObject(response);
            String success = jsonObject.getString("status");
            Log.e("status", success);
            // A status without true leaves the list empty with no message.
            if (success.contains("true")) {
                JSONObject jsonObject1 = jsonObject.getJSONObject("result");
                JSONArray jsonArray = jsonObject1.getJSONArray("records");
                for (int i = 0; i < jsonArray.length(); i++) {
                    JSONObject c = jsonArray.getJSONObject(i);
                    // rs is read only for logging, but getString throws if a record lacks it. That
                    // stops the loop and skips notifyDataSetChanged for records already added.
                    String price = c.getString("rs");
                    Log.e("price", price);
                    Gson gson = new Gson();
                    // The whole record JSON is mapped by field name onto OfferSModel, and keys
                    // that match no field are ignored by Gson.
                    OfferSModel mOSModel = gson.fromJson(c.toString(), OfferSModel.class);
                    // Records are appended and never cleared, so a second reply would add its
                    // records after the first set.
                    offerSModelArrayList.add(mOSModel);
                }
                adapter.notifyDataSetChanged();
            }
        }
    }
}
