// Stand-in for sticky-headers-recyclerview (timehop), the copy the app kept under libs.sticky: the
// adapter side of a sticky header list; rows with the same header id share one header.
package com.alnolio.app.libs.sticky;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

public interface StickyRecyclerHeadersAdapter<VH extends RecyclerView.ViewHolder> {

    /** The header id of the row; a negative id means the row has no header. */
    long getHeaderId(int position);

    VH onCreateHeaderViewHolder(ViewGroup parent);

    void onBindHeaderViewHolder(VH holder, int position);

    int getItemCount();
}
