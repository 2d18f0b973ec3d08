/*
 * ListView adapter that pairs two parallel String arrays, one title and one subtitle per row, in
 * layout_electricitycommissionlist. maintitleElectricity is passed to the superclass, so its
 * length decides how many rows exist. getView inflates a new row for each position and sets both
 * text views from the same index.
 */
package com.welvavio.digitalpayindia.adapters;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.welvavio.digitalpayindia.R;

public class ElectricityCommissionAdapter extends ArrayAdapter<String> {

    private final Activity context;
    private final String[] maintitleElectricity;
    private final String[] subtitleElectricity;
    /**
     * subtitleElectricity must be at least as long as maintitleElectricity, or getView throws
     * ArrayIndexOutOfBoundsException for the extra positions.
     */
    public ElectricityCommissionAdapter(Activity context, String[] maintitleElectricity, String[] subtitleElectricity) {
        super(context, R.layout.layout_electricitycommissionlist, maintitleElectricity);
        this.context=context;
        this.maintitleElectricity = maintitleElectricity;
        this.subtitleElectricity = subtitleElectricity;
    }

    public View getView(int position, View view, ViewGroup parent) {
        LayoutInflater inflater = context.getLayoutInflater();
        View rowView = inflater.inflate(R.layout.layout_electricitycommissionlist, null, true);

        TextView titleElectricity = rowView.findViewById(R.id.titleElectricity);
        TextView subtitleText = rowView.findViewById(R.id.subtitleElectricity);

        titleElectricity.setText(maintitleElectricity[position]);
        subtitleText.setText(subtitleElectricity[position]);


        return rowView;
    };
}
