/*
 * Backs a form for applying for points, where the user picks a source and a type, writes an
 * optional note, attaches up to nine photos and submits. Each photo is copied from its content Uri
 * into a cache file, uploaded as multipart, and kept in the StateFlow with the URL the server
 * returned. The form fields live in Compose MutableState values, while photos and the loading and
 * submitting flags live in one immutable ApplyIntegralUiState that is replaced through update. On
 * submit, the uploaded URLs are joined and sent with the fields; on success the form is reset and,
 * if setActivity was called earlier, the result screen opens.
 */
package com.alnolio.app.usr.feature.integral.apply

import android.app.Activity
import android.content.Context
import android.net.Uri
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.melrovan.commonlib.config.urls.apiHostWeb
import com.melrovan.commonlib.http.model.BaseResult
import com.melrovan.commonlib.model.integrals.IntegralRecord
import com.melrovan.commonlib.router.navActivityDefault
import com.melrovan.commonlib.upload.UploadFileApiService
import com.melrovan.core.network.RemoteApi
import com.melrovan.core.network.api.commenreq.launchVmRequest
import com.melrovan.utils.kotlinext.toast
import com.alnolio.app.usr.model.net.IntegralApi
import java.io.File
import java.io.FileOutputStream
import java.lang.ref.WeakReference
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody

class ApplyIntegralViewModel : ViewModel()
{

    /**
     * This is weak, so the ViewModel does not keep a finished Activity reachable; navigation after
     * submit needs it to still resolve.
     */
    private var activityRef: WeakReference<Activity>? = null
    private val api: IntegralApi by lazy {
        RemoteApi.getApi(IntegralApi::class.java, apiHostWeb)
    }

    private val uploadApi: UploadFileApiService by lazy {
        UploadFileApiService.defaultUploadApi
    }


    @Deprecated("这是个很错误眼不建议的做法,将activity传入到vm层")
    fun setActivity(activity: Activity)
    {
        activityRef = WeakReference(activity)
    }


    /**
     * The three form fields start as empty strings, and submitApplication treats empty source or
     * type as not chosen.
     */
    private val _selectSource = mutableStateOf("")
    private val _selectType = mutableStateOf("")
    private val _anyOtherMessage = mutableStateOf("")

    /**
     * This exposes the MutableState itself, so a writer through it skips the null/empty guard in
     * selectSource.
     */
    val uiSelectSource: MutableState<String>
        get() = _selectSource

    val uiSelectType: MutableState<String>
        get() = _selectType


    val otherMessage: MutableState<String>
        get() = _anyOtherMessage

    /**
     * Null or empty input is ignored, so a selection can be replaced but never cleared here; only
     * resetForm clears it.
     */
    fun selectSource(source: String?)
    {
        if (!source.isNullOrEmpty())
        {
            _selectSource.value = source
        }
    }

    fun selectType(type: String?)
    {
        if (!type.isNullOrEmpty())
        {
            _selectType.value = type
        }
    }

    fun fieldOtherMessage(message: String)
    {
        _anyOtherMessage.value = message
    }

    data class ApplyIntegralUiState(
        val selectedPhotos: List<PhotoInfo> = emptyList(),
        val isLoading: Boolean = false,
        val isSubmitting: Boolean = false
    )

    data class PhotoInfo(
        val uri: Uri?,
        val uploadedUrl: String? // 上传后的URL
    )

    /**
     * This is declared above init because properties and init blocks run in declaration order, so
     * it already exists when init's callback writes to it.
     */
    private val _exampleImage = mutableStateOf("")

    val exampleImage: MutableState<String>
        get() = _exampleImage

    init
    {
        // This asks for the example image once per ViewModel; a null result is stored as an empty
        // string.
        launchVmRequest(
            request = {
                api.getExampleImage(mapOf("key" to "INTEGRAL_APPLY_EXAMPLE"))
            },
            vmResult = {
                onSuccess { data ->
                    _exampleImage.value = data ?: ""
                }
            }
        )
    }

    private val _uiState = MutableStateFlow(ApplyIntegralUiState())

    val uiState: StateFlow<ApplyIntegralUiState> = _uiState.asStateFlow()



    /**
     * Adding silently stops at nine photos. A Uri already in the list, compared by its string
     * form, is rejected with a toast. isLoading is set before the coroutine starts, and every exit
     * path sets it back to false.
     */
    fun uploadAndAddPhoto(context: Context, uri: Uri)
    {
        // 检查是否已达到最大数量
        if (_uiState.value.selectedPhotos.size >= 9)
        {
            return
        }

        // 检查图片是否已存在
        if (_uiState.value.selectedPhotos.any { it.uri?.toString() == uri.toString() })
        {
            toast("该图片已经添加过了")
            return
        }

        // 设置加载状态
        _uiState.update { it.copy(isLoading = true) }

        viewModelScope.launch {
            try
            {
                // 将Uri转换为File
                val file = uriToFile(context, uri)

                // A null file means the stream could not be opened or copying threw.
                if (file == null)
                {
                    toast("上传失败:文件转换失败")
                    _uiState.update { it.copy(isLoading = false) }
                    return@launch
                }

                // 上传图片
                val result = try
                {
                    uploadImage(file)
                } finally
                {
                    file.delete()
                }

                if (result.isSuccess())
                {
                    toast("上传成功")
                    // 添加图片到列表
                    _uiState.update { state ->
                        state.copy(
                            selectedPhotos = state.selectedPhotos.toMutableList().apply {
                                add(
                                    PhotoInfo(
                                        uri = uri,
                                        uploadedUrl = result.repData
                                    )
                                )
                            },
                            isLoading = false
                        )
                    }
                } else
                {
                    toast("上传失败:" + result.message)
                    _uiState.update { it.copy(isLoading = false) }
                }
            } catch (e: Exception)
            {
                e.printStackTrace()
                // This shows the message only while the scope is still active.
                if (viewModelScope.isActive)
                {
                    toast(e.message)
                }
                _uiState.update { it.copy(isLoading = false) }
            }
        }
    }

