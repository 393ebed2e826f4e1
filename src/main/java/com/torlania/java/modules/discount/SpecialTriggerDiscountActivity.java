/*
 * Fetches a promotional discount from the API when the screen is built and binds it to a
 * data-bound layout with close and claim buttons. initViews inflates the binding and calls
 * loadDiscount, which checks connectivity, shows a progress bar and enqueues an asynchronous
 * request. The callback hides the progress bar, then either binds the discount and reveals the
 * claim button or shows a grey error snackbar. onClick depends on the discount field set by that
 * callback to pass its promo code on to the pro screen.
 */
package com.torlania.java.modules.discount;

import ab.java.programming.R;

import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;

import com.torlania.java.PhApplication;
import com.torlania.java.models.pro.billing.SpecialTriggerDiscount;
import com.google.android.material.snackbar.Snackbar;

import databinding.ActivitySpecialTriggerDiscountBinding;

import ui.listeners.NavigationClickListener;

import base.BaseActivity;

import utils.DialogUtils;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class SpecialTriggerDiscountActivity extends BaseActivity {

    public ActivitySpecialTriggerDiscountBinding binding;
    /**
     * Stays null until a successful response with a body arrives, which is why the claim branch
     * checks it before reading the promo code.
     */
    public SpecialTriggerDiscount discount;

    @Override
    public void setListeners() {

    }

    @Override
    public void onClick(View v) {
        // Buttons are told apart by identity against the binding's views; the activity only
        // becomes the binding's listener after a discount has loaded.
        if (v == binding.buttonClose)
        {
            finish();
        }
        else if (v == binding.buttonClaim)
        {
            // Finishing before opening the pro screen means going back from there does not return
            // to this screen.
            finish();
            if(discount!=null)
            {
                openProScreen("SpecialTriggerDiscount", null, "Normal", discount.getPromoCode());
            }
        }
    }

    @Override
    public void initViews() {
        binding = DataBindingUtil.setContentView(this, R.layout.activity_special_trigger_discount);
        loadDiscount();
    }

    public final void loadDiscount()
    {
        // Offline, only a dialog is shown and no request is made, so the progress bar never
        // appears.
        if (!DialogUtils.isNetworkAvailable(this))
        {
            DialogUtils.showDialog(this, getString(R.string.connect_to_internet), true, new NavigationClickListener(this, 6));
            return;
        }

        binding.progressBar.setVisibility(View.VISIBLE);

        // The request arguments are fixed, and the callbacks run later, after initViews has
        // returned.
        PhApplication.instance.getApiService().specialTriggerDiscount("android", 51).enqueue(new Callback<SpecialTriggerDiscount>() {
            @Override
            public void onFailure(@NonNull Call<SpecialTriggerDiscount> call, @NonNull Throwable t) {
                binding.progressBar.setVisibility(View.GONE);
                Snackbar snackbar = Snackbar.make(findViewById(android.R.id.content), getString(R.string.msg_error), Snackbar.LENGTH_LONG);
                View snackbarView = snackbar.getView();
                ((TextView) snackbarView.findViewById(R.id.snackbar_text)).setTextColor(Color.WHITE);
                snackbarView.setBackgroundColor(getResources().getColor(R.color.colorGrayBlue));
                snackbar.show();
            }

            @Override
            public void onResponse(@NonNull Call<SpecialTriggerDiscount> call, @NonNull Response<SpecialTriggerDiscount> response) {
                binding.progressBar.setVisibility(View.GONE);
                if (response.isSuccessful()) {
                    discount = response.body();
                    // A successful response with an empty body binds nothing and shows no error.
                    if (discount != null) {
                        binding.setDiscount(discount);
                        binding.setListener(SpecialTriggerDiscountActivity.this);
                        binding.buttonClaim.setVisibility(View.VISIBLE);
                    }
                }
                else
                {
                    // Unsuccessful HTTP responses get the same grey snackbar as network failures.
                    Snackbar snackbar = Snackbar.make(findViewById(android.R.id.content), getString(R.string.msg_error), Snackbar.LENGTH_LONG);
                    View snackbarView = snackbar.getView();
                    ((TextView) snackbarView.findViewById(R.id.snackbar_text)).setTextColor(Color.WHITE);
                    snackbarView.setBackgroundColor(getResources().getColor(R.color.colorGrayBlue));
                    snackbar.show();
                }
            }
        });
    }
}
