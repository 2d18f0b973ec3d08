/*
 * Fills a list from two parallel string arrays, giving one row per title with the subtitle at the
 * same index shown beneath it.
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

public class PostPaidCommissionAdapter extends ArrayAdapter<String> {

    private final Activity context;
    private final String[] maintitlePostpaid;
    private final String[] subtitlePostpaid;

    public PostPaidCommissionAdapter(Activity context, String[] maintitlePostpaid, String[] subtitlePostpaid) {
        // The row count comes from the title array handed to ArrayAdapter, so the subtitle array
        // must be at least as long, or getView throws for the extra positions.
        super(context, R.layout.layout_postpaidcommissionlist, maintitlePostpaid);

        this.context = context;
        this.maintitlePostpaid = maintitlePostpaid;
        this.subtitlePostpaid = subtitlePostpaid;

    }

    public View getView(int position, View view, ViewGroup parent) {
        LayoutInflater inflater = context.getLayoutInflater();
        // A new row is inflated on every call and the passed view is not reused, which is what the
        // annotation keeps lint quiet about. With a null parent the attach flag has no effect and
        // the inflated root is returned.
        @SuppressLint("ViewHolder") View rowView = inflater.inflate(R.layout.layout_postpaidcommissionlist, null, true);

        TextView titleText = rowView.findViewById(R.id.titlePostpaid);
        TextView subtitleText = rowView.findViewById(R.id.subtitlePostpaid);

        titleText.setText(maintitlePostpaid[position]);
        subtitleText.setText(subtitlePostpaid[position]);

        return rowView;

    }
}
