package com.alnolio.app.account;

import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.melrovan.commonlib.router.usr.UserProviderKt;
import com.alnolio.app.databinding.ActivityEditAccountBinding;
import com.alnolio.app.feature.password.control.ActivityPWDSettings;
import com.alnolio.app.util.GlideUtil;

/**
 * 账户设置: the logged-in account's avatar and name; the password row opens the password settings.
 */
public class EditAccountActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityEditAccountBinding binding = ActivityEditAccountBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        binding.imgFinish.setOnClickListener(v -> finish());
        binding.ccResetPwd.setOnClickListener(v -> startActivity(new Intent(this, ActivityPWDSettings.class)));
        // the signed-in account (the user module's), as the Mine tab shows it
        binding.tvName.setText(UserProviderKt.getUserApi().usrName());
        GlideUtil.setImage(this, UserProviderKt.getUserApi().avatar(), binding.ivAratar);
    }
}
