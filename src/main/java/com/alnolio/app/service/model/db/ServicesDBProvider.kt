/*
 * An object with no members, holding no state or behavior.
 */
package com.alnolio.app.service.model.db

object ServicesDBProvider
