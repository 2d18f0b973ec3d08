/*
 * Supplies the payment request tabs to a ViewPager. Position 0 gives a new PaymentRequestFragment,
 * position 1 a new AllPaymentRequestFragment, and any other position null. The tab count is
 * whatever the caller passes, not taken from these cases.
 */
package com.welvavio.digitalpayindia.adapters;

import android.content.Context;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.welvavio.digitalpayindia.fragment.AllPaymentRequestFragment;
import com.welvavio.digitalpayindia.fragment.PaymentRequestFragment;

public class MyAdapter extends FragmentPagerAdapter {
    private Context myContext;
    int totalTabs;

    public MyAdapter(Context context, FragmentManager fm, int totalTabs) {
        super(fm);
        this.myContext = context;
        this.totalTabs = totalTabs;
    }

    public Fragment getItem(int position) {
        if (position == 0) {
            return new PaymentRequestFragment();
        }
        if (position != 1) {
            return null;
        }
        return new AllPaymentRequestFragment();
    }

    public int getCount() {
        return this.totalTabs;
    }
}
