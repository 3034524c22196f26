/*
 * Shows entries as a plain one-line-per-row list built in code and passes the tapped entry's text
 * to the listener. bindData fills mData, the list the adapter wraps, so entries can be bound
 * before or after the view exists. The adapter only reads mData once onCreateView has made it.
 */
package com.alnolio.app.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import java.util.ArrayList;
import java.util.List;

/**
 * One level of the region picker (province, city or area, from the "address_type" argument): a
 * list of names; tapping one hands its name to the OnAddressClickListener.
 */
public class AddressAreaFragment extends Fragment {

    public enum Type {
        PROVINCE, CITY, AREA
    }

    public interface OnAddressClickListener {
        void select(String name);
    }

    /**
     * The adapter is built over this very list, so clearing and refilling it in place is how new
     * entries reach the screen.
     */
    private final List<Object> mData = new ArrayList<>();
    private ArrayAdapter<Object> mAdapter;
    private OnAddressClickListener mListener;

    public void setAddressClickListener(OnAddressClickListener listener) {
        mListener = listener;
    }

    /** Shows these entries (their toString() is the name). */
    public void bindData(List<?> data) {
        mData.clear();
        if (data != null) {
            mData.addAll(data);
        }
        // Before onCreateView there is no adapter, and the list is simply read when one is made.
        if (mAdapter != null) {
            mAdapter.notifyDataSetChanged();
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        ListView listView = new ListView(inflater.getContext());
        mAdapter = new ArrayAdapter<>(inflater.getContext(), android.R.layout.simple_list_item_1, mData);
        listView.setAdapter(mAdapter);
        listView.setOnItemClickListener((parent, view, position, id) -> {
            if (mListener != null) {
                // String.valueOf turns a null entry into "null", so the listener always gets a
                // string.
                mListener.select(String.valueOf(mData.get(position)));
            }
        });
        return listView;
    }
}