    /**
     * The content is copied in 4096-byte chunks into a cacheDir file named with the current millis
     * and a .jpg suffix, whatever the real format is. For example, a 10000-byte image takes reads
     * of 4096, 4096 and 1808 bytes, then -1.
     */
    private fun uriToFile(context: Context, uri: Uri): File?
    {
        return try
        {
            val inputStream = context.contentResolver.openInputStream(uri)
            inputStream ?: return null

            val fileName = "photo_${System.currentTimeMillis()}.jpg"
            val file = File(context.cacheDir, fileName)

            FileOutputStream(file).use { output ->
                val buffer = ByteArray(4096)
                while (true)
                {
                    val read = inputStream.read(buffer)
                    if (read == -1)
                    {
                        break
                    }
                    output.write(buffer, 0, read)
                }
                output.flush()
            }
            inputStream.close()

            file
        } catch (e: Exception)
        {
            e.printStackTrace()
            null
        }
    }

    private suspend fun uploadImage(file: File): BaseResult<String>
    {
        // 创建RequestBody
        val requestBody = file.asRequestBody("image/*".toMediaTypeOrNull())

        // 创建MultipartBody.Part
        val partName = "file" // 使用参数名"file"
        val filePart = MultipartBody.Part.createFormData(partName, file.name, requestBody)

        // 调用API
        return uploadApi.uploadImage(filePart)
    }

    /**
     * remove uses data-class equality on uri and uploadedUrl and drops only the first equal entry.
     */
    fun removePhoto(photoInfo: PhotoInfo)
    {
        _uiState.update { state ->
            state.copy(
                selectedPhotos = state.selectedPhotos.toMutableList().apply {
                    remove(photoInfo)
                }
            )
        }
    }




    /**
     * Checks run in order: source, then type, then at least one photo. The first one that fails
     * shows its toast, and nothing is sent.
     */
    fun submitApplication()
    {
        // 验证必填项
        if (_selectSource.value.isEmpty())
        {
            toast("请选择来源")
            return
        }

        if (_selectType.value.isEmpty())
        {
            toast("请选择类型")
            return
        }

        if (_uiState.value.selectedPhotos.isEmpty())
        {
            toast("请至少上传一张照片")
            return
        }

        // 设置提交状态
        _uiState.update { it.copy(isSubmitting = true) }

        launchVmRequest(
            request = {
                // 提取所有已上传的图片URL
                val picUrls = _uiState.value.selectedPhotos
                    .mapNotNull { it.uploadedUrl }
                    .joinToString(",")

                // 构建请求参数
                val params = mapOf(
                    "source" to _selectSource.value,
                    "type" to _selectType.value,
                    "info" to _anyOtherMessage.value,
                    "picUrl" to picUrls
                )
                api.integralApply(params)
            },
            vmResult = {
                onSuccess {
                    toast("提交成功")
                    // 清空表单
                    resetForm()
                    // 跳转到结果页面
                    activityRef?.get()?.let { activity ->
                        navActivityDefault("/app/applyIntegralResultActivity")
                        activity.finish()
                    }
                }
                onError {
                    toast("提交失败: ${it.errorMsg}")
                }
                onComplete {
                    // This clears isSubmitting for both success and error callbacks.
                    _uiState.update { state -> state.copy(isSubmitting = false) }
                }
            }
        )
    }

    // 重置表单
    private fun resetForm()
    {
        _selectSource.value = ""
        _selectType.value = ""
        _anyOtherMessage.value = ""
        // This empties only the photo list; isLoading and isSubmitting keep their values.
        _uiState.update { it.copy(selectedPhotos = emptyList()) }
    }


    /**
     * 初始化编辑模式的数据
     */
    fun initWithRecord(record: IntegralRecord)
    {
        // 设置基本字段
        _selectSource.value = record.source
        _selectType.value = record.type
        _anyOtherMessage.value = record.info ?: ""

        // 处理图片
        record.picUrlList?.let { urls ->
            if (urls.isNotEmpty())
            {
                // 将URL转换为PhotoInfo对象（注意：这里无法获取本地Uri，标记为null）
                val photos = urls.map { url ->
                    PhotoInfo(
                        uri = null, // 编辑模式无法显示本地预览
                        uploadedUrl = url
                    )
                }

                _uiState.update { state ->
                    state.copy(selectedPhotos = photos)
                }
            }
        }
    }


}
