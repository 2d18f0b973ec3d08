/*
 * Supplies the two report tabs to a pager, with position 0 building a TransactionsReportsFragment
 * and position 1 an OthersReportsFragment.
 */
package com.welvavio.digitalpayindia.adapters;

import android.content.Context;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.welvavio.digitalpayindia.fragment.OthersReportsFragment;
import com.welvavio.digitalpayindia.fragment.TransactionsReportsFragment;

public class ReportsAdapter extends FragmentPagerAdapter {

    private Context myContext;
    int totalTabs;

    public ReportsAdapter(Context context, FragmentManager fm, int totalTabs) {
        super(fm);
        myContext = context;
        this.totalTabs = totalTabs;
    }

    // this is for fragment tabs
    @Override
    public Fragment getItem(int position) {
        // Each call builds a new fragment, and any position other than 0 or 1 yields null.
        switch (position) {
            case 0:
                return new TransactionsReportsFragment();
            case 1:
                return new OthersReportsFragment();
            default:
                return null;
        }
    }

    // this counts total number of tabs
    @Override
    public int getCount() {
        // The tab count is the totalTabs value the caller passed in and is not derived from the
        // switch above.
        return totalTabs;
    }
}
