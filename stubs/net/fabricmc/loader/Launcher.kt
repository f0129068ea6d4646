// Stand-in game, not Minecraft: it starts the entrypoints that fabric.mod.json names, then plays one
// player through commands read from standard input, one a line. It never ships in the mod's jar.
package net.fabricmc.loader

import com.google.gson.JsonParser
import net.fabricmc.api.ClientModInitializer
import net.fabricmc.api.ModInitializer
import net.fabricmc.fabric.api.datagen.v1.DataGeneratorEntrypoint
import net.fabricmc.fabric.api.datagen.v1.FabricDataGenerator
import net.fabricmc.fabric.api.entity.event.v1.ServerLivingEntityEvents
import net.fabricmc.fabric.api.event.player.UseBlockCallback
import net.fabricmc.fabric.api.event.player.UseEntityCallback
import net.fabricmc.fabric.api.event.player.UseItemCallback
import net.minecraft.core.registries.BuiltInRegistries
import net.minecraft.server.level.ServerLevel
import net.minecraft.world.InteractionHand
import net.minecraft.world.InteractionResult
import net.minecraft.world.damagesource.DamageSource
import net.minecraft.world.entity.Entity
import net.minecraft.world.entity.LivingEntity
import net.minecraft.world.entity.ai.attributes.Attributes
import net.minecraft.world.entity.player.Player
import net.minecraft.world.item.Item
import net.minecraft.world.item.ItemStack
import net.minecraft.world.level.Level
import net.minecraft.world.phys.BlockHitResult
import net.minecraft.world.phys.EntityHitResult

object Launcher {
    val dataGenerator = FabricDataGenerator()

    fun start(): Map<String, List<Any>> {
        val json = JsonParser.parseReader(javaClass.getResourceAsStream("/fabric.mod.json")!!.reader())
        val entrypoints = json.asJsonObject.getAsJsonObject("entrypoints")
        // Unlike Fabric Loader, all three keys must be present, or getAsJsonArray gives null and
        // this throws. Client and data generation entrypoints also run together in one process,
        // where Fabric runs client ones only on a client and fabric-datagen ones only in a data
        // generation run.
        val started = listOf("main", "client", "fabric-datagen").associateWith { key ->
            entrypoints.getAsJsonArray(key).map { Class.forName(it.asString).getConstructor().newInstance() }
        }
        started.getValue("main").forEach { (it as ModInitializer).onInitialize() }
        started.getValue("client").forEach { (it as ClientModInitializer).onInitializeClient() }
        started.getValue("fabric-datagen").forEach { (it as DataGeneratorEntrypoint).onInitializeDataGenerator(dataGenerator) }
        return started
    }

    // The first listener that does not PASS decides, as in the game.
    fun use(player: Player, target: String, world: Level): InteractionResult {
        val hand = InteractionHand.MAIN_HAND
        val results = when (target) {
            "air" -> UseItemCallback.EVENT.listeners.asSequence().map { it.interact(player, world, hand) }
            "block" -> UseBlockCallback.EVENT.listeners.asSequence().map { it.interact(player, world, hand, BlockHitResult()) }
            else -> UseEntityCallback.EVENT.listeners.asSequence().map { it.interact(player, world, hand, Entity(), EntityHitResult()) }
        }
        return results.firstOrNull { it != InteractionResult.PASS } ?: InteractionResult.PASS
    }

    fun kill(killer: Entity?) {
        // The dying entity is always a new LivingEntity rather than one the game tracks, so
        // listeners see none of its state; only the killer is real.
        ServerLivingEntityEvents.AFTER_DEATH.listeners.forEach { it.afterDeath(LivingEntity(), DamageSource(killer)) }
    }

    fun tick(entity: LivingEntity, level: ServerLevel) {
        entity.activeEffects.values.removeIf {
            val effect = it.effect.value()
            effect.shouldApplyEffectTickThisTick(it.duration, it.amplifier) && !effect.applyEffectTick(level, entity, it.amplifier) ||
                --it.duration <= 0
        }
    }

    // Base 0.1, times 1 + amount x (amplifier + 1) for each ADD_MULTIPLIED_TOTAL modifier.
    fun speed(entity: LivingEntity) = entity.activeEffects.values.fold(0.1) { speed, it ->
        speed * (1 + (it.effect.value().attributeModifiers[Attributes.MOVEMENT_SPEED]?.amount ?: 0.0) * (it.amplifier + 1))
    }

    @JvmStatic
    fun main(args: Array<String>) {
        start()
        println("mob effects: ${BuiltInRegistries.MOB_EFFECT.entries.keys}, data packs: ${dataGenerator.packs.size}")
        val level = ServerLevel()
        val player = Player()
        generateSequence(::readLine).forEach { line ->
            val words = line.trim().split(" ")
            try {
                when (words[0]) {
                    "give" -> player.hands[InteractionHand.MAIN_HAND] = ItemStack(Item(words[1]), words[2].toInt())
                    "creative", "survival" -> player.abilities.instabuild = words[0] == "creative"
                    "use" -> println(use(player, words[1], if ("client" in words) Level(true) else level))
                    "hurt" -> player.health -= words[1].toFloat()
                    "kill" -> kill(if ("fall" in words) null else player)
                    "tick" -> repeat(words[1].toInt()) { tick(player, level) }
                    else -> println("unknown command")
                }
            } catch (e: IndexOutOfBoundsException) {
                println("unknown command")
            } catch (e: NumberFormatException) {
                println("unknown command")
            }
            player.messages.forEach { println("message: ${it.key}" + (it.color?.let { " #%06X".format(it.value) } ?: "")) }
            player.messages.clear()
            val stack = player.getItemInHand(InteractionHand.MAIN_HAND)
            val effects = player.activeEffects.values.map {
                "${BuiltInRegistries.MOB_EFFECT.entries.entries.first { entry -> entry.value == it.effect.value() }.key} ${it.duration} ticks amplifier ${it.amplifier}"
            }
            println("hand: ${stack.count} ${stack.item.name}, health: ${player.health}, speed: ${speed(player)}, effects: $effects")
        }
    }
}
