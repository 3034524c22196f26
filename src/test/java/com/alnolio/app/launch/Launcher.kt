package com.alnolio.app.launch

import org.junit.runner.JUnitCore
import kotlin.system.exitProcess

/**
 * Starts the program: `mvn -B test -Plaunch -DskipTests [-Dlaunch.steps="..."]` (see README).
 * Runs [LaunchScreens] under Robolectric outside surefire and exits with its result.
 */
object Launcher {
    @JvmStatic
    fun main(args: Array<String>) {
        val result = JUnitCore().run(LaunchScreens::class.java)
        result.failures.forEach { System.err.println(it.trace) }
        println("launch: " + if (result.wasSuccessful()) "OK" else "FAILED")
        exitProcess(if (result.wasSuccessful()) 0 else 1)
    }
}
