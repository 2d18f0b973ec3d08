/*
 * Holds a KYC form with text fields for name, outlet, address, PIN code, email, Aadhaar, PAN and
 * GST number. It also has image views and tags for an Aadhaar card and a shop photo. onCreate
 * wires the toolbar's back button, finds the toolbar's upload button, then calls initController to
 * bind every other view. Taps on the shop row and the upload button go to this activity's onClick,
 * while the Aadhaar row has its own listener.
 */
package com.welvavio.digitalpayindia.activity;

import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.welvavio.digitalpayindia.R;

import java.io.File;

public class KycActivity extends AppCompatActivity implements View.OnClickListener {
    protected ImageView imgViewCamera;
    protected View view;
    protected int LOAD_IMAGE_CAMERA = 0;
    protected int CROP_IMAGE = 1;
    protected int LOAD_IMAGE_GALLARY = 2;
    private Uri picUri;
    private File pic;
    ImageView ivAdhaar,ivShopImg;
    EditText etAddress,etFirstName,etOutletName,etPinCode,etEmail,etEnterAdhar,etEnterPan,etGstNumber;
    LinearLayout ll_aadharCard,ll_shopKeeper;
    TextView tvAadharTag,tvUploadBtn,tvShopTag;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_kyc);

        Toolbar toolbar = findViewById(R.id.cust_toolbar);
        ImageView imgView = toolbar.findViewById(R.id.ivBackBtn);
        // The upload button lives inside the toolbar, so it is looked up there. It must be set
        // before initController, which attaches its listener.
        tvUploadBtn = toolbar.findViewById(R.id.tvUploadBtn);
        imgView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        // Must run after setContentView, since it finds its views in the inflated layout.
        initController();
    }

    private void initController() {
        etAddress = findViewById(R.id.etAddress);
        etFirstName = findViewById(R.id.etFirstName);
        etOutletName = findViewById(R.id.etOutletName);
        etPinCode = findViewById(R.id.etPinCode);
        etEmail = findViewById(R.id.etEmail);
        etEnterAdhar = findViewById(R.id.etAdhaarCard);
        etEnterPan = findViewById(R.id.etPanNumber);
        etGstNumber = findViewById(R.id.etGstNumber);

        ll_aadharCard = findViewById(R.id.ll_aadharCard);
        ll_shopKeeper = findViewById(R.id.ll_ShopKeeper);
        ll_aadharCard.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });

        // Sends shop-row taps to onClick, which dispatches on the view id.
        ll_shopKeeper.setOnClickListener(this);

        ivAdhaar = findViewById(R.id.ivCamImageAdhar);
        ivShopImg = findViewById(R.id.ivShopImg);
        tvAadharTag = findViewById(R.id.tvAdhaarTag);
        tvShopTag = findViewById(R.id.tvShopTag);
        tvUploadBtn.setOnClickListener(this);


    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {


        }

    }

}
