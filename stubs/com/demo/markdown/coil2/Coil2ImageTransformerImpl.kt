// Stand-in for the Compose markdown renderer (com.demo.markdown): markdown images loaded with Coil 2.
package com.demo.markdown.coil2

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import coil.compose.AsyncImage
import com.demo.markdown.compose.ImageTransformer

object Coil2ImageTransformerImpl : ImageTransformer {
    @Composable
    override fun Image(url: String, contentDescription: String?, modifier: Modifier) {
        AsyncImage(model = url, contentDescription = contentDescription, modifier = modifier, contentScale = ContentScale.FillWidth)
    }
}
