/*
 * Holds food values only. Unlike the game's food, nothing here eats, heals or rolls the effect.
 */
package unnamed;

/** Stand-in for the game's food: hunger healed, saturation, and an effect it may give. */
public class ItemFood extends Item {
    public final int healAmount;
    public final float saturation;
    public final boolean isWolfsFavoriteMeat;
    public boolean alwaysEdible;
    public int potionId, potionDuration, potionAmplifier;
    public float potionEffectProbability;

    public ItemFood(int id, int heal, float saturation, boolean wolfMeat) {
        super(id);
        this.healAmount = heal;
        this.saturation = saturation;
        this.isWolfsFavoriteMeat = wolfMeat;
    }

    public ItemFood setPotionEffect(int id, int duration, int amplifier, float probability) {
        potionId = id;
        potionDuration = duration;
        potionAmplifier = amplifier;
        potionEffectProbability = probability;
        return this;
    }

    public ItemFood setAlwaysEdible() {
        alwaysEdible = true;
        return this;
    }
}
