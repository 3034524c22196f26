/*
 * Concrete APMException subclass that carries just a message, with no extra fields.
 */
package com.melrovan.apm.internal

class UsrDataException(msg: String) : APMException(msg)
