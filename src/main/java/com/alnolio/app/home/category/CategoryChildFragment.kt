/*
 * Builds a vertical column of product pictures for one category passed in through the fragment
 * arguments. Each group in the category's detailObj is drawn with a layout chosen by how many
 * items it holds: one, two or three. Tapping a picture opens the goods detail screen for that
 * item's id. The views are created in onViewCreated, and the category is read lazily from the
 * arguments the first time it is needed.
 */
package com.alnolio.app.home.category

import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import com.melrovan.commonlib.base.fragment.BaseVBFragment
import com.alnolio.app.R
import com.alnolio.app.activity.GoodsDetailActivity
import com.alnolio.app.databinding.FragmentCategoryChildBinding
import com.alnolio.app.util.GlideUtils

class CategoryChildFragment : BaseVBFragment<FragmentCategoryChildBinding>() {

    companion object {
        /**
         * Stores the category under the "data" key, which is the same key that item reads back, so
         * the two must stay in step.
         */
        fun instance(data: CategoryItemBean): CategoryChildFragment {
            val fragment = CategoryChildFragment()
            val bundle = Bundle()
            bundle.putSerializable("data", data)
            fragment.arguments = bundle
            return fragment
        }
    }

    /**
     * This is null when the arguments are missing or the "data" entry is not a CategoryItemBean,
     * and in that case onViewCreated adds no views.
     */
    private val item by lazy {
        val temp = arguments?.getSerializable("data")
        when (temp) {
            is CategoryItemBean -> temp
            else -> null
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Each group appends its layout to mBinding.ll in list order. Each layout is inflated
        // unattached and then added, so the lookups below search only that group's views.
        item?.let { it ->
            it.detailObj.forEach { bean ->
                when (bean.items.size) {
                    // The size is exactly three here, so indexes 0 to 2 are always present.
                    3 -> {
                        Log.e("aaaaaaaaaaaa", "add view start 33333333333333333")
                        val child = LayoutInflater.from(requireContext())
                            .inflate(R.layout.item_pic_three, mBinding.ll, false)
                        mBinding.ll.addView(child)

                        val img1 = child.findViewById<ImageView>(R.id.img1)
                        val img2 = child.findViewById<ImageView>(R.id.img2)
                        val img3 = child.findViewById<ImageView>(R.id.img3)

                        GlideUtils.loadImage(requireContext(), bean.items[0].pic, img1)
                        GlideUtils.loadImage(requireContext(), bean.items[1].pic, img2)
                        GlideUtils.loadImage(requireContext(), bean.items[2].pic, img3)

                        // Each listener captures this group's bean and reads the item id when
                        // tapped, so tapping the second image opens the product for items[1].
                        img1.setOnClickListener {
                            toGoodsDetailPage(bean.items[0].itemId)
                        }
                        img2.setOnClickListener {
                            toGoodsDetailPage(bean.items[1].itemId)
                        }
                        img3.setOnClickListener {
                            toGoodsDetailPage(bean.items[2].itemId)
                        }
                        Log.e("aaaaaaaaaaaa", "add view end 33333333333333333")
                    }

                    // A two-item group uses the two-image layout with the same index-to-image
                    // pairing as the three-item case.
                    2 -> {
                        Log.e("aaaaaaaaaaaa", "add view start 222222222222222")
                        val child = LayoutInflater.from(requireContext())
                            .inflate(R.layout.item_pic_two, mBinding.ll, false)
                        mBinding.ll.addView(child)
                        val img1 = child.findViewById<ImageView>(R.id.img1)
                        val img2 = child.findViewById<ImageView>(R.id.img2)

                        GlideUtils.loadImage(requireContext(), bean.items[0].pic, img1)
                        GlideUtils.loadImage(requireContext(), bean.items[1].pic, img2)

                        img1.setOnClickListener {
                            toGoodsDetailPage(bean.items[0].itemId)
                        }
                        img2.setOnClickListener {
                            toGoodsDetailPage(bean.items[1].itemId)
                        }
                        Log.e("aaaaaaaaaaaa", "add view end 222222222222222")
                    }

                    // A single item uses the one-image layout. Groups with zero or more than three
                    // items match no branch and add nothing to the column.
                    1 -> {
                        Log.e("aaaaaaaaaaaa", "add view start 11111111111111")
                        val child = LayoutInflater.from(requireContext())
                            .inflate(R.layout.item_pic_one, mBinding.ll, false)
                        mBinding.ll.addView(child)
                        val iv = child.findViewById<ImageView>(R.id.img)

                        GlideUtils.loadImage(requireContext(), bean.items[0].pic, iv)

                        iv.setOnClickListener {
                            toGoodsDetailPage(bean.items[0].itemId)
                        }
                        Log.e("aaaaaaaaaaaa", "add view end 11111111111111")
                    }
                }
            }
        }
    }

    /**
     * Uses the fragment's context, and requireContext throws if a tap arrives after the fragment
     * is detached.
     */
    private fun toGoodsDetailPage(itemNumId: String) {
        GoodsDetailActivity.open(requireContext(), itemNumId)
    }

}
