package com.landelin.cartoon.coloring.ui.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.landelin.cartoon.coloring.R;
import com.landelin.cartoon.coloring.databinding.SelectionFragmentLastBinding;
import com.landelin.cartoon.coloring.ui.activity.SelectionActivity;

/**
 * Last page of the selection pager: the cross-promo block. A tap on it goes to the host's
 * onPromoClick with the promoted apps' id, so the host must be SelectionActivity.
 */
public class SelectionFragmentLast extends Fragment {

    public static SelectionFragmentLast newInstance() {
        return new SelectionFragmentLast();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        SelectionFragmentLastBinding binding = SelectionFragmentLastBinding.inflate(inflater, container, false);
        binding.lastLayout.setOnClickListener(v ->
                ((SelectionActivity) requireActivity()).onPromoClick(getString(R.string.piu_piu_apps)));
        return binding.getRoot();
    }
}
