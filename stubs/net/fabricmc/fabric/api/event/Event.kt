// Stand-in for Fabric API's Event: it keeps the listeners in order, for the stand-in game to call.
package net.fabricmc.fabric.api.event

class Event<T> {
    val listeners = mutableListOf<T>()

    fun register(listener: T) {
        listeners += listener
    }
}
