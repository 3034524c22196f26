/*
 * Keeps a process-wide list of selected messages, deduplicated by uuid. sort() orders the list by
 * time, and filter() narrows it to messages that are still checked and can be forwarded.
 */
package com.netease.nim.uikit.business.session.helper

import com.melrovan.utils.LogUtils
import com.netease.nimlib.sdk.msg.model.IMMessage

object MessageSelectedHelper {
    var isDirty = false
    val messages = mutableListOf<IMMessage>()
    fun clear() {
        isDirty = false
        messages.clear()
    }

    fun add(msg: IMMessage) {
        // A message already stored under the same uuid is not added twice; the stored copy is
        // marked checked instead.
        val e = messages.find { it.uuid == msg.uuid }
        if (e == null) messages.add(msg) else e.isChecked = true
        LogUtils.e("MessageSelectedHelper add messages.content = ", msg.content)
        LogUtils.e("MessageSelectedHelper add messages.size = ", messages.size)
    }

    fun remove(msg: IMMessage) {
        // The stored entry may be a different object with the same uuid, so it is removed first,
        // then msg itself by equality.
        val e = messages.find { it.uuid == msg.uuid }
        if (e != null) {
            messages.remove(e)
        }
        messages.remove(msg)
        LogUtils.e("MessageSelectedHelper remove messages.size = ", messages.size)
    }

    fun sort(): MutableList<IMMessage> {
        if (messages.size > 1) {
            // Sorts the shared list in place and returns it rather than a copy; equal times keep
            // their insertion order.
            messages.sortBy { it.time }
        }
        return messages
    }

    fun filter(): MutableList<IMMessage> {
        // Unchecks non-forwardable messages on the shared list itself, then returns a new list;
        // three stored messages with one non-forwardable yield two, while the list still holds
        // three.
        for (message in messages) {
            if (MessageHelper.getInstance().canNotForward(message)) {
                message.isChecked = false
            }
        }
        LogUtils.e("MessageSelectedHelper filtered messages.size = ", messages.size)
        return messages.filter { it.isChecked == true }.toMutableList()
    }

    fun clearWhenStart() {
        isDirty = false; clear()
    }
}
