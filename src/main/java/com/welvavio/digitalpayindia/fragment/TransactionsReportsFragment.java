/*
 * Presents three transaction report cards, each opening its own activity when tapped. onCreateView
 * finds every CardView by id and attaches a listener that starts the target screen through an
 * explicit Intent without extras. The opened screens therefore get no data from this fragment.
 */
package com.welvavio.digitalpayindia.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.fragment.app.Fragment;

import com.welvavio.digitalpayindia.R;
import com.welvavio.digitalpayindia.activity.DMRTransactionsActivity;
import com.welvavio.digitalpayindia.activity.MainTransactionActivity;
import com.welvavio.digitalpayindia.activity.WalletToWalletActivity;

public class TransactionsReportsFragment extends Fragment {
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_transactionreports, container, false);

        CardView cvW2W = view.findViewById(R.id.cvMoneyTranfer);

        cvW2W.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Uses the activity's application context, so the fragment must still be attached
                // when the click arrives.
                Intent intent = new Intent(getActivity().getApplicationContext(), WalletToWalletActivity.class);
                startActivity(intent);
            }
        });

        CardView cvMain = view.findViewById(R.id.cvMainTransaction);

        cvMain.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The main transaction card follows the same pattern as the wallet-to-wallet card
                // above.
                Intent intent = new Intent(getActivity().getApplicationContext(), MainTransactionActivity.class);
                startActivity(intent);
            }
        });

        CardView cvDMR = view.findViewById(R.id.cvDmrTransaction);

        cvDMR.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The DMR card is wired the same way, opening DMRTransactionsActivity.
                Intent intent = new Intent(getActivity().getApplicationContext(), DMRTransactionsActivity.class);
                startActivity(intent);
            }
        });

        return view;
    }
}
