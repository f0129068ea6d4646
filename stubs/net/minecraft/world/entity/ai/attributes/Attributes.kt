// Stand-in for Minecraft's entity attributes and their modifiers.
package net.minecraft.world.entity.ai.attributes

import net.minecraft.core.Holder
import net.minecraft.resources.Identifier

class Attribute

object Attributes {
    val MOVEMENT_SPEED = Holder(Attribute())
}

data class AttributeModifier(val id: Identifier, val amount: Double, val operation: Operation) {
    enum class Operation { ADD_MULTIPLIED_TOTAL }
}
