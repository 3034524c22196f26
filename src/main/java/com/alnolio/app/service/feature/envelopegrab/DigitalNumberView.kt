/*
 * Shows a number from 0 to 999 as up to three digit images, hiding leading zeros, with one
 * drawable per digit. The constructor inflates the hundreds, tens and units image views and reads
 * scale, spacing, auto-adjust and digit drawables from XML attributes. It then posts a task that
 * finds the base image size and applies the scale. applyImageScale sizes every child to base size
 * times scale and reapplies spacing, then adjustLayoutWidth resizes this view to fit only the
 * visible digits. The base size comes from setOriginalImageSize, the digit-0 drawable, a laid-out
 * child, or a 100×100 fallback, and isOriginalSizeInitialized decides which of these paths runs.
 */
package com.alnolio.app.service.feature.envelopegrab

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import com.alnolio.app.service.R

/**
 * 数字显示View，用于显示3位数字
 */
class DigitalNumberView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    // 数字图片资源
    private var digitImages: IntArray = IntArray(10) // 0-9的图片资源
    
    // 图片缩放比例 (1.0 = 原始大小, 0.5 = 缩小一半, 2.0 = 放大一倍)
    private var imageScale: Float = 1.0f

    // 视图容器
    private val imageViews: Array<ImageView?> = arrayOfNulls(3) // 百位、十位、个位

    // 当前显示的数字
    private var currentNumber: Int = -1
    
    // 原始图片尺寸
    private var originalImageWidth: Int = 0
    /**
     * Base size of one digit image before scaling; child sizes, this view's width and
     * getScaledImageSize are all derived from it.
     */
    private var originalImageHeight: Int = 0
    /**
     * Only ever set to true, so once a base size is found, later calls reuse it rather than
     * measuring again.
     */
    private var isOriginalSizeInitialized: Boolean = false
    
    // 数字间距控制 (单位: px)
    private var digitSpacing: Int = 0
    
    // 自动调整布局宽度
    private var autoAdjustLayout: Boolean = true

    // 数字位置常量
    private val POS_HUNDRED = 0
    private val POS_TEN = 1
    private val POS_UNIT = 2
    
    /**
     * The child views must be found before setDigitSpacing runs, because applySpacingToViews edits
     * their layout params.
     */
    init {
        orientation = HORIZONTAL

        // 加载布局
        LayoutInflater.from(context).inflate(R.layout.view_digital_number, this, true)

        // 初始化子View引用
        imageViews[POS_HUNDRED] = findViewById(R.id.iv_hundred)
        imageViews[POS_TEN] = findViewById(R.id.iv_ten)
        imageViews[POS_UNIT] = findViewById(R.id.iv_unit)

        // 从XML属性读取图片资源
        attrs?.let {
            // Each attribute that is absent keeps the default passed to its getter: scale 1.0,
            // spacing 0 and auto-adjust true.
            val typedArray = context.obtainStyledAttributes(it, R.styleable.DigitalNumberView, defStyleAttr, 0)
            
            // 读取缩放比例
            imageScale = typedArray.getFloat(R.styleable.DigitalNumberView_imageScale, 1.0f)
            
            // 读取间距
            digitSpacing = typedArray.getDimensionPixelSize(R.styleable.DigitalNumberView_digitSpacing, 0)
            
            // 读取自动调整布局设置
            autoAdjustLayout = typedArray.getBoolean(R.styleable.DigitalNumberView_autoAdjustLayout, true)
            
            for (i in 0..9) {
                // This relies on the ten digitImage_N styleable indices being consecutive; a
                // missing attribute returns 0 and leaves that slot unchanged.
                val resId = typedArray.getResourceId(R.styleable.DigitalNumberView_digitImage_0 + i, 0)
                if (resId != 0) {
                    digitImages[i] = resId
                }
            }
            // The TypedArray must be recycled after reading.
            typedArray.recycle()
        }

        // 如果没有从XML获取到图片资源，使用默认的
        if (digitImages[0] == 0) {
            // Only slot 0 is checked, so if XML supplies digit 0, no defaults are filled into any
            // slot.
            setDefaultDigitImages()
        }
        
        // 应用间距到所有子View
        setDigitSpacing(digitSpacing)

        // 延迟应用缩放比例和占位，确保View已经测量完成
        post {
            // 如果还没初始化原始尺寸，尝试从第一个图片资源获取
            if (!isOriginalSizeInitialized && digitImages.isNotEmpty()) {
                // The task is posted so it runs after the view is attached, when a child size can
                // serve as a fallback.
                initializeOriginalSizeFromResources()
            }
            applyImageScale()
        }
    }
    
    /**
     * 从资源文件获取原始图片尺寸
     */
    private fun initializeOriginalSizeFromResources() {
        // Only digit 0's drawable is measured, so every digit image is treated as having that
        // size.
        try {
            val drawable = context.getDrawable(digitImages[0])
            if (drawable != null) {
                originalImageWidth = drawable.intrinsicWidth
                originalImageHeight = drawable.intrinsicHeight
                isOriginalSizeInitialized = true
            }
        } catch (e: Exception) {
            // 如果无法从资源获取尺寸，尝试从ImageView获取
            initializeOriginalSizeFromView()
        }
    }
    
    /**
     * 从ImageView获取原始图片尺寸
     */
    private fun initializeOriginalSizeFromView() {
        // Takes the first child that has a drawable; its width and height are nonzero only after
        // layout.
        val firstImageView = imageViews.firstOrNull { it?.drawable != null }
        if (firstImageView != null && firstImageView.width > 0 && firstImageView.height > 0) {
            originalImageWidth = firstImageView.width
            originalImageHeight = firstImageView.height
            isOriginalSizeInitialized = true
        }
        // 如果仍然无法获取，使用默认值
        if (!isOriginalSizeInitialized) {
            // This is the last resort, a fixed 100×100 px base size, so later scaling always has a
            // size to work from.
            originalImageWidth = 100
            originalImageHeight = 100
            isOriginalSizeInitialized = true
        }
    }

    /**
     * 设置显示的数字
     * @param number 要显示的数字 (0-999)
     */
    fun setNumber(number: Int) {
        // Out-of-range input is clamped, e.g. 1234 shows 999 and -5 shows 0.
        val validNumber = number.coerceIn(0, 999)
        currentNumber = validNumber

        // The number is split into digits, e.g. 507 gives 5, 0, 7 and shows all three; 42 hides
        // the hundreds; 7 shows only the units digit.
        val hundred = validNumber / 100
        val ten = (validNumber % 100) / 10
        val unit = validNumber % 10

        // 设置百位
        if (hundred > 0) {
            imageViews[POS_HUNDRED]?.apply {
                visibility = View.VISIBLE
                setImageResource(digitImages[hundred])
            }
        } else {
            imageViews[POS_HUNDRED]?.visibility = View.GONE
        }

        // 设置十位 (如果百位不为0，十位必须显示，即使是0)
        if (hundred > 0 || ten > 0) {
            imageViews[POS_TEN]?.apply {
                visibility = View.VISIBLE
                setImageResource(digitImages[ten])
            }
        } else {
            imageViews[POS_TEN]?.visibility = View.GONE
        }

        // 设置个位 (始终显示)
        imageViews[POS_UNIT]?.apply {
            visibility = View.VISIBLE
            setImageResource(digitImages[unit])
        }
        
        // 确保原始尺寸已初始化（如果还没初始化，尝试从View获取）
        if (!isOriginalSizeInitialized) {
            // Deferred so initializeOriginalSizeFromView runs after layout, when the children
            // report real sizes.
            post {
                initializeOriginalSizeFromView()
                applyImageScale()
            }
        } else {
            // 根据可见数字数量调整布局宽度
            adjustLayoutWidth()
        }
    }

    /**
     * 设置图片缩放比例
     * @param scale 缩放比例 (1.0 = 原始大小, 0.5 = 缩小一半, 2.0 = 放大一倍)
     */
    fun setImageScale(scale: Float) {
        // Values below 0.1 become 0.1.
        imageScale = scale.coerceAtLeast(0.1f) // 最小不小于0.1
        applyImageScale()
    }
    
    /**
     * 获取当前缩放比例
     */
    fun getImageScale(): Float {
        return imageScale
    }
    
    /**
     * 手动设置原始图片尺寸（包括宽度和高度）
     * @param width 原始图片宽度
     * @param height 原始图片高度
     */
    fun setOriginalImageSize(width: Int, height: Int) {
        // A manual size marks the base size as known, so the resource and view lookups are skipped
        // afterwards.
        originalImageWidth = width
        originalImageHeight = height
        isOriginalSizeInitialized = true
        applyImageScale()
    }
    
    /**
     * 设置数字之间的间距
     * @param spacing 间距（px单位）
     */
    fun setDigitSpacing(spacing: Int) {
        digitSpacing = spacing
        applySpacingToViews()
    }
    
    /**
     * 获取当前数字间距
     * @return 间距（px单位）
     */
    fun getDigitSpacing(): Int {
        return digitSpacing
    }
    
    /**
     * 设置是否自动调整布局宽度
     * @param autoAdjust 是否自动调整宽度以适应可见数字数量
     */
    fun setAutoAdjustLayout(autoAdjust: Boolean) {
        autoAdjustLayout = autoAdjust
        adjustLayoutWidth()
    }
    
    /**
     * 应用间距到所有子View
     */
    private fun applySpacingToViews() {
        // Every child except the last gets marginEnd equal to the spacing; the units view, which
        // is always shown, ends with no margin.
        imageViews.forEachIndexed { index, imageView ->
            imageView?.let { view ->
                val layoutParams = view.layoutParams as? MarginLayoutParams 
                    ?: MarginLayoutParams(
                        ViewGroup.LayoutParams.WRAP_CONTENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT
                    )
                
                // 在图片之间添加横向间距
                if (index < imageViews.size - 1) {
                    layoutParams.marginEnd = digitSpacing
                } else {
                    layoutParams.marginEnd = 0
                }
                
                // The params are assigned back so the changed margin is laid out.
                view.layoutParams = layoutParams
            }
        }
    }
    
    /**
     * 获取当前可见的数字位数
     */
    private fun getVisibleDigitCount(): Int {
        // Only VISIBLE children are counted; GONE hundreds or tens views are left out.
        var count = 0
        imageViews.forEach { imageView ->
            if (imageView?.visibility == View.VISIBLE) {
                count++
            }
        }
        return count
    }
    
    /**
     * 根据可见数字数量调整布局宽度
     */
    private fun adjustLayoutWidth() {
        // With auto-adjust off, the view keeps its own size and only relayouts so that the hidden
        // children collapse.
        if (!autoAdjustLayout) {
            // 不自动调整宽度，只请求重新布局以反映隐藏的图片
            requestLayout()
            return
        }
        
        val visibleCount = getVisibleDigitCount()
        
        // 更新父布局参数（如果View直接被添加到父容器中）
        updateParentLayoutParams(visibleCount)
    }

    /**
     * 应用图片缩放比例
     */
    private fun applyImageScale() {
        // 如果原始尺寸未初始化，先从图片资源获取
        if (!isOriginalSizeInitialized && (originalImageWidth == 0 || originalImageHeight == 0)) {
            // Measures from the digit-0 drawable when no size has been set yet.
            initializeOriginalSizeFromResources()
        }
        
        // 计算目标尺寸（根据缩放比例）
        val targetWidth = (originalImageWidth * imageScale).toInt()
        val targetHeight = (originalImageHeight * imageScale).toInt()
        
        imageViews.forEach { imageView ->
            imageView?.let { view ->
                // 创建LayoutParams
                val layoutParams = LayoutParams(targetWidth, targetHeight)
                
                // 重置可能存在的scaleX和scaleY（我们使用width/height代替）
                view.scaleX = 1.0f
                view.scaleY = 1.0f
                
                // 设置布局参数
                view.layoutParams = layoutParams
                // FIT_CENTER keeps each digit's aspect ratio inside the scaled box.
                view.scaleType = ImageView.ScaleType.FIT_CENTER
                
                // 确保布局更新
                view.requestLayout()
            }
        }
        
        // 重新应用间距
        applySpacingToViews()
        
        // 根据可见数字数量调整布局宽度
        adjustLayoutWidth()
    }
    
    /**
     * 更新父布局参数
     * @param visibleCount 可见的数字位数
     */
    private fun updateParentLayoutParams(visibleCount: Int) {
        // Does nothing until the base size is known or when no digit is visible. Width is the
        // truncated scaled digit width times the visible count, plus one spacing per gap, e.g. 60
        // px digits, two visible, 8 px spacing give 128 px.
        if (!isOriginalSizeInitialized || visibleCount == 0) return
        
        // 计算新的宽度
        val newWidth = (originalImageWidth * imageScale).toInt() * visibleCount + 
                       (digitSpacing * (visibleCount - 1))
        
        // Before the view has params of its own, a WRAP_CONTENT set is created, and its width and
        // height are then overwritten below.
        val currentLayoutParams = layoutParams ?: LayoutParams(
            ViewGroup.LayoutParams.WRAP_CONTENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
        
        currentLayoutParams.width = newWidth
        // Height is the scaled digit height, the same value applyImageScale gives each child.
        currentLayoutParams.height = (originalImageHeight * imageScale).toInt()
        
        layoutParams = currentLayoutParams
        requestLayout()
    }
    
    /**
     * 获取原始图片尺寸
     * @return Pair<宽度, 高度>
     */
    fun getOriginalImageSize(): Pair<Int, Int> {
        // Returns 0×0 until a size has been found or set.
        return Pair(originalImageWidth, originalImageHeight)
    }
    
    /**
     * 获取缩放后的图片尺寸
     * @return Pair<宽度, 高度>
     */
    fun getScaledImageSize(): Pair<Int, Int> {
        // Uses the same truncation as applyImageScale, so this matches the children's actual size.
        return Pair(
            (originalImageWidth * imageScale).toInt(),
            (originalImageHeight * imageScale).toInt()
        )
    }

    /**
     * 设置数字对应的图片资源
     * @param digit 数字 (0-9)
     * @param resId 图片资源ID
     */
    fun setDigitImage(digit: Int, resId: Int) {
        // Digits outside 0–9 are ignored; the shown image only changes on the next setNumber or
        // refresh.
        if (digit in 0..9) {
            digitImages[digit] = resId
        }
    }

    /**
     * 批量设置图片资源
     * @param resIds 图片资源ID数组，索引对应数字0-9
     */
    fun setDigitImages(resIds: IntArray) {
        // Arrays shorter than ten are ignored entirely; entries past index 9 are unused.
        if (resIds.size >= 10) {
            for (i in 0..9) {
                digitImages[i] = resIds[i]
            }
        }
    }
    
    /**
     * 批量设置图片资源并设置缩放比例
     * @param resIds 图片资源ID数组，索引对应数字0-9
     * @param scale 缩放比例
     */
    fun setDigitImagesWithScale(resIds: IntArray, scale: Float) {
        // Images are stored first and the scale is applied afterwards.
        setDigitImages(resIds)
        setImageScale(scale)
    }

    /**
     * 设置默认的数字图片资源
     */
    private fun setDefaultDigitImages() {
        // Used only when the XML gave no image for digit 0.
        digitImages[0] = R.drawable.ic_time_counter_00
        digitImages[1] = R.drawable.ic_time_counter_01
        digitImages[2] = R.drawable.ic_time_counter_02
        digitImages[3] = R.drawable.ic_time_counter_03
        digitImages[4] = R.drawable.ic_time_counter_04
        digitImages[5] = R.drawable.ic_time_counter_05
        digitImages[6] = R.drawable.ic_time_counter_06
        digitImages[7] = R.drawable.ic_time_counter_07
        digitImages[8] = R.drawable.ic_time_counter_08
        digitImages[9] = R.drawable.ic_time_counter_09
    }

    /**
     * 设置图片缩放比例，原始尺寸已初始化时立即应用
     */
    fun setImageScaleImmediate(scale: Float) {
        imageScale = scale.coerceAtLeast(0.1f)
        // With a known size the scale applies now; otherwise it waits for a post so the children
        // can be measured.
        if (isOriginalSizeInitialized) {
            applyImageScale()
        } else {
            // 如果尺寸未初始化，等待View测量完成后再应用
            post {
                // Rechecked inside the posted task because another call may have set the size
                // before it runs.
                if (!isOriginalSizeInitialized) {
                    initializeOriginalSizeFromView()
                }
                applyImageScale()
            }
        }
    }

    /**
     * 获取当前显示的数字
     */
    fun getCurrentNumber(): Int = currentNumber

    /**
     * 刷新视图（在图片资源更新后调用）
     */
    fun refresh() {
        // currentNumber starts at -1, so refresh does nothing before the first setNumber.
        if (currentNumber >= 0) {
            setNumber(currentNumber)
        }
    }
}
