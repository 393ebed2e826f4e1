package ui.listeners;

import ab.java.programming.R;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;

import java.text.DateFormat;
import java.util.Date;

import base.ActivityHolder;
import databinding.FragmentCertificateDownloadBinding;

/**
 * A course certificate: the name on it, the language's course it is for and today's date. Built
 * with {@link #newInstance(int, String, String)}; shown by the certificate screen once the user has
 * given a name, and by the certificate preview.
 */
public class CertificateFragment extends ActivityHolder {

    public FragmentCertificateDownloadBinding binding;

    public static CertificateFragment newInstance(int languageId, String language, String name) {
        CertificateFragment fragment = new CertificateFragment();
        Bundle args = new Bundle();
        args.putInt("languageId", languageId);
        args.putString("language", language);
        args.putString("name", name);
        fragment.setArguments(args);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_certificate_download, container, false);
        return binding.getRoot();
    }

    @Override
    public void loadData() {
        Bundle args = getArguments() != null ? getArguments() : new Bundle();
        binding.textName.setText(args.getString("name", ""));
        binding.textCourse.setText("has completed the " + args.getString("language", "") + " course");
        binding.textDate.setText(DateFormat.getDateInstance(DateFormat.LONG).format(new Date()));
    }
}
