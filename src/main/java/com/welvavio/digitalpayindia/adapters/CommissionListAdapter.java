/*
 * ListView adapter that shows one title and one icon per row in layout_commissionlist. The titles
 * array is given to the superclass and so fixes the row count, while imgid runs parallel to it.
 * getView inflates a fresh row and sets both views from the same position.
 */
package com.welvavio.digitalpayindia.adapters;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.welvavio.digitalpayindia.R;

public class CommissionListAdapter extends ArrayAdapter<String> {

    private final Activity context;
    private final String[] maintitle;
    private final Integer[] imgid;
    public CommissionListAdapter(Activity context, String[] maintitle, Integer[] imgid) {
        super(context, R.layout.layout_commissionlist, maintitle);
        this.context=context;
        this.maintitle = maintitle;
        this.imgid = imgid;
    }

    public View getView(int position, View view, ViewGroup parent) {
        LayoutInflater inflater = context.getLayoutInflater();
        View rowView = inflater.inflate(R.layout.layout_commissionlist, null, true);

        TextView titleText = rowView.findViewById(R.id.title);
        ImageView imageView = rowView.findViewById(R.id.icon);



        titleText.setText(maintitle[position]);
        // imgid[position] is unboxed to an int drawable id, so a null entry throws
        // NullPointerException. imgid must be at least as long as maintitle.
        imageView.setImageResource(imgid[position]);


        return rowView;
    };
}
