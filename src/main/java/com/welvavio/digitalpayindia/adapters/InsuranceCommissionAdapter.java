/*
 * Fills a ListView with title and subtitle rows for insurance commissions. The superclass receives
 * the title array, so its length sets the row count, and the subtitle array must be at least as
 * long or getView throws ArrayIndexOutOfBoundsException.
 */
package com.welvavio.digitalpayindia.adapters;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.welvavio.digitalpayindia.R;

public class InsuranceCommissionAdapter extends ArrayAdapter<String> {
    private final Activity context;
    private final String[] maintitleInsurance;
    private final String[] subtitleInsurance;

    public InsuranceCommissionAdapter(Activity context, String[] maintitle, String[] subtitle) {
        super(context, R.layout.layout_insurancecommissionlist, maintitle);

        this.context = context;
        this.maintitleInsurance = maintitle;
        this.subtitleInsurance = subtitle;

    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        LayoutInflater insuranceInflater = context.getLayoutInflater();
        // Inflates a new row on every call without reusing convertView; the position indexes both
        // arrays, pairing each title with the subtitle at the same index.
        View insuranceView = insuranceInflater.inflate(R.layout.layout_insurancecommissionlist, null, true);

        TextView titleTextInsurance = insuranceView.findViewById(R.id.titleInsurance);
        TextView subtitleTextInsurance = insuranceView.findViewById(R.id.subtitleInsurance);


        titleTextInsurance.setText(maintitleInsurance[position]);
        subtitleTextInsurance.setText(subtitleInsurance[position]);

        return insuranceView;
    }
}
