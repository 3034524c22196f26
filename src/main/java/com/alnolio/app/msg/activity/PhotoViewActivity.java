/*
 * Shows a swipeable preview of the image paths passed in the launching Intent, opening at a chosen
 * index. A "current/total" counter follows the pager. A save action downloads the visible image as
 * a bitmap through Glide and passes it to a gallery-saving helper. startImageList builds the
 * Intent and stores the list and index under the same two keys that initData reads back.
 */
package com.alnolio.app.msg.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.viewpager.widget.ViewPager;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.netease.nim.uikit.common.media.imagepicker.ImagePicker;
import com.alnolio.app.R;
import com.alnolio.app.msg.adapter.ImagePreViewAdapter;
import com.netease.nim.uikit.common.media.imagepicker.view.ViewPagerFixed;
import com.alnolio.app.msg.util.XUtils;

import java.util.ArrayList;
import java.util.List;

/** 图片预览 */
public class PhotoViewActivity extends AppCompatActivity implements View.OnClickListener {
  /**
   * Extra keys shared by startImageList, which writes them, and initData, which reads them.
   */
  private static final String POSITION = "currentPosition";
  private static final String IMGS = "imgs";
  private ViewPagerFixed viewPager;
  private TextView tv_index;
  private TextView tv_save;

  private ImagePreViewAdapter adapter;
  /**
   * Zero-based index of the visible page; the page listener updates it and onClick reads it to
   * choose which path to save.
   */
  private int currentPosition;
  private List<String> imgs;

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_photo_view);
    initView();
    initData();
  }

  private void initView() {
    viewPager = (ViewPagerFixed) findViewById(R.id.viewPager);
    tv_index = (TextView) findViewById(R.id.tv_index);
    tv_save = (TextView) findViewById(R.id.tv_save);
    tv_save.setOnClickListener(this);
  }

  private void initData() {
    Intent intent = getIntent();
    // Falls back to the first image when the launcher gave no index.
    currentPosition = intent.getIntExtra(POSITION, 0);
    imgs = intent.getStringArrayListExtra(IMGS);
    adapter = new ImagePreViewAdapter(imgs, this);
    viewPager.setAdapter(adapter);
    // Passing false skips the scroll animation, so the pager opens straight on the requested page.
    viewPager.setCurrentItem(currentPosition, false);
    // The counter is one-based: index 2 in a list of 5 shows "3/5".
    tv_index.setText((currentPosition + 1) + "" + "/" + imgs.size());
    viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
      @Override
      public void onPageSelected(int i) {
        super.onPageSelected(i);
        // Keeping currentPosition in step here is what makes the save button act on the page the
        // user is looking at.
        currentPosition = i;
        tv_index.setText((currentPosition + 1) + "" + "/" + imgs.size());
      }
    });
  }

  public static void startImageList(Context context, int index, ArrayList<String> list) {
    Intent intent = new Intent(context, PhotoViewActivity.class);
    intent.putStringArrayListExtra(IMGS, list);
    intent.putExtra(POSITION, index);
    context.startActivity(intent);
  }

  @Override
  public void onClick(View view) {
    if (view.getId() == R.id.tv_save) {
      String path = imgs.get(currentPosition);
      // The path is captured at tap time and the bitmap arrives asynchronously; saving happens
      // only once onResourceReady fires with the decoded image.
      Glide.with(PhotoViewActivity.this)
          .asBitmap()
          .load(path)
          .into(
              new SimpleTarget<Bitmap>() {
                @Override
                public void onResourceReady(
                    Bitmap resource, Transition<? super Bitmap> transition) {
                  XUtils.saveImageToGallery(resource);
                }
              });
    }
  }

  @Override
  protected void onDestroy() {
    super.onDestroy();
    // Leaving the preview clears the image picker loader's memory cache.
    ImagePicker.getInstance().getImageLoader().clearMemoryCache();
  }
}
