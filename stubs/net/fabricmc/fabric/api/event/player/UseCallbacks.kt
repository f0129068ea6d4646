// Stand-in for Fabric API's player use events.
package net.fabricmc.fabric.api.event.player

import net.fabricmc.fabric.api.event.Event
import net.minecraft.world.InteractionHand
import net.minecraft.world.InteractionResult
import net.minecraft.world.entity.Entity
import net.minecraft.world.entity.player.Player
import net.minecraft.world.level.Level
import net.minecraft.world.phys.BlockHitResult
import net.minecraft.world.phys.EntityHitResult

fun interface UseItemCallback {
    fun interact(player: Player, world: Level, hand: InteractionHand): InteractionResult

    companion object {
        val EVENT = Event<UseItemCallback>()
    }
}

fun interface UseEntityCallback {
    /**
     * hitResult is non-null here, whereas Fabric's callback marks it nullable.
     */
    fun interact(player: Player, world: Level, hand: InteractionHand, entity: Entity, hitResult: EntityHitResult): InteractionResult

    companion object {
        val EVENT = Event<UseEntityCallback>()
    }
}

fun interface UseBlockCallback {
    fun interact(player: Player, world: Level, hand: InteractionHand, hitResult: BlockHitResult): InteractionResult

    companion object {
        val EVENT = Event<UseBlockCallback>()
    }
}
