/*
 * Hosts Flutter screens in an Android activity and ties each new Flutter engine to an
 * NLStandardMessageChannel, so Dart code can request user data or close this screen. Callers build
 * the launch Intent through the companion, naming the Dart route to start on.
 */
package com.alnolio.app.flutter

import android.content.Context
import android.content.Intent
import android.os.Bundle
import io.flutter.embedding.android.FlutterActivity
import io.flutter.embedding.engine.FlutterEngine
import java.lang.ref.WeakReference

/**
 * Flutter 页面容器，通过 NLStandardMessageChannel 与 Flutter 通信
 */
class NLFlutterActivity : FlutterActivity() {

    companion object {
        //积分规则路由
        const val NLFlutterCreditRuleRouter = "/creditRule"

        //积分兑换路由
        const val NLFlutterCreditRedemptionRouter = "/creditRedemption"

        //等级规则路由
        const val NLFlutterLevelDescriptionRouter = "/levelDescription"


        /**
         *  default route is "/"
         */
        fun createDefaultIntent(launchContext: Context, route: String = "/"): Intent {
            // Every launch gets a fresh engine; for example, passing NLFlutterCreditRuleRouter
            // starts Dart at "/creditRule".
            return withNewEngine().initialRoute(route).build(launchContext)
        }

        fun withNewEngine() = FlutterActivity.NewEngineIntentBuilder(NLFlutterActivity::class.java)
    }

    private var messageChannel: NLStandardMessageChannel? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun onStart() {
        super.onStart()
    }

    override fun onResume() {
        super.onResume()
    }

    override fun configureFlutterEngine(flutterEngine: FlutterEngine) {
        super.configureFlutterEngine(flutterEngine)
        // Runs once FlutterActivity has its engine, so the channel binds to that engine's
        // messenger. The activity is held weakly, so the channel never keeps a finished screen
        // alive.
        messageChannel = NLStandardMessageChannel(flutterEngine.dartExecutor.binaryMessenger)
        messageChannel?.activity = WeakReference(this)
    }
}
