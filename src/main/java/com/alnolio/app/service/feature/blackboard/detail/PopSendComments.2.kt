package com.alnolio.app.service.feature.blackboard.detail

/**
 * Success and error keys are distinct strings, so each outcome can be told apart by its key.
 */
const val KEY_HBB_SEND_COMMENTS_SUCCESS = "key_hbb_send_comments"
const val KEY_HBB_SEND_COMMENTS_ERROR = "key_hbb_send_comments_error"
