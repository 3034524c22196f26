package com.alnolio.app.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.alnolio.app.databinding.FragmentAuthEnterpriseBinding;

/**
 * The member-data form that AuthEnterpriseActivity hosts (fragment_auth_enterprise). It has a
 * single step, so backStep() never takes the back press itself.
 */
public class AuthEnterpriseFragment extends Fragment {

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        return FragmentAuthEnterpriseBinding.inflate(inflater, container, false).getRoot();
    }

    /** Steps back inside the form; false when there is no earlier step and the page may close. */
    public boolean backStep() {
        return false;
    }
}
