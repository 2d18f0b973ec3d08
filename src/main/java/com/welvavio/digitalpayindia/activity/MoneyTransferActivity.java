/*
 * Entry screen for a money transfer. It keeps the UserListModel passed under userListDetails and,
 * when the transfer card is tapped, forwards that same object under the same key to IMPSActivity.
 * The toolbar back icon just performs the normal back action.
 */
package com.welvavio.digitalpayindia.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;

import com.welvavio.digitalpayindia.R;
import com.welvavio.digitalpayindia.models.UserListModel;

public class MoneyTransferActivity extends AppCompatActivity {
    /* java variable delaration...*/
    CardView cvMoneyTranfer;
    UserListModel  userListModel;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_money_tranfer);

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

        Bundle bundle = getIntent().getExtras();
        if(bundle != null) {
           userListModel = (UserListModel) bundle.getSerializable("userListDetails");
        }
        cvMoneyTranfer = findViewById(R.id.cvMoneyTranfer);
        cvMoneyTranfer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                Intent intent = new Intent(MoneyTransferActivity.this,IMPSActivity.class);
                // If the launching intent had no extras, userListModel is still null here, and
                // null is what IMPSActivity receives.
                bundle.putSerializable("userListDetails",userListModel);
                intent.putExtras(bundle);
                startActivity(intent);
            }
        });
    }
}
