/*
 * Implements the activity_nalaclass binding: setters store a club detail bean and two boolean
 * flags, mark a bit in mDirtyFlags and request a rebind, and executeBindings later writes only the
 * affected values into the views. The detail bean drives the image, the club number text and its
 * visibility, and a title shown in two text views; the two flags together choose the button's
 * text, colors and text size. Every read and write of mDirtyFlags is synchronized on the instance,
 * while bound values reach the views only in executeBindings.
 */
package com.alnolio.app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.alnolio.app.R;

public class ActivityNalaclassBindingImpl extends ActivityNalaclassBinding  {

    /**
     * No included layouts, so null; sViewsWithIds lists views that carry an ID but no bound
     * expression, mapped to their slots 6 through 12 in the bindings array.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.position_view, 6);
        sViewsWithIds.put(R.id.head_view, 7);
        sViewsWithIds.put(R.id.close, 8);
        sViewsWithIds.put(R.id.tag_list, 9);
        sViewsWithIds.put(R.id.webview, 10);
        sViewsWithIds.put(R.id.view, 11);
        sViewsWithIds.put(R.id.essence_recycler, 12);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView1;
    /**
     * Bits: 0x1 club user, 0x2 detail, 0x4 club status, 0x8 full refresh; starting at -1 marks
     * everything dirty until the constructor's invalidateAll replaces it with 0x8.
     */
    private long mDirtyFlags = -1L;

