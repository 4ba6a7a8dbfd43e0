package EvteVel.API;

/** Stand-in for the recipe viewer mod's API: a recipe layout made by an IRecipeGenerator, that recipes are added against. */
public interface IRecipeTemplate
{
}
