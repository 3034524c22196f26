/*
 * Plays a single 800 ms flip of the envelope image once the view exists, then signals the end on
 * an event bus. The runnable is the only state and is read at animation end, so setRunnable may be
 * called any time before the flip finishes. A null runnable just skips that step.
 */
package com.netease.nim.uikit.business.session.fragment;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.jeremyliao.liveeventbus.LiveEventBus;
import com.netease.nim.uikit.business.session.constant.AnimConstants;
import com.netease.nim.uikit.databinding.FragmentOpenEnvelopeBinding;

/**
 * Red envelope opening: the envelope turns round once; then the runnable given by the chat
 * screen runs and "key_anim_complete" tells the screen to remove this fragment.
 */
public class OpenEnvelopeAnimFragment extends Fragment {

    private Runnable runnable;

    public void setRunnable(Runnable runnable) {
        this.runnable = runnable;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return FragmentOpenEnvelopeBinding.inflate(inflater, container, false).getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        FragmentOpenEnvelopeBinding binding = FragmentOpenEnvelopeBinding.bind(view);
        // Rotating about the vertical axis from 0 to 360 degrees leaves the image facing the way
        // it started.
        ObjectAnimator animator = ObjectAnimator.ofFloat(binding.nimIv, View.ROTATION_Y, 0f, 360f);
        animator.setDuration(800);
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                // The runnable runs first, so the caller's work is done before anything reacts to
                // the completion event.
                if (runnable != null) {
                    runnable.run();
                }
                LiveEventBus.get("key_anim_complete", Integer.class).post(AnimConstants.RED_ENVELOPES);
            }
        });
        // A recreated view starts another flip and posts the event again.
        animator.start();
    }
}
