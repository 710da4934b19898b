package com.alrinex.material;

/** Dimension de origen de un material. */
public enum Dimension {
    /**
     * Ore variants and armor equip sounds depend on this.
     */
    OVERWORLD,
    NETHER,
    END
}
