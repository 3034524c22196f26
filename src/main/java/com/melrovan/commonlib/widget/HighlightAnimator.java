/*
 * Produces background color flashes for views. create builds an unattached animator that fades
 * from the highlight color to transparent in 2 seconds. startHighlightAnimation flashes one view
 * from transparent to the highlight and back over 1.6 seconds. MessageHighLightWrapper ties an
 * animator to a RecyclerView row: it is used through bind, then start, and later cancel, which
 * stops the animation and drops both references.
 */
package com.melrovan.commonlib.widget;

import android.animation.Animator;
import android.animation.ArgbEvaluator;
import android.animation.ValueAnimator;
import android.graphics.Color;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class HighlightAnimator {
    // 创建背景变幻的 ValueAnimator
    public static ValueAnimator create() {
        final int targetColor = Color.parseColor("#9D71AA"); // 高亮颜色，可以根据需求更改
        final int startColor = Color.TRANSPARENT; // 结束颜色

        // ArgbEvaluator blends each channel, alpha included, so the color fades rather than
        // jumping. No listener is attached here, so nothing changes on screen until the animator
        // is bound.
        ValueAnimator colorAnimation = ValueAnimator.ofObject(new ArgbEvaluator(), targetColor, startColor);
        colorAnimation.setDuration(2000); // 设置动画时长为2秒

        return colorAnimation;
    }

    public void startHighlightAnimation(final View view) {
        final int targetColor = Color.parseColor("#9D71AA"); // 目标颜色，可以根据需求更改
        final int originalColor = Color.TRANSPARENT;

        // Three values give two equal legs of 0.8 seconds each: up to the highlight, then back to
        // transparent.
        ValueAnimator colorAnimation = ValueAnimator.ofObject(new ArgbEvaluator(), originalColor, targetColor, originalColor);
        colorAnimation.setDuration(1600); // 设置动画时长为1.6秒

        colorAnimation.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator valueAnimator) {
                if (view != null) {
                    view.setBackgroundColor((int) valueAnimator.getAnimatedValue());
                }
            }
        });

        colorAnimation.start();
    }

   public static  class MessageHighLightWrapper{
        public  MessageHighLightWrapper(){}

        public ValueAnimator animator;
        public RecyclerView.ViewHolder viewHolder;

        public void bind(ValueAnimator animator, RecyclerView.ViewHolder viewHolder){
            this.animator = animator;
            this.viewHolder = viewHolder;
            // The holder is read on every frame instead of being captured, so once cancel clears
            // it, the remaining updates stop touching the row.
            animator.addUpdateListener(animation -> {
                if (this.viewHolder != null) {
                    this.viewHolder.itemView.setBackgroundColor((int) animation.getAnimatedValue());
                }
            });
            animator.addListener(new Animator.AnimatorListener() {
                @Override
                public void onAnimationStart(Animator animator) {
                }

                @Override
                public void onAnimationEnd(Animator animator) {
                    // Ending or cancelling sets the row to transparent instead of leaving the last
                    // interpolated color.
                    if (MessageHighLightWrapper.this.viewHolder != null) {
                        MessageHighLightWrapper.this.viewHolder.itemView.setBackgroundColor(Color.TRANSPARENT);
                    }
                }

                @Override
                public void onAnimationCancel(Animator animator) {
                    if (MessageHighLightWrapper.this.viewHolder != null) {
                        MessageHighLightWrapper.this.viewHolder.itemView.setBackgroundColor(Color.TRANSPARENT);
                    }
                }

                @Override
                public void onAnimationRepeat(Animator animator) {
                }
            });
        }


        public void start(){
            if (this.animator != null) this.animator.start();
        }


        public void cancel(){
            // The animator is cancelled before the references are cleared, so the cancel and end
            // callbacks still find the holder and reset its background; with nothing bound, the
            // method only clears fields that are already null.
            if (this.animator != null && this.animator.isRunning()) this.animator.cancel();
            this.animator = null;
            this.viewHolder = null;
        }
    }
}
