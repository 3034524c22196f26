/*
 * Builds a form screen for submitting a credit application. The user picks a source and a type
 * from bottom sheets, may type an optional note, and attaches photos. Each photo goes from the
 * system picker through an editor screen and is then handed to the view model for upload. All form
 * data lives in ApplyIntegralViewModel. The screen reads uiState for photos and loading flags, and
 * separate state values for source, type, note and example image. It writes back only through the
 * model's select, field, photo and submit methods. The activity is handed to the model from a
 * LaunchedEffect before any picker result can arrive.
 */
package com.alnolio.app.usr.feature.integral.apply

import android.net.Uri
import androidx.activity.ComponentActivity
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.PickVisualMediaRequest
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.Button
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.CenterAlignedTopAppBar
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.viewmodel.compose.viewModel
import com.melrovan.commonlib.model.integrals.IntegralRecord
import com.melrovan.core.analytics.PageCatalog
import com.melrovan.core.analytics.TrackPageEffect
import com.alnolio.medias.extras.SingleEditorResultContract
import androidx.compose.material3.ExperimentalMaterial3Api

/**
 * Screen entry point. A non-null record prefills the model, and the default model comes from
 * viewModel(), so it is scoped to the nearest ViewModelStoreOwner and survives recomposition.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun IntegralApplyScreen(
    onBackClick: () -> Unit,
    record: IntegralRecord? = null,
    modifier: Modifier = Modifier,
    model: ApplyIntegralViewModel = viewModel()
) {

    TrackPageEffect(PageCatalog.get("CreditApply_Form_Page", "IntegralApplyScreen"))
    val context = LocalContext.current
    val uiState by model.uiState.collectAsState()
    // Keyed on context, so this runs once per context instance. The safe cast skips setActivity
    // when the context is not a ComponentActivity, such as a wrapped context.
    LaunchedEffect(context) {
        val activity = context as? ComponentActivity
        if (activity != null) {
            model.setActivity(activity)
        }
    }

    // This sits in the composable body rather than in an effect, so initWithRecord is called again
    // on every recomposition while record is non-null.
    if (record != null) {
        model.initWithRecord(record)
    }
    // Sheet visibility is kept with remember, not rememberSaveable, so an open sheet is closed
    // again after a configuration change.
    var sourceSheetVisible by remember {
        mutableStateOf(false)
    }

    var typeSheetVisible by remember {
        mutableStateOf(false)
    }
    // Second step of the photo flow. It receives the edited image, and a null Uri returns early so
    // nothing is uploaded. The captured context is passed on to the upload call.
    val editorResultLauncher = rememberLauncherForActivityResult(
        contract = SingleEditorResultContract(),
        onResult = { imageUri: Uri? ->
            if (imageUri == null) return@rememberLauncherForActivityResult

            // 上传编辑后的图片并加入列表
            model.uploadAndAddPhoto(context, imageUri)
        }
    )

    // First step of the photo flow. It must be declared after editorResultLauncher because its
    // callback launches it. A picked Uri is sent straight to the editor instead of the model.
    val photoPicker = rememberLauncherForActivityResult(
        contract = ActivityResultContracts.PickVisualMedia(),
        onResult = { uri ->
            if (uri != null) {
                // 照片选择成功后，将其作为输入启动编辑页面
                editorResultLauncher.launch(uri)
            }
        }
    )
    // The top bar is always white, while the body below paints its own beige background inside the
    // scaffold padding.
    Scaffold(
        modifier = modifier.fillMaxSize(),
        topBar = {
            CenterAlignedTopAppBar(
                title = {
                    IntegralApplyTitle()
                },
                navigationIcon = {
                    BackNavigationIcon (onBackClick)
                },
                colors = TopAppBarDefaults.topAppBarColors(
                    containerColor = Color.White
                )
            )
        },
    ) {paddingValues  ->
        // 主体
        Box(modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.TopStart) {
            // 主体
            Column(
                modifier = Modifier
                    .fillMaxSize()
                    .background(Color(0xFFF7F4F0))
                    .padding(paddingValues)
                    .padding(16.dp),
                horizontalAlignment = Alignment.CenterHorizontally,
                verticalArrangement = Arrangement.spacedBy(12.dp)
            ) {
                // Shared card look for every form row and the photo section. Callers append
                // clickable after the padding, so the padding is already part of this base.
                val defaultCellStyle = Modifier
                    .fillMaxWidth()
                    .background(Color.White, RoundedCornerShape(12.dp))
                    .padding(horizontal = 12.dp, vertical = 16.dp)
                //来源
                Row(
                    modifier = defaultCellStyle.clickable(
                        interactionSource = null,
                        indication = null,
                        enabled = true,
                        onClick = {
                            sourceSheetVisible = true
                        }),
                    horizontalArrangement = Arrangement.SpaceBetween,
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    Text(text = "来源", fontSize = 14.sp)
                    // The placeholder and grey colour are chosen by the same null-or-empty test.
                    // For example, null or "" shows the grey hint, and "abc" shows black "abc".
                    Text(
                        text = model.uiSelectSource.value.takeIf { !it.isNullOrEmpty() } ?: "可填平台、店铺",
                        color = if (model.uiSelectSource.value.isNullOrEmpty()) Color(0xFF898989) else Color.Black
                    )
                }

                //类型
                Row(
                    modifier = defaultCellStyle.clickable(
                        interactionSource = null,
                        indication = null,
                        enabled = true,
                        onClick = {
                            typeSheetVisible = true
                        }),
                    horizontalArrangement = Arrangement.SpaceBetween,
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    Text(text = "类型", fontSize = 14.sp)
                    // Same placeholder rule as the source row, with a different hint text.
                    Text(
                        text = model.uiSelectType.value.takeIf { !it.isNullOrEmpty() } ?: "请选择",
                        color = if (model.uiSelectType.value.isNullOrEmpty()) Color(0xFF898989) else Color.Black
                    )
                }

                //其他信息
                Row(
                    modifier = defaultCellStyle,
                    horizontalArrangement = Arrangement.SpaceBetween,
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    Text(text = "其他信息", fontSize = 14.sp)
                    // The field is fully controlled. Each keystroke goes to fieldOtherMessage, and
                    // the shown text only changes once the model updates otherMessage.
                    BasicTextField(
                        value = model.otherMessage.value,
                        onValueChange = { newValue ->
                            model.fieldOtherMessage(newValue)
                        },
                        modifier = Modifier
                            .fillMaxWidth()
                            .background(Color.White)
                            .padding(start = 20.dp, end = 0.dp),
                        textStyle = TextStyle(
                            color = Color.Black,
                            textAlign = TextAlign.Right
                        ),
                        singleLine = true,
                        maxLines = 1,
                        decorationBox = { innerTextField ->
                            Box(
                                contentAlignment = Alignment.CenterEnd, // 让内部文本本身靠右，形成视觉右对齐
                                modifier = Modifier.fillMaxWidth()
                            ) {
                                // The hint is drawn under innerTextField only while the note is
                                // empty, so it disappears with the first typed character.
                                if (model.otherMessage.value.isEmpty()) {
                                    Text(
                                        text = "选填",
                                        color = Color(0xFF898989),
                                        textAlign = TextAlign.End,
                                        maxLines = 1
                                    )
                                }
                                innerTextField() // 渲染 TextField 内容
                            }
                        }
                    )
                }

                //示例图
                ApplyForUploadPhoto(
                    defaultCellStyle,
                    uiState.selectedPhotos,
                    model.exampleImage.value,
                    {
                        // ImageOnly restricts the system picker to images, so videos never reach
                        // the editor launcher.
                        photoPicker.launch(
                            PickVisualMediaRequest(
                                ActivityResultContracts.PickVisualMedia.ImageOnly
                            )
                        )
                    }, { deletedPhoto ->
                        model.removePhoto(deletedPhoto)
                    },
                )

                // The weighted spacer takes all remaining height, pushing the submit button to the
                // bottom of the column.
                Spacer(Modifier.weight(1f))
                // Disabled while either flag is set, so a second tap cannot call submitApplication
                // during loading or an ongoing submit.
                Button(
                    onClick = {
                       model.submitApplication()
                    },
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(bottom = 48.dp),
                    enabled = !uiState.isLoading && !uiState.isSubmitting,
                    shape = CircleShape,
                    colors = ButtonDefaults.buttonColors(containerColor = Color(0xFF61366E)),
                    contentPadding =  PaddingValues(vertical = 12.dp)
                ) {
                    SubmitButtonContent(uiState)
                }
                // The sheet is composed inside the column only while the flag is true. Choosing an
                // item stores it and flips the flag from true to false, which closes it.
                if (sourceSheetVisible) {
                    SourceIntegralSheet (
                        onItemSelected = {
                            model.selectSource(it)
                            sourceSheetVisible = !sourceSheetVisible
                    })
                }
                // Works like the source sheet but uses trailing-lambda syntax for the selection
                // callback.
                if (typeSheetVisible) {
                    IntegralTypeSheet (
                    ) {
                        model.selectType(it)
                        typeSheetVisible = !typeSheetVisible
                    }
                }
            }
            // The overlay is declared after the column in the same Box, so it is drawn on top of
            // the whole form while loading or submitting.
            if (uiState.isLoading || uiState.isSubmitting) {
                Box(
                    modifier = Modifier
                        .fillMaxSize()
                        .background(Color.Black.copy(alpha = 0.5f)),
                    contentAlignment = Alignment.Center
                ) {
                    CircularProgressIndicator(color = Color(0xFF61366E))
                }
            }
        }
    }

}

@Composable
private fun IntegralApplyTitle() {
    Text(text = "申请学分", fontSize = 17.sp, color = Color.Black)
}

@Composable
private fun BackNavigationIcon(onBackClick: () -> Unit) {
    IconButton(onClick = onBackClick) {
        // The content description gives screen readers a label for the icon-only back button.
        Icon(Icons.AutoMirrored.Filled.ArrowBack, contentDescription = "返回", tint = Color.Black)
    }
}

/**
 * Button label: a small spinner while submitting, otherwise the submit text.
 */
@Composable
private fun SubmitButtonContent(uiState: ApplyIntegralViewModel.ApplyIntegralUiState) {
    // Only isSubmitting switches to the spinner. While isLoading alone is true, the button is
    // disabled but still shows the text.
    if (uiState.isSubmitting) {
        CircularProgressIndicator(modifier = Modifier.size(18.dp), color = Color.White, strokeWidth = 2.dp)
    } else {
        Text(text = "提交", fontSize = 16.sp, color = Color.White)
    }
}

/**
 * No record is passed, so initWithRecord is skipped and the form renders empty with the default
 * view model.
 */
@Preview
@Composable
fun PreviewIntegralApply() {
    IntegralApplyScreen(onBackClick = {})
}
