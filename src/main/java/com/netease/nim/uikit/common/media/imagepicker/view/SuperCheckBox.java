package com.netease.nim.uikit.common.media.imagepicker.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.SoundEffectConstants;

import androidx.appcompat.widget.AppCompatCheckBox;

/**
 * CheckBox that still plays the click sound when no click listener handled the click.
 */
public class SuperCheckBox extends AppCompatCheckBox {


    public SuperCheckBox(Context context) {
        super(context);
    }

    public SuperCheckBox(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SuperCheckBox(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public boolean performClick() {
        // The result of super is returned unchanged, so callers can still tell whether a listener
        // ran. Only the sound is added.
        final boolean handled = super.performClick();
        if (!handled) {
            // View only makes a sound effect if the onClickListener was
            // called, so we'll need to make one here instead.
            playSoundEffect(SoundEffectConstants.CLICK);
        }
        return handled;
    }


}
