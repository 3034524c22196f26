/*
 * Groups a tab's fragment with its label and icon views in package-visible fields.
 */
package com.alnolio.app.home;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

public class TabItem {
    Fragment fragment;
    TextView textView;
    ImageView imageView;
}
