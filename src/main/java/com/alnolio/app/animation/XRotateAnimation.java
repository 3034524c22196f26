/*
 * A view animation that turns the view one full circle around its horizontal axis through its
 * center, over 600 ms and slowing toward the end. initialize records the center and timing, then
 * applyTransformation builds the frame matrix from the camera on every frame.
 */
package com.alnolio.app.animation;

import android.graphics.Camera;
import android.graphics.Matrix;
import android.view.animation.Animation;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.Transformation;

public class XRotateAnimation extends Animation {

    /**
     * One camera serves every frame, and save/restore around each frame stops its rotations from
     * adding up across frames.
     */
    Camera camera=new Camera();
    int centerX,centerY;

    @Override
    public void initialize(int width, int height, int parentWidth, int parentHeight) {
        //在这里初始化我们的属性
        super.initialize(width, height, parentWidth, parentHeight);

        //计算中心点,一会我们要围绕中心点旋转
        centerX=width/2;
        centerY=height/2;
        // initialize runs when the animation starts, so this duration replaces any duration a
        // caller set beforehand.
        setDuration(600);//设置动画时间
        setInterpolator(new DecelerateInterpolator());//设置动画插值器
    }

    // 此方法中会不断返回 interpolatedTime[0,1] 的值
    //在这里完成动画变换的计算工作
    @Override
    protected void applyTransformation(float interpolatedTime, Transformation t) {
        Matrix matrix=t.getMatrix();//拿到要处理的矩阵

        //摄像机保存当前的状态,一会恢复用
        camera.save();
        //开始计算扭曲的动画,依赖interpolatedTime
        camera.rotateX(360*interpolatedTime);//动画执行到一半的时候,扭曲180
        //应用到matrix中
        camera.getMatrix(matrix);
        //以中心点为轴心进行变换
        matrix.preTranslate(-centerX, -centerY);
        // preTranslate moves the center to the origin before the camera rotation, and this line
        // moves it back. Without the pair the view would turn around its top edge. At
        // interpolatedTime 0.25 the view is turned 90 degrees and seen edge-on.
        matrix.postTranslate(centerX, centerY);
        //恢复摄像机
        camera.restore();
    }
}
