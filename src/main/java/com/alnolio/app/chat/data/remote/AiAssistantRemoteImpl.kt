/*
 * Internal implementation of AiAssistantRemoteSource that declares no members of its own.
 */
package com.alnolio.app.chat.data.remote

internal class AiAssistantRemoteImpl : AiAssistantRemoteSource {

}
