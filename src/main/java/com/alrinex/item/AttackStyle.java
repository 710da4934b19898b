/*
 * Each attack style pairs a duration in ticks with the shape of its trail. Several styles share a
 * trail; for example, SLAM and QUAKE both use SHOCKWAVE. The last three styles are the ones the
 * fusion weapons use, and they rank among the longest.
 */
package com.alrinex.item;

public enum AttackStyle {
    WIDE   (6, Trail.ARC_HORIZONTAL),
    THRUST (4, Trail.LINE),
    OVERHEAD(7, Trail.ARC_VERTICAL),
    FLICK  (6, Trail.CROSS),
    TWIRL  (6, Trail.SPIRAL),
    BACKHAND(5, Trail.ARC_HORIZONTAL_REVERSE),
    UPPERCUT(6, Trail.ARC_RISING),
    SPIN   (7, Trail.RING),
    CLEAVE (9, Trail.GROUND_BURST),
    SLAM   (11, Trail.SHOCKWAVE),

    DAGGER (5, Trail.LINE_DOUBLE),
    RESONATE(6, Trail.SOUND_RINGS),
    STAR   (7, Trail.STAR_BURST),
    WAVE   (7, Trail.WAVE),
    VORTEX (8, Trail.VORTEX),

    /**
     * CRESCENT, QUAKE and REAP are the styles of the three fusion weapons. QUAKE's 13 ticks is the
     * longest duration listed, about 0.65 s.
     */
    CRESCENT (8, Trail.CRESCENT),
    QUAKE  (13, Trail.SHOCKWAVE),
    REAP   (10, Trail.FULL_CIRCLE);

    /** Duración del ataque, en ticks (20 = 1 s). */
    private final int durationTicks;

    private final Trail trail;

    /**
     * The duration is stored unchecked, so a zero or negative value would be kept as it is.
     */
    AttackStyle(final int durationTicks, final Trail trail) {
        this.durationTicks = durationTicks;
        this.trail = trail;
    }

    public int durationTicks() { return this.durationTicks; }

    public Trail trail() { return this.trail; }

    /** Forma de la estela que acompaña al ataque. */
    public enum Trail {
        ARC_HORIZONTAL,
        ARC_HORIZONTAL_REVERSE,
        ARC_VERTICAL,
        ARC_RISING,
        LINE,
        LINE_DOUBLE,
        CROSS,
        SPIRAL,
        RING,
        GROUND_BURST,
        SHOCKWAVE,
        SOUND_RINGS,
        STAR_BURST,
        WAVE,
        VORTEX,
        CRESCENT,
        FULL_CIRCLE
    }
}
