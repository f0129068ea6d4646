package io.weldavio.hualai

import net.fabricmc.loader.Launcher
import net.minecraft.core.registries.BuiltInRegistries
import net.minecraft.network.chat.TextColor
import net.minecraft.resources.Identifier
import net.minecraft.server.level.ServerLevel
import net.minecraft.world.InteractionHand.MAIN_HAND
import net.minecraft.world.InteractionResult.PASS
import net.minecraft.world.InteractionResult.SUCCESS
import net.minecraft.world.effect.MobEffectInstance
import net.minecraft.world.entity.ai.attributes.AttributeModifier
import net.minecraft.world.entity.ai.attributes.Attributes
import net.minecraft.world.entity.player.Player
import net.minecraft.world.item.Item
import net.minecraft.world.item.ItemStack
import net.minecraft.world.item.Items
import net.minecraft.world.level.Level
import kotlin.test.Test
import kotlin.test.assertEquals
import kotlin.test.assertTrue

class MainTest {
    // The game starts the mod once: the registry and the events are global.
    companion object {
        /**
         * Touching any companion member first runs start, so the listeners are registered a single
         * time for the whole class.
         */
        val started = Launcher.start()
        /**
         * single() throws unless fabric.mod.json names exactly one main entrypoint.
         */
        val overdrive = (started.getValue("main").single() as Main).Overdrive_effect
        val server = ServerLevel()
        val id = Identifier.fromNamespaceAndPath("hualai", "overdrive")
    }

    private fun holding(item: Item, creative: Boolean = false) = Player().apply {
        hands[MAIN_HAND] = ItemStack(item, 2)
        abilities.instabuild = creative
    }

    /**
     * The snapshot is [hand count, overdrive duration, amplifier], with nulls when the effect is
     * absent, for example [1, 400, 0] after one use.
     */
    private fun Player.state() = listOf(getItemInHand(MAIN_HAND).count, getEffect(overdrive)?.duration, getEffect(overdrive)?.amplifier)

    @Test
    fun start() {
        // The order follows the keys main, client and fabric-datagen, as start walks them.
        assertEquals(listOf(Main::class, Client::class, DataGenerator::class), started.values.flatten().map { it::class })
        assertEquals(overdrive.value(), BuiltInRegistries.MOB_EFFECT.entries[id])
        assertEquals(1, Launcher.dataGenerator.packs.size)
    }

    @Test
    fun usingAGoldenDandelion() {
        for (target in listOf("air", "block", "entity")) {
            val player = holding(Items.GOLDEN_DANDELION)
            assertEquals(SUCCESS, Launcher.use(player, target, server))
            // Two flowers become one, and overdrive lasts 400 ticks at amplifier 0.
            assertEquals(listOf(1, 400, 0), player.state())
            assertEquals(listOf("hualai.enable" to TextColor.GOLD), player.messages.map { it.key to it.color })
        }
        val creative = holding(Items.GOLDEN_DANDELION, creative = true)
        Launcher.use(creative, "air", server)
        // Creative mode still grants the effect but keeps both flowers.
        assertEquals(listOf(2, 400, 0), creative.state())
    }

    @Test
    fun nothingChangesOnTheClientOrWithoutTheFlower() {
        // The cases are a client-side level with the flower, a stick on the server, and an empty
        // hand, which reads as zero air.
        val cases = listOf(holding(Items.GOLDEN_DANDELION) to Level(true), holding(Item("stick")) to server, Player() to server)
        for ((player, world) in cases) {
            val before = player.state()
            // The client side answers SUCCESS yet changes nothing; the server cases PASS, so later
            // listeners get their turn.
            assertEquals(if (world.isClientSide) SUCCESS else PASS, Launcher.use(player, "air", world))
            assertEquals(before, player.state())
            assertTrue(player.messages.isEmpty())
        }
    }

    @Test
    fun aKillUnderOverdrive() {
        // Launcher.kill passes this player as the killer and a fresh LivingEntity as the one that
        // died.
        val player = Player().apply { health = 10f; addEffect(MobEffectInstance(overdrive, 100, 1)) }
        Launcher.kill(player)
        // Duration goes from 100 to 160 and health from 10 to 14, with amplifier 1 kept.
        assertEquals(listOf(0, 160, 1), player.state())
        assertEquals(14f, player.health)
    }

    @Test
    fun noBonusWithoutOverdriveOrAKiller() {
        val player = Player().apply { health = 10f }
        Launcher.kill(player)
        assertEquals(listOf(0, null, null), player.state())
        assertEquals(10f, player.health)
        // A death with no entity behind it is passed over.
        Launcher.kill(null)
    }

    @Test
    fun theOverdriveEffect() {
        val effect = overdrive.value()
        val modifier = AttributeModifier(id, 1.0, AttributeModifier.Operation.ADD_MULTIPLIED_TOTAL)
        // Through Launcher.speed, amplifier 0 gives 0.1 × (1 + 1.0 × 1) = 0.2, twice the base.
        assertEquals(mapOf(Attributes.MOVEMENT_SPEED to modifier), effect.attributeModifiers)
        // Ticks apply at every count from 0 to 400 and return true, so Launcher.tick drops the
        // effect only when its duration runs out.
        assertTrue((0..400).all { effect.shouldApplyEffectTickThisTick(it, 0) } && effect.applyEffectTick(server, Player(), 0))
    }
}
