package com.alnolio.app.widget;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;

import com.alnolio.app.databinding.DialogClubConsultBinding;
import com.alnolio.app.util.GlideUtil;

/**
 * The club's service dialog: the service QR code (adminUrl) and a close button.
 */
public class ClubKefuDialog extends Dialog {

    private final String adminUrl;

    public ClubKefuDialog(Context context, String adminUrl) {
        super(context);
        this.adminUrl = adminUrl;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        DialogClubConsultBinding binding = DialogClubConsultBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        GlideUtil.setImage(getContext(), adminUrl, binding.jwcErweima);
        binding.cancel.setOnClickListener(v -> dismiss());
    }
}
