// Stand-in for Minecraft's chat components: a key and a colour.
package net.minecraft.network.chat

open class Component(val key: String) {
    var color: TextColor? = null

    companion object {
        /**
         * The name is stored as a plain key, just like translatable, unlike Minecraft's keybind
         * component.
         */
        fun keybind(name: String) = MutableComponent(name)

        fun translatable(key: String) = MutableComponent(key)
    }
}

class MutableComponent(key: String) : Component(key) {
    fun withColor(color: TextColor) = apply { this.color = color }
}

class TextColor(val value: Int) {
    companion object {
        val GOLD = TextColor(0xFFAA00)
    }
}
