/*
 * Lists fixed operator names, each with a commission percentage, from two in-code string arrays
 * shown through InsuranceCommissionAdapter in a ListView. Tapping the first row opens
 * LoginMainActivity for a result with request code 0. Rows two to five show a toast, and any later
 * row does nothing.
 */
package com.welvavio.digitalpayindia.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.welvavio.digitalpayindia.R;
import com.welvavio.digitalpayindia.adapters.InsuranceCommissionAdapter;

public class InsuranceCommissionListActivity extends AppCompatActivity {
    /**
     * Row titles. The adapter pairs each one with the subtitle at the same index.
     */
    String[] maintitleInsurance ={
      "Aircel Postpaid",
      "Airtel Money",
      "Airtel PostPaid",
      "Idea Postpaid",
      "Jio Postpaid",
      "Vodafone Postpaid",
    };
    /**
     * Commission text for each row, indexed in parallel with maintitleInsurance.
     */
    String[] subtitleInsurance={

        "0.00%",
        "0.00%",
        "0.00%",
        "0.00%",
        "0.00%",
        "0.00%",
        "0.00%",
        };
    ListView list;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_insurance_commission_list);
        InsuranceCommissionAdapter adapter =new InsuranceCommissionAdapter(this,maintitleInsurance,subtitleInsurance);
        list=findViewById(R.id.listInsurance);
        list.setAdapter(adapter);
        list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // position is the zero-based row index, the same index used into both arrays.
                if(position == 0)
                {

                    Intent intent = new Intent(view.getContext(), LoginMainActivity.class);
                    startActivityForResult(intent, 0);
                }
                else if(position == 1)
                {
                    Toast.makeText(getApplicationContext(),"Place Your Second Option Code",Toast.LENGTH_SHORT).show();
                }
                else if(position == 2)
                {
                    Toast.makeText(getApplicationContext(),"Place Your Third Option Code",Toast.LENGTH_SHORT).show();
                }

                else if (position == 3)
                {
                    Toast.makeText(getApplicationContext(),"Place Your Forth Option Code",Toast.LENGTH_SHORT).show();
                }
                else if (position == 4)
                {
                    Toast.makeText(getApplicationContext(),"Place Your Fifth Option Code",Toast.LENGTH_SHORT).show();
                }
            }
        });
    }
}
