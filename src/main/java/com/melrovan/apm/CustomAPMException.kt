/*
 * Exception that carries only a message string, with no cause and no extra fields.
 */
package com.melrovan.apm

class CustomAPMException(message: String) : Exception(message)
