/*
 * ListView adapter that pairs two parallel String arrays, one title and one subtitle per row, in
 * layout_dthcommissionlist. maintitleDth is given to the superclass, so its length is the row
 * count. getView inflates a new row and fills both texts from the same index.
 */
package com.welvavio.digitalpayindia.adapters;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.welvavio.digitalpayindia.R;

public class DTHCommissionAdapter extends ArrayAdapter<String> {

    private final Activity context;
    private final String[] maintitleDth;
    private final String[] subtitleDth;
    /**
     * subtitleDth must be at least as long as maintitleDth, or getView throws
     * ArrayIndexOutOfBoundsException.
     */
    public DTHCommissionAdapter(Activity context, String[] maintitleDth, String[] subtitleDth) {
        super(context, R.layout.layout_dthcommissionlist, maintitleDth);
        this.context=context;
        this.maintitleDth = maintitleDth;
        this.subtitleDth = subtitleDth;
    }

    public View getView(int position, View view, ViewGroup parent) {
        LayoutInflater inflater = context.getLayoutInflater();
        View rowView = inflater.inflate(R.layout.layout_dthcommissionlist, null, true);

        TextView titleDth = rowView.findViewById(R.id.titleDth);
        TextView subtitleText = rowView.findViewById(R.id.subtitleDth);

       titleDth.setText(maintitleDth[position]);
        subtitleText.setText(subtitleDth[position]);


        return rowView;
    };
}
