/*
 * Adapter for the long-press menu grid. Each row is a menu item's icon and title, and a tap passes
 * that item to the callback given to the constructor. The list is held as given and is not copied.
 */
package com.netease.nim.uikit.custom.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.netease.nim.uikit.common.ui.popupmenu.PopupMenuItem;
import com.netease.nim.uikit.databinding.ChatPopMenuItemLayoutBinding;

import java.util.List;

/**
 * Grid of a message long-press menu: icon over title; a tap reports the item to {@link MenuItemClick}.
 */
public class MenuAdapter extends RecyclerView.Adapter<MenuAdapter.MenuHolder> {

    /**
     * Receives the tapped menu item.
     */
    public interface MenuItemClick {
        void onItemClick(PopupMenuItem menuItem);
    }

    private final Context context;
    private final List<PopupMenuItem> data;
    private final MenuItemClick itemClick;

    public MenuAdapter(Context context, List<PopupMenuItem> data, MenuItemClick itemClick) {
        this.context = context;
        this.data = data;
        this.itemClick = itemClick;
    }

    @NonNull
    @Override
    public MenuHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflated with the parent for layout parameters but not attached, as the RecyclerView
        // requires.
        return new MenuHolder(ChatPopMenuItemLayoutBinding.inflate(LayoutInflater.from(context), parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull MenuHolder holder, int position) {
        PopupMenuItem item = data.get(position);
        holder.binding.menuIcon.setImageResource(item.getIcon());
        holder.binding.menuTitle.setText(item.getTitle());
        // The listener is set again on every bind, so a recycled holder always reports the item it
        // now shows.
        holder.itemView.setOnClickListener(v -> {
            // A null callback is allowed; taps then do nothing.
            if (itemClick != null) {
                itemClick.onItemClick(item);
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty instead of failing.
        return data == null ? 0 : data.size();
    }

    /**
     * Keeps the row's binding so binds reuse the views without looking them up again.
     */
    static class MenuHolder extends RecyclerView.ViewHolder {
        final ChatPopMenuItemLayoutBinding binding;

        MenuHolder(ChatPopMenuItemLayoutBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
