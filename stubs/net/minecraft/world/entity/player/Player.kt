// Stand-in for Minecraft's player: held items, abilities and the messages sent to it.
package net.minecraft.world.entity.player

import net.minecraft.network.chat.Component
import net.minecraft.world.InteractionHand
import net.minecraft.world.entity.LivingEntity
import net.minecraft.world.item.ItemStack
import net.minecraft.world.item.Items

class Abilities {
    var instabuild = false
}

class Player : LivingEntity() {
    val abilities = Abilities()
    val hands = mutableMapOf<InteractionHand, ItemStack>()
    val messages = mutableListOf<Component>()

    /**
     * An empty hand stores a new air stack of count 0, where Minecraft gives ItemStack.EMPTY.
     */
    fun getItemInHand(hand: InteractionHand) = hands.getOrPut(hand) { ItemStack(Items.AIR, 0) }

    fun sendSystemMessage(message: Component) {
        messages += message
    }
}
