// Stand-in for Minecraft's RecipeCategory: the recipe book tab a crafted item is listed under.
package net.minecraft.data.recipes;

public enum RecipeCategory {
    BUILDING_BLOCKS("building"),
    MISC("misc");

    // The crafting book's own, coarser category for recipes of this tab.
    final String craftingBookCategory;

    RecipeCategory(String craftingBookCategory) {
        this.craftingBookCategory = craftingBookCategory;
    }
}
