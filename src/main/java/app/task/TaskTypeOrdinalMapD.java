/*
 * Builds a table from each TaskType ordinal to a case number, JOIN_ROOM 1 through GM_BACK 9 in the
 * listed order, for a switch over task types. Unlisted constants keep 0.
 */
package app.task;

import live.dimo.iDimo.entity.common.TaskType;

public abstract class TaskTypeOrdinalMapD {
    public static final int[] $EnumSwitchMapping$0;

    static {
        // The array is sized from the current enum, so every ordinal is in range.
        int[] iArr = new int[TaskType.values().length];
        try {
            // Each entry has its own try, so a constant absent from TaskType at run time drops
            // only that entry rather than failing initialization.
            iArr[TaskType.JOIN_ROOM.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            iArr[TaskType.TAKE_SEAT.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            iArr[TaskType.PLAY_GAME.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            iArr[TaskType.START_CHAT.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            iArr[TaskType.ACCEPT_KING.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            iArr[TaskType.RECHARGE_FIRST.ordinal()] = 6;
        } catch (NoSuchFieldError e) {}
        try {
            iArr[TaskType.FIRST_SAY_HI.ordinal()] = 7;
        } catch (NoSuchFieldError e) {}
        try {
            iArr[TaskType.GM_FIRST.ordinal()] = 8;
        } catch (NoSuchFieldError e) {}
        try {
            iArr[TaskType.GM_BACK.ordinal()] = 9;
        } catch (NoSuchFieldError e) {}
        $EnumSwitchMapping$0 = iArr;
    }
}
