/*
 * ListView adapter that pairs two parallel String arrays, one title and one subtitle per row, in
 * layout_brodbandcommissionlist. The superclass receives maintitleBrodband, so the length of that
 * array sets the row count. getView inflates a new row for each position and fills both text views
 * from the same index.
 */
package com.welvavio.digitalpayindia.adapters;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.welvavio.digitalpayindia.R;

public class BrodbandCommissionAdapter extends ArrayAdapter<String> {

    private final Activity context;
    private final String[] maintitleBrodband;
    private final String[] subtitleBrodband;
    /**
     * subtitleBrodband must be at least as long as maintitleBrodband; otherwise getView throws
     * ArrayIndexOutOfBoundsException for the extra rows.
     */
    public BrodbandCommissionAdapter(Activity context, String[] maintitleBrodband, String[] subtitleBrodband) {
        super(context, R.layout.layout_brodbandcommissionlist, maintitleBrodband);
        this.context=context;
        this.maintitleBrodband = maintitleBrodband;
        this.subtitleBrodband = subtitleBrodband;
    }

    public View getView(int position, View view, ViewGroup parent) {
        LayoutInflater inflater = context.getLayoutInflater();
        View rowView = inflater.inflate(R.layout.layout_brodbandcommissionlist, null, true);

        TextView titleBrodband = rowView.findViewById(R.id.titleBrodband);
        TextView subtitleText = rowView.findViewById(R.id.subtitleBrodband);

        titleBrodband.setText(maintitleBrodband[position]);
        subtitleText.setText(subtitleBrodband[position]);


        return rowView;
    };
}
