/*
 * Declares how recipe templates are built from an array of item slots and background texture
 * coordinates, and how recipes are then added against such a template.
 */
package EvteVel.API;

import unnamed.yq;

public interface IRecipeGenerator
{
  public IRecipeTemplate createRecipeTemplate(IEvteVelRecipe.ItemSlot[] slots, String backgroundTexture, int backgroundX, int backgroundY, int backgroundSelectedX, int backgroundSelectedY);
  
  /**
   * Same as the previous overload, but it also takes a separate texture for the selected
   * background.
   */
  public IRecipeTemplate createRecipeTemplate(IEvteVelRecipe.ItemSlot[] slots, String backgroundTexture, int backgroundX, int backgroundY, String backgroundSelectedTexture, int backgroundSelectedX, int backgroundSelectedY);
  
  /**
   * These two overloads add a craftingType value of type yq ahead of the texture arguments.
   */
  public IRecipeTemplate createRecipeTemplate(IEvteVelRecipe.ItemSlot[] slots, yq craftingType, String backgroundTexture, int backgroundX, int backgroundY, int backgroundSelectedX, int backgroundSelectedY);
  
  public IRecipeTemplate createRecipeTemplate(IEvteVelRecipe.ItemSlot[] slots, yq craftingType, String backgroundTexture, int backgroundX, int backgroundY, String backgroundSelectedTexture, int backgroundSelectedX, int backgroundSelectedY);
  
  /**
   * Registers a recipe from a template and an array of items; how the items map to slots is left
   * to the implementation.
   */
  public void addRecipe(IRecipeTemplate template, yq[] items);
}
