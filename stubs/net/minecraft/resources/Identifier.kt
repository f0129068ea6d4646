// Stand-in for Minecraft's resource identifier.
package net.minecraft.resources

data class Identifier(val namespace: String, val path: String) {
    override fun toString() = "$namespace:$path"

    companion object {
        /**
         * There is no character check here, unlike Minecraft, which throws on invalid identifiers.
         */
        fun fromNamespaceAndPath(namespace: String, path: String) = Identifier(namespace, path)
    }
}
