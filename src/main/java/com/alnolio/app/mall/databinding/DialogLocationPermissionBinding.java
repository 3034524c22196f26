/*
 * Binds the dialog_location_permission layout's LinearLayout root and its two required TextViews.
 * bind finds btn_cancel and btn_confirm by ID and throws on the first one missing, so a returned
 * binding always has both buttons.
 */
package com.alnolio.app.mall.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alnolio.app.mall.R;

public final class DialogLocationPermissionBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView btnCancel;

    @NonNull
    public final TextView btnConfirm;

    /**
     * Private; bind calls it only once both buttons are found.
     */
    private DialogLocationPermissionBinding(@NonNull LinearLayout rootView, @NonNull TextView btnCancel,
                                            @NonNull TextView btnConfirm) {
        this.rootView = rootView;
        this.btnCancel = btnCancel;
        this.btnConfirm = btnConfirm;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogLocationPermissionBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogLocationPermissionBinding inflate(@NonNull LayoutInflater inflater,
                                                          @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated without attaching. addView below attaches the view when requested, and parent
        // must then be non-null.
        View root = inflater.inflate(R.layout.dialog_location_permission, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogLocationPermissionBinding bind(@NonNull View rootView) {
        // Breaks out with the ID of the first missing view.
        int id;
        // These button IDs are the same R.id constants the other dialog bindings use. The search
        // stays inside this rootView, so views in other dialogs with the same IDs never match.
        missingId: {
            id = R.id.btn_cancel;
            // A view under btn_cancel that is not a TextView throws ClassCastException at this
            // assignment rather than breaking out.
            TextView btnCancel = ViewBindings.findChildViewById(rootView, id);
            if (btnCancel == null) {
                break missingId;
            }

            id = R.id.btn_confirm;
            TextView btnConfirm = ViewBindings.findChildViewById(rootView, id);
            if (btnConfirm == null) {
                break missingId;
            }

            // The LinearLayout cast runs only after both buttons are found.
            return new DialogLocationPermissionBinding((LinearLayout) rootView, btnCancel, btnConfirm);
        }
        // Uses the resource name, such as package:id/btn_cancel, so the message is readable.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
