/*
 * Shows the signed-in user's ponds with their cameras in a list, plus a button that opens an
 * external camera app. onCreateView inflates the layout, binds the views, starts the loading
 * animation, reads the stored user id and token, then calls getAllPondList. That method observes
 * the ViewModel's LiveData for as long as the view exists and hands the data list to
 * setPondAdapter. Both result paths end with the animation stopped and hidden.
 */
package com.alrorio.padmashrimp.Fragments.videos;

import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.alrorio.padmashrimp.Adapter.PondListWithCameraAdapter;
import com.alrorio.padmashrimp.Common.NetWorkChecking;
import com.alrorio.padmashrimp.Common.PreferenceHelper;
import com.alrorio.padmashrimp.Model.PondWiseCameraRequest;
import com.alrorio.padmashrimp.Model.PondWiseCameraResponse;
import com.alrorio.padmashrimp.R;
import com.alrorio.padmashrimp.ViewModel.PondWiseCameraListViewModel;

import java.util.List;

public class CameraFragment extends Fragment {

    private PondWiseCameraListViewModel mViewModel;
    private RecyclerView recyclerPond;
    private PondListWithCameraAdapter adapter;
    private String user_id, token;
    private ImageView imgBack;
    private LinearLayout layoutDateTime;
    private TextView toolbarText, txtNoDataFound;
    private AppCompatButton btnShowCamera;
    private LottieAnimationView animationView;

    public static CameraFragment newInstance() {
        return new CameraFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_camera, container, false);

        // Builds a dialog from the no-internet layout that a tap outside cannot dismiss. Its retry
        // button recreates the host activity, which rebuilds this fragment and runs this check
        // again.
        if (NetWorkChecking.isNetworkAvailable(getContext())) {
            AlertDialog.Builder builder;
            AlertDialog dialog;
            builder = new AlertDialog.Builder(getContext());
            View viewItem = LayoutInflater.from(getContext()).inflate(R.layout.layout_no_internet_alert_dialog, null);
            AppCompatButton btnRetry = viewItem.findViewById(R.id.btnRetry);

            builder.setView(viewItem);
            dialog = builder.create();
            dialog.setCanceledOnTouchOutside(false);
            // getWindow is non-null once create has run. The transparent background removes the
            // default dialog frame behind the custom layout.
            dialog.getWindow().setLayout(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            dialog.show();

            btnRetry.setOnClickListener(view -> {
                getActivity().recreate();
            });
        }

        // Scoped to this fragment, so the ViewModel and its repository survive configuration
        // changes. It must exist before getAllPondList runs, and initViews must run before the
        // animation calls because they use the views it binds.
        mViewModel = new ViewModelProvider(this).get(PondWiseCameraListViewModel.class);

        // using the "View" object find view
        initViews(v);
        // for animation start
        startLoadingAnimation();

        // get id and token from storige
        user_id = PreferenceHelper.retriveData(getContext(), "userID");
        // Both values come back as strings. The id is parsed to an int later, so it must be
        // numeric.
        token = PreferenceHelper.retriveData(getContext(), "userToken");
        // call api methods
        getAllPondList(token, user_id);
        // btn click to open the Hik-Connect app, or its store page if it is not installed
        btnShowCamera.setOnClickListener(view -> {
            // getLaunchIntentForPackage returns null when the app is not installed, and that case
            // opens a web page in a viewer instead. FLAG_ACTIVITY_NEW_TASK starts the target in
            // its own task.
            String packageName = "com.hikvision.hikconnect";
            Intent intent = getActivity().getPackageManager().getLaunchIntentForPackage(packageName);
            if (intent != null) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(intent);
            } else {
                intent = new Intent(Intent.ACTION_VIEW);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                intent.setData(Uri.parse("https://appstore.hikvision.com/0yGe"));
                startActivity(intent);
            }

        });

        return v;
    }

    // main method for get all pond list data
    private void getAllPondList(String token, String userId) {

        // The request carries only the user id. parseInt throws NumberFormatException if the
        // stored id is null or not a number.
        PondWiseCameraRequest pondWiseCameraRequest = new PondWiseCameraRequest();
        pondWiseCameraRequest.setUserId(Integer.parseInt(userId));
        // Observing with the view lifecycle owner removes the observer when the view is destroyed,
        // so a late response never touches views that are gone.
        mViewModel.
                pondWiseCameraListResponseLiveData(token, pondWiseCameraRequest).
                observe(getViewLifecycleOwner(), pondWiseCameraResponse -> {
                    // A null response hides the list but leaves the no-data text unchanged.
                    if (pondWiseCameraResponse == null) {
                        recyclerPond.setVisibility(View.GONE);
                    } else {
                        setPondAdapter(pondWiseCameraResponse.getData());
                    }
                    // Runs on both branches. setPondAdapter also stops the animation, and stopping
                    // twice only pauses and hides it again.
                    stopLoadingAnimation();
                });

    }

    // methods for setting adapter pond wise camera list in recycler view
    private void setPondAdapter(List<PondWiseCameraResponse.Data> data) {
        // data must be non-null. An empty list shows the no-data text in place of the list.
        if (!data.isEmpty()) {
            stopLoadingAnimation();
            recyclerPond.setVisibility(View.VISIBLE);
            txtNoDataFound.setVisibility(View.GONE);
            // A new layout manager and adapter are made on every emission, so new data replaces
            // the list rather than updating it in place. setHasFixedSize tells the RecyclerView
            // that adapter changes do not alter its own size.
            recyclerPond.setLayoutManager(new LinearLayoutManager(getContext()));
            adapter = new PondListWithCameraAdapter(getContext(), data);
            recyclerPond.setHasFixedSize(true);
            recyclerPond.setAdapter(adapter);
        } else {
            stopLoadingAnimation();
            recyclerPond.setVisibility(View.GONE);
            txtNoDataFound.setVisibility(View.VISIBLE);
        }
    }


    //Loading Animation
    private void startLoadingAnimation() {
        animationView.setVisibility(View.VISIBLE);
        animationView.playAnimation();
    }

    //Stop animation
    private void stopLoadingAnimation() {
        // Pausing before hiding keeps the animation from running while it is invisible.
        animationView.pauseAnimation();
        animationView.setVisibility(View.GONE);
    }

    // xml file id find code
    private void initViews(View v) {
        // On this screen the shared toolbar's back button and date-time bar are hidden, and the
        // title is set to Videos.
        recyclerPond = v.findViewById(R.id.recyclerPond);
        imgBack = v.findViewById(R.id.imgBack);
        imgBack.setVisibility(View.GONE);
        layoutDateTime = v.findViewById(R.id.layoutDateTime);
        layoutDateTime.setVisibility(View.GONE);
        toolbarText = v.findViewById(R.id.toolbarText);
        toolbarText.setText("Videos");
        txtNoDataFound = v.findViewById(R.id.txtNoDataFound);
        btnShowCamera = v.findViewById(R.id.btnShowCamera);
        animationView = v.findViewById(R.id.animationView);
    }
}
