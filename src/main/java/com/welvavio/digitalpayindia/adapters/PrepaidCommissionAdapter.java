/*
 * Builds list rows from two parallel string arrays, putting a title and the subtitle at the same
 * index in each row.
 */
package com.welvavio.digitalpayindia.adapters;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.welvavio.digitalpayindia.R;

public class PrepaidCommissionAdapter extends ArrayAdapter<String> {

    private final Activity context;
    private final String[] maintitle;
    private final String[] subtitle;

    public PrepaidCommissionAdapter(Activity context, String[] maintitle, String[] subtitle) {
        // ArrayAdapter counts rows from the title array alone, so the subtitle array needs at
        // least that many entries or indexing it throws.
        super(context, R.layout.layout_prepaidcommissionlist, maintitle);

        this.context = context;
        this.maintitle = maintitle;
        this.subtitle = subtitle;

    }

    public View getView(int position, View view, ViewGroup parent) {
        LayoutInflater inflater = context.getLayoutInflater();
        // Each call inflates a new row instead of reusing the passed view, and the annotation
        // silences the lint warning about that.
        @SuppressLint("ViewHolder") View rowView = inflater.inflate(R.layout.layout_prepaidcommissionlist, null, true);

        TextView titleText = rowView.findViewById(R.id.title);
        TextView subtitleText = rowView.findViewById(R.id.subtitle);

        titleText.setText(maintitle[position]);
        subtitleText.setText(subtitle[position]);

        return rowView;

    }
}
