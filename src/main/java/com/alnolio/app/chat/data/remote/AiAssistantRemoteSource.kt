/*
 * Remote source contract for the AI assistant; it declares no members, and AiAssistantRemoteImpl
 * implements it.
 */
package com.alnolio.app.chat.data.remote

interface AiAssistantRemoteSource {

}
