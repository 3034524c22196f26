/*
 * Instances can be called like a function, printing one fixed line.
 */
package com.alnolio.app

class User public constructor() {
    operator fun invoke() {
        println("user invoke")
    }

}
