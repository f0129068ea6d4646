/*
 * Defines the beneficial Overdrive effect, whose only change to the entity is a movement-speed
 * modifier. Its tick hooks run every tick but keep the base behaviour.
 */
package io.weldavio.hualai

import net.minecraft.resources.Identifier
import net.minecraft.server.level.ServerLevel
import net.minecraft.world.effect.MobEffect
import net.minecraft.world.effect.MobEffectCategory
import net.minecraft.world.entity.LivingEntity
import net.minecraft.world.entity.ai.attributes.AttributeModifier
import net.minecraft.world.entity.ai.attributes.Attributes

class Overdrive : MobEffect(MobEffectCategory.BENEFICIAL, 0xFFD700) {
    init {
        // ADD_MULTIPLIED_TOTAL with 1.0 doubles final speed at amplifier 0, so 0.1 becomes 0.2.
        this.addAttributeModifier(
            Attributes.MOVEMENT_SPEED,
            Identifier.fromNamespaceAndPath("hualai", "overdrive"),
            1.0,
            AttributeModifier.Operation.ADD_MULTIPLIED_TOTAL
        )
    }

    override fun shouldApplyEffectTickThisTick(tickCount: Int, amplification: Int): Boolean {
        return true
    }

    override fun applyEffectTick(serverLevel: ServerLevel, mob: LivingEntity, amplification: Int): Boolean {
        return super.applyEffectTick(serverLevel, mob, amplification)
    }
}
