package com.alnolio.app.chat.domain.model

// 用来中断用户主动暂停/终止对话
class InitiativeStopException : Throwable("用户主动暂停")
