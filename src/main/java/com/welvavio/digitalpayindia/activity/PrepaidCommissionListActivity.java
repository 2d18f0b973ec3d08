/*
 * Lists prepaid operators with a commission figure beside each one, using two fixed string arrays
 * fed to PrepaidCommissionAdapter. Tapping a row runs a branch chosen by the row's position.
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
import com.welvavio.digitalpayindia.adapters.PrepaidCommissionAdapter;

public class PrepaidCommissionListActivity extends AppCompatActivity {
    /**
     * Holds eight names, passed to the adapter together with subtitle, which also has eight
     * entries.
     */
    String[] maintitle ={
            "Aircel","AirTel","BSNL","BSNL Special","Idea","Jio","Vodafone","Relaince",
    };

    /**
     * Every one of the eight values is the fixed text "0.00%"; nothing here computes or loads a
     * rate.
     */
    String[] subtitle ={
            "0.00%","0.00%","0.00%","0.00%","0.00%","0.00%","0.00%","0.00%",
    };
    ListView list;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_prepaid_commission_list);

        PrepaidCommissionAdapter adapter = new PrepaidCommissionAdapter(this, maintitle, subtitle);
        list = findViewById(R.id.listPrepaid);
        list.setAdapter(adapter);
        list.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            // Position 0 opens LoginMainActivity with request code 0, and positions 1 to 4 only
            // show a toast. Taps on positions 5 to 7 match no branch and do nothing.
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if(position == 0) {
                    //code specific to first list item
                    Intent myIntent = new Intent(view.getContext(), LoginMainActivity.class);
                    startActivityForResult(myIntent, 0);
                }

                else if(position == 1) {
                    Toast.makeText(getApplicationContext(),"Place Your Second Option Code",Toast.LENGTH_SHORT).show();
                }

                else if(position == 2) {
                    Toast.makeText(getApplicationContext(),"Place Your Third Option Code",Toast.LENGTH_SHORT).show();
                }

                else if(position == 3) {
                    Toast.makeText(getApplicationContext(),"Place Your Forth Option Code",Toast.LENGTH_SHORT).show();
                }

                else if(position == 4) {
                    Toast.makeText(getApplicationContext(),"Place Your Fifth Option Code",Toast.LENGTH_SHORT).show();
                }

            }
        });
    }
}
