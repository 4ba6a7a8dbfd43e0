package EvteVel.API;

/** A recipe layout made by an IRecipeGenerator, that recipes are added against. */
public interface IRecipeTemplate {
}
