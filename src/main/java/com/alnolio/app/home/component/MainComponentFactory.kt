/*
 * Finds home-screen components through ServiceLoader, keys them by simple class name and hands
 * each the MainActivity. componentInit must run first, and every getter returns null until then or
 * when nothing matching is registered.
 */
package com.alnolio.app.home.component

import com.jeremyliao.liveeventbus.LiveEventBus
import com.melrovan.commonlib.event.ParkClickEvent
import com.melrovan.utils.LogUtils
import com.alnolio.app.home.MainActivity
import com.alnolio.app.home.component.bgs.ChatBackgroundComponent
import com.alnolio.app.home.component.notification.NotifyComponent
import com.alnolio.app.home.component.park.keyParkClickEvent
import com.alnolio.app.home.component.park.ParkMapComponent
import com.alnolio.app.home.component.tasks.RunTasksComponent
import com.alnolio.app.home.component.update.UpdateComponent
import java.util.ServiceLoader

object MainComponentFactory {

    // Components keyed by their simple class name.
    val componentMap by lazy {
        mutableMapOf<String, IMainComponent>()
    }

    /**
     * Returns null if the name is missing or if another type holds that simple name.
     */
    inline fun <reified T : IMainComponent> getComponent() =
        componentMap[T::class.java.simpleName] as? T

    fun componentInit(main: MainActivity) {
        // The tasks component is looked up when each event arrives, so an event is dropped if none
        // is registered.
        LiveEventBus.get<ParkClickEvent>(keyParkClickEvent).observe(main) {
            getITasks()?.addRunnable { main.switchTab(it.tabIndex) }
        }
        // Each ServiceLoader.load makes new instances, so a repeated init replaces the earlier
        // ones.
        componentMap.clear()
        // Components are discovered through ServiceLoader registrations.
        val map = ServiceLoader.load(IMainComponent::class.java).iterator()
        LogUtils.i("load start:${map.hasNext()}")
        while (map.hasNext()) {
            val mainComponent = map.next()
            LogUtils.i("load mainComponent:$mainComponent")
            // If two implementations share a simple name, the later one overwrites the earlier.
            componentMap[mainComponent.javaClass.simpleName] = mainComponent
        }
        // Every component is stored before any create runs, in insertion order, so create can look
        // up the others.
        componentMap.forEach { it.value.create(main) }
    }

    fun getIPark() = componentMap[ParkMapComponent::class.java.simpleName] as? ParkMapComponent
    fun getITasks() = componentMap[RunTasksComponent::class.java.simpleName] as? RunTasksComponent
    fun getIUpdate() = componentMap[UpdateComponent::class.java.simpleName] as? UpdateComponent
    fun getChatBg() = componentMap[ChatBackgroundComponent::class.java.simpleName] as? ChatBackgroundComponent
    fun getNotify() = componentMap[NotifyComponent::class.java.simpleName] as? NotifyComponent
}
