// Stand-in for Minecraft's mob effects.
package net.minecraft.world.effect

import net.minecraft.core.Holder
import net.minecraft.resources.Identifier
import net.minecraft.server.level.ServerLevel
import net.minecraft.world.entity.LivingEntity
import net.minecraft.world.entity.ai.attributes.Attribute
import net.minecraft.world.entity.ai.attributes.AttributeModifier

enum class MobEffectCategory { BENEFICIAL }

open class MobEffect(category: MobEffectCategory, color: Int) {
    val attributeModifiers = LinkedHashMap<Holder<Attribute>, AttributeModifier>()

    /**
     * This returns nothing, where Minecraft returns the effect for chaining; the category and
     * colour are also dropped.
     */
    fun addAttributeModifier(attribute: Holder<Attribute>, id: Identifier, amount: Double, operation: AttributeModifier.Operation) {
        attributeModifiers[attribute] = AttributeModifier(id, amount, operation)
    }

    open fun shouldApplyEffectTickThisTick(tickCount: Int, amplification: Int) = false

    open fun applyEffectTick(serverLevel: ServerLevel, mob: LivingEntity, amplification: Int) = true
}

class MobEffectInstance(val effect: Holder<MobEffect>, var duration: Int, val amplifier: Int)
