/*
 * Shows a form for filing a complaint with a category spinner, a title, a description and an
 * optional camera photo, and sends them as one multipart request through ComplainViewModel.
 * onCreateView reads the stored user id and token, binds the views, starts the loading animation
 * and asks for the categories. The spinner listener then keeps categoryOfComplain current. The
 * photo path goes from onImagesSelected into imagePath_1, which submitComplain turns into the
 * body_1 part; the cancel icon resets both. A non-null submit response shows its message and
 * returns to ComplainListFragment.
 */
package com.alrorio.padmashrimp.Fragments.complain;

import android.content.BroadcastReceiver;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.ViewModelProvider;

import com.airbnb.lottie.LottieAnimationView;
import com.alrorio.padmashrimp.Common.NetWorkChecking;
import com.alrorio.padmashrimp.Common.PreferenceHelper;
import com.alrorio.padmashrimp.Common.RealPathUtil;
import com.alrorio.padmashrimp.R;
import com.shz.imagepicker.imagepicker.ImagePicker;
import com.shz.imagepicker.imagepicker.ImagePickerCallback;

import java.io.File;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public class AddComplainFragment extends Fragment implements ImagePickerCallback {
    /**
     * Filesystem path of the picked photo. The empty string means no photo is attached, and
     * submitComplain checks for it before building a file part.
     */
    private String imagePath_1 = "";
    private LottieAnimationView animationView;
    private AppCompatSpinner categoryOfComplainSpinner;
    private AppCompatButton btnComplainSubmit;
    private AppCompatImageView imgBack,imgComplain,imgFrontCancel;
    private AppCompatEditText edtComplainTittle, edtComplainDes;
    /**
     * image_click_value records which image slot opened the camera, and "front" is the only value
     * set. categoryOfComplain starts as the placeholder and is then updated by the spinner
     * listener.
     */
    private String image_click_value, token, categoryOfComplain;
    private BroadcastReceiver broadcastReceiver = null;
    private ComplainViewModel mViewModel;
    /**
     * Photo part sent with the complaint. It stays null until a submit with a set path builds it,
     * and the cancel icon sets it back to null.
     */
    private MultipartBody.Part body_1 = null;
    int user_id;

    public AddComplainFragment newInstance() {
        return new AddComplainFragment();
    }

    @Override
    public View onCreateView(
            LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState
    ) {
        // Inflate the layout for this fragment
        View root = inflater.inflate(R.layout.fragment_add_support_ticket, container, false);
        mViewModel = new ViewModelProvider(this).get(ComplainViewModel.class);
        // Integer.parseInt throws NumberFormatException if the stored "userID" value is not a
        // decimal integer.
        user_id = Integer.parseInt(PreferenceHelper.retriveData(getContext(), "userID"));
        token = PreferenceHelper.retriveData(getContext(), "userToken");
        initViews(root);
        broadcastIntent();

        // The back arrow swaps a new ComplainListFragment into navHostFragment and adds the swap
        // to the back stack, so system back returns to this form.
        imgBack.setOnClickListener(v -> {
            final ComplainListFragment complainListFragment = new ComplainListFragment();
            FragmentManager fm = getFragmentManager();
            FragmentTransaction ft = fm.beginTransaction();
            ft.replace(R.id.navHostFragment, complainListFragment);
            ft.addToBackStack(null);
            ft.commit();
        });
        btnComplainSubmit.setOnClickListener(view -> {
            submitComplain(token, user_id);
        });
        // The animation keeps running until the category observer calls stopLoadingAnimation.
        startLoadingAnimation();
        animationView.playAnimation();
        getComplainCategoryList();
        return root;
    }

    /**
     * Checks the title, then the description, then the category, and stops at the first failure,
     * so one tap shows only one error. For example, an empty title with the placeholder category
     * marks only the title field. When all checks pass, it sends four text parts keyed user_id,
     * complain_title, complain_desc and complain_category, plus the optional photo part.
     */
    private void submitComplain(String token, int user_id) {
        String category_of_complain = categoryOfComplain.trim();
        String complain_tittle = edtComplainTittle.getText().toString().trim();
        String complain_des = edtComplainDes.getText().toString().trim();
        String error_txt = "Required!!";

        if (complain_tittle.isEmpty()) {
            edtComplainTittle.requestFocus();
            edtComplainTittle.setError(error_txt);
        } else if (complain_des.isEmpty()) {
            edtComplainDes.requestFocus();
            edtComplainDes.setError(error_txt);
        } else if (categoryOfComplain.equals("-- Please Select --")) {
            Toast.makeText(getContext(), "Select Category of Complain", Toast.LENGTH_SHORT).show();
        } else {
            startLoadingAnimation();
            Map<String, RequestBody> map = new HashMap<>();
            map.put("user_id", toRequestBody(String.valueOf(user_id)));
            map.put("complain_title", toRequestBody(complain_tittle));
            map.put("complain_desc", toRequestBody(complain_des));
            map.put("complain_category", toRequestBody(category_of_complain));
            // The file part is built only when a path is set; otherwise body_1 is passed as it
            // stands, null if no photo is attached.
            if (!imagePath_1.equals("")) {
                File file_1 = new File(imagePath_1);
                RequestBody requestFile_1 = RequestBody.create(MediaType.parse("image/jpg"), file_1);
                this.body_1 = MultipartBody.Part.createFormData("complain_img", file_1.getName(), requestFile_1);
            }
            // Each tap calls complainSubmitResponse again and observes the LiveData it returns. A
            // non-null result shows the server's message and navigates back. A null result shows a
            // toast and keeps the form filled for another try.
            mViewModel.complainSubmitResponse(token, map, body_1).observe(getViewLifecycleOwner(), complainSubmit -> {
                if (complainSubmit != null) {
                    Toast.makeText(getContext(), complainSubmit.getMsg(), Toast.LENGTH_SHORT).show();
                    stopLoadingAnimation();
                    backToComplainListFragment();
                } else {
                    Toast.makeText(getContext(), "Complain is not submitted", Toast.LENGTH_SHORT).show();
                    stopLoadingAnimation();
                }
            });
        }
    }

    /**
     * Uses the same replace as the back arrow, but also allows reordering so the fragment manager
     * may optimise the replace and back-stack operations.
     */
    private void backToComplainListFragment() {
        final ComplainListFragment complainListFragment = new ComplainListFragment();
        FragmentTransaction transaction = getFragmentManager().beginTransaction();
        transaction.replace(R.id.navHostFragment, complainListFragment);
        transaction.addToBackStack(null);
        transaction.setReorderingAllowed(true);
        transaction.commit();
    }

    /**
     * The spinner is filled and its listener attached only when isNetworkAvailable returns false
     * and the response carries data. When it returns true, the animation just stops and the
     * spinner keeps no adapter. With no response or no data, the submit button is hidden, so the
     * form cannot be sent without categories.
     */
    private void getComplainCategoryList() {
        mViewModel.complainCategory(token).observe(getViewLifecycleOwner(), complainCategoryResponse -> {
            if (!NetWorkChecking.isNetworkAvailable(requireContext())) {
                if (complainCategoryResponse != null && complainCategoryResponse.getData() != null) {
                    try {
                        // Inserts into the list from getData; any NullPointerException is only
                        // logged.
                        setComplainCategory(complainCategoryResponse.getData());
                        categoryOfComplainSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                            @Override
                            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                                // Stores the item's text rather than its index, because that text
                                // is what submitComplain sends as complain_category and compares
                                // with the placeholder.
                                categoryOfComplain = adapterView.getSelectedItem().toString();
                                Log.e("position", i + "");
                                Log.e("position", "actual text" + categoryOfComplain);
                            }

                            @Override
                            public void onNothingSelected(AdapterView<?> adapterView) {

                            }
                        });
                        stopLoadingAnimation();
                    } catch (NullPointerException e) {
                        Log.e("exception", e + "");
                    }
                } else {
                    btnComplainSubmit.setVisibility(View.GONE);
                    Toast.makeText(getContext(), "Category is not found!", Toast.LENGTH_SHORT).show();
                }
                // Runs after both inner branches, so the animation also stops when the category
                // list is missing.
                stopLoadingAnimation();
            } else {
                stopLoadingAnimation();
            }
        });
    }

    /**
     * Changes the caller's list in place by inserting the placeholder at index 0, so the real
     * categories shift to positions 1..n. For three categories, the spinner shows four rows, and
     * the placeholder is selected by default.
     */
    private void setComplainCategory(List<String> sourceOptions) {
        sourceOptions.add(0, "-- Please Select --");
        ArrayAdapter<String> adapter = new ArrayAdapter<>(getContext(), R.layout.simple_list_item, sourceOptions);
        adapter.setDropDownViewResource(R.layout.layout_spinner_dropdown);
        categoryOfComplainSpinner.setAdapter(adapter);
    }

    private void startLoadingAnimation() {
        animationView.setVisibility(View.VISIBLE);
        animationView.playAnimation();
    }

    private void stopLoadingAnimation() {
        animationView.pauseAnimation();
        animationView.setVisibility(View.GONE);
    }

    public void broadcastIntent() {
        getContext().registerReceiver(broadcastReceiver, new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));
    }

    private void initViews(View root) {
        animationView = root.findViewById(R.id.animationView);
        categoryOfComplainSpinner = root.findViewById(R.id.categoryOfComplainSpinner);
        btnComplainSubmit = root.findViewById(R.id.btnComplainSubmit);
        imgBack = root.findViewById(R.id.imgBackComplain);
        edtComplainTittle = root.findViewById(R.id.edtComplainTittle);
        edtComplainDes = root.findViewById(R.id.edtComplainDes);
        // Starts on the placeholder so that a submit before any spinner selection fails the
        // category check.
        categoryOfComplain = "-- Please Select --";

        imgComplain = root.findViewById(R.id.imgComplain);
        imgFrontCancel = root.findViewById(R.id.imgFrontCancel);
        // Sets image_click_value to "front", which onImagesSelected checks before it uses the
        // picked file.
        imgComplain.setOnClickListener(view -> {
            openCamera();
            image_click_value = "front";
        });
        imgFrontCancel.setOnClickListener(view -> {
            // Clears the preview, the path and the photo part, so the next submit sends no photo.
            imgComplain.setImageDrawable(null);
            imgComplain.setBackgroundResource(R.drawable.ic_upload);
            imagePath_1 = "";
            body_1 = null;
            imgFrontCancel.setVisibility(View.GONE);
        });
    }

    /**
     * Starts the picker in camera mode with this fragment as the callback, so the result arrives
     * in onImagesSelected.
     */
    private void openCamera() {
        new ImagePicker.Builder(getActivity(), this)
                .useCamera(true)
                .build()
                .start();
    }

    /**
     * Wraps a plain string as a text/plain body for the multipart map built in submitComplain.
     */
    public static RequestBody toRequestBody(String value) {
        return RequestBody.create(MediaType.parse("text/plain"), value);
    }

    /**
     * Uses the result only when exactly one file comes back; an empty list or several files leave
     * the preview and the path unchanged. RealPathUtil turns the file URI into the path that
     * submitComplain later uploads. The cancel icon is then shown so the photo can be removed.
     */
    @Override
    public void onImagesSelected(List<File> files) {
        Uri uri = null;
        if (files.size() > 0) {
            if (files.size() == 1) {
                uri = Uri.fromFile(files.get(0));
                if (image_click_value.contains("front")) {
                    imgComplain.setImageURI(uri);
                    imagePath_1 = RealPathUtil.getRealPath(getContext(), uri);
                    imgFrontCancel.setVisibility(View.VISIBLE);
                    Log.e("path", "" + imagePath_1);
                }
            }
        }
    }
}
