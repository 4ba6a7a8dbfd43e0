/*
 * Holds a block sound's fixed name, volume and pitch.
 */
package unnamed;

/** Stand-in for the game's block sound set. */
public class StepSound {
    public final String stepSoundName;
    public final float stepSoundVolume;
    public final float stepSoundPitch;

    public StepSound(String name, float volume, float pitch) {
        this.stepSoundName = name;
        this.stepSoundVolume = volume;
        this.stepSoundPitch = pitch;
    }

    public float getVolume() {
        return stepSoundVolume;
    }

    public float getPitch() {
        return stepSoundPitch;
    }

    public String getBreakSound() {
        return "step." + stepSoundName;
    }
}
