/*
 * Mod entry point that registers the overdrive effect and hooks player interactions and entity
 * deaths. Using a golden dandelion grants overdrive, whether the player uses it in the air, on a
 * block or on an entity. All three paths go through one shared handler. The registered effect
 * holder is shared by that handler and by the death listener, which rewards kills made while the
 * effect is active.
 */
package io.weldavio.hualaiFabric

import net.fabricmc.api.ModInitializer
import net.fabricmc.fabric.api.entity.event.v1.ServerLivingEntityEvents
import net.fabricmc.fabric.api.event.player.UseBlockCallback
import net.fabricmc.fabric.api.event.player.UseEntityCallback
import net.fabricmc.fabric.api.event.player.UseItemCallback
import net.minecraft.core.Holder
import net.minecraft.core.Registry
import net.minecraft.core.registries.BuiltInRegistries
import net.minecraft.network.chat.Component
import net.minecraft.resources.Identifier
import net.minecraft.world.InteractionHand
import net.minecraft.world.InteractionResult
import net.minecraft.world.effect.MobEffect
import net.minecraft.world.effect.MobEffectInstance
import net.minecraft.world.entity.LivingEntity
import net.minecraft.world.entity.player.Player
import net.minecraft.world.item.Items
import net.minecraft.world.level.Level

class HualaiFabric : ModInitializer {
    val Mod_id = "hualai"
    /**
     * The registration runs when the field is initialized, so it happens as soon as this
     * initializer is constructed.
     */
    val Overdrive_effect: Holder<MobEffect> = Registry.registerForHolder(
        BuiltInRegistries.MOB_EFFECT,
        Identifier.fromNamespaceAndPath(Mod_id, "overdrive"),
        HualaiEffect()
    )



    fun applyOverdrive(player: Player, world: Level,hand: InteractionHand): InteractionResult {
        val stack = player.getItemInHand(hand)
        // PASS leaves the interaction to other handlers and to vanilla behavior when the held item
        // is anything else.
        if (!stack.`is`(Items.GOLDEN_DANDELION)) return InteractionResult.PASS
        // Only the server side applies the effect, consumes the item and sends the message.
        if (!world.isClientSide) {
            // The duration is in ticks: 20 × 20 = 400 ticks, or 20 seconds at 20 ticks per second,
            // at amplifier 0.
            player.addEffect(MobEffectInstance(Overdrive_effect, 20 * 20, 0))
            // Creative-mode players keep the dandelion.
            if (!player.abilities.instabuild) {
                stack.shrink(1)
            }

            player.sendSystemMessage(Component.translatable("effect.hualai.overdrive.start"))
        }
        // SUCCESS is returned on both sides, so the use counts as handled even though only the
        // server changes state.
        return InteractionResult.SUCCESS
    }
    override fun onInitialize() {
        UseItemCallback.EVENT.register { player, world, hand ->
            applyOverdrive(player, world,hand)
        }
        UseBlockCallback.EVENT.register { player, world, hand, _ ->
            applyOverdrive(player, world,hand)

        }
        UseEntityCallback.EVENT.register { player, world, hand, _, _ ->
            applyOverdrive(player, world,hand)
        }
        // A kill made under overdrive heals the killer and extends the effect by 3 seconds
        ServerLivingEntityEvents.AFTER_DEATH.register { _, source ->
            val killer = source.entity as? LivingEntity ?: return@register
            // The listener gives no reward when the killer is not a living entity or lacks
            // overdrive.
            val overdriveEffect = killer.getEffect(Overdrive_effect) ?: return@register
            killer.heal(4.0f)
            // The effect is re-added with the same amplifier and a longer duration. For example,
            // 100 remaining ticks become 160.
            killer.addEffect(MobEffectInstance(Overdrive_effect,overdriveEffect.duration + 60, overdriveEffect.amplifier ))
        }
    }
}
