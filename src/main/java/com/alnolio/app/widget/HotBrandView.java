/*
 * Lays out a list of brands as a vertical stack of horizontal rows, with four equal-weight cells
 * per row. Each cell is built from one SubBrandItem and shows a 48dp logo above the brand's name.
 * Tapping a cell opens BrandDetailActivity for that brand.
 */
package com.alnolio.app.widget;

import android.content.Context;
import android.content.Intent;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alnolio.app.R;
import com.alnolio.app.bean.SubBrandItem;
import com.alnolio.app.brand.BrandDetailActivity;
import com.alnolio.app.util.ImageLoaderUtil;
import com.alnolio.app.util.Utils;

import java.util.List;

/**
 * A block of brands (the hot or the authorizable ones) in rows of four: logo and name; a tap opens
 * the brand.
 */
public class HotBrandView extends LinearLayout {

    /**
     * Cells per row. A new row starts at every index that is a multiple of this value.
     */
    private static final int COLUMNS = 4;

    public HotBrandView(Context context) {
        super(context);
        setOrientation(VERTICAL);
    }

    public void setDataList(List<SubBrandItem> dataList) {
        // Clears the old rows first, so calling this again replaces the grid instead of adding to
        // it. A null list leaves the view empty.
        removeAllViews();
        if (dataList == null) {
            return;
        }
        LinearLayout row = null;
        for (int i = 0; i < dataList.size(); i++) {
            // With 6 items, rows are created at i = 0 and i = 4. The last row holds 2 cells of
            // weight 1, so they share the full width between them.
            if (i % COLUMNS == 0) {
                row = new LinearLayout(getContext());
                row.setOrientation(HORIZONTAL);
                addView(row, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
            }
            // The row is never null here, because i = 0 always creates the first row before any
            // cell is added.
            row.addView(itemView(dataList.get(i)), new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        }
    }

    public void setPaddingBottom(int paddingBottom) {
        setPadding(getPaddingLeft(), getPaddingTop(), getPaddingRight(), paddingBottom);
    }

    private LinearLayout itemView(SubBrandItem item) {
        LinearLayout cell = new LinearLayout(getContext());
        cell.setOrientation(VERTICAL);
        cell.setGravity(Gravity.CENTER_HORIZONTAL);
        ImageView logo = new ImageView(getContext());
        cell.addView(logo, new LayoutParams(Utils.dp2px(48), Utils.dp2px(48)));
        // R.drawable.default_img is passed as the fallback picture for the logo.
        ImageLoaderUtil.displayImage(item.logoUrl, logo, R.drawable.default_img);
        TextView name = new TextView(getContext());
        name.setText(item.chName);
        cell.addView(name);
        cell.setOnClickListener(v -> {
            Intent intent = new Intent(getContext(), BrandDetailActivity.class);
            // The brand is identified to the detail screen only by numId, under the "searchBid"
            // key.
            intent.putExtra("searchBid", item.numId);
            getContext().startActivity(intent);
        });
        return cell;
    }
}
