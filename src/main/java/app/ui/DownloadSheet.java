/*
 * A non-cancelable bottom sheet that follows a language data download through local broadcasts and
 * then opens that language's course screen. onCreate reads back the arguments packed by
 * newInstance. The receiver listens only between onResume and onPause: it updates the progress
 * bar, switches to an error layout with a retry button, or dismisses the sheet a second after
 * completion. Any dismissal, the cancel button included, launches CourseLearnActivity once a
 * broadcast has been received, and it can also finish the host activity.
 */
package app.ui;

import ab.java.programming.R;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.torlania.java.modules.course.CourseLearnActivity;
import com.torlania.java.modules.language.LanguageDataDownloadWorker;

import databinding.BsDownloadingBinding;
import app.sheet.BaseBottomSheet;

public class DownloadSheet extends BaseBottomSheet implements View.OnClickListener {

    /**
     * Set only in the receiver, so it stays null until the first broadcast arrives; onDismiss
     * opens the course screen only when it is set.
     */
    public Context context;

    public BsDownloadingBinding binding;

    public String source = null;
    public String language;
    /**
     * -1 remains when the sheet has no arguments; if there are arguments but no languageId entry,
     * onCreate stores 0 instead.
     */
    public int languageId = -1;
    public boolean finishActivityOnDismiss = false;

    public final BroadcastReceiver downloadReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent response) {
            DownloadSheet.this.context = context;
            if (response != null) {
                switch (response.getAction()) {
                    case "download":
                        // The extras are checked in a fixed order (complete, then progress, then
                        // error), so an intent is acted on only for the first of these keys it
                        // holds. A complete flag of false is ignored without looking at the other
                        // keys.
                        if (response.hasExtra("download_complete")) {
                            if (response.getBooleanExtra("download_complete", false)) {
                                //handler to show complete progress; the app may be in the
                                // background by then, after its state was saved
                                new Handler().postDelayed(() -> {
                                    DownloadSheet.this.dismissAllowingStateLoss();
                                }, 1000);
                            }
                        } else if (response.hasExtra("download_progress")) {
                            // A missing value reads as 0, and the number is passed to the progress
                            // bar unchanged.
                            int progress = response.getIntExtra("download_progress", 0);
                            binding.progressDownload.setProgress(progress);
                        } else if (response.hasExtra("download_error")) {
                            if (response.getBooleanExtra("download_error", false)) {
                                binding.layoutDownloading.setVisibility(View.GONE);
                                binding.layoutError.setVisibility(View.VISIBLE);
                            }
                        }
                        break;
                }
            }
        }
    };

    /**
     * The values go into arguments rather than fields so that they survive the fragment being
     * recreated; onCreate reads them back under the same keys.
     */
    public static DownloadSheet newInstance(int languageId, String language, boolean finishActivityOnDismiss, String source) {
        DownloadSheet fragment = new DownloadSheet();
        Bundle args = new Bundle();
        args.putString("language", language);
        args.putInt("languageId", languageId);
        args.putString("source", source);
        args.putBoolean("isActivityFinish", finishActivityOnDismiss);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onClick(View view) {
        if (view == binding.btnRetry) {
            binding.layoutDownloading.setVisibility(View.VISIBLE);
            binding.layoutError.setVisibility(View.GONE);
            // Undoes the error state set by the receiver, then asks the worker to retry using the
            // sheet's context.
            LanguageDataDownloadWorker.retry(requireContext());
        } else if (view == binding.btnCancel) {
            dismiss();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setCancelable(false);
        if (getArguments() != null) {
            languageId = getArguments().getInt("languageId", 0);
            language = getArguments().getString("language");
            source = getArguments().getString("source");
            finishActivityOnDismiss = getArguments().getBoolean("isActivityFinish");
        }
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.bs_downloading, container, false);
        return binding.getRoot();
    }

    @Override
    public void onDismiss(@NonNull DialogInterface dialog) {

        // The course screen opens on any dismissal, the cancel button included, as long as a
        // broadcast has set context; a cancel before any broadcast opens nothing.
        if(context != null) {
            startActivity(CourseLearnActivity.createIntent(context, languageId, language, source));
        }
        // The host activity is finished only when the arguments ask for it and it is not already
        // finishing; super.onDismiss runs last.
        if (finishActivityOnDismiss && getActivity() != null && !getActivity().isFinishing()) {
            getActivity().finish();
        }
        super.onDismiss(dialog);
    }

    @Override
    public void onPause() {
        super.onPause();
        // This pairs with the registration in onResume, so broadcasts sent while the sheet is
        // paused are not received.
        LocalBroadcastManager.getInstance(requireActivity()).unregisterReceiver(downloadReceiver);
    }

    @Override
    public void onResume() {
        super.onResume();
        LocalBroadcastManager.getInstance(requireActivity()).registerReceiver(downloadReceiver, new IntentFilter("download"));
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        binding.btnRetry.setOnClickListener(this);
        binding.btnCancel.setOnClickListener(this);
    }
}
