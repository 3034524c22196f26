/*
 * Holds the picture list as LiveData; each add or remove sets a new list, so observers see every
 * change.
 */
package com.alnolio.medias.media

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

/**
 * The pictures under review, shared by EditorActivity and its fragments.
 */
class MediaSelectionViewModel : ViewModel() {

    private val _medias = MutableLiveData<List<Media>>(emptyList())
    val medias: LiveData<List<Media>> = _medias

    fun addMedia(medias: List<Media>) {
        // This is setValue, so calls belong on the main thread.
        _medias.value = _medias.value.orEmpty() + medias
    }

    fun removeMedia(media: Media) {
        _medias.value = _medias.value.orEmpty() - media
    }
}
