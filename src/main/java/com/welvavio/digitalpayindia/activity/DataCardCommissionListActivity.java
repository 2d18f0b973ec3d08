/*
 * Shows a list of data-card operator titles, each with a commission text, through
 * DataCardCommissionAdapter, and reacts to row taps by their position.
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
import com.welvavio.digitalpayindia.adapters.DataCardCommissionAdapter;

public class DataCardCommissionListActivity extends AppCompatActivity {

    /**
     * The titles and commission texts go to the adapter together as two separate arrays.
     */
    String maintitleDataCard[] = {
            "Aircel Postpaid",
            "Airtel Money",
            "Airtel PostPaid",
            "Idea Postpaid",
            "Jio Postpaid",
            "Vodafone Postpaid"

    };

    String subtitleDataCard[]={
            "0.00%" ,
            "0.00%"  ,
            "0.00%" ,
            "0.00%" ,
            "0.00%" ,
            "0.00%" ,
            "0.00%"  ,
    };

    ListView list;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_data_card_commission_list);


        // The adapter is built from this activity and both arrays, then set on the list found in
        // the layout.
        DataCardCommissionAdapter adapter = new DataCardCommissionAdapter(this, maintitleDataCard, subtitleDataCard);
        list=findViewById(R.id.listDataCard);
        list.setAdapter(adapter);
        list.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View view,
                                    int position, long id) {


                // The first row starts LoginMainActivity for a result with request code 0. Taps on
                // rows past the fifth match no branch and do nothing.
                if(position==0){

                    //code specific to first list item
                    Intent intent = new Intent(view.getContext(), LoginMainActivity.class);
                    startActivityForResult(intent, 0);

                }

                else if(position==1){
                    //code specific to 2nd list item
                    Toast.makeText(getApplicationContext(),"Place Your Second Option Code",Toast.LENGTH_SHORT).show();

                }

                else if(position==2){
                    //code specific to 3rd list item
                    Toast.makeText(getApplicationContext(),"Place Your Third Option Code",Toast.LENGTH_SHORT).show();

                }

                else if(position==3){
                    //code specific to 4th list item
                    Toast.makeText(getApplicationContext(),"Place Your Forth Option Code",Toast.LENGTH_SHORT).show();

                }

                else if(position==4){
                    //code specific to 5th list item
                    Toast.makeText(getApplicationContext(),"Place Your Fifth Option Code",Toast.LENGTH_SHORT).show();

                }



            }
        });

    }
}
