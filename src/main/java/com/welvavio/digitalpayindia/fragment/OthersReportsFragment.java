/*
 * Presents three report cards and opens the matching report screen when one is tapped.
 * onCreateView inflates the layout, finds each CardView by id and gives it a click listener that
 * starts its activity with an explicit Intent. No extras are passed, so each report screen starts
 * without input from here.
 */
package com.welvavio.digitalpayindia.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.fragment.app.Fragment;

import com.welvavio.digitalpayindia.R;
import com.welvavio.digitalpayindia.activity.CommissionActivity;
import com.welvavio.digitalpayindia.activity.DMRAccountReportActivity;
import com.welvavio.digitalpayindia.activity.MainAccountReportActivity;

public class OthersReportsFragment  extends Fragment {

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.fragment_otherreport, container, false);

        CardView cvMain = view.findViewById(R.id.cvMainAccountReport);

        cvMain.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The Intent is built on the activity's application context, so getActivity() must
                // still return the activity when the card is clicked.
                Intent intent = new Intent(getActivity().getApplicationContext(), MainAccountReportActivity.class);
                startActivity(intent);
            }
        });
        CardView cvDMR = view.findViewById(R.id.cvDmrAccountReport);

        cvDMR.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Same pattern as the main report card, opening the DMR account report.
                Intent intent = new Intent(getActivity().getApplicationContext(), DMRAccountReportActivity.class);
                startActivity(intent);
            }
        });

        CardView cvCommission = view.findViewById(R.id.cvCommission);

        cvCommission.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The third card opens CommissionActivity the same way.
                Intent intent = new Intent(getActivity().getApplicationContext(), CommissionActivity.class);
                startActivity(intent);
            }
        });

        return view;
    }
}
