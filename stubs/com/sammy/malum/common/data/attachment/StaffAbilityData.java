// Stand-in for Malum's staff ability attachment: the staff charge debt an entity owes.
package com.sammy.malum.common.data.attachment;

import net.minecraft.world.entity.LivingEntity;

public class StaffAbilityData {
    private int staffChargeDebt;

    public int getStaffChargeDebt() {
        return staffChargeDebt;
    }

    public void setStaffChargeDebt(int staffChargeDebt) {
        this.staffChargeDebt = Math.max(0, staffChargeDebt);
    }

    public void reduceStaffChargeDebt(LivingEntity entity) {
        setStaffChargeDebt(staffChargeDebt - 1);
    }
}
