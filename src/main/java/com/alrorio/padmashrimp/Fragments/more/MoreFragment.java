/*
 * Turns the support card into a link to the complaint list. Tapping it swaps ComplainListFragment
 * into the activity's navHostFragment container. The transaction goes on the back stack, so Back
 * pops it and shows this tab again.
 */
package com.alrorio.padmashrimp.Fragments.more;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.cardview.widget.CardView;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.alrorio.padmashrimp.Fragments.complain.ComplainListFragment;
import com.alrorio.padmashrimp.R;

/**
 * The More tab: opens the complaint (support ticket) list.
 */
public class MoreFragment extends Fragment {
    private CardView cardViewSupportToken;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.fragment_more, container, false);

        cardViewSupportToken = root.findViewById(R.id.cardViewSupportToken);
        cardViewSupportToken.setOnClickListener(v -> {
            // The parent manager is the one hosting this fragment in navHostFragment, so the
            // replace swaps this tab out.
            FragmentTransaction ft = getParentFragmentManager().beginTransaction();
            ft.replace(R.id.navHostFragment, ComplainListFragment.newInstance());
            ft.addToBackStack(null);
            ft.commit();
        });
        return root;
    }
}
