/*
 * ListView adapter that pairs two parallel String arrays, one title and one subtitle per row, in
 * layout_datacardcommissionlist. Because maintitleDataCard is handed to the superclass, its length
 * sets the row count. getView inflates a new row and fills both text views from the same index.
 */
package com.welvavio.digitalpayindia.adapters;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.welvavio.digitalpayindia.R;

public class DataCardCommissionAdapter extends ArrayAdapter<String> {

    private final Activity context;
    private final String[] maintitleDataCard;
    private final String[] subtitleDataCard;
    /**
     * subtitleDataCard must hold at least as many entries as maintitleDataCard, or getView throws
     * ArrayIndexOutOfBoundsException.
     */
    public DataCardCommissionAdapter(Activity context, String[] maintitleDataCard, String[] subtitleDataCard) {
        super(context, R.layout.layout_datacardcommissionlist, maintitleDataCard);
        this.context=context;
        this.maintitleDataCard = maintitleDataCard;
        this.subtitleDataCard = subtitleDataCard;
    }

    public View getView(int position, View view, ViewGroup parent) {
        LayoutInflater inflater = context.getLayoutInflater();
        View rowView = inflater.inflate(R.layout.layout_datacardcommissionlist, null, true);

        TextView titleDataCard = rowView.findViewById(R.id.titleDataCard);
        TextView subtitleText = rowView.findViewById(R.id.subtitleDataCard);

       titleDataCard.setText(maintitleDataCard[position]);
        subtitleText.setText(subtitleDataCard[position]);


        return rowView;
    };
}