    public ActivityNalaclassBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills a 13-slot array: slots 0 to 5 hold the views with bound expressions,
        // found through their layout tags, and slots 6 to 12 come from sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private ActivityNalaclassBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[5]
            , (com.alnolio.app.widget.CustomRoundAngleImageView) bindings[2]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.TextView) bindings[3]
            , (androidx.recyclerview.widget.RecyclerView) bindings[12]
            , (android.widget.RelativeLayout) bindings[7]
            , (android.view.View) bindings[6]
            , (com.alnolio.app.widget.FlowLayout) bindings[9]
            , (android.widget.TextView) bindings[4]
            , (android.view.View) bindings[11]
            , (com.alnolio.app.widget.X5WebView) bindings[10]
            );
        // Clears the tags mapBindings used to locate the bound views, so they no longer hold
        // binding markers.
        this.button.setTag(null);
        this.classIv.setTag(null);
        this.clubNum.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.textView7.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, so pending individual bits collapse into the single 0x8
                // bit that every mask in executeBindings (0xa, 0xc, 0xd) includes.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Maps variable IDs 2, 5 and 1 to the three setters and returns false for any other ID; a
        // null for ID 2 or 1 throws NullPointerException when unboxed to boolean.
        boolean variableSet = true;
        if (2 == variableId) {
            setClubUser((boolean) variable);
        }
        else if (5 == variableId) {
            setDetail((com.alnolio.app.bean.ClubModel.ClubDetailBean) variable);
        }
        else if (1 == variableId) {
            setClubStatus((boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setClubUser(boolean ClubUser) {
        this.mClubUser = ClubUser;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Notifies with the same ID setVariable uses for this variable, then requests the rebind
        // that will run executeBindings; the other two setters follow the same order.
        notifyPropertyChanged(2);
        super.requestRebind();
    }
    public void setDetail(@Nullable com.alnolio.app.bean.ClubModel.ClubDetailBean Detail) {
        this.mDetail = Detail;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }
    public void setClubStatus(boolean ClubStatus) {
        this.mClubStatus = ClubStatus;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returns false because nothing is observed; the superclass was given a local field count
        // of 0.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshot and clear under the lock, so a setter called while binding runs sets a
            // fresh bit and triggers another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean ClubUser = mClubUser;
        java.lang.String detailTitle = null;
        com.alnolio.app.bean.ClubModel.ClubDetailBean detail = mDetail;
        boolean ClubStatus = mClubStatus;
        java.lang.String detailClubUrl = null;
        int detailClubNumberEmptyVISIBLEGONE = 0;
        java.lang.String detailClubNumber = null;

        // 0xa means detail or full refresh; a null detail leaves title, URL and number null, and
        // those nulls are still written to the views below.
        if ((dirtyFlags & 0xaL) != 0) {



                if (detail != null) {
                    // read detail.title
                    detailTitle = detail.getTitle();
                    // read detail.clubUrl
                    detailClubUrl = detail.getClubUrl();
                    // read detail.clubNumber
                    detailClubNumber = detail.getClubNumber();
                }


                // read StringUtils.isEmpty(detail.clubNumber)
                boolean clubNumberEmpty = com.melrovan.commonlib.utis.StringUtils.isEmpty(detailClubNumber);
            // Bits 0x10 and 0x20 record which branch of the emptiness test was taken and live only
            // in this local copy.
            if((dirtyFlags & 0xaL) != 0) {
                if(clubNumberEmpty) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }


                // read StringUtils.isEmpty(detail.clubNumber) ? View.GONE : View.VISIBLE
                detailClubNumberEmptyVISIBLEGONE = (clubNumberEmpty) ? android.view.View.GONE : android.view.View.VISIBLE;
        }

        // 0xd covers club user, club status and full refresh because the button text depends on
        // both flags; 0x4000 is set only when ClubStatus is false, the one case that needs the
        // club-user text.
        if ((dirtyFlags & 0xdL) != 0) {

                if((dirtyFlags & 0xcL) != 0) {
                    if(ClubStatus) {
                            dirtyFlags |= 0x80L;
                            dirtyFlags |= 0x200L;
                            dirtyFlags |= 0x800L;
                    }
                    else {
                            dirtyFlags |= 0x40L;
                            dirtyFlags |= 0x100L;
                            dirtyFlags |= 0x400L;
                    }
                }
                if((dirtyFlags & 0xdL) != 0) {
                    if(ClubStatus) {
                            dirtyFlags |= 0x8000L;
                    }
                    else {
                            dirtyFlags |= 0x4000L;
                    }
                }
        }

        java.lang.String buttonClubUserTextViewAndroidStringGetIntentData = null;

        java.lang.String buttonDetailTextViewAndroidStringB = null;
        int buttonDetailTextViewAndroidColorText10ViewAndroidColorWhite = 0;
        float buttonDetailTextViewAndroidDimenSp12TextViewAndroidDimenSp16 = 0;
        int buttonDetailViewAndroidColorText0ViewAndroidColorWhite = 0;

        // Example: setClubUser(true) with ClubStatus false gives dirty 0x1, which passes 0xd and
        // adds 0x4000, so this text becomes the first literal; with ClubStatus true, 0x4000 is
        // never set and this string stays null, unused.
        if ((dirtyFlags & 0x4000L) != 0) {

                if((dirtyFlags & 0x4000L) != 0) {
                    if(ClubUser) {
                            dirtyFlags |= 0x2000L;
                    }
                    else {
                            dirtyFlags |= 0x1000L;
                    }
                }

                // read ClubUser ? "获取二维码加入群聊" : "购买会籍"
                buttonClubUserTextViewAndroidStringGetIntentData = ((ClubUser) ? ("获取二维码加入群聊") : ("购买会籍"));
        }
        // The button text is the fixed literal when ClubStatus is true, otherwise the club-user
        // text computed above.
        if ((dirtyFlags & 0xdL) != 0) {

                // read ClubStatus ? "请联系小助手，提供入群码给小助手拉群" : buttonClubUser
                buttonDetailTextViewAndroidStringB = ((ClubStatus) ? ("请联系小助手，提供入群码给小助手拉群") : (buttonClubUserTextViewAndroidStringGetIntentData));
        }
        // 0xc means club status or full refresh, so a club-user change alone leaves colors and
        // size alone; true gives text_c10 text on white at sp_12, false gives white text on
        // text_c0 at sp_16.
        if ((dirtyFlags & 0xcL) != 0) {

                // read ClubStatus ? @color/text_c10 : @color/white
                buttonDetailTextViewAndroidColorText10ViewAndroidColorWhite = ((ClubStatus) ? (getColorFromResource(button, R.color.text_c10)) : (getColorFromResource(button, R.color.white)));
                // read ClubStatus ? @dimen/sp_12 : @dimen/sp_16
                buttonDetailTextViewAndroidDimenSp12TextViewAndroidDimenSp16 = button.getResources().getDimension(ClubStatus ? R.dimen.sp_12 : R.dimen.sp_16);
                // read ClubStatus ? @color/white : @color/text_c0
                buttonDetailViewAndroidColorText0ViewAndroidColorWhite = ((ClubStatus) ? (getColorFromResource(button, R.color.white)) : (getColorFromResource(button, R.color.text_c0)));
        }
        if ((dirtyFlags & 0xdL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.button, buttonDetailTextViewAndroidStringB);
        }
        if ((dirtyFlags & 0xcL) != 0) {

            this.button.setTextColor(buttonDetailTextViewAndroidColorText10ViewAndroidColorWhite);
            // getDimension returns pixels, and setTextSize applies the value as a pixel size; the
            // background color is wrapped in a ColorDrawable.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextSize(this.button, buttonDetailTextViewAndroidDimenSp12TextViewAndroidDimenSp16);
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.button, androidx.databinding.adapters.Converters.convertColorToDrawable(buttonDetailViewAndroidColorText0ViewAndroidColorWhite));
        }
        // The same title goes to both mboundView1 and textView7; clubNum is hidden with GONE when
        // StringUtils.isEmpty reports its number empty and shown otherwise.
        if ((dirtyFlags & 0xaL) != 0) {

            com.alnolio.app.util.GlideUtil.setImageViewResource(this.classIv, detailClubUrl);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.clubNum, detailClubNumber);
            this.clubNum.setVisibility(detailClubNumberEmptyVISIBLEGONE);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, detailTitle);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textView7, detailTitle);
        }
    }
}
