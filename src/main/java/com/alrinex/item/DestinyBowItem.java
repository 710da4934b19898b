/*
 * A bow whose arrows are adjusted by its material. On creation, each arrow gets a base damage that
 * scales with the material's tier and is marked through BowAbilities so material abilities can act
 * on it later. Celestita arrows fly without gravity. When shooting, Cobaltita Infernal launches
 * with extra power and no spread.
 */
package com.alrinex.item;

import com.alrinex.ability.BowAbilities;
import com.alrinex.material.DestinyMaterial;

import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.projectile.Projectile;
import net.minecraft.world.entity.projectile.arrow.AbstractArrow;
import net.minecraft.world.item.BowItem;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

import org.jspecify.annotations.Nullable;

public class DestinyBowItem extends BowItem {
    private final DestinyMaterial material;

    public DestinyBowItem(DestinyMaterial material, Item.Properties settings) {
        super(settings);
        this.material = material;
    }

    public DestinyMaterial material() {
        return this.material;
    }

    @Override
    protected Projectile createProjectile(Level world, LivingEntity shooter, ItemStack weapon, ItemStack projectile, boolean isCrit) {
        // Projectiles that are not arrows are returned exactly as the parent class built them,
        // without the damage, mark or gravity changes.
        Projectile created = super.createProjectile(world, shooter, weapon, projectile, isCrit);
        if (created instanceof AbstractArrow arrow) {
            // Base damage grows by 0.2 per tier above a floor of 2.0; for example, tier 5 gives
            // 3.0.
            arrow.setBaseDamage(2.0 + this.material.tier() * 0.2);
            BowAbilities.mark(arrow, this.material);
            if (this.material == DestinyMaterial.CELESTITA) {
                arrow.setNoGravity(true); // la flecha de Celestita vuela sin gravedad
            }
        }
        return created;
    }

    @Override
    protected void shootProjectile(LivingEntity shooter, Projectile projectileEntity, int index, float power, float uncertainty, float angle, @Nullable LivingEntity targetOverride) {
        // The boost applies only to this one material; with it, a power of 3.0 becomes 4.2. Every
        // other material passes its arguments through unchanged.
        boolean fast = this.material == DestinyMaterial.COBALTITA_INFERNAL;
        super.shootProjectile(shooter, projectileEntity, index, fast ? power * 1.4f : power, fast ? 0.0f : uncertainty, angle, targetOverride); // Cobaltita: más potencia y sin imprecisión
    }
}
