// Stand-in for Minecraft's items and item stacks; an emptied stack is air.
package net.minecraft.world.item

data class Item(val name: String)

object Items {
    val AIR = Item("air")
    val GOLDEN_DANDELION = Item("golden_dandelion")
}

class ItemStack(item: Item, var count: Int) {
    val item = item
        get() = if (count > 0) field else Items.AIR

    fun `is`(other: Item) = item == other

    fun shrink(amount: Int) {
        count -= amount
    }
}
