/*
 * Registers the Overdrive effect and hooks item use and entity death so a golden dandelion grants
 * it and kills prolong it. On the server, applyOverdrive gives a 20-second effect and uses up one
 * flower. After any death, a living killer that has Overdrive heals and gets the effect renewed
 * three seconds longer at the same amplifier.
 */
package io.weldavio.hualai

import net.fabricmc.api.ModInitializer
import net.fabricmc.fabric.api.entity.event.v1.ServerLivingEntityEvents
import net.fabricmc.fabric.api.event.player.UseBlockCallback
import net.fabricmc.fabric.api.event.player.UseEntityCallback
import net.fabricmc.fabric.api.event.player.UseItemCallback
import net.minecraft.core.Holder
import net.minecraft.core.Registry
import net.minecraft.core.registries.BuiltInRegistries
import net.minecraft.network.chat.Component
import net.minecraft.network.chat.TextColor
import net.minecraft.resources.Identifier
import net.minecraft.world.InteractionHand
import net.minecraft.world.InteractionResult
import net.minecraft.world.damagesource.DamageSource
import net.minecraft.world.effect.MobEffect
import net.minecraft.world.effect.MobEffectInstance
import net.minecraft.world.entity.Entity
import net.minecraft.world.entity.LivingEntity
import net.minecraft.world.entity.player.Player
import net.minecraft.world.item.ItemStack
import net.minecraft.world.item.Items
import net.minecraft.world.level.Level
import net.minecraft.world.phys.BlockHitResult
import net.minecraft.world.phys.EntityHitResult

class Main : ModInitializer {
    val Mod_id = "hualai"

    /**
     * Registered as the Main instance is built, under "hualai:overdrive". The death handler reads
     * the effect and re-adds it through this same holder.
     */
    val Overdrive_effect: Holder<MobEffect> = Registry.registerForHolder(BuiltInRegistries.MOB_EFFECT, Identifier.fromNamespaceAndPath(Mod_id, "overdrive"), Overdrive())

    override fun onInitialize() {
        // All three use events go to applyOverdrive, so the flower works whether aimed at air, an
        // entity or a block.
        UseItemCallback.EVENT.register(UseItemCallback { player: Player, world: Level, hand: InteractionHand -> applyOverdrive(player, world, hand) })
        UseEntityCallback.EVENT.register(UseEntityCallback { player: Player, world: Level, hand: InteractionHand, _: Entity, _: EntityHitResult -> applyOverdrive(player, world, hand) })
        UseBlockCallback.EVENT.register(UseBlockCallback { player: Player, world: Level, hand: InteractionHand, _: BlockHitResult -> applyOverdrive(player, world, hand) })

        ServerLivingEntityEvents.AFTER_DEATH.register(ServerLivingEntityEvents.AfterDeath { _: LivingEntity, damageSource: DamageSource ->
            val killer = damageSource.entity as? LivingEntity?: return@AfterDeath
            // Killers without an active Overdrive get no reward.
            val overdrive = killer.getEffect(Overdrive_effect) ?: return@AfterDeath

            killer.heal(4f)
            // Durations are in ticks, so 100 remaining ticks become 160.
            killer.addEffect(MobEffectInstance(Overdrive_effect, overdrive.duration + (3 * 20), overdrive.amplifier))
        })
    }

    fun applyOverdrive(player: Player, world: Level, hand: InteractionHand): InteractionResult {
        val stack: ItemStack = player.getItemInHand(hand)

        if (stack.`is`(Items.GOLDEN_DANDELION)) {
            // Only the server adds the effect, sends the message and shrinks the stack. The client
            // still returns SUCCESS below.
            if (!world.isClientSide()) {
                // 20 * 20 = 400 ticks, which is 20 seconds at amplifier 0.
                player.addEffect(MobEffectInstance(Overdrive_effect, 20 * 20, 0))
                player.sendSystemMessage(
                    Component.keybind("hualai.enable")
                        .withColor(TextColor.GOLD)
                )
                // Players with instabuild, as in creative mode, keep the flower.
                if (!player.abilities.instabuild) {
                    stack.shrink(1)
                }
            }

            // SUCCESS ends the interaction here. PASS lets other handlers and vanilla behaviour
            // handle non-dandelion items.
            return InteractionResult.SUCCESS
        }

        return InteractionResult.PASS
    }
}
