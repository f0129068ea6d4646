// Stand-in for Fabric API's data generation entrypoint; it keeps the packs created.
package net.fabricmc.fabric.api.datagen.v1

interface DataGeneratorEntrypoint {
    fun onInitializeDataGenerator(fabricDataGenerator: FabricDataGenerator)
}

class FabricDataGenerator {
    val packs = mutableListOf<Pack>()

    fun createPack() = Pack().also { packs += it }

    class Pack
}
