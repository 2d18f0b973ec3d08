/*
 * Fills a ListView with title and subtitle rows for landline commissions. The title array passed
 * to the superclass fixes the row count, so the subtitle array must have at least as many entries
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

public class LandlineCommissionAdapter extends ArrayAdapter<String> {
    private final Activity context;
    private final String[] maintitleLandline;
    private final String[] subtitleLandline;

    public LandlineCommissionAdapter(Activity context, String[] maintitle, String[] subtitle) {
        super(context, R.layout.layout_landlinecommissionlist, maintitle);

        this.context = context;
        this.maintitleLandline = maintitle;
        this.subtitleLandline = subtitle;

    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        LayoutInflater landlineInflater = context.getLayoutInflater();
        // Each call inflates a new row and ignores convertView; one position reads both arrays, so
        // entries pair by index.
        View landlineView = landlineInflater.inflate(R.layout.layout_landlinecommissionlist, null, true);

        TextView titleTextLandline = landlineView.findViewById(R.id.titleLandline);
        TextView subtitleTextLandline = landlineView.findViewById(R.id.subtitleLandline);


        titleTextLandline.setText(maintitleLandline[position]);
        subtitleTextLandline.setText(subtitleLandline[position]);

        return landlineView;
    }
}
