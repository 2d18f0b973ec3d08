/*
 * Shows the users belonging to the logged-in customer and lets the operator narrow them down by
 * exact name. onCreate reads the stored cus_id and sends the request through ShreeaainathApiCalls
 * with the USER_LIST tag. It then sets up a RecyclerView whose UserListAdapter receives
 * userListModelArrayList. The API callback parses each result object into that same list with
 * Gson, reverses the list and notifies the adapter. The search button passes the EditText text to
 * filter, which builds a separate list of matches and gives it to the adapter, leaving the full
 * list untouched.
 */
package com.welvavio.digitalpayindia.activity;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.welvavio.digitalpayindia.R;
import com.welvavio.digitalpayindia.adapters.UserListAdapter;
import com.welvavio.digitalpayindia.models.UserListModel;
import com.welvavio.digitalpayindia.network.ShreeaainathApiCalls;
import com.welvavio.digitalpayindia.utils.AppCommonMethods;
import com.welvavio.digitalpayindia.utils.AppPrefs;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.Collections;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class UserListActivity extends AppCompatActivity implements View.OnClickListener, ShreeaainathApiCalls.OnAPICallCompleteListener {
    Context mContext=this;

    ImageButton btnSearch;
    EditText editTextSearch;
    ArrayList<UserListModel> userListModelArrayList;
    String cus_id;
    /**
     * Tag sent with the request and compared in onAPICallCompleteListner, so only a response
     * carrying this tag is parsed here.
     */
    public static final String  USER_LIST ="USER_LIST";
    RecyclerView recyclerView;
    UserListAdapter adapter;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_user_list);
        //toolbar title and backbutton
        Toolbar toolbar = findViewById(R.id.cust_toolbar);
        ImageView ivBackBtn = toolbar.findViewById(R.id.ivBackBtn);
        ivBackBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });
        // Created before the request is sent and later passed to the adapter. The callback appends
        // parsed users here, and filter always reads this list as the complete set of loaded
        // users.
        userListModelArrayList = new ArrayList<>();
        // The customer id is read from the stored preferences under "cus_id" and is the only
        // argument of the user-list request.
        cus_id = AppPrefs.getStringPref("cus_id", mContext);

        userList(cus_id);
        editTextSearch = findViewById(R.id.etSearch);
        btnSearch =findViewById(R.id.ivSearcBtn);
        btnSearch.setOnClickListener(this);
        editTextSearch.setText("");
        recyclerView = findViewById(R.id.rvUserList);
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));

        //Adding adapter to recyclerview
        adapter = new UserListAdapter(mContext,userListModelArrayList );
        recyclerView.setAdapter(adapter);




    }
    private void userList(String cus_id) {
        // With no connection no request is sent and only a toast appears, so the list stays empty
        // until the screen is opened again.
        if (new AppCommonMethods(mContext).isNetworkAvailable()) {
            new ShreeaainathApiCalls(mContext, USER_LIST, this).userList(cus_id);
        }else{
            Toast.makeText(mContext, "Internet Error", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onAPICallCompleteListner(Object source, String tag, String response) throws JSONException {
        if(tag.equalsIgnoreCase(USER_LIST)){
            Log.e(USER_LIST, response);
            JSONObject jsonObject = new JSONObject(response);
            //Check the Response
            String status = jsonObject.getString("status");
            Log.e("status", ""+status);
            // The check is a substring test, so a status of "true" passes. Any other status leaves
            // the list unchanged and shows no message.
            if(status.contains("true")){
                //Create a JSONArray and get the element form JsonArray
                JSONArray jsonArray = jsonObject.getJSONArray("result");
                for(int i = 0; i<jsonArray.length();i++){
                    JSONObject jsObj  = jsonArray.getJSONObject(i);
                    Log.e("cus_id", ""+jsObj.getString("cus_id"));
                    Gson gson = new Gson();
                    // Gson maps the fields of each result object onto UserListModel by name.
                    UserListModel customerDetails = gson.fromJson(jsObj.toString(), UserListModel.class);
                    userListModelArrayList.add(customerDetails);
                }
                // The whole list is reversed after appending, so the last entry from the server is
                // shown first: results A, B, C display as C, B, A.
                Collections.reverse(userListModelArrayList);
                adapter.notifyDataSetChanged();

            }

        }


    }

    /**
     * Keeps only users whose cus_name equals the search text, ignoring case, and the whole name
     * must match. Searching "ravi" finds "Ravi" but not "Ravi Kumar", and an empty search keeps
     * only users whose name is empty. Because a new list is built each time, the next search again
     * starts from every loaded user.
     */
    private void filter(String searchText) {
        ArrayList<UserListModel> userListModelList = new ArrayList<>();
        for (UserListModel datum : userListModelArrayList) {
            if (datum.getCus_name().equalsIgnoreCase(searchText.toLowerCase())) {
                userListModelList.add(datum);
            }

        }
        adapter.filterList(userListModelList);

    }

    @Override
    public void onClick(View view) {
        // Only the search button is handled; any other view id reaches the empty default case.
        switch (view.getId()){
            case R.id.ivSearcBtn:
                filter(editTextSearch.getText().toString());
                break;
            default:break;
        }
    }


}
