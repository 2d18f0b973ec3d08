/*
 * Fills a ListView with title and subtitle rows for gas commissions. The title array goes to the
 * superclass, so its length sets the row count, and the subtitle array must be at least that long
 * or getView throws ArrayIndexOutOfBoundsException.
 */
package com.welvavio.digitalpayindia.adapters;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.welvavio.digitalpayindia.R;

public class GasCommissionAdapter extends ArrayAdapter<String> {
    private final Activity context;
    private final String[] maintitleGas;
    private final String[] subtitleGas;

    public GasCommissionAdapter(Activity context, String[] maintitle, String[] subtitle) {
        super(context, R.layout.layout_gascommissionlist, maintitle);

        this.context = context;
        this.maintitleGas = maintitle;
        this.subtitleGas = subtitle;

    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        LayoutInflater gasInflater = context.getLayoutInflater();
        // A fresh row is inflated on every call and convertView is not reused; the same position
        // then indexes both arrays.
        View gasView = gasInflater.inflate(R.layout.layout_gascommissionlist, null, true);

        TextView titleTextGas = gasView.findViewById(R.id.titleGas);
        TextView subtitleTextGas = gasView.findViewById(R.id.subtitleGas);


        titleTextGas.setText(maintitleGas[position]);
        subtitleTextGas.setText(subtitleGas[position]);

        return gasView;
    }
}
