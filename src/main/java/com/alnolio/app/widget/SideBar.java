/*
 * A vertical index strip that divides its height into one equal slot per char and draws each char
 * in its slot. A touch maps its y position to a slot, shows that char in the linked TextView, and
 * asks the SectionIndexer for a list position to scroll the RecyclerView to. The overlay is hidden
 * on release.
 */
package com.alnolio.app.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.SectionIndexer;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * The letter index beside a list: draws its chars top to bottom; touching one shows it in the text
 * view and scrolls the list to the position the section indexer gives for that char.
 */
public class SideBar extends View {

    /**
     * Empty until setChars is called. While empty, nothing is drawn and touches go to the default
     * handling.
     */
    private char[] chars = new char[0];
    private SectionIndexer sectionIndexter;
    private RecyclerView recyclerView;
    private TextView textView;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public SideBar(Context context) {
        this(context, null);
    }

    public SideBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        // scaledDensity makes the 12-unit text size follow the user's font scale.
        paint.setTextSize(12 * context.getResources().getDisplayMetrics().scaledDensity);
        paint.setTextAlign(Paint.Align.CENTER);
    }

    public void setRecyclerView(RecyclerView recyclerView) {
        this.recyclerView = recyclerView;
    }

    public void setSectionIndexter(SectionIndexer sectionIndexter) {
        this.sectionIndexter = sectionIndexter;
    }

    public void setTextView(TextView textView) {
        this.textView = textView;
    }

    public void setColor(int color) {
        paint.setColor(color);
        invalidate();
    }

    public void setChars(char[] chars) {
        this.chars = chars;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (chars.length == 0) {
            return;
        }
        // Each char gets an equal slot. For example, a height of 260 with 26 chars gives 10px
        // slots, and char 0's baseline sits at 10 − 2.5 = 7.5.
        float height = (float) getHeight() / chars.length;
        for (int i = 0; i < chars.length; i++) {
            canvas.drawText(String.valueOf(chars[i]), getWidth() / 2f, height * (i + 1) - height / 4, paint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (chars.length == 0) {
            return super.onTouchEvent(event);
        }
        // The slot index is y / height × count. For example, y = 130 on a 260px bar with 26 chars
        // gives index 13.
        int index = (int) (event.getY() / getHeight() * chars.length);
        // A drag past the top or bottom edge gives an index outside the array, so it is clamped to
        // the first or last char.
        index = Math.max(0, Math.min(chars.length - 1, index));
        // Release or cancel only hides the overlay and does not scroll.
        if (event.getAction() == MotionEvent.ACTION_UP || event.getAction() == MotionEvent.ACTION_CANCEL) {
            if (textView != null) {
                textView.setVisibility(View.INVISIBLE);
            }
            return true;
        }
        if (textView != null) {
            textView.setVisibility(View.VISIBLE);
            textView.setText(String.valueOf(chars[index]));
        }
        if (sectionIndexter != null && recyclerView != null) {
            // The char is passed to the indexer as its int code. A negative result means no
            // position and leaves the list where it is.
            int position = sectionIndexter.getPositionForSection(chars[index]);
            if (position >= 0) {
                RecyclerView.LayoutManager manager = recyclerView.getLayoutManager();
                if (manager instanceof LinearLayoutManager) {
                    ((LinearLayoutManager) manager).scrollToPositionWithOffset(position, 0);
                } else {
                    recyclerView.scrollToPosition(position);
                }
            }
        }
        // Consuming ACTION_DOWN is what makes the view receive the following MOVE events.
        return true;
    }
}
