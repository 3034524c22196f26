/*
 * Emoji and sticker picker made in code: a fixed-height RecyclerView grid above a horizontally
 * scrolling row of text tabs. show() stores the listener, builds the tabs afresh and opens the
 * emoji grid. Each tab click swaps the grid's layout manager and adapter: 7 columns of Unicode
 * emoji, or 4 columns of sticker images. Sticker sets come from StickerManager when the tabs are
 * built and sticker lists when a tab is clicked. The shared ItemAdapter tells emoji from stickers
 * by item type, and each tap goes to the listener, either as the emoji string or as the
 * StickerItem.
 */
package com.netease.nim.uikit.business.session.emoji;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.netease.nim.uikit.R;
import com.netease.nim.uikit.common.util.sys.ScreenUtil;
import com.netease.nim.uikit.custom.http.EmojiWrapper;

import java.util.ArrayList;
import java.util.List;

/**
 * Emoji and sticker panel under the input box: a grid of the chosen tab and a row of tabs
 * (emoji, my stickers, then each default sticker set of {@link StickerManager}).
 */
public class EmoticonPickerView extends LinearLayout {

    /**
     * There are 70 entries, which make 10 full rows in the 7-column emoji grid.
     */
    private static final String[] EMOJI = {
            "😀", "😁", "😂", "🤣", "😃", "😄", "😅", "😆", "😉", "😊", "😋", "😎", "😍", "😘",
            "🙂", "🤗", "🤔", "😐", "😑", "😶", "🙄", "😏", "😣", "😥", "😮", "😯", "😪", "😫",
            "😴", "😌", "😛", "😜", "😝", "😒", "😓", "😔", "😕", "🙃", "😲", "🙁", "😖", "😞",
            "😟", "😤", "😢", "😭", "😦", "😧", "😨", "😩", "😬", "😰", "😱", "😳", "😵", "😡",
            "😠", "😷", "👍", "👎", "👏", "🙏", "💪", "👌", "✌", "🌹", "🎉", "❤", "💔", "🔥"};

    private final RecyclerView grid;
    private final LinearLayout tabs;
    private IEmoticonSelectedListener listener;
    /**
     * Decides whether the sticker tabs are added after the emoji tab; set on each show().
     */
    private boolean withSticker;

    public EmoticonPickerView(Context context) {
        this(context, null);
    }

    public EmoticonPickerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        grid = new RecyclerView(context);
        // The grid is 200dp high and the tab row below it 40dp. Tabs wider than the screen scroll
        // sideways.
        addView(grid, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ScreenUtil.dip2px(200)));
        tabs = new LinearLayout(context);
        HorizontalScrollView scroll = new HorizontalScrollView(context);
        scroll.addView(tabs);
        addView(scroll, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ScreenUtil.dip2px(40)));
    }

    /**
     * Calling show() again replaces the listener and rebuilds the tabs, and the emoji grid is
     * always shown first.
     */
    public void show(IEmoticonSelectedListener listener, boolean withSticker) {
        this.listener = listener;
        this.withSticker = withSticker;
        setVisibility(VISIBLE);
        buildTabs();
        showEmoji();
    }

    private void buildTabs() {
        // Old tabs are removed first, so repeated show() calls do not duplicate them.
        tabs.removeAllViews();
        addTab(getContext().getString(R.string.emoji), this::showEmoji);
        if (!withSticker) {
            return;
        }
        // The set tabs reflect the sets StickerManager holds at this moment. If its first load has
        // not finished, only the emoji and my-sticker tabs appear until show() is called again.
        StickerManager manager = StickerManager.getInstance();
        addTab(getContext().getString(R.string.my_sticker), () -> showStickers(manager.getMyStickers()));
        for (EmojiWrapper set : manager.getDefaultSets()) {
            // Each tab keeps its own set, and its sticker list is built on each click.
            addTab(set.getName(), () -> showStickers(manager.getStickers(set)));
        }
    }

    private void addTab(String title, Runnable onClick) {
        TextView tab = new TextView(getContext());
        tab.setText(title);
        tab.setGravity(Gravity.CENTER);
        tab.setPadding(ScreenUtil.dip2px(12), 0, ScreenUtil.dip2px(12), 0);
        tab.setOnClickListener(v -> onClick.run());
        tabs.addView(tab, new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    private void showEmoji() {
        // A new layout manager and adapter are set on every switch, since the emoji and sticker
        // grids differ in column count and cell type.
        grid.setLayoutManager(new GridLayoutManager(getContext(), 7));
        List<Object> items = new ArrayList<>();
        for (String e : EMOJI) {
            items.add(e);
        }
        grid.setAdapter(new ItemAdapter(items));
    }

    private void showStickers(List<StickerItem> stickers) {
        // The list is copied into a List<Object> so emoji and stickers share one adapter type.
        grid.setLayoutManager(new GridLayoutManager(getContext(), 4));
        grid.setAdapter(new ItemAdapter(new ArrayList<>(stickers)));
    }

    /**
     * One adapter for both kinds of item. View type 0 is a String emoji shown as 24sp text; view
     * type 1 is a StickerItem shown as an image.
     */
    private class ItemAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

        private final List<Object> items;

        ItemAdapter(List<Object> items) {
            this.items = items;
        }

        @Override
        public int getItemViewType(int position) {
            // Any item that is not a String, meaning a StickerItem here, gets type 1.
            return items.get(position) instanceof String ? 0 : 1;
        }

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View view;
            if (viewType == 0) {
                TextView text = new TextView(parent.getContext());
                text.setTextSize(TypedValue.COMPLEX_UNIT_SP, 24);
                text.setGravity(Gravity.CENTER);
                text.setTextColor(Color.BLACK);
                view = text;
                // Emoji cells are 44dp tall and fill their column's width.
                view.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ScreenUtil.dip2px(44)));
            } else {
                ImageView image = new ImageView(parent.getContext());
                image.setScaleType(ImageView.ScaleType.FIT_CENTER);
                int padding = ScreenUtil.dip2px(6);
                image.setPadding(padding, padding, padding, padding);
                view = image;
                // Sticker cells are 80dp tall with 6dp padding, and the image is scaled to fit
                // inside.
                view.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ScreenUtil.dip2px(80)));
            }
            // RecyclerView.ViewHolder is abstract, so an empty anonymous subclass wraps the view.
            return new RecyclerView.ViewHolder(view) {
            };
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            Object item = items.get(position);
            if (item instanceof String) {
                ((TextView) holder.itemView).setText((String) item);
                // The listener is read when the cell is tapped, so a listener set by a later
                // show() is used. A null listener makes the tap do nothing.
                holder.itemView.setOnClickListener(v -> {
                    if (listener != null) {
                        listener.onEmojiSelected((String) item);
                    }
                });
                return;
            }
            StickerItem sticker = (StickerItem) item;
            ImageView image = (ImageView) holder.itemView;
            // The "add" entry of my stickers has no bean, so it shows the add drawable instead of
            // a loaded image.
            if (sticker.getEmojiItemBean() == null) {
                image.setImageResource(R.drawable.nim_emoji_add);
            } else {
                Glide.with(image).load(sticker.getEmojiItemBean().getOssUrl()).into(image);
            }
            // The add entry is passed to the listener too, so the listener has to tell it apart,
            // for example by its name.
            image.setOnClickListener(v -> {
                if (listener != null) {
                    listener.onStickerSelected(sticker);
                }
            });
        }

        @Override
        public int getItemCount() {
            return items.size();
        }
    }
}
