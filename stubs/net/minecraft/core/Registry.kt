// Stand-in for Minecraft's registries and holders.
package net.minecraft.core

import net.minecraft.resources.Identifier

class Holder<T>(private val content: T) {
    fun value() = content
}

class Registry<T> {
    val entries = LinkedHashMap<Identifier, T>()

    companion object {
        fun <T> registerForHolder(registry: Registry<T>, id: Identifier, value: T): Holder<T> {
            // A repeated id silently replaces the entry here, where Minecraft's registry throws.
            registry.entries[id] = value
            return Holder(value)
        }
    }
}
