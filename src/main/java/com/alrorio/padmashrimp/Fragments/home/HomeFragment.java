/*
 * Loads the signed-in user's ponds through the view model and shows them in a list, or a no-data
 * message when the list is empty. The stored token and user id from PreferenceHelper drive the
 * request, with a Lottie animation shown while it is pending. When there is no connected network,
 * a retry dialog appears over the fragment, but the request is still made. The search box filters
 * only once an adapter exists, which happens after the first non-empty response.
 */
package com.alrorio.padmashrimp.Fragments.home;

import android.app.AlertDialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatButton;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.alrorio.padmashrimp.Adapter.PondListAdapter;
import com.alrorio.padmashrimp.Common.NetWorkChecking;
import com.alrorio.padmashrimp.Common.PreferenceHelper;
import com.alrorio.padmashrimp.Fragments.videos.CameraViewModel;
import com.alrorio.padmashrimp.Model.PondListRequest;
import com.alrorio.padmashrimp.Model.PondListResponse;
import com.alrorio.padmashrimp.R;

import java.util.List;

/**
 * The Home tab: the user's ponds as cards, narrowed by the search box; a tap opens the pond's
 * details.
 */
public class HomeFragment extends Fragment {
    /**
     * The pond list comes from CameraViewModel's pondListResponse, scoped to this fragment.
     */
    private CameraViewModel mViewModel;
    private RecyclerView recyclerPond;
    /**
     * Stays null until a non-empty response arrives, so the search listener checks it before
     * filtering.
     */
    private PondListAdapter adapter;
    private EditText edtSearch;
    private TextView txtNoDataFound;
    private LottieAnimationView animationView;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.fragment_home, container, false);

        // Returns true when no network is connected, so the dialog appears only when offline.
        if (NetWorkChecking.isNetworkAvailable(getContext())) {
            AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
            View itemView = LayoutInflater.from(getContext()).inflate(R.layout.layout_no_internet_alert_dialog, null);
            AppCompatButton btnRetry = itemView.findViewById(R.id.btnRetry);
            builder.setView(itemView);
            AlertDialog dialog = builder.create();
            // Only outside taps are blocked. The dialog can still be cancelled with Back.
            dialog.setCanceledOnTouchOutside(false);
            // The window is styled before show, so the transparent background frames the custom
            // layout.
            dialog.getWindow().setLayout(WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT);
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            dialog.show();
            // Recreating the activity rebuilds this fragment, which repeats the network check and
            // the request.
            btnRetry.setOnClickListener(view -> getActivity().recreate());
        }

        mViewModel = new ViewModelProvider(this).get(CameraViewModel.class);
        recyclerPond = root.findViewById(R.id.recyclerPond);
        edtSearch = root.findViewById(R.id.edtSearch);
        txtNoDataFound = root.findViewById(R.id.txtNoDataFound);
        animationView = root.findViewById(R.id.animationView);

        // Each keystroke drops the search still waiting and starts a new one for the whole text.
        edtSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (adapter != null) {
                    adapter.cancelTimer();
                    adapter.searchItems(s.toString());
                }
            }
        });

        // Both values are "" when never stored.
        getPondList(PreferenceHelper.retriveData(getContext(), "userToken"),
                PreferenceHelper.retriveData(getContext(), "userID"));
        return root;
    }

    private void getPondList(String token, String userId) {
        animationView.setVisibility(View.VISIBLE);
        animationView.playAnimation();
        PondListRequest pondListRequest = new PondListRequest();
        // Integer.parseInt throws NumberFormatException if userID is missing (""). A stored
        // numeric id is therefore a precondition.
        pondListRequest.setUserId(Integer.parseInt(userId));
        // Observing with the view's lifecycle stops callbacks once this fragment's view is
        // destroyed.
        mViewModel.pondListResponse(token, pondListRequest).observe(getViewLifecycleOwner(), pondListResponse -> {
            animationView.pauseAnimation();
            animationView.setVisibility(View.GONE);
            // A null response stands for a failed request and leaves the list as it was.
            if (pondListResponse != null) {
                setPondAdapter(pondListResponse.getData());
            } else {
                Toast.makeText(getContext(), "Failed!!!", Toast.LENGTH_SHORT).show();
            }
        });
    }

    private void setPondAdapter(List<PondListResponse.Data> data) {
        // An empty list hides the list view and skips creating an adapter, so search stays
        // inactive.
        if (data.isEmpty()) {
            recyclerPond.setVisibility(View.GONE);
            txtNoDataFound.setVisibility(View.VISIBLE);
            return;
        }
        recyclerPond.setVisibility(View.VISIBLE);
        txtNoDataFound.setVisibility(View.GONE);
        recyclerPond.setLayoutManager(new LinearLayoutManager(getContext()));
        // The fragment, not just a context, is passed to the adapter, which opens pond details
        // from taps.
        adapter = new PondListAdapter(this, data);
        recyclerPond.setAdapter(adapter);
    }
}
